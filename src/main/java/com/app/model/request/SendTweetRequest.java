package com.app.model.request;

import java.util.ArrayList;

/**
 * 发表说说
 */
public class SendTweetRequest {

    //来源
    private String source;
    //内容
    private String content;
    //标签ID
    private String tagId;
    //图片ID列表
    private ArrayList<String> listImg;
    //话题ID
    private String topicId;

    public SendTweetRequest(String source, String content, String tagId, ArrayList<String> listImg, String topicId) {
        this.source = source;
        this.content = content;
        this.tagId = tagId;
        this.listImg = listImg;
        this.topicId = topicId;
    }
}
