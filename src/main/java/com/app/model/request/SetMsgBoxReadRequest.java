package com.app.model.request;

/**
 * 设置信箱已读
 */
public class SetMsgBoxReadRequest {

    //对方用户ID
    private String uid;

    public SetMsgBoxReadRequest(String uid) {
        this.uid = uid;
    }
}
