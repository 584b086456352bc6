package com.app.model.response;

import com.app.model.MsgBox;

import java.util.ArrayList;

/**
 * 信箱列表返回
 */
public class GetMsgBoxListResponse {

    private int friendMsgUnreadNum;// 站内信未读数
    private String lastMsgBoxId;// 最后信箱ID
    private String lastTime;// 最后时间
    private ArrayList<MsgBox> listMsgBox;// 信箱列表

    public int getFriendMsgUnreadNum() {
        return friendMsgUnreadNum;
    }

    public String getLastMsgBoxId() {
        return lastMsgBoxId;
    }

    public String getLastTime() {
        return lastTime;
    }

    public ArrayList<MsgBox> getListMsgBox() {
        return listMsgBox;
    }
}
