package com.app.model.request;

/**
 * 设置说说已读
 */
public class SetTweetReadRequest {

    //说说ID
    private String tweetId;
    //说说作者ID
    private String uid;

    public SetTweetReadRequest(String tweetId, String uid) {
        this.tweetId = tweetId;
        this.uid = uid;
    }
}
