package com.app.model.response;

/**
 * 设置交友意向返回
 */
public class SetFindTagResponse {
}
