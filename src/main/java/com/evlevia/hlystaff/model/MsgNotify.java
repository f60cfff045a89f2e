/*
 * Maps one notification message to the xUtils table MsgNotify. Every field is private and reached
 * only through getters and setters. notifyType, type and encode are plain ints with no check on
 * their range, so any value a caller passes is stored. Two constructors build it: one without id
 * and one that also sets id. Both assign every other column in declaration order.
 */
package com.evlevia.hlystaff.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

//申请照会信息  省区收到加封后发出的照会通知
@Table(name = "MsgNotify")
public class MsgNotify {
    //公司通知:0 未读取 1已读取
    //加封通知:0 未处理 1已同意 2已拒绝
    @Column(name = "id", isId = true)
    private int id;

    //公司通知
    @Column(name = "notify_type")
    private int notifyType;


    @Column(name = "uid")
    private String uid;

    @Column(name = "xuid")
    private String xuid;

    //0未读  1已读
    @Column(name = "type")
    private int type;

    @Column(name = "inuser")
    private String inuser;

    @Column(name = "usercode")
    private String usercode;

    @Column(name = "indate")
    private String indate;

    @Column(name = "content")
    private String content;

    //安卓编码
    //1  // 转递数据    2  照会数据    3聊天
    @Column(name = "encode")
    private int encode;

    @Column(name = "picurl")
    private String picurl;

    /**
     * Leaves all ints at 0 and all Strings null. With type 0, a new object reads as unread under
     * that column's 0/1 convention.
     */
    public MsgNotify() {
    }

    /**
     * Leaves id at 0, so this form fits an object whose key is not yet known. Arguments start with
     * notifyType, then follow the String and int columns in declaration order, ending with picurl.
     */
    public MsgNotify(int notifyType, String uid, String xuid, int type, String inuser, String usercode, String indate, String content, int encode, String picurl) {
        this.notifyType = notifyType;
        this.uid = uid;
        this.xuid = xuid;
        this.type = type;
        this.inuser = inuser;
        this.usercode = usercode;
        this.indate = indate;
        this.content = content;
        this.encode = encode;
        this.picurl = picurl;
    }

    /**
     * Same as the other constructor apart from the leading id. Passing 7 first sets the key to 7,
     * and every other argument moves one place right.
     */
    public MsgNotify(int id, int notifyType, String uid, String xuid, int type, String inuser, String usercode, String indate, String content, int encode, String picurl) {
        this.id = id;
        this.notifyType = notifyType;
        this.uid = uid;
        this.xuid = xuid;
        this.type = type;
        this.inuser = inuser;
        this.usercode = usercode;
        this.indate = indate;
        this.content = content;
        this.encode = encode;
        this.picurl = picurl;
    }

    @Override
    public String toString() {
        // Prints id and notifyType first, matching the constructor order. Only the String fields
        // are quoted.
        return "MsgNotify{" +
                "id=" + id +
                ", notifyType=" + notifyType +
                ", uid='" + uid + '\'' +
                ", xuid='" + xuid + '\'' +
                ", type=" + type +
                ", inuser='" + inuser + '\'' +
                ", usercode='" + usercode + '\'' +
                ", indate='" + indate + '\'' +
                ", content='" + content + '\'' +
                ", encode=" + encode +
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

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    /**
     * Sits last among the accessors even though notifyType is the second column. It reads the same
     * private field the constructors set.
     */
    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }
}
