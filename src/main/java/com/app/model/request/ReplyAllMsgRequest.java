package com.app.model.request;

/**
 * 回复全部消息
 */
public class ReplyAllMsgRequest {
}
