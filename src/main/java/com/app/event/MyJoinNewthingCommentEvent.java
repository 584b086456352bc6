package com.app.event;

import android.view.View;
import com.app.model.Tweet;

/**
 * 我参与的动态中点击评论
 */
public class MyJoinNewthingCommentEvent {
    private boolean show;
    private View view;
    private Tweet tweet;
    private int position;
    private int y;

    public MyJoinNewthingCommentEvent(boolean show, View view, Tweet tweet, int position, int y) {
        this.show = show;
        this.view = view;
        this.tweet = tweet;
        this.position = position;
        this.y = y;
    }

    public boolean isShow() {
        return show;
    }

    public View getView() {
        return view;
    }

    public Tweet getTweet() {
        return tweet;
    }

    public int getY() {
        return y;
    }
}
