package com.app.model.request;

import com.yy.util.http.HttpRequestBuilder;

/**
 * 记录男用户支付
 */
public class RecordPayMaleRequest {

    //请求参数
    private HttpRequestBuilder params;

    public HttpRequestBuilder getParams() {
        return params;
    }
}
