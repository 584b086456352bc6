package com.app.model.request;

/**
 * 支付宝代扣签约
 */
public class AliPayAgencyRequest {

    //价格
    private String price;
    //代扣签约参数
    private String agency;
    //签约结果
    private String result;

    public AliPayAgencyRequest(String price, String agency, String result) {
        this.price = price;
        this.agency = agency;
        this.result = result;
    }
}
