/*
 * Holds what is needed to reply to a message: the message list, hint texts, distance, a card
 * count, answer choices, and a reply gate. When isReply is 1, payUrl is the value paired with the
 * paywall case. Fields are declared in mixed order among the methods, but each is still a plain
 * property.
 */
package com.app.model.response;

import com.app.model.QaMsg;

import java.util.ArrayList;

/**
 * 获取我需要回复的信息
 */
public class GetMsgQAResponse {

    //距离
    private String distance;


    //留言列表
    private ArrayList<QaMsg> listQaMsg;
    //给信的预留提示
    private String replyHint;
    //等待答题
    private String waitHit;
    /**
     * A primitive int, so a missing value reads as 0 and cannot be told apart from a real zero
     * count.
     */
    private int writeCardCount;

    /**
     * Returned as the same list reference that was set, so edits made through the getter change
     * this response.
     */
    private ArrayList<String> listAnswer;

    public ArrayList<String> getListAnswer() {
        return listAnswer;
    }

    public void setListAnswer(ArrayList<String> listAnswer) {
        this.listAnswer = listAnswer;
    }

    //判断是否可以回答的标志  0:可以回答 1：不可回答，需要支付
    private int isReply;
    /**
     * Only meaningful when isReply is 1; otherwise it may be null.
     */
    private String payUrl;

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public ArrayList<QaMsg> getListQaMsg() {
        return listQaMsg;
    }

    public void setListQaMsg(ArrayList<QaMsg> listQaMsg) {
        this.listQaMsg = listQaMsg;
    }

    public String getReplyHint() {
        return replyHint;
    }

    public void setReplyHint(String replyHint) {
        this.replyHint = replyHint;
    }

    public String getWaitHit() {
        return waitHit;
    }

    public void setWaitHit(String waitHit) {
        this.waitHit = waitHit;
    }

    public int getWriteCardCount() {
        return writeCardCount;
    }

    public void setWriteCardCount(int writeCardCount) {
        this.writeCardCount = writeCardCount;
    }

    /**
     * Distance is kept as display text, so no unit conversion or numeric parsing happens here.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * 速配描述
     **/
    private String speedDatingContent;

    public String getSpeedDatingContent() {
        return speedDatingContent;
    }

    public void setSpeedDatingContent(String speedDatingContent) {
        this.speedDatingContent = speedDatingContent;
    }
}
