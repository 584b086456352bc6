package com.app.event;

/**
 * 部落
 */
public class TribeEvent {
    private int position;

    public int getPosition() {
        return position;
    }
}
