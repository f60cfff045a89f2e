/*
 * Carries one row of a merge search result: the mbarcode, awbno and barcode it matched, plus
 * fdest, guestid and the piece count pcs. Like MergeAwbno, it is a plain Serializable bean with no
 * ORM annotations. It differs by holding guestid and pcs where MergeAwbno has pid. pcs is kept as
 * text, so a caller that needs a number must parse it and handle null or non-numeric values.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

/**
 * 合包查询
 */
public class MergeAwbnoSearch implements Serializable {
    /**
     * Private int key, set only through the constructor or setId. It defaults to 0 when the no-arg
     * constructor is used.
     */
    private int id;

    public String mbarcode;

    public String awbno;

    public String barcode;

    public String fdest;

    public String guestid;

    //件数
    public String pcs;

    public MergeAwbnoSearch() {
    }

    /**
     * Arguments follow field order, with mbarcode before awbno and barcode. This differs from
     * MergeAwbno, whose constructor takes barcode first and mbarcode fifth.
     */
    public MergeAwbnoSearch(int id, String mbarcode, String awbno, String barcode, String fdest, String guestid, String pcs) {
        this.id = id;
        this.mbarcode = mbarcode;
        this.awbno = awbno;
        this.barcode = barcode;
        this.fdest = fdest;
        this.guestid = guestid;
        this.pcs = pcs;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order. Only id is left unquoted.
        return "MergeAwbnoSearch{" +
                "id=" + id +
                ", mbarcode='" + mbarcode + '\'' +
                ", awbno='" + awbno + '\'' +
                ", barcode='" + barcode + '\'' +
                ", fdest='" + fdest + '\'' +
                ", guestid='" + guestid + '\'' +
                ", pcs='" + pcs + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMbarcode() {
        return mbarcode;
    }

    public void setMbarcode(String mbarcode) {
        this.mbarcode = mbarcode;
    }

    public String getAwbno() {
        return awbno;
    }

    public void setAwbno(String awbno) {
        this.awbno = awbno;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getFdest() {
        return fdest;
    }

    public void setFdest(String fdest) {
        this.fdest = fdest;
    }

    public String getGuestid() {
        return guestid;
    }

    public void setGuestid(String guestid) {
        this.guestid = guestid;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }
}
