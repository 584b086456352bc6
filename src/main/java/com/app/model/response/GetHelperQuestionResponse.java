package com.app.model.response;

import java.util.ArrayList;

/**
 * 小助手问题返回
 */
public class GetHelperQuestionResponse {

    private ArrayList<String> listQ1;// 问题1列表
    private ArrayList<String> listQ2;// 问题2列表

    public ArrayList<String> getListQ1() {
        return listQ1;
    }

    public ArrayList<String> getListQ2() {
        return listQ2;
    }
}
