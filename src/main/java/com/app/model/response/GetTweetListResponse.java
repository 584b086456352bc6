package com.app.model.response;

import com.app.model.Topic;
import com.app.model.Tweet;

import java.util.ArrayList;

/**
 * 说说列表返回
 */
public class GetTweetListResponse {

    private String lastTweetId;// 最后一条说说ID
    private ArrayList<Tweet> topList;// 置顶说说
    private Topic topic;// 话题
    private ArrayList<Tweet> tweetList;// 说说列表

    public String getLastTweetId() {
        return lastTweetId;
    }

    public ArrayList<Tweet> getTopList() {
        return topList;
    }

    public Topic getTopic() {
        return topic;
    }

    public ArrayList<Tweet> getTweetList() {
        return tweetList;
    }
}
