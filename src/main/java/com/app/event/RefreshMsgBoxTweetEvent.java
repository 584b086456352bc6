package com.app.event;

/**
 * 刷新消息页动态
 */
public class RefreshMsgBoxTweetEvent {
}
