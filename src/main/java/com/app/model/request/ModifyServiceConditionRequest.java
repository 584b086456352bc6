package com.app.model.request;

/**
 * 修改服务条件
 */
public class ModifyServiceConditionRequest {
}
