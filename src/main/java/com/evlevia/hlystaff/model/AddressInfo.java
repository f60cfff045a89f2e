/*
 * Holds one address record as five public String fields, which can be reached directly or through
 * matching getters and setters. It is Serializable so it can be passed whole, and toString prints
 * every field.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

public class AddressInfo implements Serializable {

    public AddressInfo() { }

    /**
     * Assigns the five values as given, with no checks, so null or empty strings are kept as they
     * are.
     */
    public AddressInfo(String awbno, String pcs, String toname, String address, String state) {
        this.awbno = awbno;
        this.pcs = pcs;
        this.toname = toname;
        this.address = address;
        this.state = state;
    }
    public String awbno;
    /**
     * pcs is held as text, so no numeric check or arithmetic applies to it here.
     */
    public String pcs,toname,address,state;

    @Override
    public String toString() {
        return "AddressInfo{" +
                "awbno='" + awbno + '\'' +
                ", pcs='" + pcs + '\'' +
                ", toname='" + toname + '\'' +
                ", address='" + address + '\'' +
                ", state='" + state + '\'' +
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

    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
