package com.app.model.request;

import com.yy.util.http.HttpRequestBuilder;

/**
 * 记录注册
 */
public class RecordXGRegisterRequest {

    //请求参数
    private HttpRequestBuilder params;

    public HttpRequestBuilder getParams() {
        return params;
    }
}
