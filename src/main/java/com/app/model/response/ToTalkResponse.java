package com.app.model.response;

/**
 * 去聊天返回
 */
public class ToTalkResponse {
}
