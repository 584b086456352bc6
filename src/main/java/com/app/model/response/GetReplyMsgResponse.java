package com.app.model.response;

import com.app.model.CheckInMsg;

import java.util.ArrayList;

/**
 * 回复模板返回
 */
public class GetReplyMsgResponse {

    private ArrayList<CheckInMsg> listCheckInMsg;// 个性资料消息列表
    private ArrayList<String> listMsg;// 消息列表

    public ArrayList<CheckInMsg> getListCheckInMsg() {
        return listCheckInMsg;
    }

    public ArrayList<String> getListMsg() {
        return listMsg;
    }
}
