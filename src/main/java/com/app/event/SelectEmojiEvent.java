package com.app.event;

/**
 * 选中表情
 */
public class SelectEmojiEvent {
    private int type;
    private int position;

    public SelectEmojiEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
