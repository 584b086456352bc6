package com.app.model.request;

/**
 * 超级推荐
 */
public class GetSuperRecommendRequest {

    //类型
    private int type;

    public GetSuperRecommendRequest(int type) {
        this.type = type;
    }
}
