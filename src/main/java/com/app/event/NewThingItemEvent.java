package com.app.event;

import android.view.View;
import com.app.model.Dynamic;
import com.app.model.Tweet;

/**
 * 新鲜事列表中点击评论
 */
public class NewThingItemEvent {
    private boolean show;
    private View view;
    private Tweet tweet;
    private Dynamic dynamic;
    private int position;
    private int y;

    public NewThingItemEvent(boolean show, View view, Tweet tweet, int position, int y) {
        this.show = show;
        this.view = view;
        this.tweet = tweet;
        this.position = position;
        this.y = y;
    }

    public NewThingItemEvent(boolean show, View view, Dynamic dynamic, int position, int y) {
        this.show = show;
        this.view = view;
        this.dynamic = dynamic;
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

    public Dynamic getDynamic() {
        return dynamic;
    }

    public int getY() {
        return y;
    }
}
