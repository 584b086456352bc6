package com.app.event;

/**
 * 音浪回复时隐藏或恢复底部TAB栏
 */
public class ShowBottomEvent {
}
