package com.app.model.response;

import com.app.model.request.SetDisturbStateRequest;

/**
 * 设置免打扰状态返回
 */
public class SetDisturbStateResponse {

    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息
    private SetDisturbStateRequest request;// 本次请求（客户端回填）

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public SetDisturbStateRequest getRequest() {
        return request;
    }

    public void setRequest(SetDisturbStateRequest request) {
        this.request = request;
    }
}
