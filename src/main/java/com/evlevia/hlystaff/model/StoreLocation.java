/*
 * Maps one container location to the local storeLocation table through xUtils annotations, with id
 * as the private int key and every other column public text. An instance is made empty and filled
 * field by field, or filled all at once by the eight-argument constructor. Fields may be read
 * either directly or through the accessors.
 */
package com.evlevia.hlystaff.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "storeLocation")
public class StoreLocation {


    /**
     * id can be set only through the full constructor or setId; the no-argument constructor leaves
     * it 0.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "containername")             //托名
    public String containername;
    @Column(name = "containerid")             //货位id
    public String containerid;
    @Column(name = "containerType")             //托类型
    public String containerType;
    /**
     * maxPiece and inPiece are text, so checking whether a container has room means parsing both:
     * with maxPiece "40" and inPiece "35", 40 minus 35 leaves room for 5 more pieces. Nothing in
     * this class works that out or keeps inPiece below maxPiece.
     */
    @Column(name = "maxPiece")             //托上最大件数
    public String maxPiece;
    @Column(name = "maxVolume")             //托面积
    public String maxVolume;
    @Column(name = "inPiece")             //当前件数
    public String inPiece;
    @Column(name = "remark")
    public String remark;

    public StoreLocation() {}

    /**
     * Parameters follow field declaration order with id first; all but id are String, so two
     * swapped arguments compile without error and land in each other's columns.
     */
    public StoreLocation(int id, String containername, String containerid, String containerType, String maxPiece, String maxVolume, String inPiece,String remark) {
        this.id = id;
        this.containername = containername;
        this.containerid = containerid;
        this.containerType = containerType;
        this.maxPiece = maxPiece;
        this.maxVolume = maxVolume;
        this.inPiece = inPiece;
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Prints every field, a null one shown as 'null' inside its quotes.
        return "StoreLocation{" +
                "id=" + id +
                ", containername='" + containername + '\'' +
                ", containerid='" + containerid + '\'' +
                ", containerType='" + containerType + '\'' +
                ", maxPiece='" + maxPiece + '\'' +
                ", maxVolume='" + maxVolume + '\'' +
                ", inPiece='" + inPiece + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContainername() {
        return containername;
    }

    public void setContainername(String containername) {
        this.containername = containername;
    }

    public String getContainerid() {
        return containerid;
    }

    public void setContainerid(String containerid) {
        this.containerid = containerid;
    }

    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    public String getMaxPiece() {
        return maxPiece;
    }

    public void setMaxPiece(String maxPiece) {
        this.maxPiece = maxPiece;
    }

    public String getMaxVolume() {
        return maxVolume;
    }

    public void setMaxVolume(String maxVolume) {
        this.maxVolume = maxVolume;
    }

    public String getInPiece() {
        return inPiece;
    }

    public void setInPiece(String inPiece) {
        this.inPiece = inPiece;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
