/*
 * Carries a pair of counts and a list of messages. totalNum is the overall count, showNum is how
 * many may be shown, and listMsg holds the CheckInMsg entries, all through plain accessors.
 */
package com.app.model.response;

import com.app.model.CheckInMsg;

import java.util.List;

public class GetNewInfoQResponse {
	
	private long totalNum;//日信总数
	private long showNum;//可以展示的条数
	private List<CheckInMsg> listMsg;
	public long getTotalNum() {
		return totalNum;
	}
	public void setTotalNum(long totalNum) {
		this.totalNum = totalNum;
	}
	public long getShowNum() {
		return showNum;
	}
	public void setShowNum(long showNum) {
		this.showNum = showNum;
	}
	public List<CheckInMsg> getListMsg() {
		return listMsg;
	}
	public void setListMsg(List<CheckInMsg> listMsg) {
		this.listMsg = listMsg;
	}
	
	
	
}
