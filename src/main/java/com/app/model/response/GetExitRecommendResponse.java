package com.app.model.response;

import com.app.model.Search;

import java.util.ArrayList;

/**
 * 退出推荐返回
 */
public class GetExitRecommendResponse {

    private ArrayList<Search> listUser;// 用户列表

    public ArrayList<Search> getListUser() {
        return listUser;
    }
}
