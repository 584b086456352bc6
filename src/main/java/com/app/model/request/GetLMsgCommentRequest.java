package com.app.model.request;

/**
 * 留言评论
 */
public class GetLMsgCommentRequest {

    //留言ID
    private String msgId;

    public GetLMsgCommentRequest(String msgId) {
        this.msgId = msgId;
    }
}
