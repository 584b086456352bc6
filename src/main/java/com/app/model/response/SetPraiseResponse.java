package com.app.model.response;

import java.util.ArrayList;

/**
 * 设置赞返回
 */
public class SetPraiseResponse {

    private int code;// 返回码
    private int isSucceed;// 1:成功 其他:失败
    private ArrayList<String> listMsg;// 消息列表
    private String msg;// 提示信息

    public int getCode() {
        return code;
    }

    public int getIsSucceed() {
        return isSucceed;
    }

    public ArrayList<String> getListMsg() {
        return listMsg;
    }

    public String getMsg() {
        return msg;
    }
}
