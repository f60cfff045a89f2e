/*
 * Describes a row of three String columns, fdest, number and pcs, under an int key, matching
 * PeizaiAwbno field for field except for fdest.
 */
package com.evlevia.hlystaff.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Stored through xUtils, PeizaiFdest has its own table peizaicommit_fdest with column fdest, apart
 * from PeizaiAwbno's peizaicommit with column awbno.
 */
@Table(name = "peizaicommit_fdest")
public class PeizaiFdest {
    /**
     * The key is private, so outside code can reach it only through getId and setId.
     */
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "fdest")
    public String fdest;
    @Column(name = "number")
    public String number;
    @Column(name = "pcs")
    public String pcs;

    public PeizaiFdest() {
    }

    /**
     * Fills the key together with the three columns, in the order id, fdest, number, pcs.
     */
    public PeizaiFdest(int id, String fdest, String number, String pcs) {
        this.id = id;
        this.fdest = fdest;
        this.number = number;
        this.pcs = pcs;
    }

    /**
     * id keeps its default of 0; number and pcs are stored as the given strings, with no parsing
     * or validation.
     */
    public PeizaiFdest(String fdest, String number, String pcs) {
        this.fdest = fdest;
        this.number = number;
        this.pcs = pcs;
    }


    /**
     * Shows each of the four fields, with null strings written as 'null', so a blank object prints
     * id=0 and fdest='null'.
     */
    @Override
    public String toString() {
        return "PeizaiFdest{" +
                "id=" + id +
                ", fdest='" + fdest + '\'' +
                ", number='" + number + '\'' +
                ", pcs='" + pcs + '\'' +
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }
}
