package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 配对成功
 */
public class MatchingSucceed implements Serializable {
    private ArrayList<String> list;
    private int position;
    private int type;
    private UserPraise userPraise;

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserPraise getUserPraise() {
        return userPraise;
    }

    public void setUserPraise(UserPraise userPraise) {
        this.userPraise = userPraise;
    }
}
