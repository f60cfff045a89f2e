/*
 * Maps a row of the xUtils table printer: a private int key, an int index and a String macAddress.
 * It is also Serializable, so an instance can be written by Java serialization, which derives its
 * serial version from the class shape.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "printer")
public class Printer implements Serializable {
    @Column(name = "id", isId = true)
    private int id;
    /**
     * An int column, so it stays 0 on an object built with the no-arg constructor until it is set.
     */
    @Column(name = "index")
    public int index;
    @Column(name = "macAddress")
    public String macAddress;

    public Printer() {
    }

    public Printer(int id, int index, String macAddress) {
        this.id = id;
        this.index = index;
        this.macAddress = macAddress;
    }

    /**
     * A macAddress that was never set prints as 'null'.
     */
    @Override
    public String toString() {
        return "Printer{" +
                "id=" + id +
                ", index=" + index +
                ", macAddress='" + macAddress + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
