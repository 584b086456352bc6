/*
 * Wraps the list of entry items returned for the top-level activity page.
 */
package com.app.model.response;

import com.app.model.ActivityEntrance;

import java.util.ArrayList;

/**
 * 获取活动一级页入口列表
 */
public class ActivityEntranceResponse {
    //入口列表
    private ArrayList<ActivityEntrance> listActivity;

    /**
     * Returns null if the response never set the list, so callers should check before iterating.
     */
    public ArrayList<ActivityEntrance> getListActivity() {
        return listActivity;
    }

    public void setListActivity(ArrayList<ActivityEntrance> listActivity) {
        this.listActivity = listActivity;
    }
}
