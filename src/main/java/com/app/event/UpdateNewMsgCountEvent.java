/*
 * Reports a new message count for one tab, optionally with a notify flag.
 */
package com.app.event;

public class UpdateNewMsgCountEvent {
    /**
     * Both constructors overwrite the 0 defaults of msgCount and tabId; only isNotify can keep its
     * default.
     */
    private int msgCount = 0;
    private int tabId = 0;
    private boolean isNotify = false;

    /**
     * This form leaves isNotify false, so only the three-argument form can request notification at
     * construction.
     */
    public UpdateNewMsgCountEvent(int tabId, int msgCount) {
        this.tabId = tabId;
        this.msgCount = msgCount;
    }

    public UpdateNewMsgCountEvent(int tabId, int msgCount, boolean isNotify) {
        this.tabId = tabId;
        this.msgCount = msgCount;
        this.isNotify = isNotify;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public boolean isNotify() {
        return isNotify;
    }

    public void setNotify(boolean notify) {
        isNotify = notify;
    }
}
