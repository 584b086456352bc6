package com.app.model.response;

import com.app.model.MyWish;

import java.util.ArrayList;

/**
 * 我的心愿列表返回
 */
public class ListWishResponse {

    private int pageNum;// 页码
    private int totalCount;// 总记录数
    private ArrayList<MyWish> wishList;// 心愿列表

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<MyWish> getWishList() {
        return wishList;
    }
}
