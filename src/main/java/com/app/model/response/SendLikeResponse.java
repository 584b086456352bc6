package com.app.model.response;

/**
 * 发送喜欢返回
 */
public class SendLikeResponse {

    private int code;// 返回码
    private int isSendSMS;// 是否发送短信
    private int isShowBuySMSDialog;// 1:显示购买短信弹框
    private int isShowSMSLimitDialog;// 1:显示短信限制弹框
    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息
    private String noPhoneMsg;// 未绑定手机提示
    private int smsBalance;// 短信余额

    public int getCode() {
        return code;
    }

    public int getIsSendSMS() {
        return isSendSMS;
    }

    public int getIsShowBuySMSDialog() {
        return isShowBuySMSDialog;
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

    public int getSmsBalance() {
        return smsBalance;
    }
}
