package com.app.model.request;

/**
 * 是否已支付
 */
public class IsPayRequest {

    //对方用户ID
    private String uid;

    public IsPayRequest(String uid) {
        this.uid = uid;
    }
}
