/*
 * Carries one pickup order with its purchaser contact details and a list of TakeGoodsList lines.
 * It has no database annotations, and it implements Serializable, as its TakeGoodsList lines do.
 * An instance is built either empty and then filled by setters, or in one call by the full
 * constructor. toString renders the header fields and then the detail list.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TakeGoods implements Serializable {

    private int OrderID;
    private String OrderNO;
    private int Piece;
    private String CheckOutType;
    private String PurchaserUnit;
    private String PurchaserAddress;
    private String PurchaserPeople;
    private String PurchaserTelephone;
    private String PurchaserCellphone;
    /**
     * CreateDate is a plain string, and no format is enforced here.
     */
    private String CreateDate;
    /**
     * Status is kept as an int with no named constants in this class, so its meaning rests
     * entirely on the values callers store.
     */
    private int PurchaserStatus;
    private String Remark;
    /**
     * Starts as an empty ArrayList so that lines can be added to a default-constructed instance
     * without a null check.
     */
    private List<TakeGoodsList> details = new ArrayList<>();

    public TakeGoods() {
    }

    /**
     * Assigns every field and keeps the caller's details list by reference, replacing the empty
     * default; passing null leaves details null.
     */
    public TakeGoods(int orderID, String orderNO, int piece, String checkOutType, String purchaserUnit, String purchaserAddress, String purchaserPeople, String purchaserTelephone, String purchaserCellphone, String createDate, int purchaserStatus, String remark, List<TakeGoodsList> details) {
        OrderID = orderID;
        OrderNO = orderNO;
        Piece = piece;
        CheckOutType = checkOutType;
        PurchaserUnit = purchaserUnit;
        PurchaserAddress = purchaserAddress;
        PurchaserPeople = purchaserPeople;
        PurchaserTelephone = purchaserTelephone;
        PurchaserCellphone = purchaserCellphone;
        CreateDate = createDate;
        PurchaserStatus = purchaserStatus;
        Remark = remark;
        this.details = details;
    }

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int orderID) {
        OrderID = orderID;
    }

    public String getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(String orderNO) {
        OrderNO = orderNO;
    }

    public int getPiece() {
        return Piece;
    }

    public void setPiece(int piece) {
        Piece = piece;
    }

    public String getCheckOutType() {
        return CheckOutType;
    }

    public void setCheckOutType(String checkOutType) {
        CheckOutType = checkOutType;
    }

    public String getPurchaserUnit() {
        return PurchaserUnit;
    }

    public void setPurchaserUnit(String purchaserUnit) {
        PurchaserUnit = purchaserUnit;
    }

    public String getPurchaserAddress() {
        return PurchaserAddress;
    }

    public void setPurchaserAddress(String purchaserAddress) {
        PurchaserAddress = purchaserAddress;
    }

    public String getPurchaserPeople() {
        return PurchaserPeople;
    }

    public void setPurchaserPeople(String purchaserPeople) {
        PurchaserPeople = purchaserPeople;
    }

    public String getPurchaserTelephone() {
        return PurchaserTelephone;
    }

    public void setPurchaserTelephone(String purchaserTelephone) {
        PurchaserTelephone = purchaserTelephone;
    }

    public String getPurchaserCellphone() {
        return PurchaserCellphone;
    }

    public void setPurchaserCellphone(String purchaserCellphone) {
        PurchaserCellphone = purchaserCellphone;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public int getPurchaserStatus() {
        return PurchaserStatus;
    }

    public void setPurchaserStatus(int purchaserStatus) {
        PurchaserStatus = purchaserStatus;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Returns the stored list itself, so changes made through the result show up in this object.
     */
    public List<TakeGoodsList> getDetails() {
        return details;
    }

    public void setDetails(List<TakeGoodsList> details) {
        this.details = details;
    }

    @Override
    public String toString() {
        // The details part calls the list's toString, and TakeGoodsList does not override
        // toString, so each line prints as its class name followed by @ and a hex hash code rather
        // than its fields.
        return "TakeGoods{" +
                "OrderID=" + OrderID +
                ", OrderNO='" + OrderNO + '\'' +
                ", Piece=" + Piece +
                ", CheckOutType='" + CheckOutType + '\'' +
                ", PurchaserUnit='" + PurchaserUnit + '\'' +
                ", PurchaserAddress='" + PurchaserAddress + '\'' +
                ", PurchaserPeople='" + PurchaserPeople + '\'' +
                ", PurchaserTelephone='" + PurchaserTelephone + '\'' +
                ", PurchaserCellphone='" + PurchaserCellphone + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", PurchaserStatus=" + PurchaserStatus +
                ", Remark='" + Remark + '\'' +
                ", details=" + details +
                '}';
    }
}
