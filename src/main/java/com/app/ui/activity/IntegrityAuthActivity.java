/*
 * Shows the signed-in user's integrity level as rows of star icons and lets them finish each
 * missing step. Four checks feed it: identity verification, phone number, uploaded photos and
 * profile completeness. Each check method redraws its own row and label from the User held by
 * YYApplication, and initIntergrityLevel runs all four to build the summary row. Event-bus
 * handlers redraw rows when another screen reports a change. Picked photos upload one at a time
 * through ApiClient: uploadIndex, tempImgUrls, imageSize and images carry the batch between the
 * response callbacks, and the last callback merges the new images into the user.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.ChangeInfoEvent;
import com.app.event.EventIdentityAuth;
import com.app.event.EventPhoneAuth;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.UploadImgResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.widget.InsertPictureDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ResponseListener so that every upload started by loadUploadImg reports its start,
 * success and failure back to this activity.
 */
public class IntegrityAuthActivity extends YYBaseActivity implements
		ResponseListener {

	private LinearLayout intergrityLevelStar;
	private LinearLayout identityAuthStar;
	private LinearLayout phoneAuthStar;
	private LinearLayout uploadPhotoStar;
	private LinearLayout informationStar;
	private TextView uploadPhotoTv;
	private TextView informationTv;
	private TextView phoneAuthTv;
	private TextView identityAuthTv;
	private RelativeLayout identityAuthButton;
	private RelativeLayout phoneAuthButton;
	private RelativeLayout uploadPhotoButton;
	private RelativeLayout informationButton;
	private ImageView informationIcon;
	private ImageView photoIcon;
	private ImageView phoneAuthIcon;
	private ImageView identityAuthIcon;

	/**
	 * Count of paths in the current batch; onSuccess compares uploadIndex with imageSize - 1 to
	 * tell whether the last upload has finished.
	 */
	private int imageSize;
	/**
	 * Starts at -1 because loadUploadImg increments before reading, so the first upload of a batch
	 * uses index 0, which is also the value onResponeStart checks before showing the dialog.
	 */
	private int uploadIndex = -1;
	/**
	 * Stays null until the first photo pick, and loadUploadImg does nothing while it is null.
	 */
	private ArrayList<String> tempImgUrls = null;
	/**
	 * Images returned by the server for the current batch, merged into the user's list once the
	 * batch ends.
	 */
	private ArrayList<Image> images = new ArrayList<Image>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setIsInitViewShowMenu(false);
		super.onCreate(savedInstanceState);
		setContentView(AppResourceIds.Layout.integrity_auth_layout);
		// Registration lets the three onEventMainThread handlers receive events; onDestroy
		// unregisters.
		EventBusHelper.getInstance().register(this);

		ActionBarFragment actionBar = (ActionBarFragment) getSupportFragmentManager()
				.findFragmentById(AppResourceIds.Id.action_bar_fragment);
		actionBar.setLeftButton(AppResourceIds.Drawable2.btn_back_selector,
				new ActionBarFragment.LeftClickListener() {

					@Override
					public void onClick(View v) {
						UmsAgent.onEvent(mContext, "btnBack");

						finish();
					}
				});
		// Only the exact value "mySpace" selects the literal title; a missing extra or any other
		// value falls back to the string resource.
		String from = getIntent().getStringExtra("from");
		if ("mySpace".equals(from)) {
			actionBar.setTitle("诚信等级");
		} else {
			actionBar.setTitle(AppResourceIds.StringResourceIds.setting_integity_auth);
		}

		// Runs after setContentView because init looks up every view by id.
		init();
	}

	/**
	 * 诚信等级 ***
	 */
	private void initIntergrityLevel() {
		// Clearing first matters because this method runs again after events and uploads; without
		// it the summary would keep gaining stars.
		intergrityLevelStar.removeAllViews();

		// Each call also redraws that check's own row. Identity is worth two stars and every other
		// check one, so the summary always holds five stars.
		boolean isIdentityAuth = initIdentityAuth();
		boolean isPhoneAuth = initPhoneAuth();
		boolean isUploadPhoto = initUploadPhoto();
		boolean isInformation = initInformation();

		// Every filled star is added before any empty one, so the row fills from the left.
		// Example: phone and profile done, identity and photos not, gives two filled stars
		// followed by three empty ones.
		if (isIdentityAuth) {
			for (int i = 0; i < 2; i++) {
				ImageView iv = new ImageView(this);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.leftMargin = ToastUtil.dp2px(3);
				iv.setLayoutParams(lp);

				iv.setBackgroundResource(AppResourceIds.Drawable2.star_02);
				intergrityLevelStar.addView(iv);
			}
		}

		if (isPhoneAuth) {
			ImageView iv = new ImageView(this);
			iv.setBackgroundResource(AppResourceIds.Drawable2.star_02);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = ToastUtil.dp2px(3);
			iv.setLayoutParams(lp);
			intergrityLevelStar.addView(iv);
		}

		if (isUploadPhoto) {
			ImageView iv = new ImageView(this);
			iv.setBackgroundResource(AppResourceIds.Drawable2.star_02);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = ToastUtil.dp2px(3);
			iv.setLayoutParams(lp);
			intergrityLevelStar.addView(iv);
		}

		if (isInformation) {

			ImageView iv = new ImageView(this);
			iv.setBackgroundResource(AppResourceIds.Drawable2.star_02);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = ToastUtil.dp2px(3);
			iv.setLayoutParams(lp);
			intergrityLevelStar.addView(iv);
		}

		// Empty stars follow the filled ones, in the same check order.
		if (!isIdentityAuth) {
			for (int i = 0; i < 2; i++) {
				ImageView iv = new ImageView(this);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.leftMargin = ToastUtil.dp2px(3);
				iv.setLayoutParams(lp);

				iv.setBackgroundResource(AppResourceIds.Drawable2.star_01);
				intergrityLevelStar.addView(iv);
			}
		}
		if (!isPhoneAuth) {
			ImageView iv = new ImageView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = ToastUtil.dp2px(3);
			iv.setLayoutParams(lp);

			iv.setBackgroundResource(AppResourceIds.Drawable2.star_01);
			intergrityLevelStar.addView(iv);
		}
		if (!isUploadPhoto) {
			ImageView iv = new ImageView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = ToastUtil.dp2px(3);
			iv.setLayoutParams(lp);

			iv.setBackgroundResource(AppResourceIds.Drawable2.star_01);
			intergrityLevelStar.addView(iv);
		}
		if (!isInformation) {
			ImageView iv = new ImageView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = ToastUtil.dp2px(3);
			iv.setLayoutParams(lp);

			iv.setBackgroundResource(AppResourceIds.Drawable2.star_01);
			intergrityLevelStar.addView(iv);
		}

	}

	/**
	 * 身份验证 ***
	 */
	private boolean initIdentityAuth() {
		identityAuthStar.removeAllViews();
		boolean isIdentityAuth = false;
		User user = YYApplication.getInstance().getUser();

		// Only a verification value of exactly 1 counts as done; a null user or any other value
		// takes the else branch.
		if (user != null && user.getIsVerifyIdentity() == 1) {
			isIdentityAuth = true;
			for (int i = 0; i < 2; i++) {
				ImageView iv = new ImageView(this);
				iv.setBackgroundResource(AppResourceIds.Drawable2.star_02);
				identityAuthStar.addView(iv);
			}
			identityAuthTv.setText("已完成");
			GradientDrawable bg = getGradientDrawable();
			identityAuthTv.setBackgroundDrawable(bg);
			// Disabling the row in the completed state stops its click listener from opening the
			// verification screen again.
			identityAuthButton.setEnabled(false);
			identityAuthIcon.setImageDrawable(mContext.getResources()
					.getDrawable(
							AppResourceIds.Drawable2.identity_auth_icon));
		} else {
			for (int i = 0; i < 2; i++) {
				ImageView iv = new ImageView(this);
				iv.setBackgroundResource(AppResourceIds.Drawable2.star_01);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.leftMargin = ToastUtil.dp2px(3);
				iv.setLayoutParams(lp);
				identityAuthStar.addView(iv);
			}
			identityAuthTv
					.setText(getResources()
							.getString(
									AppResourceIds.StringResourceIds.setting_identity_go_to_the_certification));
		}
		return isIdentityAuth;
	}

	/**
	 * Builds a new gray rounded rectangle with a 22.5dp corner radius on each call, used as the
	 * label background for every completed check.
	 */
	private GradientDrawable getGradientDrawable() {
		GradientDrawable bg = new GradientDrawable();
		bg.setShape(GradientDrawable.RECTANGLE);
		bg.setCornerRadius(ToastUtil.dp2px(22.5f));
		bg.setColor(Color.parseColor("#e0e0e0"));
		return bg;
	}

	/**
	 * 手机验证 ***
	 */
	private boolean initPhoneAuth() {
		boolean isPhoneAuth = false;

		phoneAuthStar.removeAllViews();

		User user = YYApplication.getInstance().getUser();

		// Any mobile number that StringUtils.isEmpty does not treat as empty counts as a verified
		// phone.
		if (user != null && !StringUtils.isEmpty(user.getMobile())) {
			isPhoneAuth = true;
			ImageView iv = new ImageView(this);
			iv.setBackgroundResource(AppResourceIds.Drawable2.star_02);
			phoneAuthStar.addView(iv);
			phoneAuthTv.setText("已完成");
			GradientDrawable bg = getGradientDrawable();

			phoneAuthTv.setBackgroundDrawable(bg);
			phoneAuthButton.setEnabled(false);
			phoneAuthIcon.setImageDrawable(mContext.getResources()
					.getDrawable(AppResourceIds.Drawable2.phone_auth_layout));
		} else {
			ImageView iv = new ImageView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = ToastUtil.dp2px(3);
			iv.setLayoutParams(lp);

			iv.setBackgroundResource(AppResourceIds.Drawable2.star_01);
			phoneAuthStar.addView(iv);
			phoneAuthTv.setText(getResources().getString(AppResourceIds.StringResourceIds.setting_identity_go_to_the_certification));
		}
		return isPhoneAuth;
	}

	/**
	 * 上传照片***
	 */
	private boolean initUploadPhoto() {
		boolean isUploadPhoto = false;

		uploadPhotoStar.removeAllViews();

		User user = YYApplication.getInstance().getUser();
		// With no user, this returns false without adding a star, so the photo row stays empty.
		if (user == null) {
			return isUploadPhoto;
		}
		// A null list or one with fewer than three entries cannot reach the count of three below,
		// so it is marked not done early.
		if (user.getListImage() == null || user.getListImage().size() < 3) {
			ImageView iv = new ImageView(this);
			iv.setBackgroundResource(AppResourceIds.Drawable2.star_01);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = ToastUtil.dp2px(3);
			iv.setLayoutParams(lp);
			uploadPhotoStar.addView(iv);
			uploadPhotoTv
					.setText(getResources()
							.getString(
									AppResourceIds.StringResourceIds.setting_identity_go_to_update));

			if (user.getListImage() != null && user.getListImage().size() < 0) {
			}

			return isUploadPhoto;
		}
		List<Image> listImage = user.getListImage();

		int currentPosition = 0;

		// Entries whose isMain is 10 are skipped, and so are entries whose thumbnail URL is the
		// literal "empty". Example: four images, one with isMain 10 and one "empty", count as 2.
		for (Image image : listImage) {
			int isMain = image.getIsMain();
			if (isMain == 10) {

			} else {
				if (!"empty".equals(image.getThumbnailUrl())) {
					currentPosition++;
				}
			}
		}

		ImageView iv = new ImageView(this);
		// Three counted photos are needed to complete this step.
		if (currentPosition >= 3) {
			isUploadPhoto = true;

			iv.setBackgroundResource(AppResourceIds.Drawable2.star_02);
			uploadPhotoTv.setText("已完成");
			GradientDrawable bg = getGradientDrawable();
			uploadPhotoTv.setBackgroundDrawable(bg);
			uploadPhotoButton.setEnabled(false);
			photoIcon.setImageDrawable(mContext.getResources().getDrawable(
					AppResourceIds.Drawable2.upload_photo_layout));
		} else {
			iv.setBackgroundResource(AppResourceIds.Drawable2.star_01);
			uploadPhotoTv
					.setText(getResources()
							.getString(
									AppResourceIds.StringResourceIds.setting_identity_go_to_update));
		}
		uploadPhotoStar.addView(iv);

		if (user.getListImage().size() < 0) {
		}
		getResources().getColor(AppResourceIds.ColorIds.color_f25e3d);

		return isUploadPhoto;
	}

	/**
	 * 完善资料 **
	 */
	public boolean initInformation() {
		boolean isInformation = false;
		informationStar.removeAllViews();

		User user = YYApplication.getInstance().getUser();

		// Level 100 or more is complete and disables the row. Levels 90 to 99 still count as done
		// for the summary, but the row stays enabled with the continue text. Anything lower, or a
		// null user, gets an empty star.
		if (user != null && user.getInfoLevel() >= 100) {
			isInformation = true;
			ImageView iv = new ImageView(this);
			iv.setBackgroundResource(AppResourceIds.Drawable2.star_02);
			informationStar.addView(iv);
			informationTv.setText("已完成");
			GradientDrawable bg = getGradientDrawable();

			informationTv.setBackgroundDrawable(bg);
			informationButton.setEnabled(false);
			informationIcon.setImageDrawable(mContext.getResources()
					.getDrawable(
							AppResourceIds.Drawable2.identity_auth_icon));
		} else if (user != null && user.getInfoLevel() >= 90) {
			isInformation = true;
			ImageView iv = new ImageView(this);
			iv.setBackgroundResource(AppResourceIds.Drawable2.star_02);
			informationStar.addView(iv);
			informationTv
					.setText(getResources()
							.getString(
									AppResourceIds.StringResourceIds.setting_identity_perfect_continue));
		} else {
			ImageView iv = new ImageView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = ToastUtil.dp2px(3);
			iv.setLayoutParams(lp);

			iv.setBackgroundResource(AppResourceIds.Drawable2.star_01);
			informationStar.addView(iv);
			informationTv
					.setText(getResources()
							.getString(
									AppResourceIds.StringResourceIds.setting_identity_go_to_perfect));
		}
		return isInformation;
	}

	/**
	 * 初始化 *
	 **/
	private void init() {
		// When there is no user, no view is bound and no listener is set. init also runs again
		// after uploads, which rebinds the same views and replaces their click listeners.
		User user = YYApplication.getInstance().getUser();
		if (user != null) {
			intergrityLevelStar = (LinearLayout) findViewById(AppResourceIds.Id.intergrity_level_star);// 诚信等级星级
			identityAuthStar = (LinearLayout) findViewById(AppResourceIds.Id.identity_auth_star);// 身份验证星级
			phoneAuthStar = (LinearLayout) findViewById(AppResourceIds.Id.phone_auth_star);// 手机验证星级
			uploadPhotoStar = (LinearLayout) findViewById(AppResourceIds.Id.upload_photo_star);//上传照片星级
			informationStar = (LinearLayout) findViewById(AppResourceIds.Id.information_star);// 完善资料星级
			uploadPhotoTv = (TextView) findViewById(AppResourceIds.Id.upload_photo_button);//上传照片文字
			informationTv = (TextView) findViewById(AppResourceIds.Id.information_button);// 完善资料文字
			phoneAuthTv = (TextView) findViewById(AppResourceIds.Id.phone_auth_button);//	手机验证文字
			identityAuthTv = (TextView) findViewById(AppResourceIds.Id.identity_auth_button);//身份验证文字

			identityAuthButton = (RelativeLayout) findViewById(AppResourceIds.Id.identity_auth_layout);//身份验证布局
			phoneAuthButton = (RelativeLayout) findViewById(AppResourceIds.Id.phone_auth_layout);//手机验证布局
			uploadPhotoButton = (RelativeLayout) findViewById(AppResourceIds.Id.upload_photo_layout);//上传照片布局
			informationButton = (RelativeLayout) findViewById(AppResourceIds.Id.information_layout);//完善资料布局

			informationIcon = (ImageView) findViewById(AppResourceIds.Id.information_icon);//完善资料图标
			photoIcon = (ImageView) findViewById(AppResourceIds.Id.upload_photo_icon);//上传照片图标
			phoneAuthIcon = (ImageView) findViewById(AppResourceIds.Id.phone_auth_icon);//手机验证图标
			identityAuthIcon = (ImageView) findViewById(AppResourceIds.Id.identity_auth_icon);//身份验证图标

			// Views must be bound before this call, since every row method writes to these fields.
			initIntergrityLevel();
			user.getInfoLevel();
			getResources().getColor(AppResourceIds.ColorIds.color_f25e3d);

			identityAuthButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					UmsAgent.onEvent(mContext, "dentityAuthenticationClick");

					Intent intent = new Intent(mContext, IdentityAuthActivity.class);
					startActivity(intent);
				}
			});

			phoneAuthButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(getApplicationContext(),
							PhoneAuthActivity.class);
					startActivity(intent);
				}
			});

			uploadPhotoButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					showInsertMultiplePictureDialog(3, 3,
							new InsertPictureDialog.OnAddImageFinishListener() {

								@Override
								public void onAddImageFinish(ArrayList<String> imgUrls) {
									// A null or empty selection leaves the current state alone.
									// Otherwise the batch state is reset: index back to -1 and
									// images from the previous batch cleared so they are not
									// merged twice.
									if (imgUrls != null && imgUrls.size() > 0) {
										uploadIndex = -1;
										images.clear();
										imageSize = imgUrls.size();
										tempImgUrls = imgUrls;
										// 发起图片上传请求
										loadUploadImg();
									}
								}
							});
				}
			});

			informationButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The user is read again at click time, so the screen gets the latest stored
					// user instead of the one seen when init ran.
					User user = YYApplication.getInstance().getUser();
					if (user != null) {
						Intent intent = new Intent(mContext,
								CompleteInfoActivity.class);
						intent.putExtra("userBase", user);
						startActivity(intent);
					}
				}
			});
		}
	}

	/**
	 * 刷新手机身份验证状态
	 */
	public void onEventMainThread(EventPhoneAuth e) {
		// Only a non-empty phone number triggers a redraw. The label is set after initPhoneAuth,
		// so this text replaces the one initPhoneAuth chose.
		if (e.phoneNumber != null && !"".equals(e.phoneNumber)) {
			initPhoneAuth();
			initIntergrityLevel();
			phoneAuthTv
					.setText(getResources()
							.getString(
									AppResourceIds.StringResourceIds.setting_identity_re_go_to_the_certification));
		}
	}

	/**
	 * 刷新身份验证状态
	 */
	public void onEventMainThread(EventIdentityAuth e) {
		// Both the real name and the card number must be non-empty. As with the phone handler, the
		// label set last overrides the one set by initIdentityAuth.
		if (e.srealName != null && !"".equals(e.srealName)
				&& e.cardNo != null && !"".equals(e.cardNo)) {
			initIdentityAuth();
			initIntergrityLevel();
			identityAuthTv
					.setText(getResources()
							.getString(
									AppResourceIds.StringResourceIds.setting_identity_re_go_to_the_certification));
		}
	}

	/**
	 * Redraws only the profile row and the summary, and only when the event reports a change and a
	 * user exists.
	 */
	public void onEventMainThread(ChangeInfoEvent e) {
		if (e.getIsChange()) {
			User user = YYApplication.getInstance().getUser();
			if (user != null) {
				initInformation();// 重新设置完善资料的星级
				initIntergrityLevel();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusHelper.getInstance().unregister(this);
	}

	@Override
	protected boolean canShowHeadMenu() {
		return false;
	}

	/**
	 * 上传图片***
	 */

	private void loadUploadImg() {
		// The no-flag form is used to chain the next upload after a success; onFailure calls the
		// flagged form instead.
		loadUploadImg(false);
	}

	/**
	 * Puts this batch's images ahead of the user's existing ones, saves the user, redraws the
	 * screen through init and posts ChangeInfoEvent. It does nothing when no upload in the batch
	 * succeeded.
	 */
	private void mergeUploadedImages() {
		User user = YYApplication.getInstance().getUser();
		if (user != null && !images.isEmpty()) {
			List<Image> listImage = user.getListImage();
			if (listImage != null) {
				listImage.addAll(0, images);
				user.setListImage(listImage);
			} else {
				user.setListImage(new ArrayList<Image>(images));
			}
			YYApplication.getInstance().setUser(user);
			init();
			EventBusHelper.getInstance().post(new ChangeInfoEvent(true, true));
		}
	}

	private void loadUploadImg(boolean showFailMessage) {
		if (tempImgUrls != null) {
			// Moves to the next path before reading it. Past the end with the flag set (only on
			// the failure path), it merges whatever succeeded, closes the dialog and reports
			// failure. Example: three paths where the third fails reach index 3 and finish here.
			uploadIndex += 1;
			if (uploadIndex >= tempImgUrls.size()) {
				if (showFailMessage) {
					mergeUploadedImages();
					dismissLoadingDialog();
					ToastUtil.showToast("图片上传失败");
				}
				return;
			}

			String str = tempImgUrls.get(uploadIndex);

			// An empty path sends no request.
			if (!StringUtils.isEmpty(str)) {

				String imgName = FileUtils.getFileName(str);

				try {
					// On an exception the stack trace is printed and no request is sent for this
					// path.
					FileInputStream fis = new FileInputStream(new File(str));
					// Passes this activity as the listener, so the result returns to onSuccess or
					// onFailure with the upload URL.
					ApiClient.getInstance().uploadImg(
							new UploadImgRequest(2, fis, imgName),
							UploadImgResponse.class, this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onResponeStart(String url) {

		// Only the first upload of a batch opens the dialog, so chained uploads do not open it
		// again.
		if (uploadIndex == 0) {
			showLoadingDialog("正在上传...");
		}
	}

	@Override
	public void onLoading(String url, long total, long current) {

	}

	@Override
	public void onSuccess(String url, Object obj) {

		// Only this upload path is handled; successes from other URLs are ignored.
		if ("/photo/uploadImg".equals(url)) {// 上传图片
			if (obj instanceof UploadImgResponse) {
				UploadImgResponse resp = (UploadImgResponse) obj;
				if (resp.getImage() != null) {
					Image img = resp.getImage();
					if(img != null){
						// Used only in the log line below.
						int position = imageSize;
						// Each new image is inserted at the front, so the list ends up in reverse
						// upload order. This list is cleared when a new batch is picked.
						images.add(0,img);
						if (Logger.enabled) {
							Logger.log("position === " + position + ", images "
									+ images.size() + ", uploadIndex "
									+ uploadIndex + " onSuccess: "
									+ img.getThumbnailUrl() + ", isMain="
									+ img.getIsMain());
						}
						// Example with three paths: successes at index 0 and 1 chain the next
						// upload, and the success at index 2 ends the batch.
						if (uploadIndex < imageSize - 1) {
							loadUploadImg();
						} else {

							// Performs the same merge as mergeUploadedImages. Since images holds
							// newest first and is inserted at the front, the most recent upload
							// ends up first in the user's list.
							User user = YYApplication.getInstance().getUser();
							if (user != null) {
								List<Image> listImage = user.getListImage();
								if (listImage != null) {
									listImage.addAll(0, images);
									user.setListImage(listImage);
								} else {
									ArrayList<Image> list = new ArrayList<Image>();
									list.addAll(images);
									user.setListImage(list);
								}
								YYApplication.getInstance().setUser(user);
								init();
							}

							dismissLoadingDialog();
							ToastUtil.showToast("上传成功");
							// Cancels any remaining task for the upload URL after the whole batch
							// has completed.
							ApiClient.getInstance()
									.forceCancelTask(this, url);

							EventBusHelper.getInstance().post(new ChangeInfoEvent(true, true));
						}
					}
				}
			}
		}
	}

	@Override
	public void onFailure(String url, Throwable error, int errorNo,
			String strMsg) {
		// A failed upload skips to the next path with the failure flag set; failures from any
		// other URL close the dialog and show the server's message.
		if ("/photo/uploadImg".equals(url)) {// 上传图片
			loadUploadImg(true);
		} else {
			dismissLoadingDialog();
			ToastUtil.showToast(strMsg);
		}
	}

}
