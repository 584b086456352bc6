package com.app.model.request;

/**
 * 是否可以关注
 */
public class CanFollowRequest {

    //对方用户ID
    private String uid;

    public CanFollowRequest(String uid) {
        this.uid = uid;
    }
}
