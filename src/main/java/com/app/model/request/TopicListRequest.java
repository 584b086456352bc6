package com.app.model.request;

/**
 * 话题列表
 */
public class TopicListRequest {
}
