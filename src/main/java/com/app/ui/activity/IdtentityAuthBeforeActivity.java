/*
 * Hub screen shown before identity verification, offering up to three entries: complete the
 * profile, upload a head image, and verify the phone number. Each entry opens its own flow, and
 * the avatar entry uploads the chosen image directly from here. At the end of onCreate the cached
 * User decides which entries and their separator lines are hidden because that step is already
 * done.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.app.R;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.UploadImgResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.widget.InsertPictureDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * 身份认证前
 */
public class IdtentityAuthBeforeActivity extends YYBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must precede super.onCreate so the base class sees it.
		setIsInitViewShowMenu(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.identity_auth_before_layout);

		ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.action_bar_fragment);
		actionBarFragment.setLeftButton(R.drawable.btn_back_selector, new ActionBarFragment.LeftClickListener() {
			@Override
			public void onClick(View v) {
	            UmsAgent.onEvent(mContext, "btnBack");
				finish();
			}
		});
		actionBarFragment.setTitle(R.string.setting_integrity_auth_identity_auth);

		LinearLayout completeUserInfoLayout = (LinearLayout) findViewById(R.id.setting_identity_auth_information_layout);
		completeUserInfoLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
	            UmsAgent.onEvent(mContext, "perfectInfoClick");
				// Nothing happens on click when no cached User exists. Otherwise the User is
				// passed to CompleteInfoActivity as the "userBase" extra.
				User user = YYApplication.getInstance().getUser();
				if (user != null) {
					Intent intent = new Intent(mContext, CompleteInfoActivity.class);
					intent.putExtra("userBase", user);
					startActivity(intent);
				}
			}
		});
		//设置个人头像
		LinearLayout perfectUserIconLayout = (LinearLayout) findViewById(R.id.setting_identity_auth_upload_user_icon_layout);
		perfectUserIconLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showInsertCropHeadImageDialog(new InsertPictureDialog.OnAddImageListener() {

					@Override
					public void onAddImageFinish(String path, Bitmap bitmap) {
			            UmsAgent.onEvent(mContext, "userIconUpLoadClick");
						// An upload is attempted only for a non-empty path while a User is cached.
						if (!StringUtils.isEmpty(path) && YYApplication.getInstance().getUser() != null) {
							String fileName = FileUtils.getFileName(path);
							FileInputStream fi = null;
							try {
								fi = new FileInputStream(new File(path));
								// The stream is opened here and handed to UploadImgRequest with
								// type value 1. If the file cannot be opened, the
								// FileNotFoundException is only printed and nothing is sent.
								ApiClient.getInstance().uploadImg(new UploadImgRequest(1, fi, fileName), UploadImgResponse.class, new ResponseListener() {
									@Override
									public void onSuccess(String method, Object result) {
										// On success with an image in the response, the image is
										// set on the cached User and its thumbnail URL is stored
										// in AppPreferences before the screen finishes. Otherwise
										// the screen stays open with only the dialog dismissed.
										if (result != null && result instanceof UploadImgResponse) {
											UploadImgResponse uploadImgResponse = (UploadImgResponse) result;
											if (uploadImgResponse != null && uploadImgResponse.getImage() != null) {
												Image image = uploadImgResponse.getImage();
												if (YYApplication.getInstance().getUser() != null) {
													YYApplication.getInstance().getUser().setImage(image);
												}
												AppPreferences.getInstance().setImageUrl(image.getThumbnailUrl());
												ToastUtil.showToast("上传头像成功");
												finish();
											}
										}
										dismissLoadingDialog();
									}

									@Override
									public void onResponeStart(String apiName) {
										showLoadingDialog("正在加载中...");
									}

									@Override
									public void onLoading(String apiName, long current, long total) {
									}

									@Override
									public void onFailure(String apiName, Throwable error, int errorCode, String failMsg) {
										// A blank server failure message is replaced by a generic
										// text.
										if (!StringUtils.isEmpty(failMsg)) {
											ToastUtil.showToast(failMsg);
										} else {
											ToastUtil.showToast("加载失败");
										}
										dismissLoadingDialog();
									}
								});
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							}
						}
					}
				});
			}
		});
		// 手机认证
		LinearLayout checkPhoneNumberLayout = (LinearLayout) findViewById(R.id.setting_identity_auth_check_phone_number_layout);
		checkPhoneNumberLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
	            UmsAgent.onEvent(mContext, "phoneNumberIdentificationClick");
				Intent intent = new Intent(getApplicationContext(), PhoneAuthActivity.class);
				startActivity(intent);
				// This screen finishes after launching PhoneAuthActivity, unlike the profile
				// entry, which leaves it open.
				finish();
			}
		});

		User user = YYApplication.getInstance().getUser();
		// An info level of 80 or more hides the profile entry and line1.
		if (user != null && user.getInfoLevel() >= 80) {
			completeUserInfoLayout.setVisibility(View.GONE);
			findViewById(R.id.line1).setVisibility(View.GONE);
		}
		// A missing image is checked as an empty URL. A valid thumbnail URL hides the avatar entry
		// and line2.
		if (user != null && ToastUtil.isValidImageUrl(user.getImage() == null ? "" : user.getImage().getThumbnailUrl())) {
			perfectUserIconLayout.setVisibility(View.GONE);
			findViewById(R.id.line2).setVisibility(View.GONE);
		}
		// line2 is also hidden for a verified mobile, so it disappears if either the avatar check
		// or this check passes.
		if (user != null && user.getIsVerifyMobile() == 1) {
			checkPhoneNumberLayout.setVisibility(View.GONE);
			findViewById(R.id.line2).setVisibility(View.GONE);
		}
	}
}
