package com.app.model.response;

import com.app.model.LeaveMsg;

import java.util.ArrayList;

/**
 * 留言评论返回
 */
public class GetLMsgCommentResponse {

    private ArrayList<LeaveMsg> listComment;// 评论列表，最早的在前

    public ArrayList<LeaveMsg> getListComment() {
        return listComment;
    }
}
