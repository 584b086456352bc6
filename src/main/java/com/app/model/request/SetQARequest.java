package com.app.model.request;

/**
 * 设置问答
 */
public class SetQARequest {
}
