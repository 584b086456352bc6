package com.app.event;

/**
 * 数据库中的动态已更新
 */
public class EventUpdateDBTweet {
}
