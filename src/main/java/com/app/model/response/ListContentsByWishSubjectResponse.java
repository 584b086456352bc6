/*
 * Holds a list of WishSubject entries with an int isSucceed result code. Both are stored as given,
 * with no checks or derived values.
 */
package com.app.model.response;

import com.app.model.WishSubject;

import java.util.List;

public class ListContentsByWishSubjectResponse {

	private List<WishSubject> contents;
	private int isSucceed;

	public int getIsSucceed() {
		return isSucceed;
	}

	public void setIsSucceed(int isSucceed) {
		this.isSucceed = isSucceed;
	}

	public List<WishSubject> getContents() {
		return contents;
	}

	public void setContents(List<WishSubject> contents) {
		this.contents = contents;
	}

}
