package com.app.model.response;

/**
 * 批量打招呼返回
 */
public class UGCBatchSayHelloResponse {
}
