package com.app.model.request;

/**
 * 我的说说列表
 */
public class GetMyTweetListRequest {
}
