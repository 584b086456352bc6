/*
 * Starts Bugly crash reporting only when UMS_DEBUG is false, tagging reports with fid as the app
 * channel and with a fixed user id.
 */
package com.app.util;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.wbtech.ums.common.UmsConstants;

/**
 * 异常崩溃记录信息工具类
 * 
 */
public class CrashReportProxy {
	public static void init(Context context, String uid, String fid) {
		if (!UmsConstants.UMS_DEBUG) {
			CrashReport.UserStrategy strategy = null;
			strategy = new CrashReport.UserStrategy(context);
			strategy.setAppChannel(fid);
			CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", UmsConstants.UMS_DEBUG,
					strategy);
			CrashReport.setUserId("xwt");
		}
	}
}
