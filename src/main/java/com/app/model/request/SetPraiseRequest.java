package com.app.model.request;

/**
 * 设置赞
 */
public class SetPraiseRequest {
}
