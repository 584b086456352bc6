package com.app.model.response;

import com.app.model.Search;

import java.util.ArrayList;

/**
 * 消息推荐用户返回
 */
public class GetMsgRecUserResponse {

    private ArrayList<Search> listUser;// 用户列表

    public ArrayList<Search> getListUser() {
        return listUser;
    }
}
