/*
 * Holds one hand-over record as a bean: cargo, piece count, entering user and entry time, each
 * with a getter and setter.
 */
package com.evlevia.hlystaff.model;

/**
 * One hand-over count: the cargo, its pieces, who entered it and when.
 */
public class TakeOver {
    private String cargo;
    /**
     * The piece count is kept as text, not a number.
     */
    private String pcs;
    private String inuser;
    private String indate;

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    public String getInuser() {
        return inuser;
    }

    public void setInuser(String inuser) {
        this.inuser = inuser;
    }

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }
}
