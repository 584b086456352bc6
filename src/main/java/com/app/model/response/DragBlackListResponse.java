package com.app.model.response;

/**
 * 拉黑返回
 */
public class DragBlackListResponse {

    private int isSucceed;// 1:成功 其他:失败

    public int getIsSucceed() {
        return isSucceed;
    }
}
