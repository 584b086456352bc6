package com.app.model.response;

/**
 * 话题列表返回
 */
public class GetTopicListResponse {
}
