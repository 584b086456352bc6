package com.app.model.response;

/**
 * 服务类型返回
 */
public class GetServiceTypeResponse {
}
