/*
 * An xUtils database entity for one chat message, mapped to the chat_msg table with one @Column
 * per field. Each row records the logged-in user and the other party, the message type, the
 * creator and sender codes, and a time string. It also stores the text content, a read flag, a
 * local file path and a picture URL. Two constructors fill the columns, one including the id and
 * one without it, and plain getters and setters expose each column.
 */
package com.evlevia.hlystaff.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 实体类
 */

@Table(name = "chat_msg")
public class ChatMsg {

    /**
     * isId marks this column as the table's primary key for xUtils.
     */
    @Column(name = "id", isId = true)
    private int id;// 编号

    @Column(name = "uid")
    private String uid;// 用户，建立信息时当前登录用户

    @Column(name = "xuid")
    private String xuid;// 对方用户

    /**
     * Stored as an int code. This class does not define which values mean which type.
     */
    @Column(name = "type")
    private int type;// 信息类型

    @Column(name = "inuser")
    private String inuser;// 信息建立人

    @Column(name = "usercode")
    private String usercode;// 信息发送人

    /**
     * Held as a string, so the time is stored in whatever text format the caller supplies.
     */
    @Column(name = "indate")
    private String indate;// 信息时间

    @Column(name = "content")
    private String content;// 信息内容

    /**
     * An int read flag. A message built without setting it carries 0.
     */
    @Column(name = "encode")
    private int encode;// 是否已读

    @Column(name = "localefile")
    private String localefile;// 本地文件

    @Column(name = "picurl")
    private String picurl;// 图片地址


    public ChatMsg() {
    }

    /**
     * Sets the id explicitly along with all ten other columns.
     */
    public ChatMsg(int id, String uid, String xuid, int type, String inuser, String usercode, String indate, String content, int encode, String localefile,String picurl) {
        this.id = id;
        this.uid = uid;
        this.xuid = xuid;
        this.type = type;
        this.inuser = inuser;
        this.usercode = usercode;
        this.indate = indate;
        this.content = content;
        this.encode = encode;
        this.localefile = localefile;
        this.picurl = picurl;
    }

    /**
     * Leaves id at 0, the int default. Every other column is taken from the arguments as given,
     * nulls included.
     */
    public ChatMsg(String uid, String xuid, int type, String inuser, String usercode, String indate, String content, int encode, String localefile,String picurl) {
        this.uid = uid;
        this.xuid = xuid;
        this.type = type;
        this.inuser = inuser;
        this.usercode = usercode;
        this.indate = indate;
        this.content = content;
        this.encode = encode;
        this.localefile = localefile;
        this.picurl = picurl;
    }

    @Override
    public String toString() {
        // Prints all eleven fields: id, type and encode without quotes, and the strings in single
        // quotes, so a null string shows as 'null'.
        return "ChatMsg{" +
                "id=" + id +
                ", uid='" + uid + '\'' +
                ", xuid='" + xuid + '\'' +
                ", type=" + type +
                ", inuser='" + inuser + '\'' +
                ", usercode='" + usercode + '\'' +
                ", indate='" + indate + '\'' +
                ", content='" + content + '\'' +
                ", encode=" + encode +
                ", localefile='" + localefile + '\'' +
                ", picurl='" + picurl + '\'' +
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

    public String getXuid() {
        return xuid;
    }

    public void setXuid(String xuid) {
        this.xuid = xuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInuser() {
        return inuser;
    }

    public void setInuser(String inuser) {
        this.inuser = inuser;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getEncode() {
        return encode;
    }

    public void setEncode(int encode) {
        this.encode = encode;
    }

    public String getLocalefile() {
        return localefile;
    }

    public void setLocalefile(String localefile) {
        this.localefile = localefile;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
