package com.app.model.request;

import com.yy.util.http.HttpRequestBuilder;

import java.io.InputStream;

/**
 * 语音回复全部消息
 */
public class VoiceReplyAllMsgRequest {

    //请求参数
    private HttpRequestBuilder params;
    //语音文件
    private InputStream file;

    public VoiceReplyAllMsgRequest(HttpRequestBuilder params, InputStream file) {
        this.params = params;
        this.file = file;
    }

    public HttpRequestBuilder getParams() {
        return params;
    }

    public InputStream getFile() {
        return file;
    }
}
