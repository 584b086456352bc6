package com.app.model.response;

/**
 * 追问返回
 */
public class FurtherQuestionsResponse {

    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }
}
