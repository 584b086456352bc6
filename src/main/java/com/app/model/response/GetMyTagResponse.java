package com.app.model.response;

import java.util.ArrayList;

/**
 * 我的标签返回
 */
public class GetMyTagResponse {

    private ArrayList<String> listLabel;// 标签列表
    private ArrayList<String> listSetLabel;// 已设置的标签

    public ArrayList<String> getListLabel() {
        return listLabel;
    }

    public ArrayList<String> getListSetLabel() {
        return listSetLabel;
    }
}
