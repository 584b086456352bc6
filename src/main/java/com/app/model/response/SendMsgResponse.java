package com.app.model.response;

/**
 * 发送消息返回
 */
public class SendMsgResponse {

    private int errType;// 错误类型
    private int isShowBuySMSDialog;// 1:显示购买短信弹框
    private int isShowNotOnlineDialog;// 1:显示不在线弹框
    private int isShowSMSLimitDialog;// 1:显示短信限制弹框
    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息
    private String noPhoneMsg;// 未绑定手机提示
    private String reportUrl;// 举报页面地址
    private int smsBalance;// 短信余额
    private String url;// 跳转地址

    public int getErrType() {
        return errType;
    }

    public int getIsShowBuySMSDialog() {
        return isShowBuySMSDialog;
    }

    public int getIsShowNotOnlineDialog() {
        return isShowNotOnlineDialog;
    }

    public int getIsShowSMSLimitDialog() {
        return isShowSMSLimitDialog;
    }

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public String getNoPhoneMsg() {
        return noPhoneMsg;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public int getSmsBalance() {
        return smsBalance;
    }

    public String getUrl() {
        return url;
    }
}
