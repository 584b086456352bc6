package com.app.model.request;

/**
 * 未匹配的问答列表
 */
public class GetUnMatchQaListRequest {

    //对方用户ID
    private String uid;

    public GetUnMatchQaListRequest(String uid) {
        this.uid = uid;
    }
}
