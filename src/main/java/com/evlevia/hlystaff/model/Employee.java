/*
 * Maps an entry in the employee table through xUtils annotations, with one boolean column marking
 * whether the entry is a department. The two constructors differ only in whether they set id. All
 * other columns are public and also reachable through plain accessors.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "employee")
public class Employee implements Serializable {
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "usercode")
    public String usercode;//账号
    @Column(name = "username")
    public String username;//用户名
    @Column(name = "cb")
    public String cb;//编号
    @Column(name = "deptname")
    public String deptname;//部门编号
    /**
     * Stored in column is_dept. Its accessors follow the JavaBean boolean pattern, isDept() and
     * setDept(), rather than getIsDept and setIsDept.
     */
    @Column(name = "is_dept")
    public boolean isDept;//是否部门

    /**
     * The boolean is printed unquoted, e.g. isDept=true, while the string fields appear in quotes.
     */
    @Override
    public String toString() {
        return "Employee{" +
                "id=" + id +
                ", usercode='" + usercode + '\'' +
                ", username='" + username + '\'' +
                ", cb='" + cb + '\'' +
                ", deptname='" + deptname + '\'' +
                ", isDept=" + isDept +
                '}';
    }

    public Employee() {
    }

    /**
     * Leaves id at 0, for a row that has not been given a key yet.
     */
    public Employee(String usercode, String username, String cb, String deptname, boolean isDept) {
        this.usercode = usercode;
        this.username = username;
        this.cb = cb;
        this.deptname = deptname;
        this.isDept = isDept;
    }

    public Employee(int id, String usercode, String username, String cb, String deptname, boolean isDept) {
        this.id = id;
        this.usercode = usercode;
        this.username = username;
        this.cb = cb;
        this.deptname = deptname;
        this.isDept = isDept;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCb() {
        return cb;
    }

    public void setCb(String cb) {
        this.cb = cb;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public boolean isDept() {
        return isDept;
    }

    public void setDept(boolean dept) {
        isDept = dept;
    }
}
