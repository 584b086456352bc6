package com.app.model.response;

import com.app.model.Search;

import java.util.ArrayList;

/**
 * 关注我的列表返回
 */
public class GetFollowListResponse {

    private ArrayList<Search> listFollow;// 关注列表
    private int pageNum;// 页码
    private int pageSize;// 每页条数
    private int totalCount;// 总记录数

    public ArrayList<Search> getListFollow() {
        return listFollow;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
