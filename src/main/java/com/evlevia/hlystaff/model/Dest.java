/*
 * Maps one destination row to the dest table through xUtils annotations: an integer key plus the
 * string columns fdest, py and zfdest, each public and also reachable through plain accessors.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "dest")
public class Dest implements Serializable {

    /**
     * Key column; the four-argument constructor or setId sets it, and otherwise it keeps its
     * default of 0.
     */
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "fdest")
    public String fdest;
    @Column(name = "py")
    public String py;
    @Column(name = "zfdest")
    public String zfdest;

    public Dest() {
    }

    public Dest(int id, String fdest, String py, String zfdest) {
        this.id = id;
        this.fdest = fdest;
        this.py = py;
        this.zfdest = zfdest;
    }

    /**
     * Builds a row before it has a key, so id keeps the int default of 0.
     */
    public Dest(String fdest, String py, String zfdest) {
        this.fdest = fdest;
        this.py = py;
        this.zfdest = zfdest;
    }

    /**
     * Prints id first, so a row built with the three-argument constructor shows id=0 until setId
     * runs.
     */
    @Override
    public String toString() {
        return "Dest{" +
                "id=" + id +
                ", fdest='" + fdest + '\'' +
                ", py='" + py + '\'' +
                ", zfdest='" + zfdest + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFdest() {
        return fdest;
    }

    public void setFdest(String fdest) {
        this.fdest = fdest;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getZfdest() {
        return zfdest;
    }

    public void setZfdest(String zfdest) {
        this.zfdest = zfdest;
    }
}
