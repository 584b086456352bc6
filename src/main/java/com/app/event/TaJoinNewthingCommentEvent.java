package com.app.event;

import android.view.View;
import com.app.model.Tweet;

/**
 * TA参与的动态中点击评论
 */
public class TaJoinNewthingCommentEvent {
    private boolean show;
    private View view;
    private Tweet tweet;
    private int y;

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
