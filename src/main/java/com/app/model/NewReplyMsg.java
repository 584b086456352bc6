package com.app.model;

import com.yy.util.db.annotation.sqlite.Id;
import com.yy.util.db.annotation.sqlite.Table;
import java.io.Serializable;

/**
 * 新回复消息
 */
@Table(name = "db_new_reply_msg")
public class NewReplyMsg implements Serializable {
    @Id(column = "msg_id")
    private String id;
    private String uid;
    /**
     * 是否是新消息
     */
    private boolean isNewMsg;
    private UserBase userBase;
    private String userJson;
    /**
     * 回复内容
     */
    private String text;
    private String time;

    public String getId() {
        return id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isNewMsg() {
        return isNewMsg;
    }

    public void setNewMsg(boolean isNewMsg) {
        this.isNewMsg = isNewMsg;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public String getUserJson() {
        return userJson;
    }

    public void setUserJson(String userJson) {
        this.userJson = userJson;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }
}
