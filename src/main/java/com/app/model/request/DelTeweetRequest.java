package com.app.model.request;

/**
 * 删除参与的说说
 */
public class DelTeweetRequest {

    //说说ID
    private String tweetId;
    //用户ID
    private String uid;

    public DelTeweetRequest(String tweetId, String uid) {
        this.tweetId = tweetId;
        this.uid = uid;
    }
}
