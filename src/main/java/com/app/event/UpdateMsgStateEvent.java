package com.app.event;

/**
 * 更新消息状态
 */
public class UpdateMsgStateEvent {
    private boolean temp;

    public UpdateMsgStateEvent(boolean temp) {
        this.temp = temp;
    }

    public boolean getTemp() {
        return temp;
    }
}
