/*
 * Maps one row of the scan_history SQLite table through xUtils annotations and records a single
 * scan: who scanned it, the bill and goods spec it belongs to, the barcode, when it happened, a
 * report state with a message, and a times count. Most fields are private behind getters and
 * setters, but type and pickno are public, so they can also be written directly; toString dumps
 * every column for logging.
 */
package com.evlevia.hlystaff.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "scan_history")
public class ScanHistory {

    /**
     * isId marks the primary key, and with xUtils' default autoGen the database assigns it on
     * insert, so a newly built object holds 0 here.
     */
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "type")
    public int type;

    /**
     * The Java field is conme but the stored column is coname, so query selectors must name coname
     * while code goes through getConme/setConme.
     */
    @Column(name = "coname")
    private String conme;

    @Column(name = "userid")
    private String userid;//操作人

    @Column(name = "pickno")
    public String pickno;//提单号

    @Column(name = "uid")
    private String uid;//货物规格uid

    @Column(name = "duid")
    private String duid;

    @Column(name = "cbarcode")
    private String cbarcode;

    /**
     * Stored as an int, so an object whose state was never set reports 0; this class gives no
     * meaning to the values.
     */
    @Column(name = "state")
    private int state;//上报状态

    /**
     * Free text with no format enforced here, so ordering by this column is only chronological if
     * every writer uses the same sortable layout.
     */
    @Column(name = "scandate")
    private String scandate;

    @Column(name = "message")
    private String message;

    /**
     * Starts at 0, and nothing in this class changes it, so any counting is left to callers.
     */
    @Column(name = "times")
    private int times;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getConme() {
        return conme;
    }

    public void setConme(String conme) {
        this.conme = conme;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPickno() {
        return pickno;
    }

    public void setPickno(String pickno) {
        this.pickno = pickno;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDuid() {
        return duid;
    }

    public void setDuid(String duid) {
        this.duid = duid;
    }

    public String getCbarcode() {
        return cbarcode;
    }

    public void setCbarcode(String cbarcode) {
        this.cbarcode = cbarcode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getScandate() {
        return scandate;
    }

    public void setScandate(String scandate) {
        this.scandate = scandate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    /**
     * Wraps type and state in quotes as if they were strings, although both are ints, and leaves
     * id, scandate and times unquoted.
     */
    @Override
    public String toString() {
        return "ScanHistory{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", conme='" + conme + '\'' +
                ", userid='" + userid + '\'' +
                ", pickno='" + pickno + '\'' +
                ", uid='" + uid + '\'' +
                ", duid='" + duid + '\'' +
                ", cbarcode='" + cbarcode + '\'' +
                ", state='" + state + '\'' +
                ", scandate=" + scandate +
                ", message='" + message + '\'' +
                ", times=" + times +
                '}';
    }
}
