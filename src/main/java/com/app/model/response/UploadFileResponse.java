package com.app.model.response;

/**
 * 上传文件返回
 */
public class UploadFileResponse {

    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息
    private String number;// 号码
    private String url;// 跳转地址

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public String getNumber() {
        return number;
    }

    public String getUrl() {
        return url;
    }
}
