/*
 * Carries one scan entry as seven public strings, barcode, awbno, pass, pcs, fdep, fdest and area.
 * It has no key and no table annotations, so the xUtils database layer does not store it.
 * Serializable lets whole instances be passed through Java serialization.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

public class LeaveInCountScan implements Serializable {

    public String barcode;
    public String awbno;
    public String pass;
    /**
     * Held as a String, so a caller doing arithmetic with it must parse it first and handle a null
     * or non-numeric value itself.
     */
    public String pcs;
    public String fdep;
    public String fdest;
    public String area;

    public LeaveInCountScan() {
    }

    public LeaveInCountScan(String barcode, String awbno, String pass, String pcs, String fdep, String fdest, String area) {
        this.barcode = barcode;
        this.awbno = awbno;
        this.pass = pass;
        this.pcs = pcs;
        this.fdep = fdep;
        this.fdest = fdest;
        this.area = area;
    }

    @Override
    public String toString() {
        return "LeaveInCountScan{" +
                " barcode='" + barcode + '\'' +
                ", awbno='" + awbno + '\'' +
                ", pass='" + pass + '\'' +
                ", pcs='" + pcs + '\'' +
                ", fdep='" + fdep + '\'' +
                ", fdest='" + fdest + '\'' +
                ", area='" + area + '\'' +
                '}';
    }

    /**
     * The accessor names keep the field's lowercase first letter, getbarcode rather than
     * getBarcode, so JavaBean-style property lookup will not match them. Callers must use these
     * exact names or the public fields.
     */
    public String getbarcode() {
        return barcode;
    }

    public void setbarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getawbno() {
        return awbno;
    }

    public void setawbno(String awbno) {
        this.awbno = awbno;
    }

    public String getpass() {
        return pass;
    }

    public void setpass(String pass) {
        this.pass = pass;
    }

    public String getpcs() {
        return pcs;
    }

    public void setpcs(String pcs) {
        this.pcs = pcs;
    }

    public String getfdep() {
        return fdep;
    }

    public void setfdep(String fdep) {
        this.fdep = fdep;
    }

    public String getfdest() {
        return fdest;
    }

    public void setfdest(String fdest) {
        this.fdest = fdest;
    }

    public String getarea() {
        return area;
    }

    public void setarea(String area) {
        this.area = area;
    }

}
