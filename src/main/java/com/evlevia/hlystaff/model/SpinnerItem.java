/*
 * An in-memory list entry that pairs an int ID with a display Value and an optional Code; toString
 * returns Value alone, which is the text Android's ArrayAdapter shows for each item.
 */
package com.evlevia.hlystaff.model;

public class SpinnerItem {
    private int ID;
    /**
     * Starts as an empty string, so the no-argument constructor never leaves toString returning
     * null unless setValue later passes null.
     */
    private String Value = "";
    private String Code;

    public SpinnerItem() {

    }

    public SpinnerItem(int id, String itemValue) {
        ID = id;
        Value = itemValue;
    }

    public SpinnerItem(int id, String itemValue, String code) {
        Code = code;
        ID = id;
        Value = itemValue;
    }

    @Override
    public String toString() {
        return Value;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
