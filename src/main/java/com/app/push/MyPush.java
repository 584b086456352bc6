package com.app.push;

import android.app.Activity;

import com.yy.util.Logger;

import java.util.Set;

public class MyPush {

	public static final String TAG = "JPush";
	
	
	public static void  init(boolean openJpush){
	}
	
	public static void  setAliasAndTags(String alias, Set<String> tags){
		
	}
	
	public static void  setAlias(String alias){
		
	}

	public static void onActivityResume(Activity mActivity) {
		
	}

	public static void onActivityPause(Activity mActivity) {
		
	}
	
	private static void handleTagAliasCallback(int code, String alias,
			Set<String> tags) {
		switch (code) {
		case 0:
			if (Logger.DEBUG) {
				Logger.error(TAG, "设置极光推送alias成功 : " + alias);
				Logger.error(TAG, "设置极光推送tags成功 : " + tags);
			}
			break;
		case 6002:
			if (Logger.DEBUG)
				Logger.error(TAG, "设置极光推送别名超时，60s后重试");
		default:
			if (Logger.DEBUG) {
				Logger.error(TAG, "设置极光推送别名，" + "Failed with errorCode = "
						+ code);
			}
			break;
		}
	}
}
