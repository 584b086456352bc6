package com.app.model.response;

/**
 * 打招呼返回
 */
public class SayHelloResponse {

    private int errType;// 错误类型
    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息
    private String reportUrl;// 举报页面地址
    private int sayHelloStyle;// 打招呼结果样式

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

    public int getSayHelloStyle() {
        return sayHelloStyle;
    }
}
