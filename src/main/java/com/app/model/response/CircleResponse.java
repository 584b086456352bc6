/*
 * Holds the circle-page data: three header image strings, the hot and recommended circles, and the
 * full list of circles.
 */
package com.app.model.response;

import com.app.model.Circle;

import java.util.ArrayList;

/**
 * 获取所有大圈子
 */
public class CircleResponse {

    //云互动头部三张图
    private ArrayList<String> listImg;
    //热门大圈子
    private ArrayList<Circle> listHot;
    //个人推荐大圈子
    private ArrayList<Circle> listRecommend;
    //大圈子
    private ArrayList<Circle> listAll;

    /**
     * Each of the four lists is handed back as the same reference that was set, or null if it was
     * never filled.
     */
    public ArrayList<String> getListImg() {
        return listImg;
    }

    public void setListImg(ArrayList<String> listImg) {
        this.listImg = listImg;
    }

    public ArrayList<Circle> getListHot() {
        return listHot;
    }

    public void setListHot(ArrayList<Circle> listHot) {
        this.listHot = listHot;
    }

    public ArrayList<Circle> getListRecommend() {
        return listRecommend;
    }

    public void setListRecommend(ArrayList<Circle> listRecommend) {
        this.listRecommend = listRecommend;
    }

    public ArrayList<Circle> getListAll() {
        return listAll;
    }

    public void setListAll(ArrayList<Circle> listAll) {
        this.listAll = listAll;
    }
}
