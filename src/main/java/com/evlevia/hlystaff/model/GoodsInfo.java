/*
 * Holds one goods line of a waybill as a bean: code, model, specs, figure and number, each with a
 * getter and setter.
 */
package com.evlevia.hlystaff.model;

/**
 * One line of goods on a waybill, from the GoodsInfo array of the quick sign-off reply.
 */
public class GoodsInfo {
    private String goodsCode;
    private String model;
    private String specs;
    private String figure;
    /**
     * The count is held as a String exactly as given; nothing here parses it.
     */
    private String number;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
