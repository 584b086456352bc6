package com.app.model.response;

/**
 * 修改昵称返回
 */
public class ModifyNameResponse {
}
