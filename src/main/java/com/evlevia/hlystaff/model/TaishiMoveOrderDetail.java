/*
 * Maps one line of a move order to the local TaishiMoveOrderDetail table through xUtils
 * annotations, with container, piece-count and product fields. Its int MoveNo column has the same
 * name and type as the one in TaishiMoveOrder. Instances are made empty, or by the eight-argument
 * constructor, which sets every column but id.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "TaishiMoveOrderDetail")
public class TaishiMoveOrderDetail implements Serializable{

    @Column(name = "id", isId = true)
    private int id;
    /**
     * MoveNo, Piece and ContainerID are int, so an unset one reads 0, while an unset String column
     * reads null.
     */
    @Column(name = "MoveNo")
    public int MoveNo;
    @Column(name = "Piece")
    public int Piece;
    @Column(name = "ContainerID")
    public int ContainerID;
    @Column(name = "GoodsCode")
    public String GoodsCode;
    @Column(name = "specs")
    public String specs;
    @Column(name = "ContainerCode")
    public String ContainerCode;

    @Column(name = "TypeID")//产品ID
    public String TypeID;
    @Column(name = "TypeName")
    public String TypeName;

    public TaishiMoveOrderDetail() {

    }

    /**
     * Arguments follow field order after id. goodsCode, specs, containerCode, typeID and typeName
     * are all String, so swapping two of them compiles and stores each in the other's column. id
     * stays 0 until setId is called.
     */
    public TaishiMoveOrderDetail(int moveNo, int piece, int containerID, String goodsCode, String specs, String containerCode, String typeID, String typeName) {
        MoveNo = moveNo;
        Piece = piece;
        ContainerID = containerID;
        GoodsCode = goodsCode;
        this.specs = specs;
        ContainerCode = containerCode;
        TypeID = typeID;
        TypeName = typeName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMoveNo() {
        return MoveNo;
    }

    public void setMoveNo(int moveNo) {
        MoveNo = moveNo;
    }

    public int getPiece() {
        return Piece;
    }

    public void setPiece(int piece) {
        Piece = piece;
    }

    public int getContainerID() {
        return ContainerID;
    }

    public void setContainerID(int containerID) {
        ContainerID = containerID;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String typeID) {
        TypeID = typeID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    @Override
    public String toString() {
        // Prints every field including id, with a null String as 'null' in quotes; for example a
        // default-built instance starts TaishiMoveOrderDetail{id=0, MoveNo=0, Piece=0,
        // ContainerID=0, GoodsCode='null'.
        return "TaishiMoveOrderDetail{" +
                "id=" + id +
                ", MoveNo=" + MoveNo +
                ", Piece=" + Piece +
                ", ContainerID=" + ContainerID +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", specs='" + specs + '\'' +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", TypeID='" + TypeID + '\'' +
                ", TypeName='" + TypeName + '\'' +
                '}';
    }
}
