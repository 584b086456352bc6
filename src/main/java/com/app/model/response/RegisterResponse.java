package com.app.model.response;

import com.app.model.Questionnaire;
import com.app.model.User;
import com.app.model.UserBase;

import java.util.ArrayList;

/**
 * 用户注册返回
 */
public class RegisterResponse {

    private UserBase dspUser;// 推荐展示的用户
    private int friendMsgUnreadNum;// 站内信未读数
    private int isNewGirlReg;// 新注册女用户
    private int isPerfectUserInfo;// 1:立刻完善资料
    private int isQaSwitch;// 问答开关
    private int isShowFemaleB;// 1:显示
    private int isShowNewSearch;// 1:显示新寻缘
    private int isShowOneYuanDialog;// 提现后弹窗提醒
    private int isShowTweetMsg;// 是否显示日信入口
    private int isSkipUploadImgV2;// 是否跳过上传头像
    private String lbsFlag;// 定位标记
    private ArrayList<String> listName;// 昵称列表
    private ArrayList<UserBase> listUser;// 用户列表
    private int logoffState;// 注销账号状态 0正常 1注销 -1冻结
    private int mobileLevel;// 手机号等级
    private String onlineUrl;// 在线客服地址
    private int permissionState;// 是否被限制上传头像
    private Questionnaire questionnaire;// 问卷
    private ArrayList<String> recallTags;// 召回原因列表
    private String recommendUrl;// 推荐地址
    private String regTime;// 注册时间
    private String sessionId;// 会话ID
    private int showAroundUserFlag;// 1:显示问候图标
    private int showDemand;// 1:显示
    private String token;// 令牌
    private User user;// 用户信息
    private boolean showSendDialog;// 是否显示发信弹框

    public UserBase getDspUser() {
        return dspUser;
    }

    public int getFriendMsgUnreadNum() {
        return friendMsgUnreadNum;
    }

    public int getIsNewGirlReg() {
        return isNewGirlReg;
    }

    public int getIsPerfectUserInfo() {
        return isPerfectUserInfo;
    }

    public int getIsQaSwitch() {
        return isQaSwitch;
    }

    public int getIsShowFemaleB() {
        return isShowFemaleB;
    }

    public int getIsShowNewSearch() {
        return isShowNewSearch;
    }

    public int getIsShowOneYuanDialog() {
        return isShowOneYuanDialog;
    }

    public int getIsShowTweetMsg() {
        return isShowTweetMsg;
    }

    public int getIsSkipUploadImgV2() {
        return isSkipUploadImgV2;
    }

    public String getLbsFlag() {
        return lbsFlag;
    }

    public ArrayList<String> getListName() {
        return listName;
    }

    public ArrayList<UserBase> getListUser() {
        return listUser;
    }

    public int getLogoffState() {
        return logoffState;
    }

    public int getMobileLevel() {
        return mobileLevel;
    }

    public String getOnlineUrl() {
        return onlineUrl;
    }

    public int getPermissionState() {
        return permissionState;
    }

    public Questionnaire getQuestionnaire() {
        return questionnaire;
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

    public int getShowAroundUserFlag() {
        return showAroundUserFlag;
    }

    public int getShowDemand() {
        return showDemand;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public boolean isShowSendDialog() {
        return showSendDialog;
    }
}
