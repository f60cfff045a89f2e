package com.evlevia.hlystaff.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Stored in the local table rule_user: who rules on complaints of each type. The server's field
 * name is kept as username.
 */
@Table(name = "rule_user")
public class RuleUser {
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "usercode")
    private String usercode;
    @Column(name = "type")
    private String type;
    @Column(name = "username")
    private String username;

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
