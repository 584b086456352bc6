package com.app.model.response;

import java.util.ArrayList;

/**
 * 匹配问答列表返回
 */
public class GetMatchQaListResponse {

    private ArrayList<TaMatchQa> listMatchQa;// 双方都回答过的问题

    public ArrayList<TaMatchQa> getListMatchQa() {
        return listMatchQa;
    }
}
