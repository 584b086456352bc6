package com.app.model.request;

/**
 * 删除联系人
 */
public class DelContactsRequest {

    //联系人ID
    private String uid;

    public DelContactsRequest(String uid) {
        this.uid = uid;
    }
}
