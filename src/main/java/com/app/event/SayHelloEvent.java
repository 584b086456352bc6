package com.app.event;

/**
 * 打招呼结果
 */
public class SayHelloEvent {
    private boolean sayHello;
    private String userId;
    private int position;

    public SayHelloEvent(boolean sayHello, String userId, int position) {
        this.sayHello = sayHello;
        this.userId = userId;
        this.position = position;
    }

    public boolean isSayHello() {
        return sayHello;
    }

    public String getUserId() {
        return userId;
    }

    public int getPosition() {
        return position;
    }
}
