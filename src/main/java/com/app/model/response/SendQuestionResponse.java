package com.app.model.response;

/**
 * 发送问题返回
 */
public class SendQuestionResponse {

    private int isSucceed;// 1:成功 其他:失败

    public int getIsSucceed() {
        return isSucceed;
    }
}
