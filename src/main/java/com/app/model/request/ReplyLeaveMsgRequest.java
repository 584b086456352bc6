package com.app.model.request;

/**
 * 回复留言
 */
public class ReplyLeaveMsgRequest {
}
