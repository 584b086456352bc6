package com.app.model.response;

/**
 * 广告详情返回
 */
public class AdvertDetailsResponse {
}
