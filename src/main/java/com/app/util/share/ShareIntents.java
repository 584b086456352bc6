/*
 * Builds an intent that opens the system app-details settings screen, identified by a package:
 * URI, for the calling activity's own package.
 */
package com.app.util.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class ShareIntents {
	static final String manufacturer = Build.MANUFACTURER;

	/**
	 * 打开本应用的系统设置页（在其中管理权限）
	 */
	public static Intent createShareIntent(Activity ctx) {
		return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", ctx.getPackageName(), null));
	}
}
