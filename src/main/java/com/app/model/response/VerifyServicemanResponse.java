package com.app.model.response;

/**
 * 军人认证返回
 */
public class VerifyServicemanResponse {

    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息
    private String payUrl;// 支付页面地址

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public String getPayUrl() {
        return payUrl;
    }
}
