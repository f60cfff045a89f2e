/*
 * Maps one row of the xUtils table pass_get: a passget text value with its costtype, keyed by the
 * private id.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 发货部门获取批件
 */
@Table(name = "pass_get")
public class PassGet implements Serializable {
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "passget")
    public String passget;

    @Column(name = "costtype")
    public String costtype;

    public PassGet() {
    }

    @Override
    public String toString() {
        return "PassGet{" +
                "id=" + id +
                ", passget='" + passget + '\'' +
                ", costtype='" + costtype + '\'' +
                '}';
    }

    /**
     * Arguments run in reverse of field order: costtype, then passget, then id. So
     * PassGet("A","B",1) stores costtype A and passget B, and swapping the two Strings still
     * compiles.
     */
    public PassGet(String costtype, String passget, int id) {
        this.costtype = costtype;
        this.passget = passget;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPassget() {
        return passget;
    }

    public void setPassget(String passget) {
        this.passget = passget;
    }

    public String getCosttype() {
        return costtype;
    }

    public void setCosttype(String costtype) {
        this.costtype = costtype;
    }
}
