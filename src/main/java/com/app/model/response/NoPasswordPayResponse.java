package com.app.model.response;

/**
 * 免密支付开通返回
 */
public class NoPasswordPayResponse {

    private int isSucceed;// 1:成功 其他:失败
    private String payUrl;// 支付页面地址

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getPayUrl() {
        return payUrl;
    }
}
