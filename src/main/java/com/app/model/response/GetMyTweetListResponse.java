package com.app.model.response;

/**
 * 我的说说列表返回
 */
public class GetMyTweetListResponse {
}
