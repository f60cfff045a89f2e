package com.evlevia.hlystaff.model;

/**
 * One row of the common scan list: the scanned code and the other value shown beside it.
 */
public class CommonScan {
    private String one;
    private String two;

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }
}
