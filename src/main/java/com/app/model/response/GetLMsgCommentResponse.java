package com.app.model.response;

/**
 * 留言评论返回
 */
public class GetLMsgCommentResponse {
}
