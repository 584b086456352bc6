package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 推荐的用户
 */
public class RecommendUser implements Serializable {
    private ArrayList<CheckInMsg> listCheckInMsg;
    private ArrayList<String> listMsg;
    private UserBase userBase;

    public ArrayList<CheckInMsg> getListCheckInMsg() {
        return listCheckInMsg;
    }

    public ArrayList<String> getListMsg() {
        return listMsg;
    }

    public UserBase getUserBase() {
        return userBase;
    }
}
