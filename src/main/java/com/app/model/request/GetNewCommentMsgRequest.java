package com.app.model.request;

/**
 * 新评论消息
 */
public class GetNewCommentMsgRequest {
}
