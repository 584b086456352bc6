package com.app.model.response;

import com.app.model.LeaveMsg;

import java.util.ArrayList;

/**
 * 附近留言返回
 */
public class GetLeaveMsgResponse {

    private ArrayList<LeaveMsg> listMsg;// 消息列表

    public ArrayList<LeaveMsg> getListMsg() {
        return listMsg;
    }
}
