/*
 * Composes and publishes a text post, optionally with one picture whose local path arrives in the
 * "imageUrl" extra. The send button validates the text, shows a loading dialog and calls
 * imageUpLoad, which either uploads the picture first or sends the text at once. The
 * ResponseListener callbacks drive the rest: a successful upload triggers sendTweet with the
 * returned image id, and a successful send stores the tweet locally, posts an event and closes the
 * screen. The uploadTweetImags field carries the uploaded images from the upload callback to the
 * send callback, and both back paths go through onBackShowDiaLog.
 */
package com.app.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.constants.Constants;
import com.app.db.MessageStore;
import com.app.event.EventSendTweet;
import com.app.model.Image;
import com.app.model.Tweet;
import com.app.model.request.SendTweetRequest;
import com.app.model.request.UploadTweetImgRequest;
import com.app.model.response.SendTweetResponse;
import com.app.model.response.UploadTweetImgResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.FitBitmapDrawable;
import com.app.util.ToastUtil;
import com.app.widget.dialog.CommonDiaLog;
import com.wbtech.ums.UmsAgent;
import com.yy.util.LoadingDialogManager;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.widget.LoadingDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * 发布话题
 */
public class ReleaseThemeActivity extends YYBaseActivity implements
		ResponseListener {
	/** Most pictures one tweet may carry. */
	public static final int selectMaxNum = 9;

	private EditText mEditText;
	private TextView btnSend;
	/**
	 * Images returned by successful uploads, appended in the upload callback, attached to the
	 * saved Tweet in the send callback and released in onDestroy.
	 */
	private ArrayList<Image> uploadTweetImags;
	/**
	 * Replaced in onCreate by the "source" intent extra, which is sent as an analytics label and
	 * as the first field of every SendTweetRequest.
	 */
	private String source = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResourceIds.Layout.nearby_release_theme_layout);
		// ADJUST_RESIZE shrinks the layout above the keyboard so the text field and send button
		// stay visible.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		source = getIntent().getStringExtra("source");
		UmsAgent.onEventWithLabel(mContext, "editReleaseThemeBtnClick", source);
		init();
	}

	private void init() {
		// Read once and captured by the click listener, so every send attempt uses the same path;
		// it is treated as a local file path, not a remote address.
		final String imgUrl = getIntent().getStringExtra("imageUrl");
		btnSend = (TextView) findViewById(AppResourceIds.Id.btn_send);
		btnSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click re-checks the trimmed text: " a " trims to "a" (length 1) and is
				// rejected even though the watcher may have enabled the button.
				if (StringUtils.isEmpty(mEditText.getText())) {
					ToastUtil.showToast("未编辑任何内容");
				} else if (mEditText.getText().toString().trim().length()<2) {
					ToastUtil.showToast("动态内容必须在2个字符以上");
				} else {
					// If the user backs out of the loading dialog, pending callbacks for this
					// activity are cancelled, so a running upload or send no longer reaches
					// onSuccess.
					LoadingDialogManager.getInstance().setOnBackCancelListener(
							new LoadingDialog.OnBackCancelListener() {
								@Override
								public void onBackCancel(DialogInterface dialog) {
									ApiClient.getInstance().cancelCallbackTasks(
											ReleaseThemeActivity.this);
								}
							});
					hideSoftInput();
					showLoadingDialog("发布中...");
					UmsAgent.onEvent(mContext, "releaseThemeBtnClick");
					imageUpLoad(imgUrl);
				}
			}
		});

		mEditText = (EditText) findViewById(AppResourceIds.Id.edit_text);
		mEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The count parameter is reused to hold the full text length, or 0 for blank text;
				// the button is enabled from 2 characters, e.g. "ab" enables it and "a" disables
				// it.
				if (s != null && s.length() > 0 && !StringUtils.isBlank(s.toString())) {
					count = s.length();
				} else {
					count = 0;
				}
				if (count > 1) {
					btnSend.setEnabled(true);
				} else {
					btnSend.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		RelativeLayout layout = (RelativeLayout) findViewById(AppResourceIds.Id.main_layout);
		// When a path is given, the decoded picture becomes the scaled layout background; a null
		// decode leaves the default background.
		if (!StringUtils.isBlank(imgUrl)) {
			Bitmap bitmap = null;
			bitmap = BitmapUtils.loadBitmap(imgUrl);
			if (bitmap != null) {
				layout.setBackgroundDrawable(new FitBitmapDrawable(this
						.getResources(), bitmap));
			}
		}
		ToastUtil.bindSoftInput(layout, mEditText);
		
		ImageView imageView = (ImageView)findViewById(AppResourceIds.Id.btn_back);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackShowDiaLog();
			}
		});
	}
	
	/**
	 * With a picture the tweet is sent from the upload success callback; without one (started
	 * from the new-thing list) the text is sent at once.
	 */
	private void imageUpLoad(String imgUrl){
		// The upload name is the text after the last "/", e.g. "/sdcard/a/b.jpg" gives "b.jpg";
		// with no slash, lastIndexOf returns -1 and the whole path is used.
		if (!StringUtils.isBlank(imgUrl)) {
			String imgName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1,
					imgUrl.length());
			UploadTweetImgRequest request;
			try {
				// A missing file is caught before any network call: the dialog is dismissed, a
				// failure toast is shown and no request is made.
				request = new UploadTweetImgRequest(new FileInputStream(new File(imgUrl)), imgName);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				dismissLoadingDialog();
				ToastUtil.showToast("上传失败");
				return;
			}
			ApiClient.getInstance().uploadTweetImg(request,
					UploadTweetImgResponse.class, ReleaseThemeActivity.this);
		} else {
			// The no-picture path sends an empty image id list, so the send callback later
			// attaches uploadTweetImags while it is still null.
			ApiClient.getInstance().sendTweet(new SendTweetRequest(source, mEditText.getText().toString(),
					"0", new ArrayList<String>(), "0"), SendTweetResponse.class, this);
		}
	}

	@Override
	public void onResponeStart(String url) {
		if ("/ugc2/tagList".equals(url)) {
			showLoadingDialog("正在加载中...");
		}
	}

	@Override
	public void onLoading(String url, long count, long current) {

	}

	@Override
	public void onSuccess(String url, Object result) {
		// Callbacks are told apart only by the request URL; a result of an unexpected type is
		// ignored.
		if ("/ugcTweet2/uploadImg".equals(url)) {
			if (result instanceof UploadTweetImgResponse) {
				UploadTweetImgResponse resp = (UploadTweetImgResponse) result;
				if (resp.getIsSucceed() == 1) {
					Image i = resp.getImage();
					if (i != null) {
						// The send request carries just the one id returned by this upload.
						ArrayList<String> listImgs = new ArrayList<String>(1);
						listImgs.add(i.getId());
						// 缓存上传成功的图片回调结果
						if (uploadTweetImags == null) {
							uploadTweetImags = new ArrayList<Image>();
						}
						uploadTweetImags.add(i);
						String content = mEditText.getText().toString();
						// Blank text is sent as an empty string, so a picture-only post still has
						// content.
						if (StringUtils.isBlank(content)) {
							content = "";
						}
						SendTweetRequest request = new SendTweetRequest(source, content,
								"0", listImgs, "0");
						ApiClient.getInstance().sendTweet(request, SendTweetResponse.class, this);
					}
				} else {
					// 不成功
					dismissLoadingDialog();
					String msg = resp.getMsg();
					if (StringUtils.isBlank(msg)) {
						msg = "上传失败";
					}
					ToastUtil.showToast(msg);
					// A refused upload cancels remaining callbacks, so no send follows.
					ApiClient.getInstance().cancelCallbackTasks(this);
				}
			}
		}else if("/ugcTweet2/send".equals(url)){
			if (result instanceof SendTweetResponse) {
				SendTweetResponse resp = (SendTweetResponse) result;
				if(resp.getIsSucceed() == 1){
					Tweet tweet = resp.getTweet();
					if (tweet != null) {
						tweet.setListImage(uploadTweetImags);
						// finish waits for the async local save, so the loading dialog stays up
						// until the tweet is stored, and EventSendTweet(1) lets other screens
						// refresh.
						MessageStore.getInstance().saveMyTweetAsync(tweet,
								new MessageStore.SaveCallback() {
									@Override
									public void onSaveOk() {
										dismissLoadingDialog();
										ToastUtil
												.showToast("发布成功");
										EventBusHelper
												.getInstance()
												.post(new EventSendTweet(1));
										finish();
									}
								});
					} else {
						// With no tweet in the response nothing is saved and no event is posted;
						// the screen simply closes.
						ToastUtil.showToast("发布成功!");
						finish();
					}
				}else{
					dismissLoadingDialog();
					String msg = resp.getMsg();
					if(StringUtils.isBlank(msg)){
						msg = "发布失败";
					}
					ToastUtil.showToast(msg);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Callbacks are cancelled before super.onDestroy so no response handler runs against a
		// destroyed activity.
		ApiClient.getInstance().cancelCallbackTasks(this);
		super.onDestroy();
		if (uploadTweetImags != null) {
			uploadTweetImags.clear();
			uploadTweetImags = null;
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Done in onPostCreate, after the views exist, so the keyboard opens when the screen
		// appears.
		ToastUtil.toggleSoftInput(mEditText);
	}

	@Override
	public void onFailure(String url, Throwable error, int code, String errMsg) {
		// Every failure dismisses the dialog; upload failures show a fixed message, while other
		// failures show the server's errMsg.
		dismissLoadingDialog();
		if ("/ugcTweet2/uploadImg".equals(url)) {
			ToastUtil.showToast("上传失败");
			ApiClient.getInstance().cancelCallbackTasks(this);
		} else {
			if ("/ugcTweet2/send".equals(url)) {
				ApiClient.getInstance().cancelCallbackTasks(this);
			}
			ToastUtil.showToast(errMsg);
		}
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	// Callbacks are cancelled before the exit dialog appears, so an in-flight request is
        	// dropped even if the user then chooses to stay.
        	ApiClient.getInstance().cancelCallbackTasks(this);
        	onBackShowDiaLog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
	private void onBackShowDiaLog(){
		UmsAgent.onEvent(mContext, "btnBack");
		String content = mEditText.getText().toString();
		ToastUtil.toggleSoftInput(mEditText);
		// Blank text leaves without asking; otherwise a confirm dialog decides, and its OK logs
		// "btnBack" a second time.
		if(StringUtils.isBlank(content)){
			onBackPressed();
		}else{
			CommonDiaLog.newInstance(Constants.FLAG_EXIT_RELEASE_THEME,
					new String[] { "编辑", "确定退出编辑吗？" }, new CommonDiaLog.OnDialogClickListener() {
						
						@Override
						public void onClickOk() {
							onBackPressed();
							UmsAgent.onEvent(mContext, "btnBack");
						}
						
						@Override
						public void onClickCancal() {
							
						}
					}).show(getSupportFragmentManager());
		}
	}
	private void hideSoftInput() {
		// Both the focused view and its window token are checked, since hiding the keyboard needs
		// a token and no view may have focus.
		if (getCurrentFocus()!=null&&getCurrentFocus().getWindowToken() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
