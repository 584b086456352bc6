package com.app.model.response;

/**
 * 批量打招呼返回
 */
public class BatchSayHelloResponse {

    private int isSucceed;// 1:成功 其他:失败

    public int getIsSucceed() {
        return isSucceed;
    }
}
