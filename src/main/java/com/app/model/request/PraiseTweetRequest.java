package com.app.model.request;

/**
 * 赞说说
 */
public class PraiseTweetRequest {

    //说说作者ID
    private String uid;
    //说说ID
    private String tweetId;

    public PraiseTweetRequest(String uid, String tweetId) {
        this.uid = uid;
        this.tweetId = tweetId;
    }
}
