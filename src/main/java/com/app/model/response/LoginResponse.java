/*
 * Carries the login result: session credentials, the signed-in User, a list of UserBase entries,
 * unread counters, text templates and many int switches telling the client which screens, entries
 * and dialogs to show. It extends BaseResopnseData and adds only fields with plain accessors, so
 * every value is exactly what was set. Most switches treat only 1 as on, and since int fields
 * default to 0, a switch that was never set reads as off.
 */
package com.app.model.response;

import com.app.model.RecommendImg;
import com.app.model.User;
import com.app.model.UserBase;

import java.util.ArrayList;

/**
 * 登陆返回
 */
public class LoginResponse extends BaseResopnseData {
	/**
	 * token and sessionId are kept exactly as given; nothing here validates or combines them.
	 */
	private String token;
	private String sessionId;
	private User user;
	private ArrayList<UserBase> listUser;

	/**
	 * Both unread counters are ints that default to 0 when not set.
	 */
	private int tweetMsgUnreadNum;// 日信未读数
	private int friendMsgUnreadNum;// 站内信未读数
	/**
	 * These lists are stored and returned by reference, so changes made through a getter's result
	 * show up in this object.
	 */
	private ArrayList<String> recallTags;// 召回问卷调查原因列表 exp:太色情/政治气息/内容不真实...
	private ArrayList<String> leaveTemplates;// 留言模板
	private String checkInTemplate;// 签到内容模板
	/**
	 * Values other than 1 and 2, including the default 0, fall under neither meaning given here.
	 */
	private int isShowPraiseDialog;// 1展示加分红客户端弹框提示；2=不展示
	private int isShowOneYuanDialog;// 提现后出现弹窗提醒
	private int isShowService;// ==1显示 其他，不显示
	private int isShowUploadImg;// ==1,显示 其他，不显示
	/**
	 * Unlike the other switches, the default 0 counts as "other" here, so an unset value shows the
	 * extra entries.
	 */
	private int isShowTweetMsg;// 1.已经有客服私信了，不显示更多入口；2.未领取，也不显示更多入口 其他显示更多入口，首页和足迹页面；找搭讪也显示
	private String recommendUrl;
	private String regTime;// 注册时间
	private RecommendImg advert;// 发现界面角标
	/**
	 * These explicit = 0 initializers match the int default; only the value 1 turns each of these
	 * switches on.
	 */
	private int isShowNewSearch = 0; // 1：显示 其他不显示
	private int isShowFemaleB = 0; // 1：显示
	private int isShowLoginBonus = 0; // ==1显示，首页左侧vif角标;其他不显示
	private int showAroundUserFlag; // 问候消息信息列表左侧图标：1 显示 其他 不显示

	private int isShowNewInfo; // 0=不显示 新定义 1=显示
	private int showDemand; // 0=不显示 新定义 1=显示
	private String onlineUrl; // H5在线表情
	private int permissionState;// 是否被限制上传头像
	/**
	 * An unset field reads as 0, the normal state, rather than as logged off or frozen.
	 */
	private int logoffState;// 注销账号状态 0正常 1注销 -1冻结
	private String reportUrl;// 黑名单举报页面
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

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public ArrayList<UserBase> getListUser() {
		return listUser;
	}

	public void setListUser(ArrayList<UserBase> listUser) {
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

	/**
	 * Declared among the accessors, but it behaves like the other switches: default 0, and only 1
	 * acts.
	 */
	private int isPerfectUserInfo = 0; // ==1立刻完善资料 其他不显示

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

	public int getIsShowNewInfo() {
		return isShowNewInfo;
	}

	public void setIsShowNewInfo(int isShowNewInfo) {
		this.isShowNewInfo = isShowNewInfo;
	}

	public int getShowDemand() {
		return showDemand;
	}

	public void setShowDemand(int showDemand) {
		this.showDemand = showDemand;
	}

	public String getOnlineUrl() {
		return onlineUrl;
	}

	public void setOnlineUrl(String onlineUrl) {
		this.onlineUrl = onlineUrl;
	}

	public int getPermissionState() {
		return permissionState;
	}

	public void setPermissionState(int permissionState) {
		this.permissionState = permissionState;
	}

	public int getLogoffState() {
		return logoffState;
	}

	public void setLogoffState(int logoffState) {
		this.logoffState = logoffState;
	}
	
}
