package com.app.model.request;

import java.util.ArrayList;

/**
 * 更新说说赞数
 */
public class UpdatePraiseNumRequest {

    //说说ID列表
    private ArrayList<String> listTweetId;
    //说说作者ID列表
    private ArrayList<String> listUid;

    public UpdatePraiseNumRequest(ArrayList<String> listTweetId, ArrayList<String> listUid) {
        this.listTweetId = listTweetId;
        this.listUid = listUid;
    }
}
