package com.app.model;

import java.io.Serializable;

/**
 * 任务配置
 */
public class TaskCfg implements Serializable {
    private int isShowFreePayRecommend;
    private int isShowFreeRecommendDialog;
    private int isShowInvitation;
    private int isShowSuperMenuDialog;
    private int isShowSuperSayHi;
    private int isShowUserImgRecommend;
    private int isShowUserInfoRecommend;
    private int praiseNum;
    private int superMenuShowTime;

    public int getIsShowFreePayRecommend() {
        return isShowFreePayRecommend;
    }

    public void setIsShowFreePayRecommend(int isShowFreePayRecommend) {
        this.isShowFreePayRecommend = isShowFreePayRecommend;
    }

    public int getIsShowFreeRecommendDialog() {
        return isShowFreeRecommendDialog;
    }

    public void setIsShowInvitation(int isShowInvitation) {
        this.isShowInvitation = isShowInvitation;
    }

    public int getIsShowSuperMenuDialog() {
        return isShowSuperMenuDialog;
    }

    public void setIsShowSuperMenuDialog(int isShowSuperMenuDialog) {
        this.isShowSuperMenuDialog = isShowSuperMenuDialog;
    }

    public int getIsShowSuperSayHi() {
        return isShowSuperSayHi;
    }

    public void setIsShowSuperSayHi(int isShowSuperSayHi) {
        this.isShowSuperSayHi = isShowSuperSayHi;
    }

    public int getIsShowUserImgRecommend() {
        return isShowUserImgRecommend;
    }

    public void setIsShowUserImgRecommend(int isShowUserImgRecommend) {
        this.isShowUserImgRecommend = isShowUserImgRecommend;
    }

    public int getIsShowUserInfoRecommend() {
        return isShowUserInfoRecommend;
    }

    public void setIsShowUserInfoRecommend(int isShowUserInfoRecommend) {
        this.isShowUserInfoRecommend = isShowUserInfoRecommend;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getSuperMenuShowTime() {
        return superMenuShowTime;
    }
}
