package com.app.model.response;

/**
 * 红娘服务问卷返回
 */
public class MatchmakerQaResponse {

    private int isSucceed;// 1:成功 其他:失败

    public int getIsSucceed() {
        return isSucceed;
    }
}
