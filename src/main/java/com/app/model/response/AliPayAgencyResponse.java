package com.app.model.response;

/**
 * 支付宝代扣签约返回
 */
public class AliPayAgencyResponse {

    private int flag;// 标记
    private String msg;// 提示信息

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
