package com.app.model.response;

/**
 * 过滤未读返回
 */
public class FilterUnreadResponse {

    private int isSucceed;// 1:成功 其他:失败

    public int getIsSucceed() {
        return isSucceed;
    }
}
