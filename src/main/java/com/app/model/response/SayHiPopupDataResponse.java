package com.app.model.response;

import com.app.model.UserBase;

import java.util.ArrayList;

/**
 * 打招呼弹框数据返回
 */
public class SayHiPopupDataResponse {

    private ArrayList<UserBase> listUser;// 用户列表

    public ArrayList<UserBase> getListUser() {
        return listUser;
    }
}
