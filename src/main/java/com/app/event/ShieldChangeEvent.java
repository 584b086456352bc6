/*
 * Pairs a cancel flag with an int block value; the constructor takes them as (boolean, int) and
 * setters can replace either.
 */
package com.app.event;

/**
 * 屏蔽状态变更
 */
public class ShieldChangeEvent {
    private int isShield;
    private boolean isCancle;

    public ShieldChangeEvent(boolean iscancle, int isShield) {

        this.isCancle = iscancle;
        this.isShield = isShield;
    }

    public boolean isCancle() {
        return isCancle;
    }

    public void setCancle(boolean cancle) {
        isCancle = cancle;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }
}
