/*
 * Maps one scanned label record to the leave_scan table through xUtils annotations: an integer key
 * plus the string columns cbarcode, barcode, fdest, zfdest, uid, flag and pcs. Rows are built
 * empty, with every column but id, or with id as well, and are read through the public fields or
 * plain accessors. Unlike most sibling models it does not implement Serializable, so instances
 * cannot go through Java serialization as they are.
 */
package com.evlevia.hlystaff.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "leave_scan")
public class LeaveScan {

    /**
     * Key column; only the eight-argument constructor and setId assign it, and otherwise it stays
     * 0.
     */
    @Column(name = "id", isId = true)
    private int id;

    /**
     * cbarcode and barcode are separate columns with the same description, and nothing here
     * derives one from the other.
     */
    @Column(name= "cbarcode")
    public String cbarcode;//条码，标签列表

    @Column(name= "barcode")
    public String barcode;//条码，标签列表

    @Column(name= "fdest")
    public String fdest;//目的地编码

    @Column(name= "zfdest")
    public String zfdest;//目的地编码

    @Column(name= "uid")
    public String uid;//受理单号

    /**
     * flag and pcs are plain strings; this class enforces no set of allowed values and no numeric
     * range.
     */
    @Column(name= "flag")
    public String flag;//标志

    @Column(name= "pcs")
    public String pcs;//件数

    public LeaveScan() {
    }

    public LeaveScan(String cbarcode, String barcode, String fdest, String zfdest, String uid, String flag, String pcs) {
        this.cbarcode = cbarcode;
        this.barcode = barcode;
        this.fdest = fdest;
        this.zfdest = zfdest;
        this.uid = uid;
        this.flag = flag;
        this.pcs = pcs;
    }

    public LeaveScan(int id, String cbarcode, String barcode, String fdest, String zfdest, String uid, String flag, String pcs) {
        this.id = id;
        this.cbarcode = cbarcode;
        this.barcode = barcode;
        this.fdest = fdest;
        this.zfdest = zfdest;
        this.uid = uid;
        this.flag = flag;
        this.pcs = pcs;
    }

    /**
     * Prints id first, so a row built with the seven-argument constructor shows id=0 until setId
     * runs.
     */
    @Override
    public String toString() {
        return "LeaveScan{" +
                "id=" + id +
                ", cbarcode='" + cbarcode + '\'' +
                ", barcode='" + barcode + '\'' +
                ", fdest='" + fdest + '\'' +
                ", zfdest='" + zfdest + '\'' +
                ", uid='" + uid + '\'' +
                ", flag='" + flag + '\'' +
                ", pcs='" + pcs + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCbarcode() {
        return cbarcode;
    }

    public void setCbarcode(String cbarcode) {
        this.cbarcode = cbarcode;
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

    public String getZfdest() {
        return zfdest;
    }

    public void setZfdest(String zfdest) {
        this.zfdest = zfdest;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }
}
