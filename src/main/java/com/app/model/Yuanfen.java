package com.app.model;

import java.io.Serializable;

/**
 * 缘分
 */
public class Yuanfen implements Serializable {
    private UserBase userBase;

    public UserBase getUserBase() {
        return userBase;
    }
}
