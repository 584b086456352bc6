package com.app.model.response;

/**
 * 完美对象返回
 */
public class PerfectObjectResponse {
}
