package com.app.model.request;

/**
 * 删除说说
 */
public class DelTweetRequest {

    //用户ID
    private String uid;
    //说说ID
    private String tweetId;

    public DelTweetRequest(String uid, String tweetId) {
        this.uid = uid;
        this.tweetId = tweetId;
    }
}
