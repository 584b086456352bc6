package com.app.model.request;

/**
 * 修改昵称
 */
public class ModifyNameRequest {
}
