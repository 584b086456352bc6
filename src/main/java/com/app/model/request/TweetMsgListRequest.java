package com.app.model.request;

/**
 * 说说消息列表
 */
public class TweetMsgListRequest {
}
