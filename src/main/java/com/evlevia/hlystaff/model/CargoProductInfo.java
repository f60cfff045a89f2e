/*
 * A plain holder for a product's descriptive data: codes, model, size, load and speed ratings,
 * batch and suitable vehicle. It also holds the names and addresses of three companies
 * (manufacturer, seller, servicer), an upstream client, and brand, name, trace code and database
 * number. Every field is public and also has a getter and setter. None of the methods validate or
 * derive anything. The class carries an xUtils @Table annotation.
 */
package com.evlevia.hlystaff.model;

import org.xutils.db.annotation.Table;

/*货物基本信息*/
@Table(name = "chat_msg")
public class CargoProductInfo {

    /**
     * All eight are free text, including LoadIndex and SpeedLevel, so ratings are stored as given
     * with no range checks.
     */
    public String GoodsCode,Model,Figure,Specs,LoadIndex,SpeedLevel,Batch,CarModel;
    //商品编码,型号,规格,载重指数,速度级别,生产批次,适用车型
    //这里记录3个公司信息,生产 ,经销 ,维修
    public String Manufacturer,Seller,Servicer;
    /**
     * Each address pairs by prefix with the company field declared just above: Manufacturer,
     * Seller or Servicer.
     */
    public String ManufacturerAddress,SellerAddress,ServicerAddress;
    /**
     * UpClientID is a primitive int and reads 0 until set, while UpClientShortName reads null
     * until set.
     */
    public int UpClientID; public String UpClientShortName;//上级ID,上级名字
    public String BrandCode,ProductName,TagCode,UUID;//品牌,轮毂名称,追溯码,数据库编号

    public String getModel() {
        return Model;
    }

    /**
     * Setters whose parameter differs from the field only in letter case assign the field
     * directly, as here.
     */
    public void setModel(String model) {
        Model = model;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getSpecs() {
        return Specs;
    }

    public void setSpecs(String specs) {
        Specs = specs;
    }

    public String getFigure() {
        return Figure;
    }

    public void setFigure(String figure) {
        Figure = figure;
    }

    public String getLoadIndex() {
        return LoadIndex;
    }

    public void setLoadIndex(String loadIndex) {
        LoadIndex = loadIndex;
    }

    public String getSpeedLevel() {
        return SpeedLevel;
    }

    public void setSpeedLevel(String speedLevel) {
        SpeedLevel = speedLevel;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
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

    /**
     * The company names and their addresses are set independently, so nothing keeps a name and its
     * address in step.
     */
    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public String getManufacturerAddress() {
        return ManufacturerAddress;
    }

    public void setManufacturerAddress(String manufacturerAddress) {
        ManufacturerAddress = manufacturerAddress;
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

    public String getServicerAddress() {
        return ServicerAddress;
    }

    public void setServicerAddress(String servicerAddress) {
        ServicerAddress = servicerAddress;
    }

    public int getUpClientID() {
        return UpClientID;
    }

    public void setUpClientID(int upClientID) {
        UpClientID = upClientID;
    }

    public String getUpClientShortName() {
        return UpClientShortName;
    }

    public void setUpClientShortName(String upClientShortName) {
        UpClientShortName = upClientShortName;
    }

    public String getBrandCode() {
        return BrandCode;
    }

    public void setBrandCode(String brandCode) {
        BrandCode = brandCode;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        TagCode = tagCode;
    }

    public String getUUID() {
        return UUID;
    }

    /**
     * The parameter has exactly the field's name, so this.UUID is required. A bare UUID would only
     * reassign the parameter and leave the field unchanged.
     */
    public void setUUID(String UUID) {
        this.UUID = UUID;
    }
}
