package com.app.event;

/**
 * 关注状态变化后刷新关注数
 */
public class AttentionNumberEvent {
    private int isFollow;

    public AttentionNumberEvent(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsFollow() {
        return isFollow;
    }
}
