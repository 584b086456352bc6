package com.app.event;

/**
 * 更新未读消息数
 */
public class UpdateMsgCountEvent {
    private int msgCount;

    public UpdateMsgCountEvent(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getMsgCount() {
        return msgCount;
    }
}
