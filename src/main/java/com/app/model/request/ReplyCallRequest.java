package com.app.model.request;

/**
 * 回复招呼
 */
public class ReplyCallRequest {

    //对方用户ID
    private String uid;

    public ReplyCallRequest(String uid) {
        this.uid = uid;
    }
}
