/*
 * Pairs a cancel flag with an int attention value; the constructor sets both and setters can
 * change them.
 */
package com.app.event;

/*
* 关注状态变化事件
*/
public class AttentionChangeEvent {
    private boolean isCancle;
    private int isAttention;

    /**
     * Arguments are stored as given; no range check is made on isAttention.
     */
    public AttentionChangeEvent(boolean iscancle, int isAttention) {
        isCancle = iscancle;
        this.isAttention = isAttention;
    }

    public boolean isCancle() {
        return isCancle;
    }

    public void setCancle(boolean cancle) {
        isCancle = cancle;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }
}
