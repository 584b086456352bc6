package com.app.model.request;

/**
 * 修改交友宣言
 */
public class ModifyDatingTextRequest {
}
