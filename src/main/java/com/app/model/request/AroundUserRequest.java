package com.app.model.request;

/**
 * 附近的人
 */
public class AroundUserRequest {
}
