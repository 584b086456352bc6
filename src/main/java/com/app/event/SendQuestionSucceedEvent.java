package com.app.event;

/**
 * 问题发送成功
 */
public class SendQuestionSucceedEvent {
    private int pageType;
    private int type;

    public int getPageType() {
        return pageType;
    }

    public int getType() {
        return type;
    }
}
