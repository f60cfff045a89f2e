/*
 * Maps the stockcheck table through xUtils, one row per counted goods line: its barcode, type
 * name, brand, model, specs, figure, batch, load index and speed level, plus two quantities. The
 * field count is stored in column stockqty and number in column checkqty, so the Java names differ
 * from the stored ones. Both full constructors fill every data field. The one without id leaves
 * the key at 0 and the other sets it, while the no-argument constructor is the form xUtils uses to
 * build objects from rows.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "stockcheck")
public class StockCheck implements Serializable{

    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "barcode")
    public String barcode;

    @Column(name = "typename")
    public String typename;

    @Column(name = "brand")
    public String brand;

    @Column(name = "model")
    public String model;

    @Column(name = "specs")
    public String specs;

    @Column(name = "figure")
    public String figure;

    @Column(name = "batch")
    public String batch;

    @Column(name = "loadindex")
    public String loadindex;

    @Column(name = "speedlevel")
    public String speedlevel;

    /**
     * The column is stockqty although the field is count, so query selectors must use stockqty.
     */
    @Column(name = "stockqty")
    public String count;

    /**
     * The column is checkqty although the field is number. Both quantities are Strings, so
     * comparing stock against the checked amount needs parsing, and equal amounts written
     * differently, such as 5 and 05, do not match as text.
     */
    @Column(name = "checkqty")
    public String number;

    public StockCheck() {

    }

    /**
     * Takes id first, and the remaining arguments follow the field order. Count and number are
     * both Strings, so swapping them still compiles but puts stock and check amounts in each
     * other's columns.
     */
    public StockCheck(int id, String barcode, String typename, String brand, String model, String specs, String figure, String batch, String loadindex, String speedlevel, String count, String number) {
        this.id = id;
        this.barcode = barcode;
        this.typename = typename;
        this.brand = brand;
        this.model = model;
        this.specs = specs;
        this.figure = figure;
        this.batch = batch;
        this.loadindex = loadindex;
        this.speedlevel = speedlevel;
        this.count = count;
        this.number = number;
    }

    /**
     * Same as the constructor above but without id, so a new object keeps key 0 until one is
     * assigned.
     */
    public StockCheck(String barcode, String typename, String brand, String model, String specs, String figure, String batch, String loadindex, String speedlevel, String count, String number) {
        this.barcode = barcode;
        this.typename = typename;
        this.brand = brand;
        this.model = model;
        this.specs = specs;
        this.figure = figure;
        this.batch = batch;
        this.loadindex = loadindex;
        this.speedlevel = speedlevel;
        this.count = count;
        this.number = number;
    }

    /**
     * Prints count and number under their field names rather than the stockqty and checkqty column
     * names.
     */
    @Override
    public String toString() {
        return "StockCheck{" +
                "id=" + id +
                ", barcode='" + barcode + '\'' +
                ", typename='" + typename + '\'' +
                ", brand='" + brand + '\'' +
                ", model='" + model + '\'' +
                ", specs='" + specs + '\'' +
                ", figure='" + figure + '\'' +
                ", batch='" + batch + '\'' +
                ", loadindex='" + loadindex + '\'' +
                ", speedlevel='" + speedlevel + '\'' +
                ", count='" + count + '\'' +
                ", number='" + number + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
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

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
