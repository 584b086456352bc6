package com.app.model.response;

/**
 * 删除通知返回
 */
public class DelNoticeResponse {

    private int isSucceed;// 1:成功 其他:失败

    public int getIsSucceed() {
        return isSucceed;
    }
}
