/*
 * Holds one dispute record as plain data: identifiers, the customer and waybill, the people
 * involved, free text, picture names, entry details, an integer state and a summary. Every field
 * except id is public, so callers can read or write it directly or through the matching getter and
 * setter, and neither path checks or converts anything. The class has no table annotations, unlike
 * several sibling models, so the xUtils database layer does not store it. Serializable lets whole
 * instances be passed wherever Java serialization is used.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

public class Complain implements Serializable {

    /**
     * Private, unlike the other fields, so only the 17-argument constructor or setId can give it a
     * value; the 16-argument constructor and the no-argument one leave it at 0.
     */
    private int id;

    public String uid;//受理单号
    public String coname;//客户名称
    public String title;//主题
    public String type;//异常分类
    public String awbno;//运单号
    public String sponsor;//发起人
    public String referee;//仲裁人
    /**
     * participants and participants_name are independent strings, and nothing in this class keeps
     * them in step, so a caller that changes one must update the other itself.
     */
    public String participants;//参与者ID
    public String participants_name;//参与者名称
    public String readuser;//查看人
    public String content;//描述内容
    /**
     * Kept as one string; splitting on the separator is left to the code that reads it.
     */
    public String pics;//图片名称(以分号分割)
    public String indate;//登录时间
    public String inuser;//发表人ID
    /**
     * Plain int with no range check in the setter or constructors; the no-argument constructor
     * leaves it at 0.
     */
    public int state;//争议单状态
    public String summary;//总结


    /**
     * Prints every field including id, and null strings appear inside the quotes, e.g. uid='null',
     * so the output cannot tell a null apart from the text null.
     */
    @Override
    public String toString() {
        return "Complain{" +
                "id=" + id +
                ", uid='" + uid + '\'' +
                ", coname='" + coname + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", awbno='" + awbno + '\'' +
                ", sponsor='" + sponsor + '\'' +
                ", referee='" + referee + '\'' +
                ", participants='" + participants + '\'' +
                ", participants_name='" + participants_name + '\'' +
                ", readuser='" + readuser + '\'' +
                ", content='" + content + '\'' +
                ", pics='" + pics + '\'' +
                ", indate='" + indate + '\'' +
                ", inuser='" + inuser + '\'' +
                ", state=" + state +
                ", summary='" + summary + '\'' +
                '}';
    }

    /**
     * Leaves all strings null and id and state at 0, for code that fills the fields one by one
     * afterwards.
     */
    public Complain() {
    }

    /**
     * Builds a record that has no id yet, so id stays 0. Fifteen of the sixteen parameters are
     * Strings, so two swapped arguments still compile; callers must keep exactly this order.
     */
    public Complain(String uid, String coname, String title, String type, String awbno, String sponsor, String referee, String participants, String participants_name, String readuser, String content, String pics, String indate, String inuser, int state, String summary) {
        this.uid = uid;
        this.coname = coname;
        this.title = title;
        this.type = type;
        this.awbno = awbno;
        this.sponsor = sponsor;
        this.referee = referee;
        this.participants = participants;
        this.participants_name = participants_name;
        this.readuser = readuser;
        this.content = content;
        this.pics = pics;
        this.indate = indate;
        this.inuser = inuser;
        this.state = state;
        this.summary = summary;
    }

    /**
     * Same copying as the constructor above, with id added as the first parameter.
     */
    public Complain(int id, String uid, String coname, String title, String type, String awbno, String sponsor, String referee, String participants, String participants_name, String readuser, String content, String pics, String indate, String inuser, int state, String summary) {
        this.id = id;
        this.uid = uid;
        this.coname = coname;
        this.title = title;
        this.type = type;
        this.awbno = awbno;
        this.sponsor = sponsor;
        this.referee = referee;
        this.participants = participants;
        this.participants_name = participants_name;
        this.readuser = readuser;
        this.content = content;
        this.pics = pics;
        this.indate = indate;
        this.inuser = inuser;
        this.state = state;
        this.summary = summary;
    }

    public String getParticipants_name() {
        return participants_name;
    }

    public void setParticipants_name(String participants_name) {
        this.participants_name = participants_name;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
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

    public String getConame() {
        return coname;
    }

    public void setConame(String coname) {
        this.coname = coname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAwbno() {
        return awbno;
    }

    public void setAwbno(String awbno) {
        this.awbno = awbno;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getReferee() {
        return referee;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public String getParticipants() {
        return participants;
    }

    public void setParticipants(String participants) {
        this.participants = participants;
    }

    public String getReaduser() {
        return readuser;
    }

    public void setReaduser(String readuser) {
        this.readuser = readuser;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }

    public String getInuser() {
        return inuser;
    }

    public void setInuser(String inuser) {
        this.inuser = inuser;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
