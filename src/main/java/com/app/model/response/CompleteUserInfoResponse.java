package com.app.model.response;

/**
 * 完善资料返回
 */
public class CompleteUserInfoResponse {

    private int isSuccess;

    public int getIsSuccess() {
        return isSuccess;
    }
}
