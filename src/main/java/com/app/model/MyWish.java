package com.app.model;

import java.io.Serializable;

/**
 * 我的心愿
 */
public class MyWish implements Serializable {
    private String add_time;
    private String content;
    private UserBase userBase;

    public String getAdd_time() {
        return add_time;
    }

    public String getContent() {
        return content;
    }

    public UserBase getUserBase() {
        return userBase;
    }
}
