/*
 * Holds one merge record linking barcode and awbno to mbarcode, with its destination fdest and
 * department pid. It has no xUtils annotations, so it is not a table in the local database. Every
 * field is an int or a String, so the whole object goes through default Java serialization.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

/**
 * 运单合并
 */
public class MergeAwbno implements Serializable {
    /**
     * Private and reachable only through getId and setId. toString prints it unquoted because it
     * is an int.
     */
    private int id;

    public String barcode;

    public String awbno;

    public String fdest;

    public String mbarcode;

    //部门id
    //1是广州
    public String pid;

    /**
     * Leaves id at 0 and every String null until setters or direct field writes fill them.
     */
    public MergeAwbno() {
    }

    /**
     * Arguments take barcode first and mbarcode fifth, the same order the fields are declared in.
     */
    public MergeAwbno(int id, String barcode, String awbno, String fdest, String mbarcode, String pid) {
        this.id = id;
        this.barcode = barcode;
        this.awbno = awbno;
        this.fdest = fdest;
        this.mbarcode = mbarcode;
        this.pid = pid;
    }

    @Override
    public String toString() {
        return "MergeAwbno{" +
                "id=" + id +
                ", barcode='" + barcode + '\'' +
                ", awbno='" + awbno + '\'' +
                ", fdest='" + fdest + '\'' +
                ", mbarcode='" + mbarcode + '\'' +
                ", pid='" + pid + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getAwbno() {
        return awbno;
    }

    public void setAwbno(String awbno) {
        this.awbno = awbno;
    }

    public String getFdest() {
        return fdest;
    }

    public void setFdest(String fdest) {
        this.fdest = fdest;
    }

    public String getMbarcode() {
        return mbarcode;
    }

    public void setMbarcode(String mbarcode) {
        this.mbarcode = mbarcode;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
