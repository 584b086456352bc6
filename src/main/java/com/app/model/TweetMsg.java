package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 新鲜事消息
 */
public class TweetMsg implements Serializable {
    private ArrayList<Image> listImage;
    private String time;
    private String tweetText;

    public ArrayList<Image> getListImage() {
        return listImage;
    }

    public String getTime() {
        return time;
    }

    public String getTweetText() {
        return tweetText;
    }
}
