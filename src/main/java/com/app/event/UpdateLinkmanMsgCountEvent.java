package com.app.event;

/**
 * 更新联系人消息数
 */
public class UpdateLinkmanMsgCountEvent {
    private int msgCount;

    public UpdateLinkmanMsgCountEvent(int msgCount) {
        this.msgCount = msgCount;
    }
}
