/*
 * An xUtils entity for the chat_msg_count table. It stores, for one user id, how many messages are
 * still unread, keyed by an integer id column.
 */
package com.evlevia.hlystaff.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 实体类
 */

@Table(name = "chat_msg_count")
public class ChatMsgCount {

    /**
     * isId makes this the primary key column.
     */
    @Column(name = "id", isId = true)
    private int id;// 编号

    @Column(name = "uid")
    private String uid;// 用户，建立信息时当前登录用户

    @Column(name = "noRead")
    private int noRead;// 该对话还有多少未读信息

    public ChatMsgCount() {
    }

    public ChatMsgCount(int id, String uid, int noRead) {
        this.id = id;
        this.uid = uid;
        this.noRead = noRead;
    }

    /**
     * Leaves id at 0, the int default, and sets only the user and the unread count.
     */
    public ChatMsgCount(String uid, int noRead) {
        this.uid = uid;
        this.noRead = noRead;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getNoRead() {
        return noRead;
    }

    public void setNoRead(int noRead) {
        this.noRead = noRead;
    }
}
