package com.app.model.request;

/**
 * 评论说说
 */
public class CommentTweetRequest {

    //说说作者ID
    private String uid;
    //说说ID
    private String tweetId;
    //评论内容
    private String content;
    //回复对象ID
    private String toUid;

    public CommentTweetRequest(String uid, String tweetId, String content, String toUid) {
        this.uid = uid;
        this.tweetId = tweetId;
        this.content = content;
        this.toUid = toUid;
    }
}
