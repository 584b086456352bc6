/*
 * Holds a polled batch of UserPraise entries together with a lastTime string. The string is kept
 * as received; this class never parses or compares it.
 */
package com.app.model.response;

import com.app.model.UserPraise;

import java.util.ArrayList;

public class LoopPraiseResponse {
	private String lastTime;
	private ArrayList<UserPraise> listUser;
	public String getLastTime() {
		return lastTime;
	}
	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}
	public ArrayList<UserPraise> getListUser() {
		return listUser;
	}
	public void setListUser(ArrayList<UserPraise> listUser) {
		this.listUser = listUser;
	}

}
