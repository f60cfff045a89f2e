/*
 * Holds one order as strings plus a list of GoodsInfo entries. It carries every field found in
 * PeiZaiDetailInfoOrder, plus uid and sender, branch and charge fields. Some fields start with
 * defaults (empty text, pcs of 1, weight and state of 0, an empty goods list), and only the
 * no-argument constructor keeps them; both full constructors overwrite every string field, even
 * with null. The goods list is held by reference throughout: the list constructor and setGoodsInfo
 * store the caller's list, and getGoodsInfo hands that same list back, so changes on either side
 * are shared.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PeiZaiDetailInfoQuickOrder implements Serializable {
    /**
     * Field initializers run before any constructor body, so these defaults survive only on the
     * no-argument path. For example, new PeiZaiDetailInfoQuickOrder() has uid "" and pcs "1",
     * while the 41-argument constructor given null for pcs ends with pcs null.
     */
    private String uid = "";
    private String toname = "";
    /**
     * pcs, state and weight default to numeric text (1, 0, 0), so Integer.parseInt on a fresh
     * object's pcs yields 1. The charge fields further down start null instead.
     */
    public String pcs = "1";
    private String totel = "";
    private String tomobile = "";
    private String toaddress = "";
    private String SignName = "";
    private String Ftime = "";
    public String state = "0";
    public String weight = "0";
    public String awbno = "";
    /**
     * The field shares its name with its element type GoodsInfo. Java keeps type and variable
     * names apart, and the accessor and constructor signatures spell the type in full. It starts
     * as a new empty list, so on the no-argument and 41-argument paths getGoodsInfo returns a list
     * of size 0 rather than null.
     */
    public List<GoodsInfo> GoodsInfo = new ArrayList<>();
    public String paytype;// 是 numeric 结算方式
    public String fee;// 否 numeric 寄件费
    public String fdest;// 否 string 目的城市
    public String zfdest;// 否 string 转发城市
    public String frmname;// 否 string 寄件方
    /**
     * Private, as are uid, toname, totel, tomobile, toaddress, SignName, Ftime, zzfdest, sawbno
     * and payment. These change only through the constructors or their setters, while every other
     * field is public and can also be assigned directly.
     */
    private String area;// 否 string 区域
    /**
     * Kept apart from the public zfdest above. Each constructor fills the two fields from separate
     * arguments, so setting one never changes the other.
     */
    private String zzfdest;// 否 string 转发城市
    public String company;// 否 string 寄件公司
    private String sawbno;// 否 string 原单号
    private String payment;// 否 string 轨迹费
    public String cost;// 否 string 扩展费
    public String Jjpicurl_a;// 否 string 图片地址
    public String Jjpicurl_b;// 否 string 图片地址
    public String Zzpicurl;// 否 string 图片地址
    public String signpicurl;// 否 string 签收图片地址
    public String frmtel;// 否 string 寄件人电话
    public String fdep;// 否 string 寄件网点
    public String guestid;// 否 string 寄件客户ID
    public String passget;// 否 string 是否密码寄件（0：否 1：是）
    public String dang;// 否 string 当日单
    public String ano;// 否 string 时效
    /**
     * The fields from insuranceval to otherCharge are plain strings with no default, so summing
     * them means parsing each one and handling null, which nothing in this class does. For
     * example, a fresh object has oilFee null, and Double.parseDouble(null) throws
     * NullPointerException.
     */
    public String insuranceval;// 否 string 声明价值
    public String charge;// 否 string 营业部提成
    public String insurancefee;// 否 string 保险费
    public String packfee;// 否 string 包装服务费
    public String groundfee;// 否 string 地面附加费
    public String bookfee;// 否 string 预约费
    public String oilFee;// 有返回 燃油附加费
    public String deliverFee;// 有返回 送货费
    public String otherCharge;// 有返回 其他服务费

    /**
     * Keeps every initializer default above. Fields without one, from paytype onward, stay null.
     */
    public PeiZaiDetailInfoQuickOrder() {
    }

    /**
     * Overwrites all 41 string fields, replacing the initializer defaults even with null or empty
     * text, and leaves GoodsInfo as the empty list made by its initializer. Every parameter is a
     * String, so swapped arguments still compile; awbno, for instance, is the 15th parameter
     * although it is the 11th field declared.
     */
    public PeiZaiDetailInfoQuickOrder(String uid, String toname, String pcs, String totel, String tomobile, String toaddress, String signName, String ftime, String state, String weight, String paytype, String fee, String fdest, String zfdest, String awbno, String frmname, String area, String zzfdest, String company, String sawbno, String payment, String cost, String jjpicurlA, String jjpicurlB, String zzpicurl, String signpicurl, String frmtel, String fdep, String guestid, String passget, String dang, String ano, String insuranceval, String charge, String insurancefee, String packfee, String groundfee, String bookfee, String oilFee, String deliverFee, String otherCharge) {
        this.uid = uid;
        this.toname = toname;
        this.pcs = pcs;
        this.totel = totel;
        this.tomobile = tomobile;
        this.toaddress = toaddress;
        SignName = signName;
        Ftime = ftime;
        this.state = state;
        this.weight = weight;
        this.paytype = paytype;
        this.fee = fee;
        this.fdest = fdest;
        this.zfdest = zfdest;
        this.awbno = awbno;
        this.frmname = frmname;
        this.area = area;
        this.zzfdest = zzfdest;
        this.company = company;
        this.sawbno = sawbno;
        this.payment = payment;
        this.cost = cost;
        Jjpicurl_a = jjpicurlA;
        Jjpicurl_b = jjpicurlB;
        Zzpicurl = zzpicurl;
        this.signpicurl = signpicurl;
        this.frmtel = frmtel;
        this.fdep = fdep;
        this.guestid = guestid;
        this.passget = passget;
        this.dang = dang;
        this.ano = ano;
        this.insuranceval = insuranceval;
        this.charge = charge;
        this.insurancefee = insurancefee;
        this.packfee = packfee;
        this.groundfee = groundfee;
        this.bookfee = bookfee;
        this.oilFee = oilFee;
        this.deliverFee = deliverFee;
        this.otherCharge = otherCharge;
    }

    /**
     * Makes the same 41 assignments as the constructor above, then replaces the initial empty list
     * with the caller's list. The reference is stored as is, so the caller and this object share
     * one list, and passing null makes getGoodsInfo return null.
     */
    public PeiZaiDetailInfoQuickOrder(String uid, String toname, String pcs, String totel, String tomobile, String toaddress, String signName, String ftime, String state, String weight, String paytype, String fee, String fdest, String zfdest, String awbno, String frmname, String area, String zzfdest, String company, String sawbno, String payment, String cost, String jjpicurlA, String jjpicurlB, String zzpicurl, String signpicurl, String frmtel, String fdep, String guestid, String passget, String dang, String ano, String insuranceval, String charge, String insurancefee, String packfee, String groundfee, String bookfee, String oilFee, String deliverFee, String otherCharge, java.util.List<com.evlevia.hlystaff.model.GoodsInfo> list) {
        this.uid = uid;
        this.toname = toname;
        this.pcs = pcs;
        this.totel = totel;
        this.tomobile = tomobile;
        this.toaddress = toaddress;
        SignName = signName;
        Ftime = ftime;
        this.state = state;
        this.weight = weight;
        this.paytype = paytype;
        this.fee = fee;
        this.fdest = fdest;
        this.zfdest = zfdest;
        this.awbno = awbno;
        this.frmname = frmname;
        this.area = area;
        this.zzfdest = zzfdest;
        this.company = company;
        this.sawbno = sawbno;
        this.payment = payment;
        this.cost = cost;
        Jjpicurl_a = jjpicurlA;
        Jjpicurl_b = jjpicurlB;
        Zzpicurl = zzpicurl;
        this.signpicurl = signpicurl;
        this.frmtel = frmtel;
        this.fdep = fdep;
        this.guestid = guestid;
        this.passget = passget;
        this.dang = dang;
        this.ano = ano;
        this.insuranceval = insuranceval;
        this.charge = charge;
        this.insurancefee = insurancefee;
        this.packfee = packfee;
        this.groundfee = groundfee;
        this.bookfee = bookfee;
        this.oilFee = oilFee;
        this.deliverFee = deliverFee;
        this.otherCharge = otherCharge;
        GoodsInfo = list;
    }

    @Override
    public String toString() {
        // Prints the 41 string fields but not GoodsInfo, so goods entries never appear in this
        // text. Null fields show as null, e.g. fee='null' on a fresh object.
        return "PeiZaiDetailInfoQuickOrder{" +
                "uid='" + uid + '\'' +
                ", toname='" + toname + '\'' +
                ", pcs='" + pcs + '\'' +
                ", totel='" + totel + '\'' +
                ", tomobile='" + tomobile + '\'' +
                ", toaddress='" + toaddress + '\'' +
                ", SignName='" + SignName + '\'' +
                ", Ftime='" + Ftime + '\'' +
                ", state='" + state + '\'' +
                ", weight='" + weight + '\'' +
                ", paytype='" + paytype + '\'' +
                ", fee='" + fee + '\'' +
                ", fdest='" + fdest + '\'' +
                ", zfdest='" + zfdest + '\'' +
                ", awbno='" + awbno + '\'' +
                ", frmname='" + frmname + '\'' +
                ", area='" + area + '\'' +
                ", zzfdest='" + zzfdest + '\'' +
                ", company='" + company + '\'' +
                ", sawbno='" + sawbno + '\'' +
                ", payment='" + payment + '\'' +
                ", cost='" + cost + '\'' +
                ", Jjpicurl_a='" + Jjpicurl_a + '\'' +
                ", Jjpicurl_b='" + Jjpicurl_b + '\'' +
                ", Zzpicurl='" + Zzpicurl + '\'' +
                ", signpicurl='" + signpicurl + '\'' +
                ", frmtel='" + frmtel + '\'' +
                ", fdep='" + fdep + '\'' +
                ", guestid='" + guestid + '\'' +
                ", passget='" + passget + '\'' +
                ", dang='" + dang + '\'' +
                ", ano='" + ano + '\'' +
                ", insuranceval='" + insuranceval + '\'' +
                ", charge='" + charge + '\'' +
                ", insurancefee='" + insurancefee + '\'' +
                ", packfee='" + packfee + '\'' +
                ", groundfee='" + groundfee + '\'' +
                ", bookfee='" + bookfee + '\'' +
                ", oilFee='" + oilFee + '\'' +
                ", deliverFee='" + deliverFee + '\'' +
                ", otherCharge='" + otherCharge + '\'' +
                '}';
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    public String getTotel() {
        return totel;
    }

    public void setTotel(String totel) {
        this.totel = totel;
    }

    public String getTomobile() {
        return tomobile;
    }

    public void setTomobile(String tomobile) {
        this.tomobile = tomobile;
    }

    public String getToaddress() {
        return toaddress;
    }

    public void setToaddress(String toaddress) {
        this.toaddress = toaddress;
    }

    public String getSignName() {
        return SignName;
    }

    public void setSignName(String signName) {
        SignName = signName;
    }

    public String getFtime() {
        return Ftime;
    }

    public void setFtime(String ftime) {
        Ftime = ftime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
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

    public String getAwbno() {
        return awbno;
    }

    public void setAwbno(String awbno) {
        this.awbno = awbno;
    }

    public String getFrmname() {
        return frmname;
    }

    public void setFrmname(String frmname) {
        this.frmname = frmname;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getZzfdest() {
        return zzfdest;
    }

    public void setZzfdest(String zzfdest) {
        this.zzfdest = zzfdest;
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

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getJjpicurl_a() {
        return Jjpicurl_a;
    }

    public void setJjpicurl_a(String jjpicurlA) {
        Jjpicurl_a = jjpicurlA;
    }

    public String getJjpicurl_b() {
        return Jjpicurl_b;
    }

    public void setJjpicurl_b(String jjpicurlB) {
        Jjpicurl_b = jjpicurlB;
    }

    public String getZzpicurl() {
        return Zzpicurl;
    }

    public void setZzpicurl(String zzpicurl) {
        Zzpicurl = zzpicurl;
    }

    public String getSignpicurl() {
        return signpicurl;
    }

    public void setSignpicurl(String signpicurl) {
        this.signpicurl = signpicurl;
    }

    public String getFrmtel() {
        return frmtel;
    }

    public void setFrmtel(String frmtel) {
        this.frmtel = frmtel;
    }

    public String getFdep() {
        return fdep;
    }

    public void setFdep(String fdep) {
        this.fdep = fdep;
    }

    public String getGuestid() {
        return guestid;
    }

    public void setGuestid(String guestid) {
        this.guestid = guestid;
    }

    public String getPassget() {
        return passget;
    }

    public void setPassget(String passget) {
        this.passget = passget;
    }

    public String getDang() {
        return dang;
    }

    public void setDang(String dang) {
        this.dang = dang;
    }

    public String getAno() {
        return ano;
    }

    public void setAno(String ano) {
        this.ano = ano;
    }

    public String getInsuranceval() {
        return insuranceval;
    }

    public void setInsuranceval(String insuranceval) {
        this.insuranceval = insuranceval;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getInsurancefee() {
        return insurancefee;
    }

    public void setInsurancefee(String insurancefee) {
        this.insurancefee = insurancefee;
    }

    public String getPackfee() {
        return packfee;
    }

    public void setPackfee(String packfee) {
        this.packfee = packfee;
    }

    public String getGroundfee() {
        return groundfee;
    }

    public void setGroundfee(String groundfee) {
        this.groundfee = groundfee;
    }

    public String getBookfee() {
        return bookfee;
    }

    public void setBookfee(String bookfee) {
        this.bookfee = bookfee;
    }

    public String getOilFee() {
        return oilFee;
    }

    public void setOilFee(String oilFee) {
        this.oilFee = oilFee;
    }

    public String getDeliverFee() {
        return deliverFee;
    }

    public void setDeliverFee(String deliverFee) {
        this.deliverFee = deliverFee;
    }

    public String getOtherCharge() {
        return otherCharge;
    }

    public void setOtherCharge(String otherCharge) {
        this.otherCharge = otherCharge;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * order's goods.
     */
    public java.util.List<com.evlevia.hlystaff.model.GoodsInfo> getGoodsInfo() {
        return GoodsInfo;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list show here
     * too. null is accepted and is then what the getter returns.
     */
    public void setGoodsInfo(java.util.List<com.evlevia.hlystaff.model.GoodsInfo> list) {
        GoodsInfo = list;
    }
}
