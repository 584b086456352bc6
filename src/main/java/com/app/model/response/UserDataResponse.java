/*
 * Summarizes a user's posting activity: post and reply counts as longs, the first post and first
 * reply as Tweet objects, and a qaNum count.
 */
package com.app.model.response;

import com.app.model.Tweet;

/**
 * userData
 */
public class UserDataResponse {
	private long commentTweetNum;// 总的回复说说数量
	private long releaseTweetNum;// 总的发表说说数量
	private Tweet releaseTweet;// 第一条发表说说
	private Tweet commentTweet;// 第一条回复说说
	/**
	 * qaNum has no note; like the other counts it is a long that defaults to 0 when not set.
	 */
	private long qaNum;
	public long getCommentTweetNum() {
		return commentTweetNum;
	}
	public void setCommentTweetNum(long commentTweetNum) {
		this.commentTweetNum = commentTweetNum;
	}
	public long getReleaseTweetNum() {
		return releaseTweetNum;
	}
	public void setReleaseTweetNum(long releaseTweetNum) {
		this.releaseTweetNum = releaseTweetNum;
	}
	public Tweet getReleaseTweet() {
		return releaseTweet;
	}
	public void setReleaseTweet(Tweet releaseTweet) {
		this.releaseTweet = releaseTweet;
	}
	public Tweet getCommentTweet() {
		return commentTweet;
	}
	public void setCommentTweet(Tweet commentTweet) {
		this.commentTweet = commentTweet;
	}
	public long getQaNum() {
		return qaNum;
	}
	public void setQaNum(long qaNum) {
		this.qaNum = qaNum;
	}
	
}
