package com.app.model.request;

/**
 * 注册问答
 */
public class GetRegisterQARequest {

    //1:注册 2:登录
    private int type;

    public GetRegisterQARequest(int type) {
        this.type = type;
    }
}
