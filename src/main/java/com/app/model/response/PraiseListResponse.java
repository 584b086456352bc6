/*
 * Wraps a single list of UserPraise entries; the getter returns the same list the setter stored.
 */
package com.app.model.response;

import com.app.model.UserPraise;

import java.util.ArrayList;

public class PraiseListResponse {
	private ArrayList<UserPraise>listUser;

	public ArrayList<UserPraise> getListUser() {
		return listUser;
	}

	public void setListUser(ArrayList<UserPraise> listUser) {
		this.listUser = listUser;
	}
	
}
