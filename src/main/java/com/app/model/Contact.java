package com.app.model;

import java.io.Serializable;

/**
 * 最近联系人
 */
public class Contact implements Serializable {
    private String isConformMatcher;
    private int isRead;
    private String time;
    private UserBase userBase;

    public String getIsConformMatcher() {
        return isConformMatcher;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getTime() {
        return time;
    }

    public UserBase getUserBase() {
        return userBase;
    }
}
