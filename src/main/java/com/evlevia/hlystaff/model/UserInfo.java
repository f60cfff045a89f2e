package com.evlevia.hlystaff.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The data object of the login reply. depts is never null, since the login screen reads its size
 * at once.
 */
public class UserInfo {
    private String userid;
    private String name;
    private String token;
    private List<Dept> depts = new ArrayList<Dept>();

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<Dept> getDepts() {
        return depts;
    }

    public void setDepts(List<Dept> depts) {
        this.depts = depts != null ? depts : new ArrayList<Dept>();
    }
}
