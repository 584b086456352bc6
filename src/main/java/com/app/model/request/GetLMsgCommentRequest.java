package com.app.model.request;

/**
 * 留言评论
 */
public class GetLMsgCommentRequest {
}
