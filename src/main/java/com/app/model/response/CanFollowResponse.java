package com.app.model.response;

/**
 * 是否可以关注返回
 */
public class CanFollowResponse {

    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }
}
