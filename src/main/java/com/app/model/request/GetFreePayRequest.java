package com.app.model.request;

/**
 * 免费支付
 */
public class GetFreePayRequest {

    public GetFreePayRequest() {
    }
}
