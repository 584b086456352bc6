package com.app.event;

/**
 * 隐藏聊天提示
 */
public class EventHideChatTips {
    private int type;

    public EventHideChatTips(int type) {
        this.type = type;
    }
}
