/*
 * Models a row made of three String columns, awbno, number and pcs, under an int key. PeizaiFdest
 * has the same fields except that fdest takes the place of awbno.
 */
package com.evlevia.hlystaff.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Stored through xUtils, PeizaiAwbno has the table peizaicommit with column awbno, apart from
 * PeizaiFdest's peizaicommit_fdest with column fdest.
 */
@Table(name = "peizaicommit")
public class PeizaiAwbno {
    /**
     * Private key column, read and changed only through getId and setId.
     */
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "awbno")
    public String awbno;
    @Column(name = "number")
    public String number;
    @Column(name = "pcs")
    public String pcs;

    public PeizaiAwbno() {
    }

    /**
     * Sets every field, including the key.
     */
    public PeizaiAwbno(int id, String awbno, String number, String pcs) {
        this.id = id;
        this.awbno = awbno;
        this.number = number;
        this.pcs = pcs;
    }

    /**
     * Leaves id at the int default of 0 and sets only the three String columns. number and pcs are
     * kept as strings, so nothing here checks that they are numeric.
     */
    public PeizaiAwbno(String awbno, String number, String pcs) {
        this.awbno = awbno;
        this.number = number;
        this.pcs = pcs;
    }


    /**
     * A field that was never set prints inside the quotes, as in pcs='null'. On an object built
     * with the three-argument constructor, id prints as 0.
     */
    @Override
    public String toString() {
        return "PeizaiAwbno{" +
                "id=" + id +
                ", awbno='" + awbno + '\'' +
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

    public String getAwbno() {
        return awbno;
    }

    public void setAwbno(String awbno) {
        this.awbno = awbno;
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
