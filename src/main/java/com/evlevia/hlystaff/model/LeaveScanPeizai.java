/*
 * Maps one row of the xUtils table leave_scan_peizai to an object: each annotated field is read
 * from and written to the column named in its @Column, and id is the key column. All columns
 * except id and selected hold text, including the date fields and the fnostate flag, so callers
 * parse or compare them as strings. The public fields and the getter/setter pairs reach the same
 * storage, so a value set either way is the value the ORM saves.
 */
package com.evlevia.hlystaff.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 离岗配载扫描
 */

@Table(name = "leave_scan_peizai")
public class LeaveScanPeizai {
    /**
     * Private key column (isId). Code outside the class reads and writes it only through getId and
     * setId, while every other column is also a public field.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "uid")
    public String uid;
    //目的地
    @Column(name = "fdest")
    public String fdest;
    //批件
    @Column(name = "pass")
    public String pass;
    @Column(name = "costType")
    public String costType;
    //到达区域
    @Column(name = "toarea")
    public String toarea;
    //录入时间
    @Column(name = "indate")
    public String indate;
    //操作区域
    @Column(name = "area")
    public String area;
    //发货部门
    @Column(name = "fdep")
    public String fdep;
    //闸锁号
    @Column(name = "pickno")
    public String pickno;
    //封包编号
    @Column(name = "fno")
    public String fno;
    //封包日期
    @Column(name = "fnodate")
    public String fnodate;
    //GSM总包状态(1封车结束，0封车中)
    @Column(name = "fnostate")
    public String fnostate;

    //已选  1  未选 0
    @Column(name = "selected")
    public int selected=0;

    /**
     * Leaves id at 0, every String null and selected at its initializer value 0. Fields are filled
     * afterwards by setters, by direct assignment or by the ORM.
     */
    public LeaveScanPeizai() {
    }

    /**
     * Parameters do not follow field order: selected comes eighth, between indate and area. A call
     * written in declaration order would shift values. Putting area's String where the int
     * selected is expected fails to compile, but swapping two String arguments compiles silently.
     */
    public LeaveScanPeizai(int id, String uid, String fdest, String pass, String costType, String toarea, String indate, int selected, String area, String fdep, String pickno, String fno, String fnodate, String fnostate) {
        this.id = id;
        this.uid = uid;
        this.fdest = fdest;
        this.pass = pass;
        this.costType = costType;
        this.toarea = toarea;
        this.indate = indate;
        this.selected = selected;
        this.area = area;
        this.fdep = fdep;
        this.pickno = pickno;
        this.fno = fno;
        this.fnodate = fnodate;
        this.fnostate = fnostate;
    }

    @Override
    public String toString() {
        // Lists fields in constructor order, with selected after indate. Strings are quoted and a
        // null prints inside the quotes, e.g. pass='null'.
        return "LeaveScanPeizai{" +
                "id=" + id +
                ", uid='" + uid + '\'' +
                ", fdest='" + fdest + '\'' +
                ", pass='" + pass + '\'' +
                ", costType='" + costType + '\'' +
                ", toarea='" + toarea + '\'' +
                ", indate='" + indate + '\'' +
                ", selected=" + selected +
                ", area='" + area + '\'' +
                ", fdep='" + fdep + '\'' +
                ", pickno='" + pickno + '\'' +
                ", fno='" + fno + '\'' +
                ", fnodate='" + fnodate + '\'' +
                ", fnostate='" + fnostate + '\'' +
                '}';
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFdep() {
        return fdep;
    }

    public void setFdep(String fdep) {
        this.fdep = fdep;
    }

    public String getPickno() {
        return pickno;
    }

    public void setPickno(String pickno) {
        this.pickno = pickno;
    }

    public String getFno() {
        return fno;
    }

    public void setFno(String fno) {
        this.fno = fno;
    }

    public String getFnodate() {
        return fnodate;
    }

    public void setFnodate(String fnodate) {
        this.fnodate = fnodate;
    }

    public String getFnostate() {
        return fnostate;
    }

    public void setFnostate(String fnostate) {
        this.fnostate = fnostate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFdest() {
        return fdest;
    }

    public void setFdest(String fdest) {
        this.fdest = fdest;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getCostType() {
        return costType;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public String getToarea() {
        return toarea;
    }

    public void setToarea(String toarea) {
        this.toarea = toarea;
    }

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
