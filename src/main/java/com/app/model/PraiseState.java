package com.app.model;

import java.io.Serializable;

/**
 * 新鲜事的赞状态
 */
public class PraiseState implements Serializable {
    private int isPraise;
    private long praiseNum;
    private String tweetId;

    public int getIsPraise() {
        return isPraise;
    }

    public long getPraiseNum() {
        return praiseNum;
    }

    public String getTweetId() {
        return tweetId;
    }
}
