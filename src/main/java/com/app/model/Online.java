package com.app.model;

import java.io.Serializable;

/**
 * 用户在线状态
 */
public class Online implements Serializable {
    private long loginTime;
    private int onlineState;
    private String uid;

    public long getLoginTime() {
        return loginTime;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public String getUid() {
        return uid;
    }
}
