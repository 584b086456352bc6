/*
 * Carries a quiz type: 1 for a normal quiz, 2 for fate mode per the field doc. The no-argument
 * constructor leaves it 0.
 */
package com.app.event;

/**
 * 去答题
 */

public class GoQuizEvent {
    /**
     * 1.普通答题 2 缘分
     */
    private int type;

    public GoQuizEvent(int type) {
        this.type = type;
    }

    public GoQuizEvent() {

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
