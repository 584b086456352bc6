package com.app.event;

/**
 * 问题发送成功
 */
public class SendQuestionSucceedEvent {
    private int pageType;
    private int type;

    public SendQuestionSucceedEvent(int pageType, int type) {
        this.pageType = pageType;
        this.type = type;
    }

    public int getPageType() {
        return pageType;
    }

    public int getType() {
        return type;
    }
}
