/*
 * Describes one record as ten public string fields with matching getters and setters, and a
 * toString that lists all ten in declaration order. No constructor is declared, so only the
 * implicit no-argument one exists. Every field starts null until it is assigned directly or
 * through a setter.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

public class PeiZaiOrder implements Serializable {
    public String uid;// 否 string 调度单id
    public String pickno;// 否 string 调度单号
    public String fno;// 否 string 车次号
    public String fnodate;// 否 string 发车日期
    public String fdep;// 否 string 发车部门
    public String toarea;// 否 string 所到区
    /**
     * The status code is stored as text, so a check must compare strings, for example
     * "5".equals(state). That form also returns false rather than throwing when state is still
     * null.
     */
    public String state;// 否 string 状态 1 待装货2 已转运3 已完结 4 未装车5已装车
    public String pid;// 否 string 部门ID
    /**
     * count and ycount are both strings, so comparing them means parsing first. On a fresh object
     * both are null, and Integer.parseInt(null) throws NumberFormatException.
     */
    public String count;// 否 string 件数
    public String ycount;// 否 string 已扫件数

    @Override
    public String toString() {
        // Null fields print as the text null; a fresh object gives uid='null'.
        return "PeiZaiOrder{" +
                "uid='" + uid + '\'' +
                ", pickno='" + pickno + '\'' +
                ", fno='" + fno + '\'' +
                ", fnodate='" + fnodate + '\'' +
                ", fdep='" + fdep + '\'' +
                ", toarea='" + toarea + '\'' +
                ", state='" + state + '\'' +
                ", pid='" + pid + '\'' +
                ", count='" + count + '\'' +
                ", ycount='" + ycount + '\'' +
                '}';
    }

    public String getUid() {
        return uid;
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

    public String getFdep() {
        return fdep;
    }

    public void setFdep(String fdep) {
        this.fdep = fdep;
    }

    public String getToarea() {
        return toarea;
    }

    public void setToarea(String toarea) {
        this.toarea = toarea;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getYcount() {
        return ycount;
    }

    public void setYcount(String ycount) {
        this.ycount = ycount;
    }
}
