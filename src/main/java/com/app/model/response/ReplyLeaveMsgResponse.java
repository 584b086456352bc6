package com.app.model.response;

/**
 * 回复留言返回
 */
public class ReplyLeaveMsgResponse {
}
