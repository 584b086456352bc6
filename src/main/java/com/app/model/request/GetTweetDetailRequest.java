package com.app.model.request;

/**
 * 说说详情
 */
public class GetTweetDetailRequest {
}
