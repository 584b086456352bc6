package com.app.model.response;

import com.app.model.MsgBoxTweet;

import java.util.ArrayList;

/**
 * 说说消息列表返回
 */
public class TweetMsgListResponse {

    private String lastTweetId;// 最后一条说说ID
    private ArrayList<MsgBoxTweet> tweetList;// 说说列表

    public String getLastTweetId() {
        return lastTweetId;
    }

    public ArrayList<MsgBoxTweet> getTweetList() {
        return tweetList;
    }
}
