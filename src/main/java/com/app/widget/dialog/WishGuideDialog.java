/*
 * Runs a three-page guide in a frameless, translucent dialog fragment. Each tap on the next button
 * moves step from 1 to 3, swapping the background and text. The third tap opens HomeActivity with
 * source "wishHarbour" and closes the guide. The close button counts closes per user id in
 * preferences for users with gender 1, and posts a delayed search event on exactly the second
 * close. Bitmaps and the wish time are loaded in onCreateView before the listeners are bound, so
 * clicks only read data that is already prepared.
 */
package com.app.widget.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.StartSearchYuanFenEvent;
import com.app.model.OtherCfg;
import com.app.model.User;
import com.app.model.response.GetConfigInfoResponse;
import com.app.ui.activity.HomeActivity;
import com.app.util.EventBusHelper;
import com.app.util.prefs.AppPreferences;
import com.wbtech.ums.UmsAgent;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;

public class WishGuideDialog extends DialogFragment {
	
	private ImageView closeButton;
	private ImageView bgImage;
	private TextView contentText;
	private TextView nextButton;
	private LinearLayout inviteLayout;
	private TextView timeText;
	
	/**
	 * Backgrounds for pages 2 and 3, decoded in loadData so a page change does no decoding on
	 * click.
	 */
	private Bitmap bgBitmap2;
	private Bitmap bgBitmap3;
	/**
	 * Current page, from 1 to 3. The third tap dismisses instead of incrementing, so the value
	 * never goes past 3.
	 */
	private int step=1;
	/**
	 * Assigned only here in the shown code, so the close-button counting always runs.
	 */
	private int guideType=1;
	/**
	 * Wish time taken from the config. It stays null when the config or its other section is
	 * missing, and page 3 then keeps the layout's own time text.
	 */
	private String wishTime;
	/**
	 * Static, so each newInstance call overwrites the callback shared by all instances; the
	 * interface declares no methods.
	 */
	private static WishGuideCallback callback;
	private User user;
	private String userId;
	
	public interface WishGuideCallback {
		
	}
	
	public static WishGuideDialog newInstance(WishGuideCallback c) {
		WishGuideDialog dialog = new WishGuideDialog();
		callback = c;
		return dialog;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Views are bound before bindListeners, whose click handlers use them. loadData needs
		// getActivity, which is attached by the time the view is created.
		View view = inflater.inflate(AppResourceIds.Layout.dialog_wish_guide, container, false);
		bindViews(view);
		loadData();
		bindListeners();
		return view;
	}
	
	private void bindViews(View view) {
		closeButton = (ImageView) view.findViewById(AppResourceIds.Id.im_wish_guide_close);
		bgImage = (ImageView) view.findViewById(AppResourceIds.Id.im_wish_guide_bg_up);
		contentText = (TextView) view.findViewById(AppResourceIds.Id.btn_wish_guide_content);
		nextButton = (TextView) view.findViewById(AppResourceIds.Id.btn_wish_guide_next);
		inviteLayout = (LinearLayout) view.findViewById(AppResourceIds.Id.ll_wish_guide_invite);
		timeText = (TextView) view.findViewById(AppResourceIds.Id.tv_wish_guide_time);
	}
	
	private void loadData() {
		bgBitmap2 = BitmapUtils.loadBitmap(getActivity().getApplicationContext(), AppResourceIds.Drawable2.dialog_wish_guide_bg2);
		bgBitmap3 = BitmapUtils.loadBitmap(getActivity().getApplicationContext(), AppResourceIds.Drawable2.dialog_wish_guide_bg3);
		
		GetConfigInfoResponse response = YYApplication.getInstance().getConfigInfo();
		if(null != response) {
			OtherCfg otherCfg = response.getOtherCfg();
			if(null != otherCfg) {
				wishTime = otherCfg.getWishTime();
			}
		}
	}
	
	private void bindListeners() {
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(guideType==1){
					user = YYApplication.getInstance().getUser();
					if(user!=null&&user.getGender()==1){
						userId = user.getId();
						if(!StringUtils.isEmpty(userId)){
							// Per-user counter keyed by the user id. First close: reads 0, posts
							// nothing, saves 1. Second close: reads 1, posts
							// StartSearchYuanFenEvent after 1000 ms, saves 2. Later closes read 2
							// or more and post nothing.
							int index=AppPreferences.getInstance().readInt("keyShowWishHarbourSearchYuanFen"+userId,0);
							if(index==1){
								EventBusHelper.getInstance().postDelayed(new StartSearchYuanFenEvent(), 1000L);
							}
							index++;
							AppPreferences.getInstance().saveInt("keyShowWishHarbourSearchYuanFen"+userId, index);
						}
					}
				}
				// The dialog closes regardless of guide type, gender or id.
				dismiss();
			}
		});
		
		
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(step == 1) {
					// Page 1 to 2: only the background and the quote change.
					bgImage.setImageBitmap(bgBitmap2);
					contentText.setText("“我已经快忘了恋爱是什么感觉了”");
					step++;
				} else if(step == 2) {
					// Page 2 to 3: the button becomes the wish call to action with white text and
					// a new background. The quote is hidden and the invite block with the wish
					// time is shown.
					bgImage.setImageBitmap(bgBitmap3);
					nextButton.setText("我要发心愿");
					nextButton.setTextColor(Color.parseColor("#ffffff"));
					nextButton.setBackgroundResource(AppResourceIds.Drawable2.dialog_wish_guide_btn_bg2);
					if(!StringUtils.isEmpty(wishTime)) {
						timeText.setText(wishTime);
					}
					contentText.setVisibility(View.GONE);
					inviteLayout.setVisibility(View.VISIBLE);
					step++;
				} else if(step == 3) {
					UmsAgent.onViewEvent(getActivity(), "YYwoman_WishView");
					Intent intent = new Intent(getActivity(), HomeActivity.class);
					// CLEAR_TOP brings an existing HomeActivity forward and finishes the
					// activities above it, rather than stacking a second home screen.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("from", "wishHarbour");
					startActivity(intent);
					dismiss();
				}
			}
		});
	}
	
	
	
	@Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must run in onCreate, before the dialog is built, for the frameless translucent style to
		// take effect.
		setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);		
	}
	
	/**
	 * 关闭dialog
	 */
	@Override
	public void dismiss() {
		// Tries the state-loss variant first, so closing after the host has saved its state does
		// not throw. Plain dismiss is the fallback on any exception.
		try {
			super.dismissAllowingStateLoss();
		} catch(Exception e) {
			e.printStackTrace();
			super.dismiss();
		}
	}
	
	@Override
	public void show(FragmentManager manager, String tag) {
		try {
			super.show(manager, tag);
		} catch(java.lang.IllegalStateException e) {
			e.printStackTrace();
			
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.add(this, tag);
			try {
				transaction.commitAllowingStateLoss();
			} catch(Exception e1) {
				e1.printStackTrace();
			}
		}
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}
	
}
