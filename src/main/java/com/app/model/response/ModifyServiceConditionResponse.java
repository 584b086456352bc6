package com.app.model.response;

/**
 * 修改服务条件返回
 */
public class ModifyServiceConditionResponse {
}
