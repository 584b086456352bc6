package com.app.model.response;

import com.app.model.MsgBox;

import java.util.ArrayList;

/**
 * 更新问答信箱返回
 */
public class UpdateQaMsgBoxResponse {

    private ArrayList<MsgBox> listMsgBox;// 信箱列表

    public ArrayList<MsgBox> getListMsgBox() {
        return listMsgBox;
    }
}
