package com.app.model.request;

import com.yy.util.http.HttpRequestBuilder;

import java.io.InputStream;

/**
 * 军人认证
 */
public class VerifyServicemanRequest {

    //真实姓名
    private String realName;
    //证件号
    private String idCard;
    //证件照片
    private InputStream file;
    //图片后缀
    private String suffix;

    public VerifyServicemanRequest(String realName, String idCard, InputStream file, String suffix) {
        this.realName = realName;
        this.idCard = idCard;
        this.file = file;
        this.suffix = suffix;
    }

    /**
     * 以表单方式上传：普通字段按字段名，文件按"file"
     */
    public HttpRequestBuilder getParams() {
        HttpRequestBuilder params = new HttpRequestBuilder();
        if (realName != null) {
            params.put("realName", realName);
        }
        if (idCard != null) {
            params.put("idCard", idCard);
        }
        if (suffix != null) {
            params.put("suffix", suffix);
        }
        if (file != null) {
            params.put("file", file, suffix);
        }
        return params;
    }

    public InputStream getFile() {
        return file;
    }
}
