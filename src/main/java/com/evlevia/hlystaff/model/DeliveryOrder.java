/*
 * Holds one incoming delivery order as a bean: the factory, delivery and order numbers, count and
 * route, the entry, dispatch and re-entry users and times, the minutes used, the status code, and
 * the group members who sign it. Every field has a getter and setter, and setGroupUser swaps a
 * null list for an empty one.
 */
package com.evlevia.hlystaff.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An incoming delivery order of the near-site warehouse. status: 0 not dispatched, 1 received,
 * 2 handed back. groupUser is never null, since a new order is shown at once.
 */
public class DeliveryOrder {
    private String factoryName;
    private String deliveryNo;
    private String orderNo;
    /**
     * Kept as text as received, with no numeric check here.
     */
    private String total;
    private String route;
    private String inuser;
    private String indate;
    private String pddate;
    private String pdInuser;
    private String reIndate;
    /**
     * A plain int, 0 until set.
     */
    private int usedMinutes;
    private int status;
    /**
     * Public and filled with an empty list from the start, so a new order has members to show even
     * before any are set.
     */
    public List<GroupUser> groupUser = new ArrayList<GroupUser>();

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    /**
     * A second setter name that writes the same deliveryNo field as setDeliveryNo.
     */
    public void setDdeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getInuser() {
        return inuser;
    }

    public void setInuser(String inuser) {
        this.inuser = inuser;
    }

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }

    public String getPddate() {
        return pddate;
    }

    public void setPddate(String pddate) {
        this.pddate = pddate;
    }

    public String getPdInuser() {
        return pdInuser;
    }

    public void setPdInuser(String pdInuser) {
        this.pdInuser = pdInuser;
    }

    public String getReIndate() {
        return reIndate;
    }

    public void setReIndate(String reIndate) {
        this.reIndate = reIndate;
    }

    public int getUsedMinutes() {
        return usedMinutes;
    }

    public void setUsedMinutes(int usedMinutes) {
        this.usedMinutes = usedMinutes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<GroupUser> getGroupUser() {
        return groupUser;
    }

    public void setGroupUser(List<GroupUser> groupUser) {
        // A null argument becomes a new empty list, so this setter never leaves groupUser null.
        this.groupUser = groupUser != null ? groupUser : new ArrayList<GroupUser>();
    }
}
