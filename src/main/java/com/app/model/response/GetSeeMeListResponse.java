package com.app.model.response;

import com.app.model.SeeMe;

import java.util.ArrayList;

/**
 * 谁看过我返回
 */
public class GetSeeMeListResponse {

    private ArrayList<SeeMe> listSeeMe;// 访客列表

    public ArrayList<SeeMe> getListSeeMe() {
        return listSeeMe;
    }
}
