/*
 * Maps the scanbarcode table through xUtils and pairs a scanned barcode string with its scan time
 * as a Long; it implements Serializable so whole instances can go through Java serialization.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "scanbarcode")
public class Scanbarcode implements Serializable{

    @Column(name = "id", isId = true)
    private int id;

    /**
     * A boxed Long, so it can be null, and toString then prints null rather than failing.
     */
    @Column(name = "scandate")
    public Long scandate;

    @Column(name = "scanbarcode")
    public String scanbarcode;

    public Scanbarcode() {
    }

    /**
     * Sets only the barcode and the time, so the primary key keeps its default of 0.
     */
    public Scanbarcode(String scanbarcode, Long scandate) {

        this.id =this.id;
        this.scanbarcode = scanbarcode;
        this.scandate = scandate;


    }

    @Override
    public String toString() {
        return "Scanbarcode{" +
                "id=" + id +
                ", scanbarcode='" + scanbarcode + '\'' +
                ", scandate=" + scandate +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getScandate() {
        return scandate;
    }

    public void setScandate(Long scandate) {
        this.scandate = scandate;
    }

    public String getScanbarcode() {
        return scanbarcode;
    }

    public void setScanbarcode(String scanbarcode) {
        this.scanbarcode = scanbarcode;
    }
}
