/*
 * Maps one row of the local stockmove table through the xUtils database annotations, each
 * annotated field becoming the column named in its annotation. Only id is private and marked as
 * the row key. The other fields are public, so code may read and write them directly as well as
 * through the accessors, and both paths touch the same value.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "stockmove")
public class StockMove implements Serializable{

    /**
     * isId = true makes this int the table's key column; a newly built object holds 0 here until
     * setId is called.
     */
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "ContainerGoodsID")        //移位表id
    public String ContainerGoodsID;
    @Column(name = "ProductID")          //产品ID
    public String ProductID;
    @Column(name = "TypeName")           //产品名称
    public String TypeName;
    @Column(name = "goodscode")           //型号
    public String goodscode;
    @Column(name = "specs")               //规格
    public String specs;
    @Column(name = "ContainerCode")       //托
    public String ContainerCode;
    /**
     * StockNum and qty are text, so comparing the moved amount with the amount on the container
     * needs both parsed first; as strings, "10" sorts before "9", which gives the wrong answer for
     * a numeric check.
     */
    @Column(name = "StockNum")             //当前托上数量
    public String StockNum;
    @Column(name = "qty")              //移动数量
    public String qty;
    @Column(name = "Batch")            //批号
    public String Batch;
    @Column(name = "InHouseTime")            //托上生产日期
    public String InHouseTime;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContainerGoodsID() {
        return ContainerGoodsID;
    }

    public void setContainerGoodsID(String containerGoodsID) {
        ContainerGoodsID = containerGoodsID;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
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

    public String getStockNum() {
        return StockNum;
    }

    public void setStockNum(String stockNum) {
        StockNum = stockNum;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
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
}
