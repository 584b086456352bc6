package com.app.model.request;

/**
 * 批量设置为已读
 */
public class BatchSetReadRequest {
}
