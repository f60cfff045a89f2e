/*
 * Holds a department as three strings, id, area and fcity, with an empty and a full constructor,
 * plain accessors, and a toString that prints all three. It has no table annotations, so the
 * xUtils database layer does not store it, and unlike most models here its id is a String.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

public class Dept implements Serializable {

    private String id;
    private String area;
    private String fcity;

    @Override
    public String toString() {
        return "Dept{" +
                "id='" + id + '\'' +
                ", area='" + area + '\'' +
                ", fcity='" + fcity + '\'' +
                '}';
    }

    public Dept() {
    }

    public Dept(String id, String area, String fcity) {
        this.id = id;
        this.area = area;
        this.fcity = fcity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFcity() {
        return fcity;
    }

    public void setFcity(String fcity) {
        this.fcity = fcity;
    }
}
