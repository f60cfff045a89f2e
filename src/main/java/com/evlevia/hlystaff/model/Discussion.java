/*
 * Maps a discussion row to the discussion table using public annotated fields only. The class
 * declares no constructors, accessors or toString, so only the default constructor exists and the
 * private id has no accessor here.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "discussion")
public class Discussion implements Serializable {
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "creater")
    public String creater;
    @Column(name = "discussion_no")
    public String discussion_no;
    @Column(name = "awbno")
    public String awbno;
    @Column(name = "title")
    public String title;
    @Column(name = "create_date")
    public String create_date;
    @Column(name = "arbitration_date")
    public String arbitration_date;
    @Column(name = "arbiter")
    public String arbiter;
    /**
     * The Java name participants_count maps to the column participanter_count; queries written
     * against the column must use the annotated name.
     */
    @Column(name = "participanter_count")
    public String participants_count;
    @Column(name = "state")
    public String state;
}
