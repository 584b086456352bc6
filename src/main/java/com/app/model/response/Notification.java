/*
 * Pairs the id of the last MsgBox with the list of MsgBox entries. It is Serializable but declares
 * no serialVersionUID, so the default computed version applies.
 */
package com.app.model.response;

import com.app.model.MsgBox;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 消息请求响应实体
 */
public class Notification implements Serializable {

	private String lastMsgBoxId;
	private ArrayList<MsgBox>listMsgBox;
	public String getLastMsgBoxId() {
		return lastMsgBoxId;
	}
	public void setLastMsgBoxId(String lastMsgBoxId) {
		this.lastMsgBoxId = lastMsgBoxId;
	}
	public ArrayList<MsgBox> getListMsgBox() {
		return listMsgBox;
	}
	public void setListMsgBox(ArrayList<MsgBox> listMsgBox) {
		this.listMsgBox = listMsgBox;
	}
	
}
