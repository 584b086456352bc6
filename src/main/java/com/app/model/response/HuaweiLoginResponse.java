/*
 * Holds the server's reply to the Huawei login call: the matched user record plus a session token,
 * integer display flags, unread counts, text templates and URLs. Each field has a plain getter and
 * setter with no checks or conversion, so values are whatever the response parser or a caller last
 * stored. HuaweiLoginActivity casts the reply to this type when the "/user/huaweiLogin" request
 * succeeds. It reads only the user, whose account and password then drive a second, ordinary login
 * call.
 */
package com.app.model.response;

import com.app.model.RecommendImg;
import com.app.model.User;
import com.app.model.UserBase;

import java.util.ArrayList;

public class HuaweiLoginResponse extends BaseResopnseData
{
    private String reportUrl;
    private String regTime;
    /**
     * The user the server matched to the Huawei openid. It can be null, which the activity treats
     * as a failed login before reading anything else.
     */
    private User user;
    private String token;
    /**
     * Flags here are ints rather than booleans. Only this one, isShowNewSearch, isShowFemaleB and
     * isShowLoginBonus get an explicit 0. The other int fields also start at 0 by Java's default,
     * so every flag reads 0 until a setter stores a value.
     */
    private int isPerfectUserInfo=0;    //是否需要完善资料
    /**
     * Stored and returned as the same ArrayList reference, so a caller that edits the list from
     * getListUser edits the one this response holds.
     */
    private ArrayList<UserBase> listUser;
    private String sessionId;           //会话id
    private int isShowService;


    private int isShowNewInfo;          //是否显示new标志


    private int isShowUploadImg;        //默认不显示
    private ArrayList<String> recallTags;   //召回标签
    private ArrayList<String> leaveTemplates;   //请假模板
    private String checkInTemplate;     //签到模板

    private int isShowPraiseDialog; //默认不显示
    private int isShowOneYuanDialog;//默认不显示

    private int isShowTweetMsg;     //默认不显示
    private String recommendUrl;

    /**
     * Unread counts are stored exactly as set and read 0 until then.
     */
    private int tweetMsgUnreadNum;
    private int friendMsgUnreadNum;

    private int isShowNewSearch=0;  //是否显示新寻缘页面
    /**
     * Explicitly null until set, so callers must check it before using the image.
     */
    private RecommendImg advert =null;  //推广图片
    private int isShowFemaleB=0;     //是否显示女性B用户页面
    private int isShowLoginBonus=0;     //是否显示登陆奖励弹窗
    private int showAroundUserFlag;

    public String getReportUrl() {
        return reportUrl;
    }
    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }
    public String getRegTime() {
        return regTime;
    }
    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }
    public String getToken() {
        return token;
    }
    public void setToken(String token) {
        this.token = token;
    }
    /**
     * Returns the stored user as is. The activity checks it for null before reading account,
     * password and gender.
     */
    public User getUser()
    {
        return user;
    }
    public void setUser(User user)
    {
        this.user = user;
    }
    public ArrayList<UserBase> getListUser()
    {
        return listUser;
    }
    public void setListUser(ArrayList<UserBase> listUser)
    {
        this.listUser = listUser;
    }
    public String getSessionId() {
        return sessionId;
    }
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    public int getIsShowService() {
        return isShowService;
    }
    public void setIsShowService(int isShowService) {
        this.isShowService = isShowService;
    }
    public int getIsShowUploadImg() {
        return isShowUploadImg;
    }
    public void setIsShowUploadImg(int isShowUploadImg) {
        this.isShowUploadImg = isShowUploadImg;
    }
    /**
     * Like listUser, the tag and template lists are handed out by reference and stay null if never
     * set.
     */
    public ArrayList<String> getRecallTags() {
        return recallTags;
    }
    public void setRecallTags(ArrayList<String> recallTags) {
        this.recallTags = recallTags;
    }
    public ArrayList<String> getLeaveTemplates() {
        return leaveTemplates;
    }
    public void setLeaveTemplates(ArrayList<String> leaveTemplates) {
        this.leaveTemplates = leaveTemplates;
    }
    public String getCheckInTemplate() {
        return checkInTemplate;
    }
    public void setCheckInTemplate(String checkInTemplate) {
        this.checkInTemplate = checkInTemplate;
    }
    public int getIsShowPraiseDialog() {
        return isShowPraiseDialog;
    }
    public void setIsShowPraiseDialog(int isShowPraiseDialog) {
        this.isShowPraiseDialog = isShowPraiseDialog;
    }
    public int getIsShowOneYuanDialog() {
        return isShowOneYuanDialog;
    }
    public void setIsShowOneYuanDialog(int isShowOneYuanDialog) {
        this.isShowOneYuanDialog = isShowOneYuanDialog;
    }
    public int getIsShowTweetMsg() {
        return isShowTweetMsg;
    }
    public void setIsShowTweetMsg(int isShowTweetMsg) {
        this.isShowTweetMsg = isShowTweetMsg;
    }
    public String getRecommendUrl() {
        return recommendUrl;
    }
    public void setRecommendUrl(String recommendUrl) {
        this.recommendUrl = recommendUrl;
    }
    public int getTweetMsgUnreadNum() {
        return tweetMsgUnreadNum;
    }
    public void setTweetMsgUnreadNum(int tweetMsgUnreadNum) {
        this.tweetMsgUnreadNum = tweetMsgUnreadNum;
    }
    public int getFriendMsgUnreadNum() {
        return friendMsgUnreadNum;
    }
    public void setFriendMsgUnreadNum(int friendMsgUnreadNum) {
        this.friendMsgUnreadNum = friendMsgUnreadNum;
    }
    public int getIsPerfectUserInfo() {
        return isPerfectUserInfo;
    }
    public void setIsPerfectUserInfo(int isPerfectUserInfo) {
        this.isPerfectUserInfo = isPerfectUserInfo;
    }
    public int getIsShowNewSearch() {
        return isShowNewSearch;
    }
    public void setIsShowNewSearch(int isShowNewSearch) {
        this.isShowNewSearch = isShowNewSearch;
    }
    public RecommendImg getAdvert() {
        return advert;
    }
    public void setAdvert(RecommendImg advert) {
        this.advert = advert;
    }
    public int getIsShowFemaleB() {
        return isShowFemaleB;
    }
    public void setIsShowFemaleB(int isShowFemaleB) {
        this.isShowFemaleB = isShowFemaleB;
    }
    public int getIsShowLoginBonus() {
        return isShowLoginBonus;
    }
    public void setIsShowLoginBonus(int isShowLoginBonus) {
        this.isShowLoginBonus = isShowLoginBonus;
    }
    public int getShowAroundUserFlag() {
        return showAroundUserFlag;
    }
    public void setShowAroundUserFlag(int showAroundUserFlag) {
        this.showAroundUserFlag = showAroundUserFlag;
    }

    /**
     * Works like the other accessors: returns the int last given to setIsShowNewInfo, or 0 before
     * that.
     */
    public int getIsShowNewInfo()
    {
        return isShowNewInfo;
    }

    public void setIsShowNewInfo(int isShowNewInfo)
    {
        this.isShowNewInfo = isShowNewInfo;
    }
}
