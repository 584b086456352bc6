/*
 * Signals a message box refresh, with a flag saying whether entries should be marked read. When
 * Logger.enabled is true, each constructor logs under the isAutoRefresh tag the file, method and
 * line of the code that created the event.
 */
package com.app.event;

import com.yy.util.Logger;

/**
 * 刷新消息盒子事件
 */

public class RefreshMsgBoxEvent {
    private boolean isSetRead = false;

    public RefreshMsgBoxEvent() {
        isSetRead = false;
        if (Logger.enabled) {
            StackTraceElement ste[] = (new Throwable()).getStackTrace();
            String codeLine = String.format("[%s] %s", ste[1].getFileName() + "->" + ste[1].getMethodName() + "->"
                    + ste[1].getLineNumber() + ":", "RefreshMsgBoxEvent isSetRead = false");
            Logger.printTag("isAutoRefresh", codeLine);
        }
    }

    public RefreshMsgBoxEvent(boolean isSetRead) {
        this.isSetRead = isSetRead;
        if (Logger.enabled) {
            StackTraceElement ste[] = (new Throwable()).getStackTrace();
            // The message prints the literal "false" followed by the real value, for example
            // "isSetRead false true" when true is passed.
            String codeLine = String.format("[%s] %s", ste[1].getFileName() + "->" + ste[1].getMethodName() + "->"
                    + ste[1].getLineNumber() + ":", "RefreshMsgBoxEvent isSetRead false " + isSetRead);
            Logger.printTag("isAutoRefresh", codeLine);
        }
    }

    public boolean isSetRead() {
        return isSetRead;
    }

    public void setSetRead(boolean setRead) {
        isSetRead = setRead;
    }

}
