package com.app.model.request;

/**
 * 个性资料问题
 */
public class GetNewInfoQRequest {

    //入口类型
    private int type;

    public GetNewInfoQRequest(int type) {
        this.type = type;
    }
}
