/*
 * Maps a customer-related record to the guestinfonet table through xUtils annotations: an integer
 * key and six string columns, guestid, tel, fdest, zfdest, toname and area. It follows the
 * GuestInfo pattern of public fields, plain accessors and constructors with and without id, but
 * has fewer columns. No toString is declared.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "guestinfonet")
public class GuestInfoNet implements Serializable {

    /**
     * Key column; the six-argument constructor leaves it at 0, and only the seven-argument one or
     * setId assigns it.
     */
    @Column(name = "id", isId = true)
    private int id;

    /**
     * The column name matches GuestInfo's guestid, but the rows live in a separate table, and
     * nothing here joins the two.
     */
    @Column(name = "guestid")
    public String guestid;
    @Column(name = "tel")
    public String tel;
    @Column(name = "fdest")
    public String fdest;
    @Column(name = "zfdest")
    public String zfdest;
    @Column(name = "toname")
    public String toname;
    @Column(name = "area")
    public String area;

    public GuestInfoNet() {
    }

    public GuestInfoNet(int id, String guestid, String tel, String fdest, String zfdest, String toname, String area) {
        this.id = id;
        this.guestid = guestid;
        this.tel = tel;
        this.fdest = fdest;
        this.zfdest = zfdest;
        this.toname = toname;
        this.area = area;
    }

    /**
     * Builds a row before it has a key, copying the six String arguments in order; a swapped pair
     * still compiles.
     */
    public GuestInfoNet(String guestid, String tel, String fdest, String zfdest, String toname, String area) {
        this.guestid = guestid;
        this.tel = tel;
        this.fdest = fdest;
        this.zfdest = zfdest;
        this.toname = toname;
        this.area = area;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGuestid() {
        return guestid;
    }

    public void setGuestid(String guestid) {
        this.guestid = guestid;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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

    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
