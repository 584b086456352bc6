package com.app.model.request;

import java.util.ArrayList;

/**
 * 批量打招呼
 */
public class UGCBatchSayHelloRequest {

    //打招呼的用户ID列表
    private ArrayList<String> listUid;

    public UGCBatchSayHelloRequest(ArrayList<String> listUid) {
        this.listUid = listUid;
    }

    public ArrayList<String> getListUid() {
        return listUid;
    }
}
