package com.app.model.request;

/**
 * 删除信件
 */
public class DeleteMsgRequest {

    //对方用户ID
    private String uid;

    public DeleteMsgRequest(String uid) {
        this.uid = uid;
    }
}
