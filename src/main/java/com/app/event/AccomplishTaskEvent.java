package com.app.event;

/**
 * 完成任务事件（签到、分享等），带回获得的积分
 */
public class AccomplishTaskEvent {
    /**
     * 1.签到，其他为分享
     */
    private int type;
    /**
     * 积分
     */
    private int integral;

    public AccomplishTaskEvent(int type, int integral) {
        this.type = type;
        this.integral = integral;
    }

    public int getType() {
        return type;
    }

    public int getIntegral() {
        return integral;
    }
}
