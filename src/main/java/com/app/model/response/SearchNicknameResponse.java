/*
 * Wraps a list of string arrays whose element order, per the field note, is nickname and then
 * picture. Nothing here checks the array length.
 */
package com.app.model.response;

import java.util.ArrayList;

/**
 * SearchNickname
 */
public class SearchNicknameResponse {
	/** 推荐聊天昵称， exp [nickname, pic], 详见[说说分类表] */
	private ArrayList<String[]> nicknameList;

	public ArrayList<String[]> getNicknameList() {
		return nicknameList;
	}

	public void setNicknameList(ArrayList<String[]> nicknameList) {
		this.nicknameList = nicknameList;
	}

}
