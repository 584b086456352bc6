package com.app.model.request;

import com.yy.util.http.HttpRequestBuilder;

import java.io.InputStream;

/**
 * 发送语音消息
 */
public class SendVoiceMsgRequest {

    //语音时长
    private long time;
    //对方用户ID
    private String uid;
    //文件大小
    private long size;
    //语音文件
    private InputStream file;
    //文件后缀
    private String suffix;
    //类型
    private int type;

    public SendVoiceMsgRequest(long time, String uid, long size, InputStream file, String suffix, int type) {
        this.time = time;
        this.uid = uid;
        this.size = size;
        this.file = file;
        this.suffix = suffix;
        this.type = type;
    }

    /**
     * 以表单方式上传：普通字段按字段名，文件按"file"
     */
    public HttpRequestBuilder getParams() {
        HttpRequestBuilder params = new HttpRequestBuilder();
        params.put("time", String.valueOf(time));
        if (uid != null) {
            params.put("uid", uid);
        }
        params.put("size", String.valueOf(size));
        if (suffix != null) {
            params.put("suffix", suffix);
        }
        params.put("type", String.valueOf(type));
        if (file != null) {
            params.put("file", file, suffix);
        }
        return params;
    }

    public InputStream getFile() {
        return file;
    }
}
