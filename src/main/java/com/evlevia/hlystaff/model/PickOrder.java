/*
 * Carries ten String values for one order as a plain Serializable object with no xUtils
 * annotations, so nothing here binds it to a table. Every value is held exactly as given,
 * including spcs and cweight, which stay strings and are never parsed. With no explicit
 * serialVersionUID, Java derives the serial version from the class shape, so adding, removing or
 * retyping a field changes it and older serialized copies no longer read back.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

/**
 * 提货单实体类
 */
public class PickOrder implements Serializable {
    /**
     * All fields are public, so the getters and setters are only one way to reach them, and they
     * add no checks.
     */
    public String uid;
    public String pickno;
    public String fdep;
    public String spcs;
    public String cweight;
    public String fno;
    public String fnodate;
    public String fdest;
    public String tname;
    public String state;
    /**
     * Leaves all ten fields null.
     */
    public PickOrder() {
    }

    /**
     * Assigns by position in the order uid, pickno, fdep, spcs, cweight, fno, fnodate, fdest,
     * tname, state. Swapping two String arguments still compiles, so a caller must keep to this
     * order.
     */
    public PickOrder(String uid, String pickno, String fdep, String spcs, String cweight, String fno, String fnodate, String fdest, String tname, String state) {
        this.uid = uid;
        this.pickno = pickno;
        this.fdep = fdep;
        this.spcs = spcs;
        this.cweight = cweight;
        this.fno = fno;
        this.fnodate = fnodate;
        this.fdest = fdest;
        this.tname = tname;
        this.state = state;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Prints the ten fields in declaration order; an unset field prints as 'null', for example
     * state='null'.
     */
    @Override
    public String toString() {
        return "PickOrder{" +
                "uid='" + uid + '\'' +
                ", pickno='" + pickno + '\'' +
                ", fdep='" + fdep + '\'' +
                ", spcs='" + spcs + '\'' +
                ", cweight='" + cweight + '\'' +
                ", fno='" + fno + '\'' +
                ", fnodate='" + fnodate + '\'' +
                ", fdest='" + fdest + '\'' +
                ", tname='" + tname + '\'' +
                ", state='" + state + '\'' +
                '}';
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPickno() {
        return pickno;
    }

    public void setPickno(String pickno) {
        this.pickno = pickno;
    }

    public String getFdep() {
        return fdep;
    }

    public void setFdep(String fdep) {
        this.fdep = fdep;
    }

    public String getSpcs() {
        return spcs;
    }

    public void setSpcs(String spcs) {
        this.spcs = spcs;
    }

    public String getCweight() {
        return cweight;
    }

    public void setCweight(String cweight) {
        this.cweight = cweight;
    }

    public String getFno() {
        return fno;
    }

    public void setFno(String fno) {
        this.fno = fno;
    }

    public String getFnodate() {
        return fnodate;
    }

    public void setFnodate(String fnodate) {
        this.fnodate = fnodate;
    }

    public String getFdest() {
        return fdest;
    }

    public void setFdest(String fdest) {
        this.fdest = fdest;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
