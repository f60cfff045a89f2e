/*
 * Maps the SiteSearchLangF table through xUtils, one row per box stock entry holding pid, box
 * number, tno, date, cargo and mincargo as strings. Reads go through lower-case getters such as
 * getboxno or through the public fields, since selected is the only field with a setter.
 */
package com.evlevia.hlystaff.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "SiteSearchLangF")  //货箱库存
public class SiteSearchLangF {

    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "pid")
    public String pid;

    @Column(name = "boxno")
    public String boxno;

    @Column(name = "tno")
    public String tno;

    @Column(name = "indate")
    public String indate;

    @Column(name = "cargo")
    public String cargo;

    @Column(name = "mincargo")
    public String mincargo;

    private int selected;

    public SiteSearchLangF() {
    }

    public SiteSearchLangF(int id, String pid, String boxno, String tno, String indate, String cargo, String mincargo) {
        this.id = id;
        this.pid = pid;
        this.boxno = boxno;
        this.tno = tno;
        this.indate = indate;
        this.cargo = cargo;
        this.mincargo = mincargo;
    }

    /**
     * Begins with pid and leaves out both id and selected.
     */
    @Override
    public String toString() {
        return "SiteSearchLangF{" +
                "pid=" + pid +
                ", boxno='" + boxno + '\'' +
                ", tno='" + tno + '\'' +
                ", indate='" + indate + '\'' +
                ", cargo='" + cargo + '\'' +
                ", mincargo='" + mincargo + '\'' +
                '}';
    }

    public String getboxno() {
        return boxno;
    }

    public String gettno() {
        return tno;
    }

    public String getindate() {
        return indate;
    }

    public String getcargo() {
        return cargo;
    }

    public String getmincargo() {
        return mincargo;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
