/*
 * Hosts the do-not-disturb helper fragment under a title bar whose right button acts like back.
 * Leaving through back stores the current time under the user's id plus "_showHelp" when the
 * user's gender is 1. Any key press stores that time as well. The title setter and the held
 * helperQuestionResponse are public for other code to read and change.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.User;
import com.app.model.response.GetHelperQuestionResponse;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.DisdisturbHelperFragment;
import com.app.util.prefs.AppPreferences;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 免打扰助手
 */
public class DisdisturbHelperActivity extends YYBaseActivity {

	private ActionBarFragment actionBarFragment;

	private GetHelperQuestionResponse helperQuestionResponse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResourceIds.Layout.activity_qa_ask);

		actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(
				AppResourceIds.Id.qa_action_bar_fragment);
		actionBarFragment.setTitle(AppResourceIds.StringResourceIds.avoid_interference_item_1);
		actionBarFragment.setRightMargin((int) getResources().getDimension(
				AppResourceIds.Dimen.intercept_padding_right));
		actionBarFragment.setRightTextAppearance(AppResourceIds.StyleIds.title_bar_right_btn_style);
		// The right button goes through onBackPressed, so skipping also records the timestamp.
		actionBarFragment.setRightButton(AppResourceIds.StringResourceIds.str_skip,
				new ActionBarFragment.RightClickListener() {

					@Override
					public void onClick(View view) {
						onBackPressed();
					}
				});
		

		// The fragment is built by reflection from its class and replaces whatever the container
		// holds.
		setContainer(DisdisturbHelperFragment.class);
		UmsAgent.onEvent(mContext, "msgShowHelp");
		

	}

	@Override
	public void onBackPressed() {
		UmsAgent.onEvent(YYApplication.getInstance(),"msgHelpSkip");
		User user = YYApplication.getInstance().getUser();
		if(user != null && user.getGender() == 1){
			//保存时间
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String timString = format.format(new Date());
			// Stored with minute precision in yyyy-MM-dd HH:mm form under the key made of the user
			// id and "_showHelp".
			AppPreferences.getInstance().saveString(user.getId()+"_showHelp", timString);
		}
		finish();
	}

	public void setChangeTitle(String title) {
		actionBarFragment.setTitle(title);
	}

	public void setContainer(Class<?> cls) {
		Fragment fragment = null;
		try {
			// Creates the fragment through its public no-argument constructor, so the class passed
			// in needs one.
			fragment = (Fragment) Class.forName(cls.getName()).newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		getSupportFragmentManager().beginTransaction().replace(AppResourceIds.Id.container, fragment).commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key going down, not only back, rewrites the timestamp before the default key
		// handling runs.
		if(event.getAction() == KeyEvent.ACTION_DOWN){
			User user = YYApplication.getInstance().getUser();
			if(user != null && user.getGender() == 1){
				//保存时间
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				String timString = format.format(new Date());
				AppPreferences.getInstance().saveString(user.getId()+"_showHelp", timString);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public GetHelperQuestionResponse getHelperQuestionResponse() {
		return helperQuestionResponse;
	}

	public void setHelperQuestionResponse(GetHelperQuestionResponse helperQuestionResponse) {
		this.helperQuestionResponse = helperQuestionResponse;
	}
}
