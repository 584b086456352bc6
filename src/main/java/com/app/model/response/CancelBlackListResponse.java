package com.app.model.response;

/**
 * 移除黑名单返回
 */
public class CancelBlackListResponse {

    private int isSucceed;// 1:成功 其他:失败

    public int getIsSucceed() {
        return isSucceed;
    }
}
