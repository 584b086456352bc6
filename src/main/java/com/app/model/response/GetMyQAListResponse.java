package com.app.model.response;

import com.app.model.QaRecord;

import java.util.ArrayList;

/**
 * 我的问答列表返回
 */
public class GetMyQAListResponse {

    private int pageNum;// 页码
    private ArrayList<QaRecord> qaRecordList;// 问答记录列表
    private int totalCount;// 总记录数

    public int getPageNum() {
        return pageNum;
    }

    public ArrayList<QaRecord> getQaRecordList() {
        return qaRecordList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
