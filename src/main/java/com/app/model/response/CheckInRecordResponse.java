/*
 * Holds a check-in record: score, day and month counts, upload and share states, the message list,
 * and the four strings used to build a share. All the numbers are primitive ints, so a value the
 * server left out reads as 0. The strings and the list read as null in that case.
 */
package com.app.model.response;

import com.app.model.CheckInMsg;

import java.util.ArrayList;

/**
 * 签到记录对象
 */
public class CheckInRecordResponse {
    /**
     * The five int fields have no range check, so negative values from a response are kept
     * unchanged.
     */
    private int score;
    private int dayNum;
    private int monthlyNum;
    private int uploadState;
    private int shareState;
    /**
     * Null when absent; the getter returns this same list, not a copy.
     */
    private ArrayList<CheckInMsg> listMsg;
    /**
     * Together with the title, description and icon URL below, these four strings make up the
     * share content, and each is set on its own.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareDesc;
    private String shareIconUrl;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }


    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public int getMonthlyNum() {
        return monthlyNum;
    }

    public void setMonthlyNum(int monthlyNum) {
        this.monthlyNum = monthlyNum;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public int getShareState() {
        return shareState;
    }

    public void setShareState(int shareState) {
        this.shareState = shareState;
    }

    /**
     * Callers that iterate this list should check for null first, because the field has no default
     * list.
     */
    public ArrayList<CheckInMsg> getListMsg() {
        return listMsg;
    }

    public void setListMsg(ArrayList<CheckInMsg> listMsg) {
        this.listMsg = listMsg;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareIconUrl() {
        return shareIconUrl;
    }

    public void setShareIconUrl(String shareIconUrl) {
        this.shareIconUrl = shareIconUrl;
    }
}
