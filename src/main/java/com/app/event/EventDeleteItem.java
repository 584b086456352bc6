package com.app.event;

import com.app.model.db.DBMyTweet;

/**
 * 我的发布列表中删除或改变一条动态
 */
public class EventDeleteItem {
    private boolean delete;
    private int position;
    private DBMyTweet tweet;

    public EventDeleteItem(boolean delete, int position, DBMyTweet tweet) {
        this.delete = delete;
        this.position = position;
        this.tweet = tweet;
    }

    public boolean isDelete() {
        return delete;
    }

    public int getPosition() {
        return position;
    }

    public DBMyTweet getTweet() {
        return tweet;
    }
}
