package com.app.event;

/**
 * 更新新回复数
 */
public class UpdateNewReplyCountEvent {
    private int msgCount;

    public UpdateNewReplyCountEvent(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getMsgCount() {
        return msgCount;
    }
}
