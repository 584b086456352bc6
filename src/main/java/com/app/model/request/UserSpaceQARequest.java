package com.app.model.request;

/**
 * 空间问答
 */
public class UserSpaceQARequest {
}
