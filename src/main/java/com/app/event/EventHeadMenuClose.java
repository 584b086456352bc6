package com.app.event;

/**
 * 关闭页眉消息
 */
public class EventHeadMenuClose {
}
