package com.app.model.request;

/**
 * 设置招呼语
 */
public class SetSayHelloRequest {

    //招呼语
    private String text;
    //是否关闭推荐招呼
    private int closeRecommend;

    public SetSayHelloRequest(String text, int closeRecommend) {
        this.text = text;
        this.closeRecommend = closeRecommend;
    }
}
