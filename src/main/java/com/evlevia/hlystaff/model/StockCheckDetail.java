/*
 * Maps the stockcheckdetail table through xUtils, one row per barcode with a result string, built
 * either with or without an explicit id.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "stockcheckdetail")
public class StockCheckDetail implements Serializable{

    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "barcode")
    public String barcode;

    /**
     * The column is result although the field is success. It is a String, so any pass/fail test
     * compares whatever text the writer chose.
     */
    @Column(name = "result")
    public String success;

    public StockCheckDetail() {

    }

    /**
     * Leaves id at 0, while the three-argument form sets it explicitly.
     */
    public StockCheckDetail(String barcode, String success) {
        this.barcode = barcode;
        this.success = success;
    }

    public StockCheckDetail(int id, String barcode, String success) {
        this.id = id;
        this.barcode = barcode;
        this.success = success;
    }

    @Override
    public String toString() {
        return "StockCheckDetail{" +
                "id=" + id +
                ", barcode='" + barcode + '\'' +
                ", success='" + success + '\'' +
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

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
