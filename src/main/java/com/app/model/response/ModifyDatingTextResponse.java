package com.app.model.response;

/**
 * 修改交友宣言返回
 */
public class ModifyDatingTextResponse {
}
