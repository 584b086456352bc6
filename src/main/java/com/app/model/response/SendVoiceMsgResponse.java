package com.app.model.response;

/**
 * 发送语音消息返回
 */
public class SendVoiceMsgResponse {

    private int errType;// 错误类型
    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息
    private String reportUrl;// 举报页面地址
    private String url;// 跳转地址

    public int getErrType() {
        return errType;
    }

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getUrl() {
        return url;
    }
}
