package com.app.model.response;

/**
 * 发送解锁消息返回
 */
public class SendUnlockMsgResponse {

    private int errType;// 错误类型
    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息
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

    public String getUrl() {
        return url;
    }
}
