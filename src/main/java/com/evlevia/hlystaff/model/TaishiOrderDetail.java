/*
 * Holds one line of a ledger order: goods identity, box and cage, counts, the stock split, and
 * customs and source references. Unlike TaishiOrder, its fields are private and reached only
 * through accessors, and the class has @Table but no @Column annotations. It can be built empty
 * and filled by setters, or filled in one call by the full constructor, and toString prints every
 * field.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Table;

/**
 * 台账订单详情
 */
@Table(name = "TaishiOrderDetail")
public class TaishiOrderDetail implements Serializable {
    private int deID;//订单详情ID

    /**
     * Holds the id of the order this line belongs to, as the field comment says; nothing here ties
     * it to a TaishiOrder instance.
     */
    private int tID;//订单id

    private String goodsCode;//货物编号
    private String typeID;//产品id
    private String goodsName;//商品名称
    private String specs;//尺寸
    private String cage;

    private String packNum;//箱号

    /**
     * Total count, kept separately from piece; no method here relates the two.
     */
    private int totalNum;
    private int piece;//件数

    private String status;//提货状态
    private String oPDATE;//更新时间

    private String stockInfo;//库存信息

    /**
     * stock and noStock are independent ints, and no method keeps them summing to any other count.
     */
    private int stock;//有库存
    private int noStock;//无库存
    private String gtmcNo;//关务编号
    private String sourceCode;//源单编号

    public int getDeID() {
        return deID;
    }

    public void setDeID(int deID) {
        this.deID = deID;
    }

    /**
     * The accessor names keep the lower-case t of tID, giving gettID and settID rather than
     * getTID.
     */
    public int gettID() {
        return tID;
    }

    public void settID(int tID) {
        this.tID = tID;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getTypeID() {
        return typeID;
    }

    public void setTypeID(String typeID) {
        this.typeID = typeID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getCage() {
        return cage;
    }

    public void setCage(String cage) {
        this.cage = cage;
    }

    public String getPackNum() {
        return packNum;
    }

    public void setPackNum(String packNum) {
        this.packNum = packNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getPiece() {
        return piece;
    }

    public void setPiece(int piece) {
        this.piece = piece;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getoPDATE() {
        return oPDATE;
    }

    public void setoPDATE(String oPDATE) {
        this.oPDATE = oPDATE;
    }

    public String getStockInfo() {
        return stockInfo;
    }

    public void setStockInfo(String stockInfo) {
        this.stockInfo = stockInfo;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getNoStock() {
        return noStock;
    }

    public void setNoStock(int noStock) {
        this.noStock = noStock;
    }

    public String getGtmcNo() {
        return gtmcNo;
    }

    public void setGtmcNo(String gtmcNo) {
        this.gtmcNo = gtmcNo;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    /**
     * Assigns all seventeen fields in declaration order; arguments of the same type, such as the
     * many Strings, can be swapped by position and the compiler will not catch it.
     */
    public TaishiOrderDetail(int deID, int tID, String goodsCode, String typeID, String goodsName, String specs, String cage, String packNum, int totalNum, int piece, String status, String oPDATE, String stockInfo, int stock, int noStock, String gtmcNo, String sourceCode) {
        this.deID = deID;
        this.tID = tID;
        this.goodsCode = goodsCode;
        this.typeID = typeID;
        this.goodsName = goodsName;
        this.specs = specs;
        this.cage = cage;
        this.packNum = packNum;
        this.totalNum = totalNum;
        this.piece = piece;
        this.status = status;
        this.oPDATE = oPDATE;
        this.stockInfo = stockInfo;
        this.stock = stock;
        this.noStock = noStock;
        this.gtmcNo = gtmcNo;
        this.sourceCode = sourceCode;
    }

    /**
     * Leaves every int at 0 and every String null, so an instance built this way must be filled
     * through setters.
     */
    public TaishiOrderDetail() {
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are not, so a null String prints as
        // 'null' inside the quotes.
        return "TaishiOrderDetail{" +
                "deID=" + deID +
                ", tID=" + tID +
                ", goodsCode='" + goodsCode + '\'' +
                ", typeID='" + typeID + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", specs='" + specs + '\'' +
                ", cage='" + cage + '\'' +
                ", packNum='" + packNum + '\'' +
                ", totalNum=" + totalNum +
                ", piece=" + piece +
                ", status='" + status + '\'' +
                ", oPDATE='" + oPDATE + '\'' +
                ", stockInfo='" + stockInfo + '\'' +
                ", stock=" + stock +
                ", noStock=" + noStock +
                ", gtmcNo='" + gtmcNo + '\'' +
                ", sourceCode='" + sourceCode + '\'' +
                '}';
    }
}
