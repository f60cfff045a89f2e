/*
 * Holds one row of the xUtils table peizai: a private int key, nine public String columns and an
 * int selected column, each bound to its column by the name in its @Column annotation. Besides the
 * key, every column is a public field, so callers can read and write it directly or through the
 * matching getter and setter, which add no checks. Rows come either from the no-arg constructor,
 * with fields filled one by one, or from the full constructor, which sets everything at once.
 */
package com.evlevia.hlystaff.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "peizai")
public class Peizai {
    /**
     * The key column is private, so outside code reaches it only through getId and setId, unlike
     * the public fields below.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "uid")
    public String uid;
    @Column(name = "fdest")
    public String fdest;
    @Column(name = "pass")
    public String pass;
    @Column(name = "costType")
    public String costType;
    @Column(name = "toarea")
    public String toarea;
    @Column(name = "indate")
    public String indate;
    /**
     * Starts at 0 on rows made with the no-arg constructor; the full constructor replaces it with
     * its selected argument.
     */
    @Column(name = "selected")
    public int selected = 0;
    @Column(name = "state")
    public String state;
    @Column(name = "inuser")
    public String inuser;
    @Column(name = "area")
    public String area;

    public Peizai() {
    }

    /**
     * Copies each argument into the field of the same name with no checks, so a null string is
     * stored as null. Arguments are matched by position, with selected eighth, between indate and
     * state.
     */
    public Peizai(int id, String uid, String fdest, String pass, String costType, String toarea, String indate, int selected, String state, String inuser, String area) {
        this.id = id;
        this.uid = uid;
        this.fdest = fdest;
        this.pass = pass;
        this.costType = costType;
        this.toarea = toarea;
        this.indate = indate;
        this.selected = selected;
        this.state = state;
        this.inuser = inuser;
        this.area = area;

    }

    /**
     * Prints all eleven fields, with area ahead of inuser, which is not the declaration order. A
     * null String prints inside the quotes, so a row whose uid was never set shows uid='null'.
     */
    @Override
    public String toString() {
        return "Peizai{" +
                "id=" + id +
                ", uid='" + uid + '\'' +
                ", fdest='" + fdest + '\'' +
                ", pass='" + pass + '\'' +
                ", costType='" + costType + '\'' +
                ", toarea='" + toarea + '\'' +
                ", indate='" + indate + '\'' +
                ", selected=" + selected +
                ", state='" + state + '\'' +
                ", area='" + area + '\'' +
                ", inuser='" + inuser + '\'' +
                '}';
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

    /**
     * Accepts any int, with no range check.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getInuser() {
        return inuser;
    }

    public void setInuser(String inuser) {
        this.inuser = inuser;
    }
}
