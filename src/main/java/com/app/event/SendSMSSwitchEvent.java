package com.app.event;

/**
 * 短信开关变化
 */
public class SendSMSSwitchEvent {
    private boolean open;

    public boolean isOpen() {
        return open;
    }
}
