package com.app.model;

import java.io.Serializable;

/**
 * 问答消息
 */
public class QaMsg implements Serializable {
    private String audioUrl;
    private String auidoTime;
    private String msg;
    private String qHit;
    private String time;
    private int type;
    private UserBase userBase;

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAuidoTime() {
        return auidoTime;
    }

    public String getMsg() {
        return msg;
    }

    public String getqHit() {
        return qHit;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public UserBase getUserBase() {
        return userBase;
    }
}
