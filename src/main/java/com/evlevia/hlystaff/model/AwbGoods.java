/*
 * A Serializable bean for one goods line, tied to an order number and a waybill number. It holds
 * the product's identity, code, model and size text plus two integer quantities. State sits in
 * private fields reached only through getters and setters, and toString lists all ten fields on
 * one line. No method relates the two quantities to each other.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

public class AwbGoods implements Serializable {

    /**
     * Both numbers are plain strings with no format check.
     */
    private String orderno, awbno;//运单号
    private String ProductID,ProductName,Specs;//商品ID,商品名字
    private String GoodsCode,Model,Figure;//商品编码，型号，规格
    /**
     * As a primitive int, this starts at 0 on a new object rather than null, so an unset stock
     * reads as zero.
     */
    private int StockNum;//库存数量
    /**
     * Also defaults to 0. setOutNum stores any int, negative or larger than StockNum, without
     * checks.
     */
    private int OutNum;//出库数量

    @Override
    public String toString() {
        return "AwbGoods{" +
                "orderno='" + orderno + '\'' +
                ", awbno='" + awbno + '\'' +
                ", ProductID='" + ProductID + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Model='" + Model + '\'' +
                ", Specs='" + Specs + '\'' +
                ", Figure='" + Figure + '\'' +
                ", StockNum=" + StockNum +
                ", OutNum=" + OutNum +
                '}';
    }

    public String getSpecs() {
        return Specs;
    }

    /**
     * The parameter name differs from the capitalised field only in case, so the bare field name
     * already refers to the field and needs no this prefix.
     */
    public void setSpecs(String specs) {
        Specs = specs;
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

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getFigure() {
        return Figure;
    }

    public void setFigure(String figure) {
        Figure = figure;
    }

    public int getStockNum() {
        return StockNum;
    }

    public void setStockNum(int stockNum) {
        StockNum = stockNum;
    }

    public int getOutNum() {
        return OutNum;
    }

    public void setOutNum(int outNum) {
        OutNum = outNum;
    }
}
