package com.app.model.request;

/**
 * 免密支付开通
 */
public class NoPasswordPayRequest {

    //类型
    private int type;

    public NoPasswordPayRequest(int type) {
        this.type = type;
    }
}
