/*
 * Runs a three-stage voice picking flow inside one activity. onCreate asks ApiClient for the voice
 * user list, and onSuccess passes the VoiceUsersResponse to addFragment, which numbers the users
 * and shows the first stage fragment. The fragments start the later stages by calling
 * replayFragment and then replayShowPictureFragment. Each of these replaces the container fragment
 * and rewrites the header prompt. The num field holds the stage last shown and is sent with a
 * CheckNewMsgRequest when the activity is destroyed, while setDynamicTopView lets the fragments
 * redraw the row of numbered markers from the users' select flags.
 */
package com.app.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.net.ApiClient;
import com.app.model.VoiceUser;
import com.app.model.request.CheckNewMsgRequest;
import com.app.model.response.CheckNewMsgResponse;
import com.app.model.response.VoiceUsersResponse;
import com.app.ui.MediaPlayerActivity;
import com.app.ui.fragment.PlayVoiceCondTagFragment;
import com.app.ui.fragment.PlayVoiceFragment;
import com.app.ui.fragment.PlayVoiceShowPicFragment;
import com.app.util.ToastUtil;
import com.yy.util.http.ResponseListener;

import java.util.ArrayList;

public class PlayVoiceActivity extends MediaPlayerActivity implements ResponseListener {
	/**
	 * Row of numbered markers, one per voice user, rebuilt on each setDynamicTopView call.
	 */
	private LinearLayout dynamicView;
	private FragmentTransaction fragmentTransaction;
	private TextView changeContent;
	private TextView title;
	PlayVoiceFragment mFragmentVoice;
	PlayVoiceCondTagFragment mFragmentCondTag;
	PlayVoiceShowPicFragment mFragmentPicture;

	/**
	 * Stage reached: 1 after addFragment, 2 after replayFragment, 3 after
	 * replayShowPictureFragment; reported in onDestroy.
	 */
	private int num=1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_play_voice);
		changeContent = (TextView) findViewById(R.id.change_content);
		title = (TextView) findViewById(R.id.title);
		dynamicView = (LinearLayout) findViewById(R.id.dynamic_view);
		// No fragment is shown until the response arrives and onSuccess calls addFragment.
		getRecommendVoice();
	}

	public void setDynamicTopView(ArrayList<VoiceUser> arrayListVoice) {
		// Clearing first makes repeated calls replace the row rather than append to it; a null
		// list leaves the row empty.
		dynamicView.removeAllViews();
		if (arrayListVoice != null) {
			for (int i = 0; i < arrayListVoice.size(); i++) {
				dynamicView.addView(getDynamicItemView(arrayListVoice.get(i)));
			}
		}
	}

	private View getDynamicItemView(VoiceUser mPlayVoiceItem) {
		final View convertView;
		convertView = View.inflate(this, R.layout.play_voice_item, null);
		TextView mTextView = (TextView) convertView.findViewById(R.id.index_id);
		mTextView.setText(mPlayVoiceItem.getIndex());
		if (mPlayVoiceItem != null) {
			// A selected user shows the selected drawable with no number; an unselected one shows
			// its 1-based index.
			if (mPlayVoiceItem.isSelect()) {
				mTextView.setBackgroundResource(R.drawable.voice_sayhello);
				mTextView.setText("");
			} else {
				mTextView.setText(mPlayVoiceItem.getIndex());
				mTextView.setBackgroundResource(R.drawable.voice_sayhello_pre);
			}
		}
		return convertView;
	}

	private void getRecommendVoice() {
		// The result comes back asynchronously through this activity's ResponseListener callbacks.
		ApiClient.getInstance().voiceUsers(VoiceUsersResponse.class, this);
	}

	private void addFragment(VoiceUsersResponse mVoiceUsersResponse) {
		title.setText("爱情10选1");
		SpannableString spannableString = new SpannableString("听听她们的声音,选出 5个 最动听的女声");
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#e93593"));
		// Characters 11 and 12 of the prompt, "5个", are coloured and set to 14dp; the end index 13
		// is exclusive.
		spannableString.setSpan(foregroundColorSpan, 11, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
		spannableString.setSpan(absoluteSizeSpan, 11, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		changeContent.setText(spannableString);
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		mFragmentVoice = PlayVoiceFragment.getInsFragment(mVoiceUsersResponse);
		// commitAllowingStateLoss lets the add go through even if the response arrives after the
		// activity state was saved; this first transaction is not put on the back stack.
		fragmentTransaction.add(R.id.fragment_container, mFragmentVoice).commitAllowingStateLoss();
		num=1;
		ArrayList<VoiceUser> arrayListVoice=mVoiceUsersResponse.getListUser();
		// Numbers users 1..n in list order; stage two sorts by these numbers, and the markers and
		// card buttons display them.
		for (int i = 0; i < arrayListVoice.size(); i++) {
			arrayListVoice.get(i).setIndex(String.valueOf(i+1));
		}
		setDynamicTopView(arrayListVoice);
	}

	public void replayFragment(ArrayList<VoiceUser> currentVoiceUser) {
		SpannableString spannableString = new SpannableString("看看她们的资料，选出 3位 最匹配的女生");
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#e93593"));
		// Same 11 to 13 span as the first prompt, here covering "3位".
		spannableString.setSpan(foregroundColorSpan, 11, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
		spannableString.setSpan(absoluteSizeSpan, 11, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		changeContent.setText(spannableString);
		num=2;
		// Wraps only the chosen users in a fresh response, so the next fragment receives just them
		// through its arguments.
		VoiceUsersResponse info = new VoiceUsersResponse();
		info.setListUser(currentVoiceUser);
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		mFragmentCondTag = PlayVoiceCondTagFragment.getInsFragment(info);
		fragmentTransaction.replace(R.id.fragment_container, mFragmentCondTag);
		// This stage uses addToBackStack and plain commit(), so it must run before the activity's
		// state is saved.
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	public void replayShowPictureFragment(ArrayList<VoiceUser> currentVoiceUser) {
		SpannableString spannableString = new SpannableString("揭晓答案~~~快选出最最有眼缘的 1位 女神吧");
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#e93593"));
		// The span moves to 17 to 19 because "1位" sits later in this longer prompt.
		spannableString.setSpan(foregroundColorSpan, 17, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
		spannableString.setSpan(absoluteSizeSpan, 17, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		changeContent.setText(spannableString);
		num=3;
		VoiceUsersResponse info = new VoiceUsersResponse();
		info.setListUser(currentVoiceUser);
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		mFragmentPicture = PlayVoiceShowPicFragment.getInsFragment(info);
		fragmentTransaction.replace(R.id.fragment_container, mFragmentPicture);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	@Override
	public void onResponeStart(String apiName) {
		// Every request start shows the dialog; both onSuccess and onFailure dismiss it on all
		// paths.
		showLoadingDialog("正在加载中");
	}

	@Override
	public void onLoading(String apiName, long count, long current) {
	}

	@Override
	public void onSuccess(String apiName, Object object) {
		// Only the voice user list response builds the UI; any other response just closes the
		// dialog.
		if (apiName.equals("/recommend/voiceUsers") && object != null && object instanceof VoiceUsersResponse) {
			// 获取声音片段
			VoiceUsersResponse mVoiceUsersResponse = (VoiceUsersResponse) object;
			addFragment(mVoiceUsersResponse);
		}
		dismissLoadingDialog();
	}

	@Override
	public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
		if (apiName.equals("/recommend/voiceUsers")) {
			// The server message is toasted only for the voice user request.
			ToastUtil.showToast(strMsg);
		}
		dismissLoadingDialog();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		 // Sends the last stage reached, 1 to 3, as the second value of the request.
		 ApiClient.getInstance().checkNewMsg(new CheckNewMsgRequest(1,num), CheckNewMsgResponse.class,this);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity directly instead of popping the stage fragments; false is
		// returned for every key.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finish();
		}
		return false;
	}
}
