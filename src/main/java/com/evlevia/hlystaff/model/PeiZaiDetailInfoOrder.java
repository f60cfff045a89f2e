/*
 * Carries the detail of one order as 25 string fields, with a getter and setter for each and a
 * toString that prints them all. Ten fields are private and reachable only through the accessors
 * or the constructor. The other fifteen are public and can also be written directly, bypassing the
 * setters. Nothing is parsed, validated or defaulted, so a field stays null until the
 * all-arguments constructor or a setter supplies it.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

public class PeiZaiDetailInfoOrder implements Serializable {

	/**
	 * Private, like toname, tomobile, toaddress, area, zzfdest, Ftime, sawbno, SignName and
	 * payment, so it changes only through the constructor or its setter.
	 */
	private String totel;// 否 string 收件人号码
	private String tomobile;// 是 string 收件人手机号
	private String toname;// 否 string 收件人名称
	private String toaddress;// 否 string 收件地址
	public String weight;// 否 numeric 重量
	public String fee;// 否 numeric 寄件费
	public String awbno;// 否 string 运单号
	public String frmname;// 否 string 寄件方
	public String pcs;// 否 numeric 件数
	private String area;// 否 string 区域
	public String fdest;// 否 string 目的城市
	/**
	 * Kept apart from zfdest, declared further down. The constructor and accessors fill each field
	 * from its own argument, so setting one never changes the other.
	 */
	private String zzfdest;// 否 string 转发城市
	public String paytype;// 是 numeric 结算方式
	public String company;// 否 string 寄件公司
	public String state;// 否 integer 状态
	/**
	 * Ftime and SignName start with a capital letter, so the constructor and setters assign them
	 * without this, relying on the parameter names differing only in case.
	 */
	private String Ftime;// 否 timestamp 寄件时间
	public String zfdest;// 否 string 转发城市
	private String sawbno;// 否 string 原单号
	private String SignName;// 否 string 签收人
	private String payment;// 否 string 轨迹费
	public String cost;// 否 string 扩展费
	public String Jjpicurl_a;// 否 string 图片地址
	public String Jjpicurl_b;// 否 string 图片地址
	public String Zzpicurl;// 否 string 图片地址
	public String signpicurl;// 否 string 签收图片地址

	public PeiZaiDetailInfoOrder() {
	}

	/**
	 * Takes its 25 arguments in an order unlike the field declarations, starting with toname and
	 * pcs. Because every parameter is a String, a swapped argument compiles and is silently stored
	 * in the wrong field. The parameters jjpicurlA, jjpicurlB and zzpicurl map onto Jjpicurl_a,
	 * Jjpicurl_b and Zzpicurl.
	 */
	public PeiZaiDetailInfoOrder(String toname, String pcs, String totel, String tomobile, String toaddress, String signName, String ftime, String state, String weight, String paytype, String fee, String fdest, String zfdest, String awbno, String frmname, String area, String zzfdest, String company, String sawbno, String payment, String cost, String jjpicurlA, String jjpicurlB, String zzpicurl, String signpicurl) {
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
	}

	@Override
	public String toString() {
		// Lists the fields in the constructor's parameter order rather than declaration order, and
		// null fields appear as the text null; a default-constructed object prints toname='null'.
		return "PeiZaiDetailInfoOrder{" +
				"toname='" + toname + '\'' +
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
				'}';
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

	/**
	 * The accessor keeps the field's underscore, so getJjpicurl_a and setJjpicurl_a pair with
	 * Jjpicurl_a, and the same holds for the _b pair below.
	 */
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
}
