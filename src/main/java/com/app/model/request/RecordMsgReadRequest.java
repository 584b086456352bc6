package com.app.model.request;

/**
 * 记录消息已读
 */
public class RecordMsgReadRequest {

    //对方用户ID
    private String uid;

    public RecordMsgReadRequest(String uid) {
        this.uid = uid;
    }
}
