/*
 * Holds the list of profile-completion prompts to be shown among messages.
 */
package com.app.model.response;

import com.app.model.CompletedNewInfo;

import java.util.ArrayList;

//获取完善信息提示到消息里面

public class CompletedNewInfoResponse {

    private ArrayList<CompletedNewInfo> listMsg;

    public ArrayList<CompletedNewInfo> getListMsg() {
        return listMsg;
    }

    public void setListMsg(ArrayList<CompletedNewInfo> listMsg) {
        this.listMsg = listMsg;
    }

	/**
	 * Builds its text from ArrayList.toString, which lists each element's own toString; a null
	 * list prints as "listMsg=null".
	 */
	@Override
	public String toString() {
		return "CompletedNewInfoResponse{listMsg=" + listMsg + "}";
	}

    
}
