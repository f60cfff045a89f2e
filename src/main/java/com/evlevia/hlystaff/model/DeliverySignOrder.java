/*
 * Maps one delivery sign-off record to the delivery_sign_order table through xUtils column
 * annotations, so each annotated field is read from and written to the column its annotation
 * names. A row links the logged-in user, customer, receipt and waybill numbers to the signer,
 * carrier, payment and destination data, a remote and a local picture reference, and an upload
 * state. The no-argument constructor gives reflective builders such as the xUtils database layer
 * an empty instance to fill. The full constructor sets every column, including id.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "delivery_sign_order")
public class DeliverySignOrder implements Serializable {

    /**
     * isId marks this as the table's key column; the field is private and is reached only through
     * getId and setId.
     */
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "userid")
    public String userid;//登录人
    @Column(name = "coname")
    public String coname;//客户名称
    @Column(name = "uid")
    public String uid;//受理单号
    @Column(name = "awbno")
    public String awbno;//运单号
    @Column(name = "type")
    public String type;//类型
    /**
     * The field name starts with a capital letter, so setSignName and the constructor can assign
     * it without this., because their parameter signName differs in case and does not shadow it.
     */
    @Column(name = "SignName")
    private String SignName;//签收人
    @Column(name = "company")
    public String company;//快递公司名称
    @Column(name = "sawbno")
    private String sawbno;//航空公司三字码+原单号
    @Column(name = "payment")
    private String payment;//付款方式
    @Column(name = "fdest")
    public String fdest;//目的地
    /**
     * fdest and zfdest are set independently, and nothing here checks that they agree.
     */
    @Column(name = "zfdest")
    public String zfdest;//目的地中航港口代码
    @Column(name = "cost")
    public String cost;//拍照费用
    /**
     * pic and pic_local are independent columns; no method here derives one from the other or
     * keeps them in sync.
     */
    @Column(name = "pic")
    public String pic;
    @Column(name = "pic_local")
    public String pic_local;//图片名称
    /**
     * Stored as an int column. setState and the constructor accept any int, not only the two
     * values described.
     */
    @Column(name = "state")
    private int state; //状态 0 上传失败 1 上传成功

    /**
     * Lists every column, private ones included, so a row whose upload failed shows state=0 at the
     * end of the log line.
     */
    @Override
    public String toString() {
        return "DeliverySignOrder{" +
                "id=" + id +
                ", userid='" + userid + '\'' +
                ", coname='" + coname + '\'' +
                ", uid='" + uid + '\'' +
                ", awbno='" + awbno + '\'' +
                ", type='" + type + '\'' +
                ", SignName='" + SignName + '\'' +
                ", company='" + company + '\'' +
                ", sawbno='" + sawbno + '\'' +
                ", payment='" + payment + '\'' +
                ", fdest='" + fdest + '\'' +
                ", zfdest='" + zfdest + '\'' +
                ", cost='" + cost + '\'' +
                ", pic='" + pic + '\'' +
                ", pic_local='" + pic_local + '\'' +
                ", state=" + state +
                '}';
    }

    public DeliverySignOrder() {
    }

    /**
     * Sets every column in declared order, id first. Fourteen of the parameters are Strings, so a
     * swapped pair still compiles; the argument order must match this signature.
     */
    public DeliverySignOrder(int id, String userid, String coname, String uid, String awbno, String type, String signName, String company, String sawbno, String payment, String fdest, String zfdest, String cost, String pic, String pic_local, int state) {
        this.id = id;
        this.userid = userid;
        this.coname = coname;
        this.uid = uid;
        this.awbno = awbno;
        this.type = type;
        SignName = signName;
        this.company = company;
        this.sawbno = sawbno;
        this.payment = payment;
        this.fdest = fdest;
        this.zfdest = zfdest;
        this.cost = cost;
        this.pic = pic;
        this.pic_local = pic_local;
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getConame() {
        return coname;
    }

    public void setConame(String coname) {
        this.coname = coname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAwbno() {
        return awbno;
    }

    public void setAwbno(String awbno) {
        this.awbno = awbno;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSignName() {
        return SignName;
    }

    public void setSignName(String signName) {
        SignName = signName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getSawbno() {
        return sawbno;
    }

    public void setSawbno(String sawbno) {
        this.sawbno = sawbno;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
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

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic_local() {
        return pic_local;
    }

    public void setPic_local(String pic_local) {
        this.pic_local = pic_local;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
