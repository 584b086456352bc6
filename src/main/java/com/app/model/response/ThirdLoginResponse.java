package com.app.model.response;

import com.app.model.User;
import com.app.model.UserBase;

import java.util.ArrayList;

/**
 * 第三方登录返回
 */
public class ThirdLoginResponse {

    private int friendMsgUnreadNum;// 站内信未读数
    private int isInitReg;// 1:首次注册
    private int isQaSwitch;// 问答开关
    private int isShowOneYuanDialog;// 提现后弹窗提醒
    private int isShowPraiseDialog;// 1:显示加分弹框
    private int isShowService;// 1:显示客服
    private int isShowTweetMsg;// 是否显示日信入口
    private int isShowUploadImg;// 1:显示上传头像
    private ArrayList<String> listName;// 昵称列表
    private ArrayList<UserBase> listUser;// 用户列表
    private ArrayList<String> recallTags;// 召回原因列表
    private String recommendUrl;// 推荐地址
    private String regTime;// 注册时间
    private String sessionId;// 会话ID
    private String token;// 令牌
    private int tweetMsgUnreadNum;// 日信未读数
    private User user;// 用户信息

    public int getFriendMsgUnreadNum() {
        return friendMsgUnreadNum;
    }

    public int getIsInitReg() {
        return isInitReg;
    }

    public int getIsQaSwitch() {
        return isQaSwitch;
    }

    public int getIsShowOneYuanDialog() {
        return isShowOneYuanDialog;
    }

    public int getIsShowPraiseDialog() {
        return isShowPraiseDialog;
    }

    public int getIsShowService() {
        return isShowService;
    }

    public int getIsShowTweetMsg() {
        return isShowTweetMsg;
    }

    public int getIsShowUploadImg() {
        return isShowUploadImg;
    }

    public ArrayList<String> getListName() {
        return listName;
    }

    public ArrayList<UserBase> getListUser() {
        return listUser;
    }

    public ArrayList<String> getRecallTags() {
        return recallTags;
    }

    public String getRecommendUrl() {
        return recommendUrl;
    }

    public String getRegTime() {
        return regTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }

    public int getTweetMsgUnreadNum() {
        return tweetMsgUnreadNum;
    }

    public User getUser() {
        return user;
    }
}
