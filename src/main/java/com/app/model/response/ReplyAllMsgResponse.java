package com.app.model.response;

/**
 * 回复全部消息返回
 */
public class ReplyAllMsgResponse {
}
