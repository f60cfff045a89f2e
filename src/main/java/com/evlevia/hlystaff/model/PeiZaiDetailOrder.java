package com.evlevia.hlystaff.model;

import java.io.Serializable;

/*
*
* cbarcode	否	string	子单号
pcs	否	integer	件数
weight	否	numeric	重量
fdest	是	string	目的城市
zfdest	否	string	转发城市
state	否	string	状态
*
* */
public class PeiZaiDetailOrder implements Serializable {
	/**
	 * Same piece fields as PeiZaiCommitDetail without guestid and dang, but with fee moved first.
	 * The constructor follows this order, so arguments copied from a PeiZaiCommitDetail call must
	 * be reordered.
	 */
	public String fee;// 否 string 寄件费
	public String barcode;// 否 string 主单号
	public String cbarcode;// 否 string 子单号
	public String pcs;// 否 integer 件数
	public String weight;// 否 numeric 重量
	public String fdest;// 是 string 目的城市
	public String zfdest;// 否 string 转发城市
	public String state;// 否 string 状态

	public PeiZaiDetailOrder() {
	}

	/**
	 * All eight arguments are Strings; a call with two values swapped compiles and stores them
	 * under the wrong fields.
	 */
	public PeiZaiDetailOrder(String fee, String barcode, String cbarcode, String pcs, String weight, String fdest, String zfdest, String state) {
		this.fee = fee;
		this.barcode = barcode;
		this.cbarcode = cbarcode;
		this.pcs = pcs;
		this.weight = weight;
		this.fdest = fdest;
		this.zfdest = zfdest;
		this.state = state;
	}

	@Override
	public String toString() {
		return "AwbOrder{" +
				"fee='" + fee + '\'' +
				", barcode='" + barcode + '\'' +
				", cbarcode='" + cbarcode + '\'' +
				", pcs='" + pcs + '\'' +
				", weight='" + weight + '\'' +
				", fdest='" + fdest + '\'' +
				", zfdest='" + zfdest + '\'' +
				", state='" + state + '\'' +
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
}
