package com.app.event;

/**
 * 关注某个用户的结果
 */
public class AttentionStatus {
    private String userID;
    private boolean status;

    public AttentionStatus(String userID, boolean status) {
        this.userID = userID;
        this.status = status;
    }

    public String getUserID() {
        return userID;
    }

    public boolean isStatus() {
        return status;
    }
}
