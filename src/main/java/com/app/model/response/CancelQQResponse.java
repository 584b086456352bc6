package com.app.model.response;

/**
 * 解除QQ绑定返回
 */
public class CancelQQResponse {

    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }
}
