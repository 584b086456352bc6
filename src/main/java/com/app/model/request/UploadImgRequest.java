package com.app.model.request;

import com.yy.util.http.HttpRequestBuilder;

import java.io.InputStream;

/**
 * 上传图片
 */
public class UploadImgRequest {

    //1:头像 2:相册
    private int type;
    //图片
    private InputStream file;
    //文件名
    private String fileName;
    //来源
    private String from;

    public UploadImgRequest(int type, InputStream file, String fileName) {
        this.type = type;
        this.file = file;
        this.fileName = fileName;
    }

    public UploadImgRequest(int type, InputStream file, String fileName, String from) {
        this.type = type;
        this.file = file;
        this.fileName = fileName;
        this.from = from;
    }

    /**
     * 以表单方式上传：普通字段按字段名，文件按"file"
     */
    public HttpRequestBuilder getHttpRequestParams() {
        HttpRequestBuilder params = new HttpRequestBuilder();
        params.put("type", String.valueOf(type));
        if (fileName != null) {
            params.put("fileName", fileName);
        }
        if (from != null) {
            params.put("from", from);
        }
        if (file != null) {
            params.put("file", file, fileName);
        }
        return params;
    }

    public InputStream getFile() {
        return file;
    }
}
