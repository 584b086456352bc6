/*
 * Wraps one list of RecommendUser entries under the name listQa. The getter and setter store and
 * return it by reference.
 */
package com.app.model.response;

import com.app.model.RecommendUser;

import java.util.ArrayList;

public class GetRegisterQAResponse {

	private ArrayList<RecommendUser> listQa;

	public ArrayList<RecommendUser> getListQa() {
		return listQa;
	}

	public void setListQa(ArrayList<RecommendUser> listQa) {
		this.listQa = listQa;
	}
	
	
}
