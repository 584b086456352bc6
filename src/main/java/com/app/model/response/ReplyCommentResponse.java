package com.app.model.response;

/**
 * 回复评论返回
 */
public class ReplyCommentResponse {
}
