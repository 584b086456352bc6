package com.app.model.request;

/**
 * 赞留言
 */
public class PraisesRequest {

    //留言用户ID
    private String uid;
    //留言ID
    private String msgId;

    public PraisesRequest(String uid, String msgId) {
        this.uid = uid;
        this.msgId = msgId;
    }
}
