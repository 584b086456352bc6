package com.app.event;

/**
 * 资料完善结果
 */
public class EventInformationComplete {
    private boolean complete;

    public EventInformationComplete(boolean complete) {
        this.complete = complete;
    }
}
