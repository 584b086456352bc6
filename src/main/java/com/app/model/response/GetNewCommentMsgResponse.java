package com.app.model.response;

/**
 * 新评论消息返回
 */
public class GetNewCommentMsgResponse {
}
