package com.app.event;

/**
 * 选择问答弹窗完成，带回选中的内容
 */
public class ChooseQaDialogCompleteEvent {
    private String msg;
    private long msgId;

    public String getMsg() {
        return msg;
    }

    public long getMsgId() {
        return msgId;
    }
}
