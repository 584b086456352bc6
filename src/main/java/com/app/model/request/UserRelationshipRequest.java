package com.app.model.request;

/**
 * 用户关系
 */
public class UserRelationshipRequest {

    //对方用户ID
    private String uid;

    public UserRelationshipRequest(String uid) {
        this.uid = uid;
    }
}
