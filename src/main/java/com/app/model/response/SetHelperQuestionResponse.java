package com.app.model.response;

/**
 * 设置小助手问题返回
 */
public class SetHelperQuestionResponse {

    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }
}
