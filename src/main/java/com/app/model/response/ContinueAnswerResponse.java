package com.app.model.response;

/**
 * 继续答题返回
 */
public class ContinueAnswerResponse {
}
