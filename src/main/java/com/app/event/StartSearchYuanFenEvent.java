/*
 * Carries the radar scan type: 1 for normal, 2 for match per the field doc. The no-argument
 * constructor leaves it 0, which matches neither.
 */
package com.app.event;

/**
 * 开始扫描雷达
 */
public class StartSearchYuanFenEvent {
    /**
     * 1.普通   2.匹配
     */
    private int type;

    public StartSearchYuanFenEvent(int type) {
        this.type = type;
    }


    public StartSearchYuanFenEvent() {

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
