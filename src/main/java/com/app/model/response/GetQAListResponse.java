package com.app.model.response;

import com.app.model.QaQuestion;

import java.util.ArrayList;

/**
 * 问答列表返回
 */
public class GetQAListResponse {

    private ArrayList<QaQuestion> listQuestion;// 问题列表

    public ArrayList<QaQuestion> getListQuestion() {
        return listQuestion;
    }
}
