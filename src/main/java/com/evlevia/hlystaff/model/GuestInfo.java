/*
 * Maps a customer record to the guestinfo table through xUtils annotations: an integer key plus
 * twelve string columns, cguestid, guestid, cojc, coname, cotel, coaddress, fdep, fdest, zfdest,
 * puser, pass and area. Instances are built empty, with every column, or with every column except
 * id. They are read or changed through the public fields or plain accessors, none of which
 * validate or convert. No toString is declared, so logging an instance prints only the class name
 * and hash code from Object.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "guestinfo")
public class GuestInfo implements Serializable {

    /**
     * Key column; only the thirteen-argument constructor or setId gives it a value, and the
     * twelve-argument constructor leaves it at 0.
     */
    @Column(name = "id", isId = true)
    private int id;

    /**
     * cguestid and guestid are separate columns, and nothing in this class links or checks one
     * against the other.
     */
    @Column(name = "cguestid")
    public String cguestid;
    @Column(name = "guestid")
    public String guestid;
    @Column(name = "cojc")
    public String cojc;
    @Column(name = "coname")
    public String coname;
    @Column(name = "cotel")
    public String cotel;
    @Column(name = "coaddress")
    public String coaddress;
    @Column(name = "fdep")
    public String fdep;
    /**
     * fdest and zfdest are set independently; nothing here keeps them consistent.
     */
    @Column(name = "fdest")
    public String fdest;
    @Column(name = "zfdest")
    public String zfdest;
    @Column(name = "puser")
    public String puser;
    @Column(name = "pass")
    public String pass;
    @Column(name = "area")
    public String area;

    /**
     * Empty instance for reflective or field-by-field filling; every string stays null and id
     * stays 0.
     */
    public GuestInfo() {
    }

    /**
     * Copies all thirteen values in declared column order. With twelve String parameters in a row,
     * a swapped pair still compiles, so the order must match exactly.
     */
    public GuestInfo(int id, String cguestid, String guestid, String cojc, String coname, String cotel, String coaddress, String fdep, String fdest, String zfdest, String puser, String pass, String area) {
        this.id = id;
        this.cguestid = cguestid;
        this.guestid = guestid;
        this.cojc = cojc;
        this.coname = coname;
        this.cotel = cotel;
        this.coaddress = coaddress;
        this.fdep = fdep;
        this.fdest = fdest;
        this.zfdest = zfdest;
        this.puser = puser;
        this.pass = pass;
        this.area = area;
    }

    /**
     * Same as the constructor above without id, for a row that has no key yet.
     */
    public GuestInfo(String cguestid, String guestid, String cojc, String coname, String cotel, String coaddress, String fdep, String fdest, String zfdest, String puser, String pass, String area) {
        this.cguestid = cguestid;
        this.guestid = guestid;
        this.cojc = cojc;
        this.coname = coname;
        this.cotel = cotel;
        this.coaddress = coaddress;
        this.fdep = fdep;
        this.fdest = fdest;
        this.zfdest = zfdest;
        this.puser = puser;
        this.pass = pass;
        this.area = area;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCguestid() {
        return cguestid;
    }

    public void setCguestid(String cguestid) {
        this.cguestid = cguestid;
    }

    public String getGuestid() {
        return guestid;
    }

    public void setGuestid(String guestid) {
        this.guestid = guestid;
    }

    public String getCojc() {
        return cojc;
    }

    public void setCojc(String cojc) {
        this.cojc = cojc;
    }

    public String getConame() {
        return coname;
    }

    public void setConame(String coname) {
        this.coname = coname;
    }

    public String getCotel() {
        return cotel;
    }

    public void setCotel(String cotel) {
        this.cotel = cotel;
    }

    public String getCoaddress() {
        return coaddress;
    }

    public void setCoaddress(String coaddress) {
        this.coaddress = coaddress;
    }

    public String getFdep() {
        return fdep;
    }

    public void setFdep(String fdep) {
        this.fdep = fdep;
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

    public String getPuser() {
        return puser;
    }

    public void setPuser(String puser) {
        this.puser = puser;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
