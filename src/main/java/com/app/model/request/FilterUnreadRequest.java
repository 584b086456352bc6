package com.app.model.request;

/**
 * 过滤未读
 */
public class FilterUnreadRequest {
}
