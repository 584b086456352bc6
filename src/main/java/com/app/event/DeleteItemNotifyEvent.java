package com.app.event;

/**
 * 删除了某条动态
 */
public class DeleteItemNotifyEvent {
    private String tweetId;

    public DeleteItemNotifyEvent(String tweetId) {
        this.tweetId = tweetId;
    }
}
