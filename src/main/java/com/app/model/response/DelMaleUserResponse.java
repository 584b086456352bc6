package com.app.model.response;

/**
 * 删除男用户返回
 */
public class DelMaleUserResponse {
}
