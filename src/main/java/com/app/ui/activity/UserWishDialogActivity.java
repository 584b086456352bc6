/*
 * Shows one wish, passed in the intent as a serialized Wish under "key_wish", as a dialog-style
 * screen. It displays the poster's avatar, nickname and wish text, plus either two replies or a
 * no-reply panel. onCreate binds views and loads both fallback bitmaps in initView, then fills
 * them from the wish in initData only when a wish was passed. Last, initEvents makes the close
 * icon finish the activity.
 */
package com.app.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.model.Wish;
import com.app.ui.YYBaseActivity;
import com.app.util.ToastUtil;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

public class UserWishDialogActivity extends YYBaseActivity {
	private TextView tvNickname, tvReplyUserNickname1, tvReplyUserContent1, tvReplyUserNickname2, tvReplyUserContent2, tvMain;
	private String strWish, maleName1, maleName2, reply1, reply2;
	private UserBase mUserBase;
	private Bitmap loadingBitmap, defaultBitmap;
	private ImageView imHeadicon, ivClose;
	private LinearLayout llNoReply, llReply;
	private Wish currentWish;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResourceIds.Layout.activity_user_wish_dialog);
		// Null when the extra is absent; initData is then skipped and every view keeps what the
		// layout gives it.
		currentWish = (Wish) getIntent().getSerializableExtra("key_wish");
		// Must come before initData, which writes to these views and uses loadingBitmap and
		// defaultBitmap.
		initView();
		if (currentWish != null) {
			initData();
		}
		initEvents();
	}

	private void initView() {
		imHeadicon = (ImageView) findViewById(AppResourceIds.Id.im_user_wish_dialog_headicon);
		tvNickname = (TextView) findViewById(AppResourceIds.Id.tv_user_wish_dialog_nickname);
		tvMain = (TextView) findViewById(AppResourceIds.Id.tv_user_wish_dialog_main);
		llNoReply = (LinearLayout) findViewById(AppResourceIds.Id.ll_no_reply);
		llReply = (LinearLayout) findViewById(AppResourceIds.Id.ll_reply);
		tvReplyUserNickname1 = (TextView) findViewById(AppResourceIds.Id.tv_reply_user_nickname1);
		tvReplyUserContent1 = (TextView) findViewById(AppResourceIds.Id.tv_reply_user_content1);
		tvReplyUserNickname2 = (TextView) findViewById(AppResourceIds.Id.tv_reply_user_nickname2);
		tvReplyUserContent2 = (TextView) findViewById(AppResourceIds.Id.tv_reply_user_content2);
		ivClose = (ImageView) findViewById(AppResourceIds.Id.iv_user_wish_dialog_close);
		// Both bitmaps are loaded from the application context up front so initData can use them
		// as the placeholder and the fallback avatar.
		defaultBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.woman_user_round_icon_default);
		loadingBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.loading_user_icon_default);
	}

	private void initData() {
		mUserBase = currentWish.getUserBase();
		strWish = currentWish.getContent();
		boolean isSetBitmap = false;

		// Everything below, including the wish text, sits inside this check, so a wish without a
		// UserBase leaves the whole dialog as laid out.
		if (mUserBase != null) {
			maleName1 = currentWish.getMaleName1();
			reply1 = currentWish.getReply1();
			maleName2 = currentWish.getMaleName2();
			reply2 = currentWish.getReply2();
			// All four strings must be non-empty to show the reply panel; with reply1 set but
			// maleName2 empty, for example, the no-reply panel is shown.
			if (!StringUtils.isEmpty(maleName1) && !StringUtils.isEmpty(maleName2) && !StringUtils.isEmpty(reply1) && !StringUtils.isEmpty(reply2)) {
				llNoReply.setVisibility(View.GONE);
				llReply.setVisibility(View.VISIBLE);
				// A full-width colon separates each nickname from its reply text.
				tvReplyUserNickname1.setText(maleName1 + "：");
				tvReplyUserContent1.setText(reply1);
				tvReplyUserNickname2.setText(maleName2 + "：");
				tvReplyUserContent2.setText(reply2);
			} else {
				llNoReply.setVisibility(View.VISIBLE);
				llReply.setVisibility(View.GONE);
			}

			Image image = mUserBase.getImage();
			if (image != null) {
				String url = image.getThumbnailUrl();
				// The URL is stored as the view's tag before the validity check, so the tag holds
				// it even when the URL is rejected.
				imHeadicon.setTag(url);
				if (ToastUtil.isValidUrl(url)) {
					imHeadicon.setImageBitmap(loadingBitmap);
					isSetBitmap = true;
					// A 55 by 55 load is requested, with loadingBitmap passed as both bitmaps to
					// the listener, while loadingBitmap is already on screen.
					YYApplication.getInstance().getMemoryImageLoader()
							.get(url, ImageListeners.createImageListener(imHeadicon, loadingBitmap, loadingBitmap), 55, 55, true);
				}

			}
			// Reached when the user has no image or the thumbnail URL fails isValidUrl.
			if (isSetBitmap == false) {
				imHeadicon.setImageBitmap(defaultBitmap);
			}
			// An empty nickname leaves the layout's own text in place; the wish text below follows
			// the same rule.
			if (!StringUtils.isEmpty(mUserBase.getNickName())) {
				tvNickname.setText(mUserBase.getNickName());
			}

			if (!StringUtils.isEmpty(strWish)) {
				tvMain.setText(strWish);
			}

		}

	}

	private void initEvents() {
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
