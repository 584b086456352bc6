/*
 * A serializable bean of push and polling settings, read and written only through getter and
 * setter pairs. Three fields have initializers: isOpen starts at 1, startTime at 0 and endTime at
 * 23. Every other field starts at the language default of 0 or 0L. Setters store values as given,
 * with no range or ordering checks, and this class defines no units for the timing values.
 */
package com.app.model;

import java.io.Serializable;

public class PushCfg implements Serializable {
    private static final long serialVersionUID = -5438097341240181786L;
    /**
     * A new instance reports 1 here, while isOpneJPush and isOpenXG report 0, until their setters
     * are called.
     */
    private int isOpen = 1;
    /**
     * On deserialization these fields take their values from the stream, so the defaults apply
     * only to instances built with the constructor.
     */
    private int startTime = 0;
    /**
     * Nothing checks that startTime is at most endTime; setStartTime(22) is accepted with endTime
     * 23, and so is setEndTime(6).
     */
    private int endTime = 23;
    private int isOpneJPush;
    private int delayedTime;
    /**
     * The loop and expire times are long, and their setters accept any value, including 0 or a
     * negative one.
     */
    private long bgLoopTime;
    private long loopTime;
    private int isOpenXG;

    private long tweetMsgTime;    // 新鲜事红点时间
    private long onlineLoopTime;  // 在线请求时间
    private long onlineExpireTime;  // 在线过期时间
    /**
     * Declared int while the timing fields around it are long, so a long value must be cast before
     * it is passed to setOnlineHeadMenuExpire.
     */
    private int onlineHeadMenuExpire;
    private long visitorLoopTime;

    private long praiseLoopTime; //点赞好友

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getIsOpneJPush() {
        return isOpneJPush;
    }

    public void setIsOpneJPush(int isOpneJPush) {
        this.isOpneJPush = isOpneJPush;
    }

    public int getDelayedTime() {
        return delayedTime;
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public long getBgLoopTime() {
        return bgLoopTime;
    }

    public void setBgLoopTime(long bgLoopTime) {
        this.bgLoopTime = bgLoopTime;
    }

    public long getLoopTime() {
        return loopTime;
    }

    public void setLoopTime(long loopTime) {
        this.loopTime = loopTime;
    }

    public int getIsOpenXG() {
        return isOpenXG;
    }

    public void setIsOpenXG(int isOpenXG) {
        this.isOpenXG = isOpenXG;
    }

    public long getTweetMsgTime() {
        return tweetMsgTime;
    }

    public void setTweetMsgTime(long tweetMsgTime) {
        this.tweetMsgTime = tweetMsgTime;
    }

    public long getOnlineLoopTime() {
        return onlineLoopTime;
    }

    public void setOnlineLoopTime(long onlineLoopTime) {
        this.onlineLoopTime = onlineLoopTime;
    }

    public long getOnlineExpireTime() {
        return onlineExpireTime;
    }

    public void setOnlineExpireTime(long onlineExpireTime) {
        this.onlineExpireTime = onlineExpireTime;
    }

    public int getOnlineHeadMenuExpire() {
        return onlineHeadMenuExpire;
    }

    public void setOnlineHeadMenuExpire(int onlineHeadMenuExpire) {
        this.onlineHeadMenuExpire = onlineHeadMenuExpire;
    }

    public long getVisitorLoopTime() {
        return visitorLoopTime;
    }

    public void setVisitorLoopTime(long visitorLoopTime) {
        this.visitorLoopTime = visitorLoopTime;
    }

    public long getPraiseLoopTime() {
        return praiseLoopTime;
    }

    public void setPraiseLoopTime(long praiseLoopTime) {
        this.praiseLoopTime = praiseLoopTime;
    }
}
