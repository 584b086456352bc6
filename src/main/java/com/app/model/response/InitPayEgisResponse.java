package com.app.model.response;

/**
 * 初始化支付安全返回
 */
public class InitPayEgisResponse {
}
