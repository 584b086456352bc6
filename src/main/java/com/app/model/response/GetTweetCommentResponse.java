package com.app.model.response;

/**
 * 说说评论返回
 */
public class GetTweetCommentResponse {
}
