package com.app.model.request;

/**
 * 拉黑
 */
public class DragBlackListRequest {

    //对方用户ID
    private String uid;

    public DragBlackListRequest(String uid) {
        this.uid = uid;
    }
}
