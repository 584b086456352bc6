package com.app.model.request;

/**
 * 用户说说数据
 */
public class UserDataRequest {

    //用户ID
    private String uid;

    public UserDataRequest(String uid) {
        this.uid = uid;
    }
}
