package com.app.model.response;

/**
 * 查询手机号绑定数返回
 */
public class FindBindNumResponse {

    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息
    private String onlineUrl;// 在线客服地址

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public String getOnlineUrl() {
        return onlineUrl;
    }
}
