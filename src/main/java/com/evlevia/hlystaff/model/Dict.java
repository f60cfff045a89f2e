package com.evlevia.hlystaff.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A code with its name and value, stored in the local table dict and listed in the choice popup.
 */
@Table(name = "dict")
public class Dict {
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "code")
    private String code;
    @Column(name = "name")
    private String name;
    @Column(name = "value")
    private String value;

    public Dict() {
    }

    public Dict(String code, String name, String value) {
        this.code = code;
        this.name = name;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
