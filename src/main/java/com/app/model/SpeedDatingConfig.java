package com.app.model;

import java.io.Serializable;

/**
 * 速配配置
 */
public class SpeedDatingConfig implements Serializable {
    private int iconCount;
    private int iconJumpTime;
    private int iconShowTime;

    public int getIconCount() {
        return iconCount;
    }

    public int getIconJumpTime() {
        return iconJumpTime;
    }

    public int getIconShowTime() {
        return iconShowTime;
    }
}
