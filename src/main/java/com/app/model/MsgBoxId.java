package com.app.model;

import java.io.Serializable;

/**
 * 消息盒子id
 */
public class MsgBoxId implements Serializable {
    private String msgBoxId;
    private String uid;

    public void setMsgBoxId(String msgBoxId) {
        this.msgBoxId = msgBoxId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
