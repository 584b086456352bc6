package com.app.model.response;

/**
 * 初始化应用返回
 */
public class InitAppResponse {

    private String permissionMsg;// 权限说明

    public String getPermissionMsg() {
        return permissionMsg;
    }
}
