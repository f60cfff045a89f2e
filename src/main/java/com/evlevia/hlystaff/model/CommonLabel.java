/*
 * A Serializable label record that gathers order, destination, recipient, department, cost and
 * waybill fields plus a few row-selection markers. Every field except id is public, and every
 * field also has a getter and setter. Only id carries an xUtils @Column annotation, marking it as
 * the id column. The no-argument constructor keeps the declared defaults, while the full
 * constructor overwrites every field, defaults included. toString prints all twenty-one fields.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;

/*标签信息*/
public class CommonLabel implements Serializable {
    /**
     * The only annotated field. Because it is private, it is reached only through getId, setId and
     * the full constructor.
     */
    @Column(name = "id",isId = true)
    private int id;

    public String guestid,fdest,toname,toaddress,totel; //订单,目的地,客户名,客户地址 客户电话
    /**
     * All four are plain strings, and nothing here checks or converts them.
     */
    public String fdep,zfdest,pass,costtype;//部门,转发地,件数,费用类型
    public String awbno,barcode,pc,dang,vpc,scanbarcode;//运单号 货号 品名 返利 建单额度 保价 运单号码

    /**
     * Starts at 0 on objects built with the no-argument constructor. The full constructor replaces
     * it with its selected argument.
     */
    public int selected = 0;//标签行选最后信息,默认0未选.
    /**
     * Starts as an empty string rather than null, so objects from the no-argument constructor can
     * be concatenated or compared without a null check. The full constructor or the setter can
     * still store null.
     */
    public String merge = "";//标签行选最后信息,默认无
    public String ctype = "";//标签行选最后信息,默认无
    public String other = "";//标签行选最后信息,默认无
    /**
     * Has the same empty-string default as merge, ctype and other. setSpc and the full constructor
     * may replace it with null.
     */
    public String Spc = "";//附属条码信息,默认无

    public CommonLabel() { }

    /**
     * Assigns the twenty-one parameters one to one in declaration order. Most are String, so
     * swapping two arguments still compiles and stores values in the wrong fields.
     */
    public CommonLabel(int id, String guestid, String fdest, String toname, String toaddress, String totel, String fdep, String zfdest, String pass, String costtype, String awbno, String barcode, String pc, String dang, String vpc, String scanbarcode, int selected, String merge, String ctype, String other, String spc) {
        this.id = id;
        this.guestid = guestid;
        this.fdest = fdest;
        this.toname = toname;
        this.toaddress = toaddress;
        this.totel = totel;
        this.fdep = fdep;
        this.zfdest = zfdest;
        this.pass = pass;
        this.costtype = costtype;
        this.awbno = awbno;
        this.barcode = barcode;
        this.pc = pc;
        this.dang = dang;
        this.vpc = vpc;
        this.scanbarcode = scanbarcode;
        this.selected = selected;
        this.merge = merge;
        this.ctype = ctype;
        this.other = other;
        // The parameter is lowercase spc while the field is Spc, so this line and setSpc both
        // write the same field.
        this.Spc = spc;
    }

    @Override
    public String toString() {
        // Strings are printed in single quotes, and the ints id and selected without them, so a
        // null string appears as 'null'.
        return "CommonLabel{" +
                "id=" + id +
                ", guestid='" + guestid + '\'' +
                ", fdest='" + fdest + '\'' +
                ", toname='" + toname + '\'' +
                ", toaddress='" + toaddress + '\'' +
                ", totel='" + totel + '\'' +
                ", fdep='" + fdep + '\'' +
                ", zfdest='" + zfdest + '\'' +
                ", pass='" + pass + '\'' +
                ", costtype='" + costtype + '\'' +
                ", awbno='" + awbno + '\'' +
                ", barcode='" + barcode + '\'' +
                ", pc='" + pc + '\'' +
                ", dang='" + dang + '\'' +
                ", vpc='" + vpc + '\'' +
                ", scanbarcode='" + scanbarcode + '\'' +
                ", selected=" + selected +
                ", merge='" + merge + '\'' +
                ", ctype='" + ctype + '\'' +
                ", other='" + other + '\'' +
                ", Spc='" + Spc + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGuestid() {
        return guestid;
    }

    public void setGuestid(String guestid) {
        this.guestid = guestid;
    }

    public String getFdest() {
        return fdest;
    }

    public void setFdest(String fdest) {
        this.fdest = fdest;
    }

    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    public String getToaddress() {
        return toaddress;
    }

    public void setToaddress(String toaddress) {
        this.toaddress = toaddress;
    }

    public String getTotel() {
        return totel;
    }

    public void setTotel(String totel) {
        this.totel = totel;
    }

    public String getFdep() {
        return fdep;
    }

    public void setFdep(String fdep) {
        this.fdep = fdep;
    }

    public String getZfdest() {
        return zfdest;
    }

    public void setZfdest(String zfdest) {
        this.zfdest = zfdest;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getCosttype() {
        return costtype;
    }

    public void setCosttype(String costtype) {
        this.costtype = costtype;
    }

    public String getAwbno() {
        return awbno;
    }

    public void setAwbno(String awbno) {
        this.awbno = awbno;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getPc() {
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getDang() {
        return dang;
    }

    public void setDang(String dang) {
        this.dang = dang;
    }

    public String getVpc() {
        return vpc;
    }

    public void setVpc(String vpc) {
        this.vpc = vpc;
    }

    public String getScanbarcode() {
        return scanbarcode;
    }

    public void setScanbarcode(String scanbarcode) {
        this.scanbarcode = scanbarcode;
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Stores any int. Nothing limits selected to particular values.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getMerge() {
        return merge;
    }

    public void setMerge(String merge) {
        this.merge = merge;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getSpc() {
        return Spc;
    }

    public void setSpc(String spc) {
        Spc = spc;
    }
}
