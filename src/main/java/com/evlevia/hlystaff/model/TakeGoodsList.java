/*
 * Describes one goods line of a pickup order: product type, specs, figure and codes, load
 * position, speed level, origin, batch, piece count, price and model. It has no database
 * annotations and sits in the details list of TakeGoods. Instances are made empty and filled by
 * setters, or made by the constructor that takes every field except id.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

public class TakeGoodsList implements Serializable{
    /**
     * The full constructor does not set this field, so it stays 0 unless setId is called.
     */
    private int id;
    private String OrderNO;
    private int TypeID;
    private String TypeName;
    private String Specs;
    private String Figure;
    private String GoodsCode;
    /**
     * Int position value, 0 by default; nothing here checks its range.
     */
    private int LoadIndex;
    private String SpeedLevel;
    private String Born;
    private String Batch;
    private int Piece;
    /**
     * The price is held as a String, so callers must parse it before any arithmetic, and no
     * numeric format is checked here.
     */
    private String ActSalePrice;
    private String Model;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(String orderNO) {
        OrderNO = orderNO;
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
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

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public int getLoadIndex() {
        return LoadIndex;
    }

    public void setLoadIndex(int loadIndex) {
        LoadIndex = loadIndex;
    }

    public String getSpeedLevel() {
        return SpeedLevel;
    }

    public void setSpeedLevel(String speedLevel) {
        SpeedLevel = speedLevel;
    }

    public String getBorn() {
        return Born;
    }

    public void setBorn(String born) {
        Born = born;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public int getPiece() {
        return Piece;
    }

    public void setPiece(int piece) {
        Piece = piece;
    }

    public String getActSalePrice() {
        return ActSalePrice;
    }

    public void setActSalePrice(String actSalePrice) {
        ActSalePrice = actSalePrice;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public TakeGoodsList() {
    }

    /**
     * Takes thirteen arguments that match the fields after id in declaration order; the many
     * String parameters can be swapped by position without a compile error.
     */
    public TakeGoodsList(String orderNO, int typeID, String typeName, String specs, String figure, String goodsCode, int loadIndex, String speedLevel, String born, String batch, int piece, String actSalePrice, String model) {
        OrderNO = orderNO;
        TypeID = typeID;
        TypeName = typeName;
        Specs = specs;
        Figure = figure;
        GoodsCode = goodsCode;
        LoadIndex = loadIndex;
        SpeedLevel = speedLevel;
        Born = born;
        Batch = batch;
        Piece = piece;
        ActSalePrice = actSalePrice;
        Model = model;
    }
}
