package com.app.model.request;

/**
 * 问答消息
 */
public class GetMsgQARequest {

    //对方用户ID
    private String uid;

    public GetMsgQARequest(String uid) {
        this.uid = uid;
    }
}
