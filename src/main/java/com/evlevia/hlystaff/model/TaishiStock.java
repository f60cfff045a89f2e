/*
 * Persisted stock record for one product in one container, mapped by xUtils to the TaishiStock
 * table. Each field carries an explicit @Column name, and id is the key column. Apart from id, the
 * fields are public and also exposed through getters and setters, so both routes touch the same
 * values.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Stock detail
 */
@Table(name = "TaishiStock")
public class TaishiStock implements Serializable {

    /**
     * Private, unlike the other fields, so it is read and written only through getId and setId; it
     * is 0 until assigned.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "ContainerGoodsID")
    public int ContainerGoodsID;
    @Column(name = "ProductID")
    public int ProductID;
    @Column(name = "TypeName")
    public String TypeName;
    @Column(name = "goodscode")
    public String goodscode;
    @Column(name = "specs")
    public String specs;
    @Column(name = "ContainerCode")
    public String ContainerCode;
    /**
     * Stock quantity as an int; nothing here checks it against moveQty or keeps it non-negative.
     */
    @Column(name = "StockNum")
    public int StockNum;
    @Column(name = "Batch")
    public String Batch;
    @Column(name = "InHouseTime")
    public String InHouseTime;

    /**
     * Quantity chosen for a stock move, stored as its own column next to StockNum.
     */
    @Column(name = "moveQty")//移库数量
    public int moveQty;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getContainerGoodsID() {
        return ContainerGoodsID;
    }

    /**
     * The parameter's lower-case first letter keeps it distinct from the field ContainerGoodsID,
     * which is what lets the bare assignment reach the field.
     */
    public void setContainerGoodsID(int containerGoodsID) {
        ContainerGoodsID = containerGoodsID;
    }

    public int getProductID() {
        return ProductID;
    }

    public void setProductID(int productID) {
        ProductID = productID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getGoodscode() {
        return goodscode;
    }

    public void setGoodscode(String goodscode) {
        this.goodscode = goodscode;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public int getStockNum() {
        return StockNum;
    }

    public void setStockNum(int stockNum) {
        StockNum = stockNum;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getInHouseTime() {
        return InHouseTime;
    }

    public void setInHouseTime(String inHouseTime) {
        InHouseTime = inHouseTime;
    }

    public int getMoveQty() {
        return moveQty;
    }

    public void setMoveQty(int moveQty) {
        this.moveQty = moveQty;
    }
}
