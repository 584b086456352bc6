package com.app.event;

/**
 * 切换私信页的tab
 */
public class ChangePersanolLetterTabEvent {
    private boolean change;
    private int tab;

    public ChangePersanolLetterTabEvent(boolean change, int tab) {
        this.change = change;
        this.tab = tab;
    }
}
