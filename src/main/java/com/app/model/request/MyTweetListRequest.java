package com.app.model.request;

/**
 * 我的说说
 */
public class MyTweetListRequest {
}
