/*
 * Holds ten String values as public fields in a Serializable object with no xUtils annotations.
 * The constructors, getters and setters only copy values, with no checks or conversions. Without
 * an explicit serialVersionUID, Java computes the serial version from the class shape, so changing
 * a field breaks reading of older serialized copies.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

/**
 * 收货实体类
 */
public class ReceiveOrder implements Serializable {
    /**
     * Public like the other nine fields, so code may bypass the setters, which add nothing beyond
     * the assignment.
     */
    public String awbno;
    public String pcs;
    public String passget;
    public String fdest;
    public String zfdest;
    public String alone;
    public String inuser;
    public String indate;
    public String area;
    public String cbarcode;

    /**
     * Leaves all ten fields null.
     */
    public ReceiveOrder() {
    }

    /**
     * Arguments are matched by position: awbno, pcs, passget, fdest, zfdest, alone, inuser,
     * indate, area, cbarcode. Since all are Strings, swapping two still compiles and silently
     * stores them in the wrong fields.
     */
    public ReceiveOrder(String awbno, String pcs, String passget, String fdest, String zfdest, String alone, String inuser, String indate, String area, String cbarcode) {
        this.awbno = awbno;
        this.pcs = pcs;
        this.passget = passget;
        this.fdest = fdest;
        this.zfdest = zfdest;
        this.alone = alone;
        this.inuser = inuser;
        this.indate = indate;
        this.area = area;
        this.cbarcode = cbarcode;
    }

    /**
     * Lists the fields in declaration order, writing null as 'null', so an empty object begins
     * awbno='null', pcs='null'.
     */
    @Override
    public String toString() {
        return "ReceiveOrder{" +
                "awbno='" + awbno + '\'' +
                ", pcs='" + pcs + '\'' +
                ", passget='" + passget + '\'' +
                ", fdest='" + fdest + '\'' +
                ", zfdest='" + zfdest + '\'' +
                ", alone='" + alone + '\'' +
                ", inuser='" + inuser + '\'' +
                ", indate='" + indate + '\'' +
                ", area='" + area + '\'' +
                ", cbarcode='" + cbarcode + '\'' +
                '}';
    }

    public String getAwbno() {
        return awbno;
    }

    public void setAwbno(String awbno) {
        this.awbno = awbno;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    public String getPassget() {
        return passget;
    }

    public void setPassget(String passget) {
        this.passget = passget;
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

    public String getAlone() {
        return alone;
    }

    public void setAlone(String alone) {
        this.alone = alone;
    }

    public String getInuser() {
        return inuser;
    }

    public void setInuser(String inuser) {
        this.inuser = inuser;
    }

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCbarcode() {
        return cbarcode;
    }

    /**
     * Stores the value unchanged, including null or an empty string.
     */
    public void setCbarcode(String cbarcode) {
        this.cbarcode = cbarcode;
    }
}
