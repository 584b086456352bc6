/*
 * Marker event with no fields, used to refresh the empty-result hint.
 */
package com.app.event;

/**
 * 刷新搜索结果为空的提示文字
 */
public class SearchNoneEvent {
    public SearchNoneEvent() {
    }
}
