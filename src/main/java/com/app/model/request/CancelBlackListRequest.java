package com.app.model.request;

/**
 * 移除黑名单
 */
public class CancelBlackListRequest {

    //对方用户ID
    private String uid;

    public CancelBlackListRequest(String uid) {
        this.uid = uid;
    }
}
