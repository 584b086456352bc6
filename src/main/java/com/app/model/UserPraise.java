package com.app.model;

import java.io.Serializable;

/**
 * 赞我的人
 */
public class UserPraise implements Serializable {
    private int matchLevel;
    private String time;
    private User userBase;

    public int getMatchLevel() {
        return matchLevel;
    }

    public String getTime() {
        return time;
    }

    public User getUserBase() {
        return userBase;
    }
}
