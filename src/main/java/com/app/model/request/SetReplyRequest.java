package com.app.model.request;

import com.yy.util.http.HttpRequestBuilder;

import java.io.InputStream;

/**
 * 设置回信
 */
public class SetReplyRequest {

    //类型
    private int type;
    //语音时长
    private long time;
    //语音文件
    private InputStream file;
    //文件后缀
    private String suffix;
    //文件大小
    private long size;

    public SetReplyRequest(int type, long time, InputStream file, String suffix, long size) {
        this.type = type;
        this.time = time;
        this.file = file;
        this.suffix = suffix;
        this.size = size;
    }

    /**
     * 以表单方式上传：普通字段按字段名，文件按"file"
     */
    public HttpRequestBuilder getParams() {
        HttpRequestBuilder params = new HttpRequestBuilder();
        params.put("type", String.valueOf(type));
        params.put("time", String.valueOf(time));
        if (suffix != null) {
            params.put("suffix", suffix);
        }
        params.put("size", String.valueOf(size));
        if (file != null) {
            params.put("file", file, suffix);
        }
        return params;
    }

    public InputStream getFile() {
        return file;
    }
}
