/*
 * Describes one stock transfer bill between an old and a new warehouse, stored in the xUtils table
 * move_bill with one column per annotated field. MoveStatus holds the scan stage of the whole bill
 * and MoveNum its transfer count; both are stored values, and neither is computed from the goods
 * list here. The goods lines travel in MoveGoodsList as MoveBillDetail objects. Those objects
 * carry the same MoveNo column, so details can be matched to their bill by that number.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 移库单
 */
@Table(name = "move_bill")
public class MoveBill implements Serializable {
    /**
     * Stored through xUtils, MoveBill has its own table move_bill, apart from MoveBillDetail's
     * move_bill_detail and Dict's dict.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "MoveNo")
    public String MoveNo;//移库单号

    @Column(name = "OldHouseName")
    public String OldHouseName;//原库名称

    @Column(name = "OldHouseID")
    public String OldHouseID;//原库房ID

    @Column(name = "NewHouseName")
    public String NewHouseName;//新库名称

    @Column(name = "NewHouseID")
    public String NewHouseID;//新库房ID

    /**
     * Stored as given. Nothing here keeps it equal to MoveGoodsList.size() or to the details'
     * piece counts.
     */
    @Column(name = "MoveNum")
    public int MoveNum;//移库数

    /**
     * A plain int with no range check, so values outside 0 to 2 are stored unchanged.
     */
    @Column(name = "MoveStatus")
    public int MoveStatus;//移库状态 0两库都未扫, 1新库已扫 2原库已扫(已完成)

    @Column(name = "Memo")
    public String Memo;//备注

    @Column(name = "OPID")
    public String OPID;//操作人

    @Column(name = "OP_DATE")
    public String OP_DATE;//操作时间
    public List<MoveBillDetail> MoveGoodsList = new ArrayList<>();

    @Override
    public String toString() {
        // Omits MoveGoodsList, so a logged bill shows its header fields but none of its goods
        // lines.
        return "MoveBill{" +
                "id=" + id +
                ", MoveNo='" + MoveNo + '\'' +
                ", OldHouseName='" + OldHouseName + '\'' +
                ", OldHouseID='" + OldHouseID + '\'' +
                ", NewHouseName='" + NewHouseName + '\'' +
                ", NewHouseID='" + NewHouseID + '\'' +
                ", MoveNum=" + MoveNum +
                ", MoveStatus=" + MoveStatus +
                ", Memo='" + Memo + '\'' +
                ", OPID='" + OPID + '\'' +
                ", OP_DATE='" + OP_DATE + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoveNo() {
        return MoveNo;
    }

    public void setMoveNo(String moveNo) {
        MoveNo = moveNo;
    }

    public String getOldHouseName() {
        return OldHouseName;
    }

    public void setOldHouseName(String oldHouseName) {
        OldHouseName = oldHouseName;
    }

    public String getOldHouseID() {
        return OldHouseID;
    }

    public void setOldHouseID(String oldHouseID) {
        OldHouseID = oldHouseID;
    }

    public String getNewHouseName() {
        return NewHouseName;
    }

    public void setNewHouseName(String newHouseName) {
        NewHouseName = newHouseName;
    }

    public String getNewHouseID() {
        return NewHouseID;
    }

    public void setNewHouseID(String newHouseID) {
        NewHouseID = newHouseID;
    }

    public int getMoveNum() {
        return MoveNum;
    }

    public void setMoveNum(int moveNum) {
        MoveNum = moveNum;
    }

    public int getMoveStatus() {
        return MoveStatus;
    }

    public void setMoveStatus(int moveStatus) {
        MoveStatus = moveStatus;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getOPID() {
        return OPID;
    }

    public void setOPID(String OPID) {
        this.OPID = OPID;
    }

    public String getOP_DATE() {
        return OP_DATE;
    }

    public void setOP_DATE(String OP_DATE) {
        this.OP_DATE = OP_DATE;
    }
}
