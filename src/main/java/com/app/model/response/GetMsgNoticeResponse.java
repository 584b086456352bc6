package com.app.model.response;

import com.app.model.Notice;

import java.util.ArrayList;

/**
 * 通知列表返回
 */
public class GetMsgNoticeResponse {

    private ArrayList<Notice> listNotice;// 通知列表
    private int totalCount;// 总记录数

    public ArrayList<Notice> getListNotice() {
        return listNotice;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
