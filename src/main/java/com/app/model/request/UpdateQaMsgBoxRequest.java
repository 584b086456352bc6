package com.app.model.request;

import com.app.model.MsgBoxId;

import java.util.List;

/**
 * 更新问答信箱
 */
public class UpdateQaMsgBoxRequest {

    //信箱ID列表
    private List<MsgBoxId> listMsgBoxId;

    public UpdateQaMsgBoxRequest(List<MsgBoxId> listMsgBoxId) {
        this.listMsgBoxId = listMsgBoxId;
    }
}
