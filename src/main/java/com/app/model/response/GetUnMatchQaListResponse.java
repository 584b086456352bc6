package com.app.model.response;

import com.app.model.QaQuestion;

import java.util.ArrayList;

/**
 * 未匹配的问答列表返回
 */
public class GetUnMatchQaListResponse {

    private ArrayList<QaQuestion> listQuestion;// 问题列表

    public ArrayList<QaQuestion> getListQuestion() {
        return listQuestion;
    }
}
