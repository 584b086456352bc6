package com.app.model.request;

/**
 * 初始化支付安全
 */
public class InitPayEgisRequest {
}
