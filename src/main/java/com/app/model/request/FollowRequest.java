package com.app.model.request;

/**
 * 关注/取消关注
 */
public class FollowRequest {

    //对方用户ID
    private String uid;

    public FollowRequest(String uid) {
        this.uid = uid;
    }
}
