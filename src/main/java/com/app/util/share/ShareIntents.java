package com.app.util.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.app.util.share.builder.ShareIntentBuilder;

public class ShareIntents {
	/**
	 * Read once when the class loads; it is not used in this class.
	 */
	static final String manufacturer = Build.MANUFACTURER;

	/**
	 * All intent configuration lives in ShareIntentBuilder.
	 */
	public static Intent createShareIntent(Activity ctx) {
		return new ShareIntentBuilder(ctx).build();
	}
}
