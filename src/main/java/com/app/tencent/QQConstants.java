/*
 * Supplies app and partner ids by comparing the running application's package name with one fixed
 * value on every call, returning the private second pair on a match and the public static defaults
 * otherwise.
 */
package com.app.tencent;

import com.app.YYApplication;

/**
 * QQ参数常量
 * 
 */
public class QQConstants {

	private static QQConstants qqConstants;

	/**
	 * Created lazily on the first call, and every later call returns that same object.
	 */
	public static QQConstants getInstance() {
		if (qqConstants == null) {
			qqConstants = new QQConstants();
		}
		return qqConstants;
	}

	public static final String TIP = "提示";
	public static final String FAIL = "失败";
	public static final String OK = "成功";
	/**
	 * Public and not final, so other code may reassign it, and getAppId reads the current value
	 * each time.
	 */
	public static String APP_ID = "YOUR_WECHAT_APP_ID";
	public static String PARTNER_ID = "YOUR_PARTNER_ID";

	private String APP_ID_DSJY = "YOUR_DSJY_WECHAT_APP_ID";
	private String PARTNER_ID_DSJY = "YOUR_DSJY_PARTNER_ID";

	public String getAppId() {
		String pckageName = YYApplication.getInstance().getPackageName();
		String appId = APP_ID;
		if (pckageName.equals("com.hzsj.dsjy")) {
			appId = APP_ID_DSJY;
		}
		return appId;
	}

	public String getPartentId() {
		String pckageName = YYApplication.getInstance().getPackageName();
		String appId = PARTNER_ID;
		if (pckageName.equals("com.hzsj.dsjy")) {
			appId = PARTNER_ID_DSJY;
		}
		return appId;
	}

}
