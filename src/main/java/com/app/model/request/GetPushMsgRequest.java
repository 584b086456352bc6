package com.app.model.request;

/**
 * 推送消息
 */
public class GetPushMsgRequest {
}
