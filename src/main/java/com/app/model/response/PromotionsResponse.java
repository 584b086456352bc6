package com.app.model.response;

import com.app.model.Promotion;

import java.util.ArrayList;

/**
 * 促销活动返回
 */
public class PromotionsResponse {

    private ArrayList<Promotion> listPromotion;// 促销活动列表

    public ArrayList<Promotion> getListPromotion() {
        return listPromotion;
    }
}
