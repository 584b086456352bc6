/*
 * Holds one network-enabled flag. No constructor sets it, so it starts false until setIsEnabled is
 * called.
 */
package com.app.event;

/**
 * 网络改变状态变更
 */

public class EventNetWorkChang {
    public boolean isEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    private boolean isEnabled;
}
