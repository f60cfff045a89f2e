/*
 * Maps one barcode record to the local Stock_maintainbarcode table through xUtils annotations,
 * with every column besides id stored as text. Two constructors fill all fields at once, one
 * taking id and one leaving it 0. Each field can also be reached directly, since all but id are
 * public, or through its getter and setter, and both routes share the same value. toString gives a
 * one-line text form for logging.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Each annotated field is the column named in its annotation, and here those names equal the field
 * names, so renaming a field without changing its annotation keeps the stored column name as it
 * was.
 */
@Table(name = "Stock_maintainbarcode")
public class Stock_maintainbarcode implements Serializable{

    /**
     * Private int key marked isId; it is the one field not reachable directly, and only the first
     * constructor and setId assign it.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "area")
    public String area;
    /**
     * indate is held as text, so its format is whatever the caller supplies; nothing in this class
     * parses or checks it.
     */
    @Column(name = "indate")
    public String indate;
    @Column(name = "uid")
    public String uid;
    @Column(name = "specs")
    public String specs;
    @Column(name = "figure")
    public String figure;
    @Column(name = "goodscode")
    public String goodscode;
    @Column(name = "model")
    public String model;
    @Column(name = "brand")
    public String brand;
    @Column(name = "batch")
    public String batch;
    @Column(name = "loadindex")
    public String loadindex;
    @Column(name = "speedlevel")
    public String speedlevel;
    @Column(name = "type")
    public String type;
    /**
     * barcode is one text column among the rest; nothing in this class requires it to be present
     * or unique.
     */
    @Column(name = "barcode")
    public String barcode;
    /**
     * qty and number are both text, so arithmetic or numeric sorting on them needs parsing first,
     * and a null or non-numeric value shows up only when parsed, not when set here.
     */
    @Column(name = "qty")
    public String qty ;
    @Column(name = "number")
    public String number;
    @Column(name = "depotname")
    public String depotname;
    @Column(name = "district")
    public String district;
    @Column(name = "partname")
    public String partname;
    @Column(name = "orderno")
    public String orderno;
    @Column(name = "awbno")
    public String awbno;
    @Column(name = "printer")
    public String printer;
    @Column(name = "part")
    public String part;
    @Column(name = "productid")
    public String productid;
    @Column(name = "tyrecode")
    public String tyrecode;
    @Column(name = "source")
    public String source;
    /**
     * sourceOrderNo, belongMonth and orderType are the last three columns and the last three
     * parameters of both constructors, in that order.
     */
    @Column(name = "sourceOrderNo")
    public String sourceOrderNo;    //源订单号
    /**
     * belongMonth is set by both constructors and has accessors, but toString does not print it,
     * so log lines built from toString show no month value.
     */
    @Column(name = "belongMonth")
    public String belongMonth;      //所属月度字段
    @Column(name = "orderType")     //单据类型字段
    public String orderType;

    /**
     * Leaves every String field null and id 0, giving an empty instance to fill field by field.
     */
    public Stock_maintainbarcode() {
    }

    /**
     * Takes id first and then every column in declaration order; because all the other parameters
     * are String, swapping two arguments at a call site still compiles and stores those values in
     * each other's columns.
     */
    public Stock_maintainbarcode(int id, String area, String indate, String uid, String specs, String figure, String goodscode, String model, String brand, String batch, String loadindex, String speedlevel, String type, String barcode, String qty, String number, String depotname, String district, String partname, String orderno, String awbno, String printer, String part, String productid, String tyrecode, String source, String sourceOrderNo, String belongMonth,String orderType) {
        // Each assignment keeps the argument's reference; the values are immutable strings, so
        // later changes elsewhere cannot alter what is stored here.
        this.id = id;
        this.area = area;
        this.indate = indate;
        this.uid = uid;
        this.specs = specs;
        this.figure = figure;
        this.goodscode = goodscode;
        this.model = model;
        this.brand = brand;
        this.batch = batch;
        this.loadindex = loadindex;
        this.speedlevel = speedlevel;
        this.type = type;
        this.barcode = barcode;
        this.qty = qty;
        this.number = number;
        this.depotname = depotname;
        this.district = district;
        this.partname = partname;
        this.orderno = orderno;
        this.awbno = awbno;
        this.printer = printer;
        this.part = part;
        this.productid = productid;
        this.tyrecode = tyrecode;
        this.source = source;
        this.sourceOrderNo = sourceOrderNo;
        this.belongMonth = belongMonth;
        this.orderType = orderType;
    }

    /**
     * Same order as the first constructor minus id, so an instance built here carries key 0 until
     * setId is called.
     */
    public Stock_maintainbarcode(String area, String indate, String uid, String specs, String figure, String goodscode, String model, String brand, String batch, String loadindex, String speedlevel, String type, String barcode, String qty, String number, String depotname, String district, String partname, String orderno, String awbno, String printer, String part, String productid, String tyrecode,String source, String sourceOrderNo, String belongMonth,String orderType) {
        this.area = area;
        this.indate = indate;
        this.uid = uid;
        this.specs = specs;
        this.figure = figure;
        this.goodscode = goodscode;
        this.model = model;
        this.brand = brand;
        this.batch = batch;
        this.loadindex = loadindex;
        this.speedlevel = speedlevel;
        this.type = type;
        this.barcode = barcode;
        this.qty = qty;
        this.number = number;
        this.depotname = depotname;
        this.district = district;
        this.partname = partname;
        this.orderno = orderno;
        this.awbno = awbno;
        this.printer = printer;
        this.part = part;
        this.productid = productid;
        this.tyrecode = tyrecode;
        this.source = source;
        this.sourceOrderNo = sourceOrderNo;
        this.belongMonth = belongMonth;
        this.orderType = orderType;
    }


    @Override
    public String toString() {
        // Builds the text by concatenation, so a null field appears as 'null' in quotes; for
        // example an instance from the no-argument constructor begins Stock{id=0, area='null',
        // indate='null'.
        return "Stock{" +
                "id=" + id +
                ", area='" + area + '\'' +
                ", indate='" + indate + '\'' +
                ", uid='" + uid + '\'' +
                ", specs='" + specs + '\'' +
                ", figure='" + figure + '\'' +
                ", goodscode='" + goodscode + '\'' +
                ", model='" + model + '\'' +
                ", brand='" + brand + '\'' +
                ", batch='" + batch + '\'' +
                ", loadindex='" + loadindex + '\'' +
                ", speedlevel='" + speedlevel + '\'' +
                ", type='" + type + '\'' +
                ", barcode='" + barcode + '\'' +
                ", qty='" + qty + '\'' +
                ", number='" + number + '\'' +
                ", depotname='" + depotname + '\'' +
                ", district='" + district + '\'' +
                ", partname='" + partname + '\'' +
                ", orderno='" + orderno + '\'' +
                ", awbno='" + awbno + '\'' +
                ", printer='" + printer + '\'' +
                ", part='" + part + '\'' +
                ", productid='" + productid + '\'' +
                ", tyrecode='" + tyrecode + '\'' +
                ", source='" + source + '\'' +
                ", sourceOrderNo='" + sourceOrderNo + '\'' +
                ", orderType='" + orderType + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getFigure() {
        return figure;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    public String getGoodscode() {
        return goodscode;
    }

    public void setGoodscode(String goodscode) {
        this.goodscode = goodscode;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLoadindex() {
        return loadindex;
    }

    public void setLoadindex(String loadindex) {
        this.loadindex = loadindex;
    }

    public String getSpeedlevel() {
        return speedlevel;
    }

    public void setSpeedlevel(String speedlevel) {
        this.speedlevel = speedlevel;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDepotname() {
        return depotname;
    }

    public void setDepotname(String depotname) {
        this.depotname = depotname;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPartname() {
        return partname;
    }

    public void setPartname(String partname) {
        this.partname = partname;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getAwbno() {
        return awbno;
    }

    public void setAwbno(String awbno) {
        this.awbno = awbno;
    }

    public String getPrinter() {
        return printer;
    }

    public void setPrinter(String printer) {
        this.printer = printer;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getTyrecode() {
        return tyrecode;
    }

    public void setTyrecode(String tyrecode) {
        this.tyrecode = tyrecode;
    }

    /**
     * The accessors for the last four fields keep each field's first letter lower case, as
     * getsource and setsource, so calls must use these spellings exactly.
     */
    public String getsource() {
        return source;
    }

    public void setsource(String source) {
        this.source = source;
    }

    public String getsourceOrderNo() {
        return sourceOrderNo;
    }

    public void setsourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
    }

    public String getbelongMonth() {
        return belongMonth;
    }

    public void setbelongMonth(String belongMonth) {
        this.belongMonth = belongMonth;
    }
    public String getorderType() {
        return orderType;
    }

    public void setorderType(String orderType) {
        this.orderType = orderType;
    }

}
