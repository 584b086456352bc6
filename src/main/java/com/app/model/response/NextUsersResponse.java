package com.app.model.response;

import com.app.model.User;

import java.util.ArrayList;

/**
 * 下一批用户返回
 */
public class NextUsersResponse {

    private ArrayList<User> listUser;// 用户列表

    public ArrayList<User> getListUser() {
        return listUser;
    }
}
