/*
 * Holds one inbound stock record as a mutable, serializable bean with no database annotations. It
 * is built and read only through its accessors and by Java serialization. Nothing is validated:
 * each setter stores its argument as given, null included, and each getter returns the stored
 * value.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

/**
 * Fields use capitalised names, so the setters assign them without this: each parameter differs
 * from its field only in the case of its first letter.
 */
public class StockIn_Mapai implements Serializable{
    private int id;
    private String ContainerCode;                //托
    private String TagCode;                      //标牌 二维码
    private String QrText;                       //标牌 二维码原文
    private String UserID;                      //上架人员代码
    private String ProductName;                 //物料名

    /**
     * HouseID and Born are int, so an instance that never had them set reports 0 rather than null,
     * and callers cannot tell an unset value from a real 0.
     */
    private int HouseID;                        //库房
    private String HouseName;                   //库房名称
    private String Source;                      //产地
    private int Born;                           //生产日期
    private String Batch;                       //批号


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        TagCode = tagCode;
    }

    public String getQrText() {
        return QrText;
    }

    public void setQrText(String qrText) {
        QrText = qrText;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getHouseID() {
        return HouseID;
    }

    public void setHouseID(int houseID) {
        HouseID = houseID;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public int getBorn() {
        return Born;
    }

    public void setBorn(int born) {
        Born = born;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    @Override
    public String toString() {
        // Null string fields print inside their quotes as the text null; for example an instance
        // with only id set to 3 starts StockIn_Mapai{id=3, ContainerCode='null', and ends Born=0,
        // Batch='null'}.
        return "StockIn_Mapai{" +
                "id=" + id +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", TagCode='" + TagCode + '\'' +
                ", QrText='" + QrText + '\'' +
                ", UserID='" + UserID + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", HouseID=" + HouseID +
                ", HouseName='" + HouseName + '\'' +
                ", Source='" + Source + '\'' +
                ", Born=" + Born +
                ", Batch='" + Batch + '\'' +
                '}';
    }
}
