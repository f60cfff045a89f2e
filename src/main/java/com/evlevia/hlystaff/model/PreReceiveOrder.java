/*
 * Holds one order's 45 values as public String fields in a Serializable object with no xUtils
 * annotations and no declared constructor, so the implicit no-arg constructor leaves every field
 * null until it is set directly or through a setter. Every value is a String, including those the
 * field comments describe as fees, weights, counts and dates, and the class does no parsing or
 * arithmetic. As a result grossfee holds only what was stored in it and is never summed from the
 * other fee fields. With no explicit serialVersionUID, Java derives one from the class shape, so
 * any field change alters it and older serialized copies stop reading back.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

public class PreReceiveOrder implements Serializable {


    /**
     * Declared ahead of the fields it reads, which Java allows inside a class body. It prints all
     * 45 fields, but in its own order: GuestCode and Spc are declared first in the class yet
     * appear near the end here, after awbno. On a fresh object each value prints as 'null',
     * starting with id='null'.
     */
    @Override
    public String toString() {
        return "PreReceiveOrder{" +
                "id='" + id + '\'' +
                ", frmname='" + frmname + '\'' +
                ", frmaddress='" + frmaddress + '\'' +
                ", frmtel='" + frmtel + '\'' +
                ", mobile='" + mobile + '\'' +
                ", toname='" + toname + '\'' +
                ", toaddress='" + toaddress + '\'' +
                ", tomobile='" + tomobile + '\'' +
                ", totel='" + totel + '\'' +
                ", hangtag='" + hangtag + '\'' +
                ", insuranceval='" + insuranceval + '\'' +
                ", post='" + post + '\'' +
                ", packing='" + packing + '\'' +
                ", pc='" + pc + '\'' +
                ", fdep='" + fdep + '\'' +
                ", fdest='" + fdest + '\'' +
                ", state='" + state + '\'' +
                ", dfee='" + dfee + '\'' +
                ", idate='" + idate + '\'' +
                ", inuser='" + inuser + '\'' +
                ", transfe='" + transfe + '\'' +
                ", tcategory='" + tcategory + '\'' +
                ", idnumber='" + idnumber + '\'' +
                ", unitname='" + unitname + '\'' +
                ", corporatename='" + corporatename + '\'' +
                ", frmplace='" + frmplace + '\'' +
                ", awbno='" + awbno + '\'' +
                ", Spc='" + Spc + '\'' +
                ", GuestCode='" + GuestCode + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", fcost='" + fcost + '\'' +
                ", tcost='" + tcost + '\'' +
                ", fweight='" + fweight + '\'' +
                ", weight='" + weight + '\'' +
                ", volume='" + volume + '\'' +
                ", charge='" + charge + '\'' +
                ", insurancefee='" + insurancefee + '\'' +
                ", packfee='" + packfee + '\'' +
                ", groundfee='" + groundfee + '\'' +
                ", bookfee='" + bookfee + '\'' +
                ", oilfee='" + oilfee + '\'' +
                ", deliverfee='" + deliverfee + '\'' +
                ", otherfee='" + otherfee + '\'' +
                ", grossfee='" + grossfee + '\'' +
                ", transtep='" + transtep + '\'' +
                '}';
    }

    /**
     * 客户代码
     */
    public String GuestCode;

    /**
     * One of three fields, with GuestCode and Barcode, whose name starts with a capital letter.
     * Its accessors still use the getSpc/setSpc form, so JavaBeans introspection names the
     * property spc while the field itself is Spc.
     */
    public String Spc;

    /**
     * id
     */
    public String id;
    /**
     * 发件人姓名
     */
    public String frmname;
    /**
     * 发件人地址
     */
    public String frmaddress;
    /**
     * 发件人电话
     */
    public String frmtel;
    /**
     * 发件人手机
     */
    public String mobile;
    /**
     * 收件人姓名
     */
    public String toname;
    /**
     * 收件人地址
     */
    public String toaddress;
    /**
     * 收件人手机
     */
    public String tomobile;
    /**
     * 收件人固话
     */
    public String totel;
    /**
     * Held as a plain String; within this class only getHangtag and toString read it.
     */
    public String hangtag;
    /**
     * 声明价值
     */
    public String insuranceval;
    /**
     * 邮编
     */
    public String post;
    /**
     * 包装方式
     */
    public String packing;
    /**
     * 件数
     */
    public String pc;
    /**
     * 出发地
     */
    public String fdep;
    /**
     * 到达地
     */
    public String fdest;
    /**
     * 状态
     */
    public String state;
    /**
     * Stored as given; no code in this class reads it apart from getDfee and toString.
     */
    public String dfee;
    /**
     * 录入日期
     */
    public String idate;
    /**
     * 录单人
     */
    public String inuser;
    /**
     * transfe and tcategory are free strings with no checks; each is set and read only through its
     * own accessor pair or directly.
     */
    public String transfe;
    public String tcategory;
    /**
     * 身份证号
     */
    public String idnumber;
    /**
     * 机构
     */
    public String unitname;
    /**
     * 公司名称
     */
    public String corporatename;
    /**
     * 发件地点
     */
    public String frmplace;
    /**
     * 运单号
     */
    public String awbno;
    /**
     * 条码
     */
    public String Barcode;
    /**
     * fcost and tcost are independent strings, so setting one changes neither the other nor
     * grossfee.
     */
    public String fcost;
    public String tcost;
    /**
     * 首重
     */
    public String fweight;
    /**
     * 实重
     */
    public String weight;
    /**
     * 体积
     */
    public String volume;
    /**
     * Kept as an unparsed String, so a non-numeric value is stored without complaint.
     */
    public String charge;
    /**
     * 保险费
     */
    public String insurancefee;
    /**
     * 包装费
     */
    public String packfee;
    /**
     * 地面费
     */
    public String groundfee;
    /**
     * Another String that nothing here combines with the other fields.
     */
    public String bookfee;
    /**
     * 燃油费
     */
    public String oilfee;
    /**
     * 配送费
     */
    public String deliverfee;
    /**
     * 其他费
     */
    public String otherfee;
    /**
     * 合计费
     */
    public String grossfee;
    /**
     * Last field declared and last printed by toString.
     */
    public String transtep;


    public String getGuestCode() {
        return GuestCode;
    }

    /**
     * The parameter guestCode differs from the field GuestCode only in case, and Java names are
     * case-sensitive, so the plain assignment below reaches the field without this.
     */
    public void setGuestCode(String guestCode) {
        GuestCode = guestCode;
    }

    public String getSpc() {
        return Spc;
    }

    /**
     * The same case difference between spc and Spc lets this assignment target the field without
     * this.
     */
    public void setSpc(String spc) {
        Spc = spc;
    }

    /**
     * id here is a String, unlike the int keys of the xUtils table classes in this package.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFrmname() {
        return frmname;
    }

    public void setFrmname(String frmname) {
        this.frmname = frmname;
    }

    public String getFrmaddress() {
        return frmaddress;
    }

    public void setFrmaddress(String frmaddress) {
        this.frmaddress = frmaddress;
    }

    public String getFrmtel() {
        return frmtel;
    }

    public void setFrmtel(String frmtel) {
        this.frmtel = frmtel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getTomobile() {
        return tomobile;
    }

    public void setTomobile(String tomobile) {
        this.tomobile = tomobile;
    }

    public String getTotel() {
        return totel;
    }

    public void setTotel(String totel) {
        this.totel = totel;
    }

    public String getHangtag() {
        return hangtag;
    }

    public void setHangtag(String hangtag) {
        this.hangtag = hangtag;
    }

    public String getInsuranceval() {
        return insuranceval;
    }

    public void setInsuranceval(String insuranceval) {
        this.insuranceval = insuranceval;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    /**
     * Returns the count as a String, so a caller must parse it before doing arithmetic; a
     * non-numeric value is not rejected anywhere in this class.
     */
    public String getPc() {
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getFdep() {
        return fdep;
    }

    public void setFdep(String fdep) {
        this.fdep = fdep;
    }

    public String getFdest() {
        return fdest;
    }

    public void setFdest(String fdest) {
        this.fdest = fdest;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDfee() {
        return dfee;
    }

    public void setDfee(String dfee) {
        this.dfee = dfee;
    }

    public String getIdate() {
        return idate;
    }

    public void setIdate(String idate) {
        this.idate = idate;
    }

    public String getInuser() {
        return inuser;
    }

    public void setInuser(String inuser) {
        this.inuser = inuser;
    }

    public String getTransfe() {
        return transfe;
    }

    public void setTransfe(String transfe) {
        this.transfe = transfe;
    }

    public String getTcategory() {
        return tcategory;
    }

    public void setTcategory(String tcategory) {
        this.tcategory = tcategory;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getCorporatename() {
        return corporatename;
    }

    public void setCorporatename(String corporatename) {
        this.corporatename = corporatename;
    }

    public String getFrmplace() {
        return frmplace;
    }

    public void setFrmplace(String frmplace) {
        this.frmplace = frmplace;
    }

    public String getAwbno() {
        return awbno;
    }

    public void setAwbno(String awbno) {
        this.awbno = awbno;
    }

    /**
     * The bean name getBarcode maps to the capital-B field Barcode, and setBarcode assigns it
     * through the same case difference used by setGuestCode.
     */
    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getFcost() {
        return fcost;
    }

    public void setFcost(String fcost) {
        this.fcost = fcost;
    }

    public String getTcost() {
        return tcost;
    }

    public void setTcost(String tcost) {
        this.tcost = tcost;
    }

    public String getFweight() {
        return fweight;
    }

    public void setFweight(String fweight) {
        this.fweight = fweight;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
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

    public String getOilfee() {
        return oilfee;
    }

    public void setOilfee(String oilfee) {
        this.oilfee = oilfee;
    }

    public String getDeliverfee() {
        return deliverfee;
    }

    public void setDeliverfee(String deliverfee) {
        this.deliverfee = deliverfee;
    }

    public String getOtherfee() {
        return otherfee;
    }

    public void setOtherfee(String otherfee) {
        this.otherfee = otherfee;
    }

    /**
     * Returns the stored string as is. For example, after setOilfee("5") and setPackfee("3") on a
     * fresh object it still returns null, because nothing here adds up the fees.
     */
    public String getGrossfee() {
        return grossfee;
    }

    public void setGrossfee(String grossfee) {
        this.grossfee = grossfee;
    }

    /**
     * Plain pass-through accessor, like the other getters in this class.
     */
    public String getTranstep() {
        return transtep;
    }

    public void setTranstep(String transtep) {
        this.transtep = transtep;
    }
}
