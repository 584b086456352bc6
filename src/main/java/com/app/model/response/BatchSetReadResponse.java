package com.app.model.response;

/**
 * 批量设置为已读返回
 */
public class BatchSetReadResponse {
}
