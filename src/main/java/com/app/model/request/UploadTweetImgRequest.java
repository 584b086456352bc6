package com.app.model.request;

import com.yy.util.http.HttpRequestBuilder;

import java.io.InputStream;

/**
 * 上传说说图片
 */
public class UploadTweetImgRequest {

    //图片
    private InputStream file;
    //文件名
    private String fileName;

    public UploadTweetImgRequest(InputStream file, String fileName) {
        this.file = file;
        this.fileName = fileName;
    }

    /**
     * 以表单方式上传：普通字段按字段名，文件按"file"
     */
    public HttpRequestBuilder getHttpRequestParams() {
        HttpRequestBuilder params = new HttpRequestBuilder();
        if (fileName != null) {
            params.put("fileName", fileName);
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
