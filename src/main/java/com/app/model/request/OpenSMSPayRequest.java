package com.app.model.request;

/**
 * 开通短信
 */
public class OpenSMSPayRequest {

    //0:关闭 1:开通
    private int type;

    public OpenSMSPayRequest(int type) {
        this.type = type;
    }
}
