package com.app.model.response;

/**
 * 空间问答返回
 */
public class UserSpaceQAResponse {
}
