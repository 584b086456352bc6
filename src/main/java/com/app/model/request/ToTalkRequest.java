package com.app.model.request;

/**
 * 去聊天
 */
public class ToTalkRequest {
}
