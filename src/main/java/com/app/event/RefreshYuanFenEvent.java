package com.app.event;

/**
 * 刷新缘分列表
 */
public class RefreshYuanFenEvent {
}
