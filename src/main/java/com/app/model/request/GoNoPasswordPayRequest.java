package com.app.model.request;

/**
 * 免密支付
 */
public class GoNoPasswordPayRequest {

    //服务ID
    private String serviceId;

    public GoNoPasswordPayRequest(String serviceId) {
        this.serviceId = serviceId;
    }
}
