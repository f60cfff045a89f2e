/*
 * Maps an order header to the local TCOrder table through xUtils annotations and carries its
 * detail lines in memory. The nine annotated String fields are columns. The List field has no
 * annotation, so it is not a column. Its lines stay with the object in memory and through Java
 * serialization, for which TCOrderDetail is Serializable too.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "TCOrder")
public class TCOrder implements Serializable{

    @Column(name = "Fpno")           //订单号
    public String Fpno;
    @Column(name = "Guestid")        //客户id
    public String Guestid;
    @Column(name = "Pname")          //合同名
    public String Pname;

    @Column(name = "GuestName")         //店铺名称
    public String GuestName;
    /**
     * Num and Cost are text, so totals need parsing, and nothing here checks that Num matches the
     * sum of the detail lines' Number values.
     */
    @Column(name = "Num")             //总数量
    public String Num;
    @Column(name = "Cost")          //金额
    public String Cost;
    @Column(name = "State")          //订单状态
    public String State;
    @Column(name = "Awbno")          //运单号
    public String Awbno;
    @Column(name = "Area")
    public String Area;

    /**
     * The field is named List, the same as its type; Java keeps type and variable names apart, so
     * List<TCOrderDetail> in the accessors still means java.util.List. The setter stores the
     * caller's list itself, so later changes to that list show up here.
     */
    public List<TCOrderDetail> List;

    public String getFpno() {
        return Fpno;
    }

    public void setFpno(String fpno) {
        Fpno = fpno;
    }

    public String getGuestid() {
        return Guestid;
    }

    public void setGuestid(String guestid) {
        Guestid = guestid;
    }

    public String getPname() {
        return Pname;
    }

    public void setPname(String pname) {
        Pname = pname;
    }

    public String getGuestName() {
        return GuestName;
    }

    public void setGuestName(String guestName) {
        GuestName = guestName;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String num) {
        Num = num;
    }

    public String getCost() {
        return Cost;
    }

    public void setCost(String cost) {
        Cost = cost;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public List<TCOrderDetail> getList() {
        return List;
    }

    public void setList(List<TCOrderDetail> list) {
        List = list;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    @Override
    public String toString() {
        // Appends the list through its own toString, which prints each TCOrderDetail with that
        // class's toString, or the text null when no list is set.
        return "TCOrder{" +
                "Fpno='" + Fpno + '\'' +
                ", Guestid='" + Guestid + '\'' +
                ", Pname='" + Pname + '\'' +
                ", GuestName='" + GuestName + '\'' +
                ", Num='" + Num + '\'' +
                ", Cost='" + Cost + '\'' +
                ", State='" + State + '\'' +
                ", Awbno='" + Awbno + '\'' +
                ", Area='" + Area + '\'' +
                ", List=" + List +
                '}';
    }
}
