package com.app.model.request;

import com.yy.util.http.HttpRequestBuilder;

import java.io.InputStream;

/**
 * 发送问题
 */
public class SendQuestionRequest {

    //请求参数
    private HttpRequestBuilder params;
    //文件
    private InputStream file;

    public SendQuestionRequest(String question) {
        params = new HttpRequestBuilder();
        params.put("question", question);
    }

    public HttpRequestBuilder getParams() {
        return params;
    }

    public InputStream getFile() {
        return file;
    }
}
