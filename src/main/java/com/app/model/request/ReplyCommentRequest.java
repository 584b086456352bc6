package com.app.model.request;

/**
 * 回复评论
 */
public class ReplyCommentRequest {
}
