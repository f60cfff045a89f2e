/*
 * Holds one row of shipment data as plain strings. Every field is both public and wrapped by a
 * getter and setter that read and write it directly, so callers may use either route and always
 * see the same value. Numeric-looking values such as pcs and weight are kept as text, and nothing
 * here parses or checks them. The class is Serializable but declares no serialVersionUID, so the
 * runtime derives one from the class shape, and adding or removing fields changes it.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

public class PeiZaiCommitDetail implements Serializable {
	public String barcode;// 否 string 主单号
	public String cbarcode;// 否 string 子单号
	public String pcs;// 否 integer 件数
	public String weight;// 否 numeric 重量
	public String fdest;// 是 string 目的城市
	public String zfdest;// 否 string 转发城市
	public String state;// 否 string 状态
	public String fee;// 否 string 寄件费
	public String guestid;// 否 string 寄件客户ID
	public String dang;

	/**
	 * Leaves all ten fields null.
	 */
	public PeiZaiCommitDetail() {
	}

	/**
	 * Stores each argument in the field of the same name without checks, so empty or null values
	 * are kept as given. All ten parameters are String, so arguments passed in the wrong order
	 * still compile.
	 */
	public PeiZaiCommitDetail(String barcode, String cbarcode, String pcs, String weight, String fdest, String zfdest, String state, String fee, String guestid, String dang) {
		this.barcode = barcode;
		this.cbarcode = cbarcode;
		this.pcs = pcs;
		this.weight = weight;
		this.fdest = fdest;
		this.zfdest = zfdest;
		this.state = state;
		this.fee = fee;
		this.guestid = guestid;
		this.dang = dang;
	}

	@Override
	public String toString() {
		// Lists the fields in declaration order, and null fields appear as the text null; a
		// default-constructed object prints barcode='null'.
		return "PeiZaiCommitDetail{" +
				"barcode='" + barcode + '\'' +
				", cbarcode='" + cbarcode + '\'' +
				", pcs='" + pcs + '\'' +
				", weight='" + weight + '\'' +
				", fdest='" + fdest + '\'' +
				", zfdest='" + zfdest + '\'' +
				", state='" + state + '\'' +
				", fee='" + fee + '\'' +
				", guestid='" + guestid + '\'' +
				", dang='" + dang + '\'' +
				'}';
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getCbarcode() {
		return cbarcode;
	}

	public void setCbarcode(String cbarcode) {
		this.cbarcode = cbarcode;
	}

	public String getPcs() {
		return pcs;
	}

	public void setPcs(String pcs) {
		this.pcs = pcs;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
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

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getGuestid() {
		return guestid;
	}

	public void setGuestid(String guestid) {
		this.guestid = guestid;
	}

	public String getDang() {
		return dang;
	}

	public void setDang(String dang) {
		this.dang = dang;
	}
}
