/*
 * Maps a move-order header to the local TaishiMoveOrder table through xUtils annotations. It keeps
 * its TaishiMoveOrderDetail lines in MoveGoodsList, a field without an annotation and so not a
 * column. Instances are made empty with an empty list, or all at once by the five-argument
 * constructor, which leaves id at 0.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "TaishiMoveOrder")
public class TaishiMoveOrder implements Serializable{

    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "MoveNo")
    public int MoveNo;
    @Column(name = "OldHouseName")
    public int OldHouseName;
    @Column(name = "NewHouseName")
    public String NewHouseName;
    @Column(name = "MoveNum")
    public int MoveNum;

    /**
     * Starts as an empty ArrayList, so a default-built order never returns null here. The full
     * constructor and setMoveGoodsList replace it with the caller's own list, which may be null
     * and stays shared with the caller.
     */
    List<TaishiMoveOrderDetail> MoveGoodsList = new ArrayList<>();

    public TaishiMoveOrder() {
    }

    public TaishiMoveOrder(int moveNo, int oldHouseName, String newHouseName, int moveNum, List<TaishiMoveOrderDetail> moveGoodsList) {
        MoveNo = moveNo;
        OldHouseName = oldHouseName;
        NewHouseName = newHouseName;
        MoveNum = moveNum;
        MoveGoodsList = moveGoodsList;
    }

    /**
     * Prints the scalar fields but not MoveGoodsList, so the detail lines never appear in this
     * text.
     */
    @Override
    public String toString() {
        return "TaishiMoveOrder{" +
                "id=" + id +
                ", MoveNo=" + MoveNo +
                ", OldHouseName=" + OldHouseName +
                ", NewHouseName='" + NewHouseName + '\'' +
                ", MoveNum=" + MoveNum +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMoveNo() {
        return MoveNo;
    }

    public void setMoveNo(int moveNo) {
        MoveNo = moveNo;
    }

    public int getOldHouseName() {
        return OldHouseName;
    }

    public void setOldHouseName(int oldHouseName) {
        OldHouseName = oldHouseName;
    }

    public String getNewHouseName() {
        return NewHouseName;
    }

    public void setNewHouseName(String newHouseName) {
        NewHouseName = newHouseName;
    }

    public int getMoveNum() {
        return MoveNum;
    }

    public void setMoveNum(int moveNum) {
        MoveNum = moveNum;
    }

    public List<TaishiMoveOrderDetail> getMoveGoodsList() {
        return MoveGoodsList;
    }

    public void setMoveGoodsList(List<TaishiMoveOrderDetail> moveGoodsList) {
        MoveGoodsList = moveGoodsList;
    }
}
