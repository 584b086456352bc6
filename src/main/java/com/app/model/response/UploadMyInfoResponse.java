package com.app.model.response;

import com.app.model.User;

/**
 * 上传我的信息返回
 */
public class UploadMyInfoResponse {

    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息
    private User user;// 用户信息

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public User getUser() {
        return user;
    }
}
