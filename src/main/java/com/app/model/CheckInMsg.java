package com.app.model;

import java.io.Serializable;

/**
 * 签到消息
 */
public class CheckInMsg implements Serializable {
    private long id;
    private String msg;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
