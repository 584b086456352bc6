/*
 * Holds the data for the message home page: recommended users, list adverts, and a QA explanation
 * flag.
 */
package com.app.model.response;

import com.app.model.RecommendImg;
import com.app.model.Search;

import java.util.ArrayList;

/**
 * 消息首页
 */
public class GetMsgCommonResponse {

    //推荐列表
    private ArrayList<Search> listUser;
    //列表广告
    private ArrayList<RecommendImg> listAdvert;
    /**
     * A primitive int, so it reads 0 when the response did not set it; no other values are defined
     * here.
     */
    private int qaExplain;

    public int getQaExplain() {
        return qaExplain;
    }

    public void setQaExplain(int qaExplain) {
        this.qaExplain = qaExplain;
    }

    /**
     * Returns the stored list reference, or null when there were no recommendations.
     */
    public ArrayList<Search> getListUser() {
        return listUser;
    }

    public void setListUser(ArrayList<Search> listUser) {
        this.listUser = listUser;
    }

    /**
     * Adverts come in a separate list from users, so any mixing of the two for display happens
     * outside this class.
     */
    public ArrayList<RecommendImg> getListAdvert() {
        return listAdvert;
    }

    public void setListAdvert(ArrayList<RecommendImg> listAdvert) {
        this.listAdvert = listAdvert;
    }
}
