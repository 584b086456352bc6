/*
 * Registration step where the user picks a cropped head photo, sees it as a circle and uploads it.
 * A successful upload swaps the buttons for a success message and leaves the page when the confirm
 * view is tapped or after 3 seconds. Leaving depends on the gender in preferences: 0 opens
 * MaleAsk4InfoActivity when the application holds a registration QA response and then finishes,
 * and other values open CompleteInfoActivity. The Handler holding the delayed close is cleared in
 * onDestroy and before CompleteInfoActivity starts.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.event.RefreshYuanFenEvent;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.UploadImgResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.yy.util.device.FileUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.widget.InsertPictureDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class RegUploadImageActivity extends YYBaseActivity implements
		ResponseListener {
	private Button btnUpload = null;
	private TextView btnSkip = null;
	private Handler mHandler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_photo_succeed_layout);

		final ImageView photo = (ImageView)findViewById(R.id.id_iv_photo);

		btnSkip = (TextView) findViewById(R.id.id_btn_skip);
		// With gender 1 the skip view is hidden.
		if (AppPreferences.getInstance().getGender() == 1) {
			btnSkip.setVisibility(View.GONE);
		}

		btnSkip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Goes through onBackPressed, which for gender 0 calls closePage.
				RegUploadImageActivity.this.onBackPressed();
			}
		});

		btnUpload = (Button) findViewById(R.id.id_bt_upload);
		btnUpload.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showInsertCropHeadImageDialog(new InsertPictureDialog.OnAddImageListener() {

					@Override
					public void onAddImageFinish(String imagePath, Bitmap bitmap) {
						if (!StringUtils.isEmpty(imagePath)) {
							// The dialog may return no bitmap, so the file is decoded with its
							// rotation; if that also fails, the preview stays unchanged but the
							// upload still runs.
							if (bitmap == null) {
								bitmap = BitmapUtils.decodeFileWithRotation(imagePath);
							}
							if (bitmap != null) {
								photo.setImageBitmap(BitmapUtils.toCircleBitmap(bitmap));
							}

							String fileName = FileUtils.getFileName(imagePath);
							try {
								FileInputStream imageStream = new FileInputStream(
										new File(imagePath));
								UploadImgRequest uploadImgRequest = new UploadImgRequest(
										1, imageStream, fileName);
								ApiClient.getInstance().uploadImg(
										uploadImgRequest,
										UploadImgResponse.class,
										RegUploadImageActivity.this);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
			}
		});

		// Tapping the photo acts the same as the upload button.
		photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnUpload.performClick();
			}
		});
	}

	private void showUploadOk() {
		// 发送事件
		EventBusHelper.getInstance().post(new RefreshYuanFenEvent());

		if (btnUpload != null) {
			btnUpload.setVisibility(View.GONE);
		}

		if (btnSkip != null) {
			btnSkip.setVisibility(View.GONE);
		}

		TextView view = (TextView) findViewById(R.id.id_tv_photo_hint);
		view.setVisibility(View.VISIBLE);
		view = (TextView) findViewById(R.id.id_check_icon);
		view.setVisibility(View.VISIBLE);
		view = (TextView) findViewById(R.id.id_tv_photo_text);
		view.setText(R.string.str_upload_img_success);
		final TextView btnKnow = (TextView) findViewById(R.id.id_bt_photo_know);
		btnKnow.setVisibility(View.VISIBLE);
		btnKnow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closePage();
			}
		});

		// Schedules the same close as the confirm view after 3000 ms.
		mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				closePage();
			}
		}, 3000);
	}

	private void closePage() {
		// Gender 0 always finishes, and it opens the next screen only when a registration QA
		// response is held.
		if (AppPreferences.getInstance().getGender() == 0) {
			if (YYApplication.getInstance().getRegisterQAResponse() != null) {
				Intent it = new Intent(this, MaleAsk4InfoActivity.class);
				it.putExtra("isReg", true);
				startActivity(it);
			}
			finish();
		} else {
			// startCompleteInfoActivity first clears the pending close, so the timer cannot start
			// a second CompleteInfoActivity.
			startCompleteInfoActivity();
			finish();
		}

	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called: gender 0 closes the page, and for any other value
		// back is consumed and the page stays.
		if (AppPreferences.getInstance().getGender() == 0) {
			closePage();
			return;
		}
	}

	@Override
	protected void onDestroy() {
		if (mHandler != null) {
			// A null token removes every pending callback, so the delayed close cannot run after
			// destroy.
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		super.onDestroy();
	}

	private void startCompleteInfoActivity() {
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		Intent it = new Intent(mContext, CompleteInfoActivity.class);
		it.putExtra("from", "RegUploadImageActivity");
		startActivity(it);
	}

	@Override
	public void onResponeStart(String path) {
		// Shown for every request path.
		showLoadingDialog("正在上传");
	}

	@Override
	public void onLoading(String path, long count, long current) {

	}

	@Override
	public void onSuccess(String path, Object responseObj) {
		if ("/photo/uploadImg".equals(path)) {
			if (responseObj instanceof UploadImgResponse) {
				UploadImgResponse result = (UploadImgResponse) responseObj;
				if (result != null) {
					Image image = result.getImage();
					if (image != null) {
						// The screen switches to the success state before the user model is
						// updated.
						showUploadOk();

						YYApplication tempApp = YYApplication.getInstance();
						AppPreferences.getInstance().setImageUrl(image.getThumbnailUrl());
						if (tempApp != null) {
							User user = tempApp.getUser();
							if (user != null) {
								user.setImage(image);
								// The new image is inserted at index 0, and a new list is created
								// if none exists; for example, [a, b] becomes [new, a, b].
								List<Image> imageList = user.getListImage();
								if (imageList == null) {
									imageList = new ArrayList<Image>();
								}
								imageList.add(0, image);
								user.setListImage(imageList);
								tempApp.setUser(user);
							}
						}
						ToastUtil.showToast("上传成功");
					}
				}
				// Dismissed only for an UploadImgResponse; a null image leaves the dialog to close
				// here with no toast.
				dismissLoadingDialog();
			}
		}
	}

	@Override
	public void onFailure(String path, Throwable error, int errorNo, String strMsg) {
		// Any failure shows the server message and closes the loading dialog, whatever the path.
		ToastUtil.showToast(strMsg);
		dismissLoadingDialog();
	}
}
