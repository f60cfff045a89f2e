/*
 * Maps the stock table through xUtils and holds one inventory record: identifiers, location (area,
 * depot, district), goods attributes such as specs, figure, load index and speed level, order and
 * source details, and barcodes, all as Strings. Only fields that carry @Column are stored.
 * ProductName through UUID have no @Column and live only in memory, carried along by toString and
 * by Java serialization. Several fields have two accessor pairs that differ only in letter case,
 * and every field except id is also public, so every one of these routes reads or writes the same
 * value.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Implements Serializable, and every field is a String or an int, so a whole instance can be
 * serialized, including the unstored fields.
 */
@Table(name = "stock") //货物库存
public class Stock implements Serializable{
    /**
     * The primary key is the only private field, reached only through getId/setId; it is 0 on a
     * new object, and rows loaded from the table carry the stored value.
     */
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "pid")
    public String pid;

    /**
     * area and district are separate columns, and nothing here ties one to the other.
     */
    @Column(name = "area")
    public String area;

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

    @Column(name = "barcode")
    public String barcode;

    /**
     * qty and number are Strings, so any arithmetic needs parsing by the caller, and a non-numeric
     * value fails there, not here.
     */
    @Column(name = "qty")
    public String qty;

    /**
     * Has no relation to qty enforced here; both start as null, and a NULL column reads back as
     * null, so readers should expect it.
     */
    @Column(name = "number")
    public String number;

    @Column(name = "depotname")
    public String depotname;//仓库

    @Column(name = "district")
    public String district;//区域

    @Column(name = "partname")
    public String partname;//配件

    @Column(name = "orderno")
    public String orderno;//出库单号

    @Column(name = "awbno")
    public String awbno;//托运编号or提单

    @Column(name = "printer")
    public String printer;//标签信息

    @Column(name = "part")
    public String part;//部件号

    @Column(name = "productid")
    public String productid;//材料信息

    @Column(name = "source")
    public String source;//来源单位编号

    @Column(name = "tyrecode")
    public String tyrecode;//轮胎代码

    @Column(name = "sourceCode")
    public String sourceCode;//来源单位代码

    @Column(name = "sourceName")
    public String sourceName;//来源单位名称

    @Column(name = "sourceOrderNo")
    public String sourceOrderNo;//来源单号

    /**
     * Free text with no year-month format checked, so every writer and reader must agree on the
     * layout.
     */
    @Column(name = "belongMonth")
    public String belongMonth;//所属年月

    @Column(name = "orderType")
    public String orderType;//单据类别

    @Column(name = "BelongDepart")
    public String BelongDepart;//所属单位

    /**
     * A column apart from barcode; nothing here derives one from the other, so callers must set
     * each.
     */
    @Column(name = "barcodestr")
    public String barcodestr;

    public String ProductName;

    public String CarModel;

    public String Manufacturer;

    public String Seller;

    public String SellerAddress;

    public String Servicer;

    public String BrandCode;

    /**
     * Plain String with nothing generating it here; it stays null unless a caller sets it.
     */
    public String UUID;

    /**
     * Lists every field, stored or not, so a log can show in-memory values such as ProductName
     * that a save and reload through the table would drop.
     */
    @Override
    public String toString() {
        return "Stock{" +
                "id=" + id +
                ", pid='" + pid + '\'' +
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
                ", sourceCode='" + sourceCode + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", sourceOrderNo='" + sourceOrderNo + '\'' +
                ", belongMonth='" + belongMonth + '\'' +
                ", orderType='" + orderType + '\'' +
                ", BelongDepart='" + BelongDepart + '\'' +
                ", barcodestr='" + barcodestr + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", CarModel='" + CarModel + '\'' +
                ", Manufacturer='" + Manufacturer + '\'' +
                ", Seller='" + Seller + '\'' +
                ", SellerAddress='" + SellerAddress + '\'' +
                ", Servicer='" + Servicer + '\'' +
                ", BrandCode='" + BrandCode + '\'' +
                ", UUID='" + UUID + '\'' +
                '}';
    }

    /**
     * UUID is one of the unstored fields, so it survives Java serialization but not a save and
     * reload through xUtils.
     */
    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * pid() and getPid() return the same field, and setpid and setPid both assign it; changing one
     * pair's behaviour would give callers of the other pair different results.
     */
    public String pid() { return pid; }

    public void setpid(String pid) {
        this.pid = pid;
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

    //来源
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }


    //来源单位代码
    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceOrderNo() {
        return sourceOrderNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
    }

    public String getBelongMonth() {
        return belongMonth;
    }

    public void setBelongMonth(String belongMonth) {
        this.belongMonth = belongMonth;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }


    /**
     * This lower-case pair and getSourceOrderNo/setSourceOrderNo act on the same sourceOrderNo
     * field, so a write through either one is seen through both.
     */
    public String getsourceOrderNo() {
        return sourceOrderNo;
    }

    public void setsourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
    }

    /**
     * Uses the same field as getBelongMonth/setBelongMonth.
     */
    public String getbelongMonth() {
        return belongMonth;
    }

    public void setbelongMonth(String belongMonth) {
        this.belongMonth = belongMonth;
    }

    /**
     * Uses the same field as getOrderType/setOrderType.
     */
    public String getorderType() {
        return orderType;
    }

    public void setorderType(String orderType) {
        this.orderType = orderType;
    }

    public String getBelongDepart() {
        return BelongDepart;
    }

    /**
     * The parameter is spelled belongDepart, so the bare assignment reaches the upper-case field
     * without needing this.
     */
    public void setBelongDepart(String belongDepart) {
        BelongDepart = belongDepart;
    }

    public String getBarcodestr() {
        return barcodestr;
    }

    public void setBarcodestr(String barcodestr) {
        this.barcodestr = barcodestr;
    }

    public String getProductName() {
        return ProductName;
    }

    /**
     * Like the setters after it, this assigns a field kept only in memory, so the value is not
     * persisted.
     */
    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getCarModel() {
        return CarModel;
    }

    public void setCarModel(String carModel) {
        CarModel = carModel;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public String getSeller() {
        return Seller;
    }

    public void setSeller(String seller) {
        Seller = seller;
    }

    public String getSellerAddress() {
        return SellerAddress;
    }

    public void setSellerAddress(String sellerAddress) {
        SellerAddress = sellerAddress;
    }

    public String getServicer() {
        return Servicer;
    }

    public void setServicer(String servicer) {
        Servicer = servicer;
    }

    public String getBrandCode() {
        return BrandCode;
    }

    /**
     * BrandCode is separate from the stored brand column; setting one leaves the other unchanged.
     */
    public void setBrandCode(String brandCode) {
        BrandCode = brandCode;
    }
}
