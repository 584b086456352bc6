package com.app.model.response;

/**
 * 设置回信返回
 */
public class SetReplyResponse {

    private int isSucceed;// 1:成功 其他:失败

    public int getIsSucceed() {
        return isSucceed;
    }
}
