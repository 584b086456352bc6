/*
 * Carries a tag string and a page list string for the profile completion flow. Both are stored as
 * passed, nulls included, and can be replaced through setters.
 */
package com.app.event;

/**
 * 完善资料 接收event
 * Tag 标识
 */

public class CompleteInfoNewEvent {
    private String tag;
    private String pageListStr;

    public CompleteInfoNewEvent(String tag, String pageListStr) {
        this.tag = tag;
        this.pageListStr = pageListStr;

    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPageListStr() {
        return pageListStr;
    }

    public void setPageListStr(String pageListStr) {
        this.pageListStr = pageListStr;
    }
}
