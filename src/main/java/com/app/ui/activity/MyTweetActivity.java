/*
 * Shows the activity_my_tweet layout and adds nothing else to the base activity's behaviour.
 */
package com.app.ui.activity;

import android.os.Bundle;

import com.app.AppResourceIds;
import com.app.ui.YYBaseActivity;

public class MyTweetActivity extends YYBaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResourceIds.Layout.activity_my_tweet);
	}

}
