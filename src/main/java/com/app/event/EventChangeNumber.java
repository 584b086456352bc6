/*
 * Carries an int count and a list position together; the constructor sets both and setters can
 * change them.
 */
package com.app.event;

/**
 * 微信收到消息事件通知EventBus
 */
public class EventChangeNumber {
    /**
     * Holds a number despite its "is" prefix; it takes the constructor's number argument.
     */
    private int isNumber;
    private int position;

    public int getIsNumber() {
        return isNumber;
    }

    public void setIsNumber(int isNumber) {
        this.isNumber = isNumber;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public EventChangeNumber(int number, int position) {
        this.isNumber = number;
        this.position = position;
    }
}
