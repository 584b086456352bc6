package com.app.model.response;

/**
 * 免费支付返回
 */
public class GetFreePayResponse {

    private String msg;// 提示信息

    public String getMsg() {
        return msg;
    }
}
