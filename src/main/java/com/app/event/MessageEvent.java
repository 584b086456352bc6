package com.app.event;

/**
 * 通知更新消息界面
 */

public class MessageEvent {
}
