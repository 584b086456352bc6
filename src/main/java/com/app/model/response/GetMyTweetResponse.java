package com.app.model.response;

/**
 * 我的说说返回
 */
public class GetMyTweetResponse {
}
