package com.app.model.request;

/**
 * 修改密码
 */
public class ModifyPwdRequest {

    //旧密码
    private String oldPwd;
    //新密码
    private String newPwd;

    public ModifyPwdRequest(String oldPwd, String newPwd) {
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
    }
}
