/*
 * Screen for claiming a service: tapping its one bound button calls receiveService, and the
 * ResponseListener callbacks show a loading dialog, then either a question dialog when the success
 * flag is 1 or the server message as a toast. The activity keeps its own copy of the application
 * user and reloads it when a ChangeInfoEvent reports a change or a child screen returns a save
 * result code. It registers with the event bus in onCreate and unregisters in onDestroy. Responses
 * on the upload path put the new image on the user, store the user back in the application and
 * save the thumbnail URL.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;

import com.app.R;
import com.app.YYApplication;
import com.app.event.ChangeInfoEvent;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.ReceiveServiceResponse;
import com.app.model.response.UploadImgResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.dialog.RedNServiceQuestionDialog;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.device.FileUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.widget.InsertPictureDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class RedNServiceActivity extends YYBaseActivity implements
		View.OnClickListener, ResponseListener {

	private Button getB, completeInfoB, uploadPhotoB;
	/**
	 * Read from the application when the activity is constructed and may be null, which is why the
	 * upload paths check it before use.
	 */
	User user = YYApplication.getInstance().getUser();

	protected void onCreate(Bundle savedInstanceState) {
		setIsInitViewShowMenu(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_redn);
		// Paired with the unregister in onDestroy, so onEventMainThread gets events only while the
		// activity exists.
		EventBusHelper.getInstance().register(this);
		intiActonBar();
		initView();
		initViewData();
	}

	@Override
	protected void onDestroy() {
		YYApplication tempApp = YYApplication.getInstance();
		// When isShowNewInfo is exactly 1 and the flag resource is set, closing this screen
		// opens the personality screen by class name and resets the flag to 0, so it runs once.
		if (tempApp.getIsShowNewInfo() == 1) {
			if (this.getResources().getBoolean(
					R.bool.yyw_video_main_girl_info)) {
				Intent intent = new Intent();
				intent.setClassName(YYApplication.getInstance()
						.getPackageName(),
						"com.yy.video.GirlPersonalityInfoActivity");
				intent.setFlags(2);
				startActivity(intent);
				tempApp.setIsShowNewInfo(0);
			}
		}
		super.onDestroy();
		EventBusHelper.getInstance().unregister(this);
	}

	private void intiActonBar() {
		ActionBarFragment titleFragment = (ActionBarFragment) this
				.getSupportFragmentManager().findFragmentById(
						R.id.redn_action_bar_fragment);
		// The cast assumes the layout holds an ActionBarFragment under this id, and
		// findFragmentById must not return null here.
		titleFragment.setTitle(getResources().getString(
				R.string.redn_action_bar_title));
		titleFragment.setLeftButton(R.drawable.btn_back_selector,
				new ActionBarFragment.LeftClickListener() {

					@Override
					public void onClick(View v) {
						UmsAgent.onEvent(mContext, "btnBack");
						finish();
					}
				});
	}

	private void initView() {
		// Only this button is looked up and given a click listener here.
		getB = (Button) findViewById(R.id.user_info_btn_4);
		getB.setOnClickListener(this);
	}

	private void initViewData() {
	}

	// 监听用户基本信息变化
	public void onEventMainThread(ChangeInfoEvent event) {
		// Ignores null events and events whose change flag is false.
		if (event != null && event.getIsChange()) {
			user = YYApplication.getInstance().getUser();
			initViewData();
		}
	}

	@Override
	public void onClick(View v) {
		if (R.id.user_info_btn_4 == v.getId()) {
			UmsAgent.onEvent(mContext, "getRedNServiceBtnClick");
			getService();
		}
	}



	/** 去完善资料 */
	private void goToCompleteInfo() {
		Intent intent = new Intent(mContext, CompleteInfoActivity.class);
		intent.putExtra("userBase", user);
		startActivityForResult(intent, USERINFO_SAVE_OK);
	}

	/** 上传头像 */
	private void uploadPortrait() {
		showInsertCropHeadImageDialog(new InsertPictureDialog.OnAddImageListener() {

			@Override
			public void onAddImageFinish(String imagePath, Bitmap bitmap) {
				// An empty path or a missing user drops the picked image without sending anything.
				if (!StringUtils.isEmpty(imagePath) && user != null) {
					String fileName = FileUtils.getFileName(imagePath);
					try {
						FileInputStream imageStream = new FileInputStream(
								new File(imagePath));
						UploadImgRequest uploadImgRequest = new UploadImgRequest(
								1, imageStream, fileName);
						// The stream goes to the request, and the reply comes back to onSuccess
						// under the upload path.
						ApiClient.getInstance().uploadImg(uploadImgRequest,
								UploadImgResponse.class,
								RedNServiceActivity.this);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}

			}
		});

	}

	/** 回答征婚问题 */
	private void answerQuestion() {
		Intent intent = new Intent(this, RedNQuestionsActivity.class);
		startActivityForResult(intent, QUESTION_SAVE_OK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Switches on the result code, not the request code; for example, a child finishing with 2
		// or 1 reloads the user and reruns initViewData, while 0 (QUESTION_SAVE_FAIL) falls
		// through to default.
		switch (resultCode) {
		case QUESTION_SAVE_OK:
			user = YYApplication.getInstance().getUser();
			initViewData();
			break;
		case USERINFO_SAVE_OK:
			user = YYApplication.getInstance().getUser();
			initViewData();
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void getService() {
		ApiClient.getInstance().receiveService(ReceiveServiceResponse.class,
				this);
	}

	private void setHead() {
		try {
			// Writes the current user, image included, back into the application so later getUser
			// calls see it; any error, out-of-memory included, is only logged.
			Image headImage = user.getImage();
			user.setImage(headImage);
			YYApplication.getInstance().setUser(user);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Colors the text from start up to its length minus offset; for example, length 10, start 2,
	 * offset 3 covers indexes 2 to 7. start must not exceed length minus offset.
	 */
	private String setcompleteInfo(String text, int start, int offset) {
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
				text);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources()
				.getColor(R.color.color_f25e3d));
		spannableStringBuilder.setSpan(colorSpan, start,
				text.length() - offset, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		return spannableStringBuilder.toString();
	}

	/**
	 * Compared against the result code in onActivityResult; goToCompleteInfo also passes
	 * USERINFO_SAVE_OK as its request code.
	 */
	public static final int QUESTION_SAVE_FAIL = 0;
	public static final int QUESTION_SAVE_OK = 1;
	public static final int USERINFO_SAVE_OK = 2;

	@Override
	public void onResponeStart(String path) {
		// The loading dialog appears only for the receive request; uploads show none.
		if ("/setting/receiveService".equals(path)) {
			showLoadingDialog("正在领取中...");
		}
	}

	@Override
	public void onLoading(String path, long count, long current) {

	}

	@Override
	public void onSuccess(String path, Object responseObj) {
		// The path tells apart the two requests that share this listener.
		if ("/setting/receiveService".equals(path)) {
			if (responseObj instanceof ReceiveServiceResponse) {
				ReceiveServiceResponse response = (ReceiveServiceResponse) responseObj;
				// Only a flag of exactly 1 opens the question dialog; any other value shows the
				// server message.
				if (response.getIsSucceed() == 1) {
					RedNServiceQuestionDialog.getInstance().showSafely(
							this.getSupportFragmentManager(), mContext);
				} else {
					ToastUtil.showToast(((ReceiveServiceResponse) responseObj).getMsg());
				}
				// The dialog is dismissed only when the response has the expected type.
				dismissLoadingDialog();
			}
		} else if ("/photo/uploadImg".equals(path)) {
			if (responseObj instanceof UploadImgResponse) {
				UploadImgResponse result = (UploadImgResponse) responseObj;
				if (result != null) {
					Image image = result.getImage();
					if (image != null && user != null) {
						// The image is set first so that setHead stores the updated user in the
						// application.
						user.setImage(image);
						setHead();
						AppPreferences.getInstance().setImageUrl(image.getThumbnailUrl());
						initViewData();
					}
				}
			}

		}
	}

	@Override
	public void onFailure(String path, Throwable error, int errorNo,
			String strMsg) {
		// Failures on other paths, such as uploads, show nothing.
		if ("/setting/receiveService".equals(path)) {
			ToastUtil.showToast(strMsg);
			dismissLoadingDialog();
		}

	}

}
