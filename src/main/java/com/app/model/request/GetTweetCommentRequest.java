package com.app.model.request;

/**
 * 说说评论
 */
public class GetTweetCommentRequest {
}
