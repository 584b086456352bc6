package com.app.model.request;

/**
 * 删除男用户
 */
public class DelMaleUserRequest {

    //用户ID
    private String uid;

    public DelMaleUserRequest(String uid) {
        this.uid = uid;
    }
}
