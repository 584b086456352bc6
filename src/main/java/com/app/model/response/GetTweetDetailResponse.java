package com.app.model.response;

/**
 * 说说详情返回
 */
public class GetTweetDetailResponse {
}
