package com.app.model.request;

/**
 * 标记用户
 */
public class UploadSignUserRequest {

    //用户ID
    private String uid;
    //标记类型
    private String type;

    public UploadSignUserRequest(String uid, String type) {
        this.uid = uid;
        this.type = type;
    }
}
