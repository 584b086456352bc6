package com.app.model.response;

import com.app.model.Message;

import java.util.ArrayList;

/**
 * 聊天消息列表返回
 */
public class GetMsgListResponse {

    private String lastMsgId;// 最后一条消息ID
    private ArrayList<Message> listMsg;// 消息列表
    private String speedDatingContent;// 速配内容
    private String warningMsg;// 警告提示

    public String getLastMsgId() {
        return lastMsgId;
    }

    public ArrayList<Message> getListMsg() {
        return listMsg;
    }

    public String getSpeedDatingContent() {
        return speedDatingContent;
    }

    public String getWarningMsg() {
        return warningMsg;
    }
}
