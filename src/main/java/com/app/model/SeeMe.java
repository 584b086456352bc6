package com.app.model;

import java.io.Serializable;

/**
 * 看过我的人
 */
public class SeeMe implements Serializable {
    private String time;
    private UserBase userBase;

    public String getTime() {
        return time;
    }

    public UserBase getUserBase() {
        return userBase;
    }
}
