package com.app.model.request;

import com.yy.util.http.HttpRequestBuilder;

import java.io.InputStream;

/**
 * 上传文件
 */
public class UploadFileRequest {

    //1:图片 2:语音 3:视频
    private int type;
    //文件
    private InputStream file;
    //文件名
    private String fileName;
    //时长
    private long time;
    //文件大小
    private long size;

    public UploadFileRequest(int type, InputStream file, String fileName, long time, long size) {
        this.type = type;
        this.file = file;
        this.fileName = fileName;
        this.time = time;
        this.size = size;
    }

    /**
     * 以表单方式上传：普通字段按字段名，文件按"file"
     */
    public HttpRequestBuilder getParams() {
        HttpRequestBuilder params = new HttpRequestBuilder();
        params.put("type", String.valueOf(type));
        if (fileName != null) {
            params.put("fileName", fileName);
        }
        params.put("time", String.valueOf(time));
        params.put("size", String.valueOf(size));
        if (file != null) {
            params.put("file", file, fileName);
        }
        return params;
    }

    public InputStream getFile() {
        return file;
    }
}
