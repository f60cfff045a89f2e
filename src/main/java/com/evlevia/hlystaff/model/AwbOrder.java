/*
 * A Serializable waybill order record with eight public String fields. They can be set through the
 * full constructor, directly, or through the getters and setters, and toString prints every field.
 * Weight and piece count are text, so nothing here parses or checks them.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

public class AwbOrder implements Serializable {

    /**
     * Leaves all eight fields null.
     */
    public AwbOrder() { }

    /**
     * Parameters map one to one onto the fields in declaration order. All of them are String, so
     * swapping two arguments still compiles and stores values in the wrong fields.
     */
    public AwbOrder(String id, String barcode, String cbarcode, String pcs, String weight, String fdest, String zfdest, String state) {
        this.id = id;
        this.barcode = barcode;
        this.cbarcode = cbarcode;
        this.pcs = pcs;
        this.weight = weight;
        this.fdest = fdest;
        this.zfdest = zfdest;
        this.state = state;
    }

    /**
     * Because these fields are public, code can change them without the setters, and the getters
     * return whatever was last written by either route.
     */
    public String id,barcode,cbarcode,pcs,weight,fdest,zfdest,state;

    @Override
    public String toString() {
        return "AwbOrder{" +
                "id='" + id + '\'' +
                ", barcode='" + barcode + '\'' +
                ", cbarcode='" + cbarcode + '\'' +
                ", pcs='" + pcs + '\'' +
                ", weight='" + weight + '\'' +
                ", fdest='" + fdest + '\'' +
                ", zfdest='" + zfdest + '\'' +
                ", state='" + state + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getCbarcode() {
        return cbarcode;
    }

    public void setCbarcode(String cbarcode) {
        this.cbarcode = cbarcode;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getFdest() {
        return fdest;
    }

    public void setFdest(String fdest) {
        this.fdest = fdest;
    }

    public String getZfdest() {
        return zfdest;
    }

    public void setZfdest(String zfdest) {
        this.zfdest = zfdest;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
