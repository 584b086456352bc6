/*
 * Pairs a lastTime string with a list of SeeMe entries. Both are stored and returned by reference,
 * with no parsing or checks.
 */
package com.app.model.response;

import com.app.model.SeeMe;

import java.util.ArrayList;

/**
 * LoopVisitor 定时请求推荐数据接口 实体
 */
public class LoopVisitorResponse {
	private String lastTime;
	private ArrayList<SeeMe>listSeeMe;
	public String getLastTime() {
		return lastTime;
	}
	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}
	public ArrayList<SeeMe> getListSeeMe() {
		return listSeeMe;
	}
	public void setListSeeMe(ArrayList<SeeMe> listSeeMe) {
		this.listSeeMe = listSeeMe;
	}
	
}
