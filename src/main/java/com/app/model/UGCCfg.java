package com.app.model;

import java.io.Serializable;

/**
 * UGC配置
 */
public class UGCCfg implements Serializable {
    private int hasCard;
    private long ugcLoopTime;

    public int getHasCard() {
        return hasCard;
    }

    public void setHasCard(int hasCard) {
        this.hasCard = hasCard;
    }

    public long getUgcLoopTime() {
        return ugcLoopTime;
    }
}
