/*
 * Wraps a single list of PraiseDate entries, kept and handed back by reference through its
 * accessors.
 */
package com.app.model.response;

import com.app.model.PraiseDate;

import java.util.ArrayList;

public class PraiseDateListResponse {
	private ArrayList<PraiseDate>listData;

	public ArrayList<PraiseDate> getListData() {
		return listData;
	}

	public void setListData(ArrayList<PraiseDate> listData) {
		this.listData = listData;
	}
	
}
