package com.app.model.request;

import java.util.ArrayList;

/**
 * 评论动态
 */
public class CommentDynamicRequest {

    //0:头像 1:语音 2:图片
    private int type;
    //动态内容
    private String dynamicText;
    //图片地址
    private String imageUrl;
    //语音地址
    private String audioUrl;
    //标签
    private ArrayList<String> listLabel;
    //动态所属用户ID
    private String uid;
    //评论内容
    private String text;

    public CommentDynamicRequest(int type, String dynamicText, String imageUrl, String audioUrl, ArrayList<String> listLabel, String uid, String text) {
        this.type = type;
        this.dynamicText = dynamicText;
        this.imageUrl = imageUrl;
        this.audioUrl = audioUrl;
        this.listLabel = listLabel;
        this.uid = uid;
        this.text = text;
    }
}
