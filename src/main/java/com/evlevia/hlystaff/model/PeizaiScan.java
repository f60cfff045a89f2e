/*
 * Maps rows of the xUtils table peizaiscan: a private int key plus five public String columns,
 * uid, barcode, awbno, fdest and zfdest, each bound by its @Column name. The constructor, getters
 * and setters pass values through unchanged, with no checks.
 */
package com.evlevia.hlystaff.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 配载扫描
 */
@Table(name = "peizaiscan")
public class PeizaiScan {
    /**
     * Private key, reachable only through getId and setId.
     */
    @Column(name = "id",isId = true)
    private int id;
    @Column(name = "uid")
    public String uid;
    @Column(name = "barcode")
    public String barcode;
    @Column(name = "awbno")
    public String awbno;
    @Column(name = "fdest")
    public String fdest;
    @Column(name = "zfdest")
    public String zfdest;
    /**
     * Leaves the key at 0 and every String column null until the fields are set.
     */
    public PeizaiScan() {
    }

    /**
     * Takes all six values in the order id, uid, barcode, awbno, fdest, zfdest. Unlike PeizaiAwbno
     * and PeizaiFdest, this class has no constructor that omits id, so new rows built in code
     * either pass an id or use the no-arg constructor and then set fields.
     */
    public PeizaiScan(int id, String uid, String barcode, String awbno, String fdest, String zfdest) {
        this.id = id;
        this.uid = uid;
        this.barcode = barcode;
        this.awbno = awbno;
        this.fdest = fdest;
        this.zfdest = zfdest;
    }

    /**
     * Prints the six fields in declaration order, showing a null String as 'null'.
     */
    @Override
    public String toString() {
        return "PeizaiScan{" +
                "id=" + id +
                ", uid='" + uid + '\'' +
                ", barcode='" + barcode + '\'' +
                ", awbno='" + awbno + '\'' +
                ", fdest='" + fdest + '\'' +
                ", zfdest='" + zfdest + '\'' +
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

    public String getZfdest() {
        return zfdest;
    }

    public void setZfdest(String zfdest) {
        this.zfdest = zfdest;
    }
}
