package com.app.model;

import java.io.Serializable;

/**
 * 通知
 */
public class Notice implements Serializable {
    private String content;
    private long id;
    private String time;

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public String getTime() {
        return time;
    }
}
