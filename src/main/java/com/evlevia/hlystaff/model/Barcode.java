/*
 * A Serializable pair of a barcode string and an extra Spc string, with public fields plus getters
 * and setters.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

public class Barcode implements Serializable{

    public Barcode() { }

    /**
     * This form leaves Spc null.
     */
    public Barcode(String barcode) {
        // Inside this class, the bare name Barcode here is the String field, not the class, so
        // this assigns the field.
        Barcode = barcode;
    }

    public Barcode(String barcode, String spc) {
        Barcode = barcode;
        Spc = spc;
    }

    public String Spc;
    public String Barcode;

    @Override
    public String toString() {
        return "Barcode{" +
                "Barcode='" + Barcode + '\'' +
                ", Spc='" + Spc + '\'' +
                '}';
    }

    public String getSpc() {
        return Spc;
    }

    public void setSpc(String spc) {
        Spc = spc;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }
}
