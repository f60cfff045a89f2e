/*
 * Plain data holder for one ledger order: a header of string and int fields plus a list of
 * TaishiOrderDetail lines. The xUtils @Table annotation maps it to the TaishiOrder table, and only
 * TID carries a @Column annotation, which marks it as the id. Every field is public and also has a
 * getter and setter, so direct field writes and setter calls change the same state. No method here
 * validates, parses or derives anything, and dates and times are kept as raw strings.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 台账订单
 */
@Table(name = "TaishiOrder")
public class TaishiOrder implements Serializable {

    /**
     * Local database primary key; it stays 0 until set, since an int field defaults to zero and
     * nothing here assigns it.
     */
    @Column(name = "id", isId = true)
    public int TID;//订单id 本地数据库主键
    public String TakeNo;
    public String orderNo;//提货单号
    public String orderType;//提单类型
    public String mainRoute;//主线路
    public String route;//线路
    public String houseName;//提货仓库
    public int houseID;//仓库表id
    /**
     * Stored as a string rather than a date type, so callers must agree on its format; the
     * accessors keep this spelling, as getoPDATE and setoPDATE.
     */
    public String oPDATE;//订单提交时间
    public String oPID;//下单用户ID
    public String oPName;//下单用户姓名
    public String info;//下单备注信息
    public String frequentNo;//常规订单序号
    public String orderFileName;//文件名
    public String splitLine;//分界线
    public String gtmcNo;//关务编号
    public String sourceCode;//源单编号
    public String sourceName;//源单名称
    public String factoryNo;//厂家编号
    public String incomeNo;//常规序号
    public String createDate;//创建时间
    public String awbStatus;//提货状态
    public String orderStatus;
    public String departTime;
    public String takeTime;
    /**
     * Departure date and hour are kept in two separate strings, and nothing here combines them.
     */
    public String departDate;//离境日期
    public String departHour;//离境时间
    public String startDate;//进仓时间
    public String endDate;
    /**
     * Order-level piece count, 0 by default; nothing here checks it against the piece values of
     * the detail lines.
     */
    public int piece;//下单件数
    /**
     * Starts as an empty list so that lines can be added to a newly built order without a null
     * check.
     */
    public List<TaishiOrderDetail> orderDetail = new ArrayList<>();//订单详情列表

    public int getTID() {
        return TID;
    }

    public void setTID(int TID) {
        this.TID = TID;
    }

    public String getTakeNo() {
        return TakeNo;
    }

    /**
     * The parameter takeNo differs in case from the field TakeNo, so the bare assignment writes
     * the field; renaming either to match would make it a self-assignment that leaves the field
     * unchanged.
     */
    public void setTakeNo(String takeNo) {
        TakeNo = takeNo;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getGtmcNo() {
        return gtmcNo;
    }

    public void setGtmcNo(String gtmcNo) {
        this.gtmcNo = gtmcNo;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getoPDATE() {
        return oPDATE;
    }

    public void setoPDATE(String oPDATE) {
        this.oPDATE = oPDATE;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getAwbStatus() {
        return awbStatus;
    }

    public void setAwbStatus(String awbStatus) {
        this.awbStatus = awbStatus;
    }

    public int getHouseID() {
        return houseID;
    }

    public void setHouseID(int houseID) {
        this.houseID = houseID;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public int getPiece() {
        return piece;
    }

    public void setPiece(int piece) {
        this.piece = piece;
    }

    public String getoPID() {
        return oPID;
    }

    public void setoPID(String oPID) {
        this.oPID = oPID;
    }

    public String getoPName() {
        return oPName;
    }

    public void setoPName(String oPName) {
        this.oPName = oPName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getFactoryNo() {
        return factoryNo;
    }

    public void setFactoryNo(String factoryNo) {
        this.factoryNo = factoryNo;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getFrequentNo() {
        return frequentNo;
    }

    public void setFrequentNo(String frequentNo) {
        this.frequentNo = frequentNo;
    }

    public String getIncomeNo() {
        return incomeNo;
    }

    public void setIncomeNo(String incomeNo) {
        this.incomeNo = incomeNo;
    }

    public String getMainRoute() {
        return mainRoute;
    }

    public void setMainRoute(String mainRoute) {
        this.mainRoute = mainRoute;
    }

    public String getSplitLine() {
        return splitLine;
    }

    public void setSplitLine(String splitLine) {
        this.splitLine = splitLine;
    }

    public String getOrderFileName() {
        return orderFileName;
    }

    public void setOrderFileName(String orderFileName) {
        this.orderFileName = orderFileName;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public String getDepartHour() {
        return departHour;
    }

    public void setDepartHour(String departHour) {
        this.departHour = departHour;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes this order's lines.
     */
    public List<TaishiOrderDetail> getOrderDetail() {
        return orderDetail;
    }

    /**
     * Stores the given reference as is; passing null replaces the empty default, and later
     * getOrderDetail calls then return null.
     */
    public void setOrderDetail(List<TaishiOrderDetail> orderDetail) {
        this.orderDetail = orderDetail;
    }
}
