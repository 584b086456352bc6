package com.app.event;

/**
 * 显示页眉消息
 */
public class EventHeadMenuShow {
}
