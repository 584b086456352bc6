package com.app.event;

/**
 * 显示留言弹窗
 */
public class EventShowLeaveMsgDlg {
    private String msg;

    public EventShowLeaveMsgDlg(String msg) {
        this.msg = msg;
    }
}
