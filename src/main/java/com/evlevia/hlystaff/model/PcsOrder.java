/*
 * Holds one order line as a Serializable bean with no ORM annotations, and every field is a public
 * String. The piece count, weight and state flag all stay text, so callers parse pcs and weight
 * before doing arithmetic.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

/**
 * 单件运单
 */
public class PcsOrder implements Serializable {
    /**
     * Unlike the other models here, id is a public String rather than a private int, so it may be
     * null or non-numeric.
     */
    public String id;

    //件数
    public String pcs;

    //重量
    public String weight;

    public String hbar;

    //状态 0代表没有, 1代表是
    public String state;

    public PcsOrder() {
    }

    public PcsOrder(String id, String pcs, String weight, String hbar, String state) {
        this.id = id;
        this.pcs = pcs;
        this.weight = weight;
        this.hbar = hbar;
        this.state = state;
    }

    @Override
    public String toString() {
        return "PcsOrder{" +
                "id='" + id + '\'' +
                ", pcs='" + pcs + '\'' +
                ", weight='" + weight + '\'' +
                ", hbar='" + hbar + '\'' +
                ", state='" + state + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getHbar() {
        return hbar;
    }

    public void setHbar(String hbar) {
        this.hbar = hbar;
    }

    /**
     * Returns the text flag. Comparing with "1".equals(state) works when state is null, where
     * state.equals would throw.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
