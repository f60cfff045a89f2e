package com.evlevia.hlystaff.model;

/**
 * A member of the group that signs an incoming order: the reply's Users rows, or a scanned
 * "name/tel" code.
 */
public class GroupUser {
    public String name;
    public String tel;

    public GroupUser() {
    }

    public GroupUser(String name, String tel) {
        this.name = name;
        this.tel = tel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
