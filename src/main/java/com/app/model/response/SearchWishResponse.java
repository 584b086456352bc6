package com.app.model.response;

import com.app.model.Wish;

import java.util.ArrayList;

/**
 * 搜索心愿返回
 */
public class SearchWishResponse {

    private ArrayList<Wish> wishList;// 心愿列表

    public ArrayList<Wish> getWishList() {
        return wishList;
    }
}
