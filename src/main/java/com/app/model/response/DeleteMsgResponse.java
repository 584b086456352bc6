package com.app.model.response;

/**
 * 删除信件返回
 */
public class DeleteMsgResponse {

    private int isSucceed;// 1:成功 其他:失败

    public int getIsSucceed() {
        return isSucceed;
    }
}
