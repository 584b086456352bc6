/*
 * Carries a search result: a default text and prompt message, a list and a single UserA entry, a
 * Promotion, icon and name lists, and timing and counting values. Every field is set and read
 * through plain accessors, with no checks or derived values.
 */
package com.app.model.response;

import com.app.model.Promotion;
import com.app.model.UserA;

import java.util.ArrayList;

public class SearchYFResponse {
	private String defaultText;// 说说内容默认展示
	private ArrayList<UserA> listUserA;// 推荐Userly列表，详见[ASS公用字段表]
	private Promotion promotion;
	/**
	 * This single entry is kept apart from listUserA; nothing here links the two or checks that it
	 * appears in the list.
	 */
	private UserA userA;
	private ArrayList<String> listIcon;
	private String msg;// 提示消息
	private ArrayList<String> listName;// 推荐聊天昵称， exp [ nickname ]
	/**
	 * No unit is defined here for waitTime or activityTime; both default to 0 when not set.
	 */
	private int waitTime;// 停留时间
	private int activityTime;// 活动时间

	/**
	 * addCount and listQuestionTime are independent fields; nothing here ties the list's length to
	 * addCount.
	 */
	private int addCount;// 每多少次，增加一次
	private ArrayList<Integer> listQuestionTime;// 亲密度增加指定

	/**
	 * Nothing here requires this list to match listQuestionTime in length or order.
	 */
	private ArrayList<String> listQuestionText;
	
	public String getDefaultText() {
		return defaultText;
	}

	public void setDefaultText(String defaultText) {
		this.defaultText = defaultText;
	}

	public ArrayList<UserA> getListUserA() {
		return listUserA;
	}

	public void setListUserA(ArrayList<UserA> listUserA) {
		this.listUserA = listUserA;
	}

	public ArrayList<String> getListIcon() {
		return listIcon;
	}

	public void setListIcon(ArrayList<String> listIcon) {
		this.listIcon = listIcon;
	}

	public UserA getUserA() {
		return userA;
	}

	public void setUserA(UserA userA) {
		this.userA = userA;
	}

	public Promotion getPromotion() {
		return promotion;
	}

	public void setPromotion(Promotion promotion) {
		this.promotion = promotion;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public ArrayList<String> getListName() {
		return listName;
	}

	public void setListName(ArrayList<String> listName) {
		this.listName = listName;
	}

	public int getWaitTime() {
		return waitTime;
	}

	public void setWaitTime(int waitTime) {
		this.waitTime = waitTime;
	}

	public int getActivityTime() {
		return activityTime;
	}

	public void setActivityTime(int activityTime) {
		this.activityTime = activityTime;
	}

	public int getAddCount() {
		return addCount;
	}

	public void setAddCount(int addCount) {
		this.addCount = addCount;
	}

	public ArrayList<Integer> getListQuestionTime() {
		return listQuestionTime;
	}

	public void setListQuestionTime(ArrayList<Integer> listQuestionTime) {
		this.listQuestionTime = listQuestionTime;
	}

	public ArrayList<String> getListQuestionText() {
		return listQuestionText;
	}

	public void setListQuestionText(ArrayList<String> listQuestionText) {
		this.listQuestionText = listQuestionText;
	}

}
