package com.app.model.response;

import com.app.model.PraiseState;

import java.util.ArrayList;

/**
 * 更新说说赞数返回
 */
public class UpdatePraiseNumResponse {

    private ArrayList<PraiseState> listState;// 赞状态列表

    public ArrayList<PraiseState> getListState() {
        return listState;
    }
}
