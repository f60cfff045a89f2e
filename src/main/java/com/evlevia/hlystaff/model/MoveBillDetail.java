/*
 * Records one goods line of a stock transfer, stored in the xUtils table move_bill_detail with the
 * same MoveNo column as MoveBill. Each row keeps the source side (ProductID, ContainerGoodsID,
 * Piece, ActSalePrice) next to the target side (NewProductID, NewContainerID, NewPiece). These are
 * followed by a copy of the original product's descriptive fields and location names. ScanNum,
 * NoScanNum and MoveStatus track scanning for the line; the class only stores them and computes
 * nothing, so callers must keep them consistent. Apart from the private key id, every member is a
 * public field with a matching getter and setter.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;
import java.math.BigDecimal;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 移库单详情
 */
@Table(name = "move_bill_detail")
public class MoveBillDetail implements Serializable {
    //移库详情
    @Column(name = "id", isId = true)
    private int id;

    /**
     * Same column name and type as MoveBill.MoveNo. The class does not check that a bill with this
     * number exists.
     */
    @Column(name = "MoveNo")
    public String MoveNo;

    //原商品ID
    @Column(name = "ProductID")
    public int ProductID;

    //记录id
    @Column(name = "ContainerGoodsID")
    public Long ContainerGoodsID;

    //原库存数
    @Column(name = "Piece")
    public int Piece;

    //原售价
    @Column(name = "ActSalePrice")
    public BigDecimal ActSalePrice;

    /**
     * OPID and OP_DATE repeat the operator and time columns per line. OP_DATE is text, so sorting
     * by it depends on the format callers write.
     */
    @Column(name = "OPID")
    public String OPID;

    @Column(name = "OP_DATE")
    public String OP_DATE;

    //新商品ID
    @Column(name = "NewProductID")
    public int NewProductID;

    //新货柜ID(废弃)
    @Column(name = "NewContainerID")
    public int NewContainerID;

    //新库存
    @Column(name = "NewPiece")
    public int NewPiece;

    //*************************原商品详情***********************
    @Column(name = "ProductName")
    public String ProductName;

    /**
     * ProductName through BelongDepart are values stored with the line itself, describing the
     * original product and its place; nothing here looks them up from another table.
     */
    @Column(name = "Model")
    public String Model;

    @Column(name = "GoodsCode")
    public String GoodsCode;

    @Column(name = "Specs")
    public String Specs;

    @Column(name = "Figure")
    public String Figure;

    /**
     * LoadIndex and SpeedLevel are text columns, so comparing them as numbers needs parsing by the
     * caller.
     */
    @Column(name = "LoadIndex")
    public String LoadIndex;

    @Column(name = "SpeedLevel")
    public String SpeedLevel;

    @Column(name = "Batch")
    public String Batch;

    /**
     * TypeID defaults to 0 when never set, which cannot be told apart from a stored 0. TypeName
     * holds its label as text.
     */
    @Column(name = "TypeID")
    public int TypeID;

    @Column(name = "TypeName")
    public String TypeName;

    //货柜ID
    @Column(name = "ContainerID")
    public int ContainerID;

    //MoveStatus 0新库未扫描, 1新库已扫描, 2完成
    @Column(name = "MoveStatus")
    public int MoveStatus;

    /**
     * ScanNum and NoScanNum are independent ints, and nothing here keeps their sum equal to Piece.
     * For example, with Piece 10 and ScanNum 4, NoScanNum stays whatever the caller sets, not 6.
     */
    @Column(name = "ScanNum")
    public int ScanNum;

    @Column(name = "NoScanNum")
    public int NoScanNum;

    //备注
    @Column(name = "ContainerCode")
    public String ContainerCode;
    //货柜名字
    @Column(name = "AreaName")
    public String AreaName;
    //区域名字
    @Column(name = "FirstAreaName")
    public String FirstAreaName;
    //库名
    @Column(name = "HouseName")
    public String HouseName;

    /**
     * SalePrice, UnitPrice and ActSalePrice are BigDecimal and stay null until set, unlike the int
     * columns that default to 0. Arithmetic on them needs a null check first.
     */
    @Column(name = "SalePrice")
    public BigDecimal SalePrice;

    @Column(name = "UnitPrice")
    public BigDecimal UnitPrice;

    @Column(name = "BelongDepart")
    public String BelongDepart;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoveNo() {
        return MoveNo;
    }

    public void setMoveNo(String moveNo) {
        MoveNo = moveNo;
    }

    public int getProductID() {
        return ProductID;
    }

    public void setProductID(int productID) {
        ProductID = productID;
    }

    /**
     * Returns the boxed Long, which is null when never set. Assigning it to a long unboxes it and
     * throws NullPointerException in that case.
     */
    public Long getContainerGoodsID() {
        return ContainerGoodsID;
    }

    public void setContainerGoodsID(Long containerGoodsID) {
        ContainerGoodsID = containerGoodsID;
    }

    public int getPiece() {
        return Piece;
    }

    /**
     * No range check: zero or negative counts are stored as given.
     */
    public void setPiece(int piece) {
        Piece = piece;
    }

    public BigDecimal getActSalePrice() {
        return ActSalePrice;
    }

    public void setActSalePrice(BigDecimal actSalePrice) {
        ActSalePrice = actSalePrice;
    }

    public String getOPID() {
        return OPID;
    }

    public void setOPID(String OPID) {
        this.OPID = OPID;
    }

    public String getOP_DATE() {
        return OP_DATE;
    }

    public void setOP_DATE(String OP_DATE) {
        this.OP_DATE = OP_DATE;
    }

    public int getNewProductID() {
        return NewProductID;
    }

    public void setNewProductID(int newProductID) {
        NewProductID = newProductID;
    }

    public int getNewContainerID() {
        return NewContainerID;
    }

    /**
     * Still a mapped column and still printed by toString, so a value written here is saved with
     * the row.
     */
    public void setNewContainerID(int newContainerID) {
        NewContainerID = newContainerID;
    }

    public int getNewPiece() {
        return NewPiece;
    }

    public void setNewPiece(int newPiece) {
        NewPiece = newPiece;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getSpecs() {
        return Specs;
    }

    public void setSpecs(String specs) {
        Specs = specs;
    }

    public String getFigure() {
        return Figure;
    }

    public void setFigure(String figure) {
        Figure = figure;
    }

    public String getLoadIndex() {
        return LoadIndex;
    }

    public void setLoadIndex(String loadIndex) {
        LoadIndex = loadIndex;
    }

    public String getSpeedLevel() {
        return SpeedLevel;
    }

    public void setSpeedLevel(String speedLevel) {
        SpeedLevel = speedLevel;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public int getContainerID() {
        return ContainerID;
    }

    public void setContainerID(int containerID) {
        ContainerID = containerID;
    }

    public int getMoveStatus() {
        return MoveStatus;
    }

    /**
     * Sets this line's own status column. MoveBill.MoveStatus is a separate field and is not
     * updated from here.
     */
    public void setMoveStatus(int moveStatus) {
        MoveStatus = moveStatus;
    }

    public int getScanNum() {
        return ScanNum;
    }

    public void setScanNum(int scanNum) {
        ScanNum = scanNum;
    }

    public int getNoScanNum() {
        return NoScanNum;
    }

    public void setNoScanNum(int noScanNum) {
        NoScanNum = noScanNum;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getFirstAreaName() {
        return FirstAreaName;
    }

    public void setFirstAreaName(String firstAreaName) {
        FirstAreaName = firstAreaName;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public BigDecimal getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        SalePrice = salePrice;
    }

    public BigDecimal getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getBelongDepart() {
        return BelongDepart;
    }

    public void setBelongDepart(String belongDepart) {
        BelongDepart = belongDepart;
    }

    @Override
    public String toString() {
        // Prints every field. BigDecimal values use their own toString, so 12.50 keeps its scale,
        // and a null ContainerGoodsID prints as null.
        return "MoveBillDetail{" +
                "id=" + id +
                ", MoveNo='" + MoveNo + '\'' +
                ", ProductID=" + ProductID +
                ", ContainerGoodsID=" + ContainerGoodsID +
                ", Piece=" + Piece +
                ", ActSalePrice=" + ActSalePrice +
                ", OPID='" + OPID + '\'' +
                ", OP_DATE='" + OP_DATE + '\'' +
                ", NewProductID=" + NewProductID +
                ", NewContainerID=" + NewContainerID +
                ", NewPiece=" + NewPiece +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Specs='" + Specs + '\'' +
                ", Figure='" + Figure + '\'' +
                ", LoadIndex=" + LoadIndex +
                ", SpeedLevel='" + SpeedLevel + '\'' +
                ", Batch='" + Batch + '\'' +
                ", TypeID=" + TypeID +
                ", TypeName=" + TypeName +
                ", ContainerID=" + ContainerID +
                ", MoveStatus=" + MoveStatus +
                ", ScanNum=" + ScanNum +
                ", NoScanNum=" + NoScanNum +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", AreaName='" + AreaName + '\'' +
                ", FirstAreaName='" + FirstAreaName + '\'' +
                ", HouseName='" + HouseName + '\'' +
                ", SalePrice=" + SalePrice +
                ", UnitPrice=" + UnitPrice +
                ", BelongDepart='" + BelongDepart + '\'' +
                '}';
    }
}
