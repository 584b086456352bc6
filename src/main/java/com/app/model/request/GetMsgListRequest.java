package com.app.model.request;

/**
 * 聊天消息列表
 */
public class GetMsgListRequest {

    //是否只取新消息
    private int newFlag;
    //对方用户ID
    private String uid;
    //最后一条消息ID
    private String lastMsgId;

    public GetMsgListRequest(int newFlag, String uid, String lastMsgId) {
        this.newFlag = newFlag;
        this.uid = uid;
        this.lastMsgId = lastMsgId;
    }
}
