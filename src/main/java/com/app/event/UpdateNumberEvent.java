package com.app.event;

/**
 * 更新数量
 */
public class UpdateNumberEvent {
    private int number;

    public UpdateNumberEvent(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
