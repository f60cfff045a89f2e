/*
 * Maps one row of the sitereceive table through xUtils and describes a box received at a site: box
 * number, receiving user and date, tno, type, area, and the upload status with its error text.
 * Every column, the upload state included, is a String, so callers compare text rather than
 * numbers. The full constructor sets every field including id, while the empty one leaves the
 * strings null and id at 0, which is the form xUtils builds by reflection when loading rows.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "sitereceive")
public class SiteReceive implements Serializable{

    /**
     * The primary key is private while every other column is public, so it changes only through
     * setId or the full constructor.
     */
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "boxno")
    public String boxno;

    @Column(name = "inuser")
    public String inuser;

    @Column(name = "indate")
    public String indate;

    @Column(name = "tno")
    public String tno;

    @Column(name = "ctype")
    public String ctype; //类型

    @Column(name = "ca")
    public String ca; //区域

    /**
     * Held as text rather than a flag, so any check must compare the exact string that was saved.
     */
    @Column(name = "upload")
    public String upload; //上传状态

    @Column(name = "uploadmsg")
    public String uploadmsg; //上传错误信息

    public SiteReceive() {

    }

    /**
     * An id passed here sets the primary key explicitly, which matters when the object is later
     * used to update an existing row by its id.
     */
    public SiteReceive(int id, String boxno, String inuser, String indate, String tno, String ctype, String ca, String upload, String uploadmsg) {
        this.id = id;
        this.boxno = boxno;
        this.inuser = inuser;
        this.indate = indate;
        this.tno = tno;
        this.ctype = ctype;
        this.ca = ca;
        this.upload = upload;
        this.uploadmsg = uploadmsg;
    }

    @Override
    public String toString() {
        return "SiteReceive{" +
                "id=" + id +
                ", boxno='" + boxno + '\'' +
                ", inuser='" + inuser + '\'' +
                ", indate='" + indate + '\'' +
                ", tno='" + tno + '\'' +
                ", ctype='" + ctype + '\'' +
                ", ca='" + ca + '\'' +
                ", upload='" + upload + '\'' +
                ", uploadmsg='" + uploadmsg + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBoxno() {
        return boxno;
    }

    public void setBoxno(String boxno) {
        this.boxno = boxno;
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

    public String getTno() {
        return tno;
    }

    public void setTno(String tno) {
        this.tno = tno;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getCa() {
        return ca;
    }

    public void setCa(String ca) {
        this.ca = ca;
    }

    public String getUpload() {
        return upload;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }

    public String getUploadmsg() {
        return uploadmsg;
    }

    public void setUploadmsg(String uploadmsg) {
        this.uploadmsg = uploadmsg;
    }
}
