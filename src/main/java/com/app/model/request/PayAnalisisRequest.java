package com.app.model.request;

/**
 * 支付结果统计
 */
public class PayAnalisisRequest {

    //支付方式 1:微信
    private int payType;
    //支付附加数据
    private String extData;
    //支付结果码
    private int errCode;

    public PayAnalisisRequest(int payType, String extData, int errCode) {
        this.payType = payType;
        this.extData = extData;
        this.errCode = errCode;
    }
}
