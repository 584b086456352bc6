package com.app.model.request;

/**
 * 回复留言
 */
public class ReplyLeaveMsgRequest {

    //留言ID
    private String msgId;
    //回复内容
    private String content;

    public ReplyLeaveMsgRequest(String msgId, String content) {
        this.msgId = msgId;
        this.content = content;
    }
}
