package com.app.event;

/**
 * 切换私信页的tab
 */
public class ChangePersanolLetterTabEvent {
    private boolean change;
    /**
     * 要切换到的tab，从1开始
     */
    private int tab;

    public ChangePersanolLetterTabEvent(boolean change, int tab) {
        this.change = change;
        this.tab = tab;
    }

    public boolean isChange() {
        return change;
    }

    public int getTab() {
        return tab;
    }
}
