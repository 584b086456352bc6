/*
 * Drives a two-step password recovery screen: the user enters a phone number, requests a
 * verification code, then submits the phone, the code and a random string to recover the account.
 * Button clicks go through onClick, which sends ApiClient requests with this activity as the
 * ResponseListener, so onResponeStart, onSuccess and onFailure branch on the request path. A
 * successful code request starts a Handler countdown that keeps the obtain button disabled; the
 * clear button and onDestroy cancel it. A successful recovery saves the returned account locally
 * and either opens HomeActivity at once or first loads recommendation data, opening HomeActivity
 * when that response arrives.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.data.DataPool;
import com.app.db.AccountDb;
import com.app.db.MessageStore;
import com.app.model.AccountInfo;
import com.app.model.User;
import com.app.model.request.FindPasswordRequest;
import com.app.model.request.GetRegVerifyCodeRequest;
import com.app.model.request.GetYuanfenRequest;
import com.app.model.response.GetVerifyCodeResponse;
import com.app.model.response.GetYuanfenResponse;
import com.app.model.response.LoginResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.YuanFenATabFragment;
import com.app.util.ToastUtil;
import com.app.widget.dialog.CommonDiaLog;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.date.DateUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;

/**
 * 找回密码页
 */
public class FindPasswordActivity extends YYBaseActivity implements
		OnClickListener, ResponseListener {
	private EditText mEditText_phone;//手机号
	private EditText mEditText_verification;//验证码
	private Button mButton_obtaion;//获取验证码
	private Button mButton_next;//下一步
	/**
	 * Status code passed to onFailure for the verify-code request that replaces the plain toast
	 * with the choice dialog from showErrorDialog.
	 */
	private final int ERROR_CODE = -19;
	/**
	 * A new one is made for each accepted code request and sent again with FindPasswordRequest, so
	 * recovery carries the string of the latest code request; it stays null if no code was
	 * requested in this activity instance.
	 */
	private String randomString;// 随机串
	/**
	 * Created lazily on the first successful code request and null until then; onDestroy sets it
	 * back to null after dropping pending countdown ticks.
	 */
	private Handler mHandler = null;
	private int DEFAULT_COUNT_DOWN = 30;
	/**
	 * Seconds left before another code may be requested; it counts down from DEFAULT_COUNT_DOWN
	 * and is reset to it when the countdown ends or the clear button is pressed.
	 */
	private int mCountDown = DEFAULT_COUNT_DOWN;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResourceIds.Layout.activity_find_password_layout);
		initView();
	}

	/**
	 * 初始化View
	 */
	private void initView() {

		// The action bar is a fragment declared in the layout, so it exists once setContentView
		// has run; its left button only closes this screen.
		ActionBarFragment barFragment = (ActionBarFragment) getSupportFragmentManager()
				.findFragmentById(AppResourceIds.Id.id_actionbarbragment);
		barFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector,
				new ActionBarFragment.LeftClickListener() {
					@Override
					public void onClick(View leftView) {
						finish();
					}
				});

		final ImageButton btnClear = (ImageButton) findViewById(AppResourceIds.Id.edittext_delete);
		mEditText_phone = (EditText) findViewById(AppResourceIds.Id.id_edittext_phone);
		mEditText_verification = (EditText) findViewById(AppResourceIds.Id.id_edittext_verification);

		mButton_obtaion = (Button) findViewById(AppResourceIds.Id.id_button_obtain);
		mButton_next = (Button) findViewById(AppResourceIds.Id.id_button_next);

		btnClear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Restores the starting state: empties both fields, re-enables the obtain button
				// with its default label and resets the countdown. If no code was requested yet,
				// mHandler is null; the exception this raises is caught here after the other
				// resets have already run.
				try {
					mEditText_phone.setText("");
					mEditText_verification.setText("");
					mEditText_phone.requestFocus();
					mButton_obtaion.setEnabled(true);
					mButton_obtaion.setTextColor(getResources().getColor(
							AppResourceIds.ColorIds.white));
					mCountDown = DEFAULT_COUNT_DOWN;
					mButton_obtaion
							.setText(AppResourceIds.StringResourceIds.setting_identity_auth_phone_free_security);
					mHandler.removeCallbacksAndMessages(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		mEditText_phone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The clear button is shown only while the phone field has text.
				int visible = s.length() > 0 ? View.VISIBLE : View.GONE;
				if (btnClear != null) {
					btnClear.setVisibility(visible);
				}
				// From this watcher, next is enabled only when the phone has at least 11
				// characters and a code is present; e.g. a 10-digit phone keeps it disabled even
				// with a code typed.
				if (s.length() > 0
						&& mEditText_verification.getText().length() > 0) {
					mButton_next.setEnabled(s.length() >= 11 ? true : false);
				} else {
					mButton_next.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mEditText_verification.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// This watcher only checks that the phone field is non-empty, not its length, so
				// typing a code after a short phone enables next; a later phone edit applies the
				// 11-character rule again.
				if (s.length() > 0
						&& mEditText_phone != null
						&& !StringUtils.isEmpty(mEditText_phone
								.getText())) {
					mButton_next.setEnabled(true);
				} else {
					mButton_next.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		final  ImageView acctountLiine = (ImageView) findViewById(AppResourceIds.Id.input_account_line);
		final  ImageView passwordLiine = (ImageView) findViewById(AppResourceIds.Id.input_password_line);
		// Each field gives its underline image the highlight color while focused and the neutral
		// color otherwise.
		mEditText_verification
			.setOnFocusChangeListener(new OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						passwordLiine.setBackgroundResource(AppResourceIds.ColorIds.edittext_bottom_line_color);
					} else {
						passwordLiine.setBackgroundResource(AppResourceIds.ColorIds.color_e0e0e0);
					}
				}
			});

		mEditText_phone.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					acctountLiine.setBackgroundResource(AppResourceIds.ColorIds.edittext_bottom_line_color);
				} else {
					acctountLiine.setBackgroundResource(AppResourceIds.ColorIds.color_e0e0e0);
				}
			}
		});
		setViewOnClicl();
		popupSoftKeyboard(mEditText_phone);
	}
	
	private void popupSoftKeyboard(EditText et) {
		// ALWAYS_VISIBLE shows the keyboard when the window gains focus, and ADJUST_PAN pans the
		// window so the focused field stays visible.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		et.requestFocus();
		ToastUtil.showSoftKeyboard(et);
	}

	private void hideSoftKeyboard() {
		// Runs just before the recovery request is sent, switching the soft-input mode to hidden
		// and closing the keyboard through the phone field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		ToastUtil.hideSoftKeyboard(mEditText_phone);
	}

	private void setViewOnClicl() {
		mButton_next.setOnClickListener(this);
		mButton_obtaion.setOnClickListener(this);
	}

	@Override
	public void onResponeStart(String reqUrl) {
		// Both tracked requests show the same loading dialog; the recommendation request shows
		// none here.
		if ("/setting/regVerifyCode".equals(reqUrl)) {
			showLoadingDialog("请稍后...");
		} else if ("/user/findPassword".equals(reqUrl)) {
			showLoadingDialog("请稍后...");
		}
	}
	
	@Override
	public void onClick(View v) {

		int id = v.getId();
		// Phone validation only rejects empty input and fewer than 11 characters after trimming;
		// longer input or non-digits go on to the request.
		if (id == AppResourceIds.Id.id_button_obtain) {// 获取验证码
			if (mEditText_phone != null) {
				String strPhone = mEditText_phone.getText().toString().trim();
				if ("".equals(strPhone)) {
					ToastUtil
							.showToast(AppResourceIds.StringResourceIds.setting_identity_please_input_number);
				} else if (strPhone.length() < 11) {
					ToastUtil
							.showToast(AppResourceIds.StringResourceIds.setting_identity_input_count_error);
				} else {
					// Focus moves to the code field as soon as the request is sent, before any
					// response.
					mEditText_verification.requestFocus();
					randomString = ToastUtil.getRandomString(10);
					ApiClient.getInstance().regVerifyCode(
							new GetRegVerifyCodeRequest(strPhone,
									randomString, 1), GetVerifyCodeResponse.class, this);
				}

			}
		} else if (id == AppResourceIds.Id.id_button_next) {
			if (mEditText_verification != null) {
				String strVerification = mEditText_verification.getText()
						.toString();
				// Only the code is checked here; the phone is sent as typed without trimming,
				// unlike the trimmed phone used for the code request.
				if (!StringUtils.isNullOrEmpty(strVerification)) {
					hideSoftKeyboard();
					// The shared data pool is reset and the message store closed before the
					// recovery request, whatever its outcome.
					DataPool.reset();
					MessageStore.close();
					FindPasswordRequest findPasswordRequest = new FindPasswordRequest(
							mEditText_phone.getText().toString(),
							strVerification, randomString);
					ApiClient.getInstance().findPassword(findPasswordRequest, LoginResponse.class, this);
				} else {
					ToastUtil
					.showToast(AppResourceIds.StringResourceIds.setting_identity_input_security_code);
				}
			}
		}
	}

	@Override
	public void onSuccess(String reqUrl, Object response) {
		dismissLoadingDialog();
		if ("/setting/regVerifyCode".equals(reqUrl)) {
			if (response instanceof GetVerifyCodeResponse) {
				GetVerifyCodeResponse mGetVerifyCodeResponse = (GetVerifyCodeResponse) response;
				// The countdown starts only when the response reports an isSucceed of 1; other
				// values leave the button enabled and show no toast.
				if (mGetVerifyCodeResponse.getIsSucceed() == 1) {
					String msg = StringUtils.isNullOrEmpty(mGetVerifyCodeResponse
							.getMsg()) ? "" : mGetVerifyCodeResponse
							.getMsg();
					ToastUtil.showToastText(msg);
					
					if(mButton_obtaion != null){
						// Disabling the button stops a second tap from starting a parallel
						// countdown while this one runs.
						mButton_obtaion.setEnabled(false);
						String button_timer = mCountDown + "秒后可重发";
						mButton_obtaion.setText(button_timer);
						if (mHandler == null) {
							mHandler = new Handler();
						}
						// Each tick decrements the count and posts itself again after 1000 ms.
						// Trace: the label starts at 30秒后可重发, shows 29 after one second, is
						// zero-padded from 09 down to 01, and when the count reaches 0 the button
						// is re-enabled, the count reset to 30 and the default label restored.
						mHandler.postDelayed(new Runnable() {

							@Override
							public void run() {
								mCountDown--;
								if (mCountDown > 0) {
									mButton_obtaion.setText(mCountDown<10 ? "0"+mCountDown+"秒后可重发" : mCountDown + "秒后可重发");
									mHandler.postDelayed(this,
											1000);
								} else {
									mButton_obtaion.setEnabled(true);
									mCountDown = DEFAULT_COUNT_DOWN;
									mButton_obtaion.setText(AppResourceIds.StringResourceIds.setting_identity_auth_phone_free_security);
									mHandler.removeCallbacks(this);
								}
							}
						}, 1000);
					}
					
				}
			}
		}else if("/user/findPassword".equals(reqUrl)){
			if (response instanceof LoginResponse) {
				User user = ((LoginResponse) response).getUser();
				// Without a user the handler stops here: nothing is saved, no navigation happens
				// and the task cancel at the end is skipped.
				if(user == null){
					ToastUtil.showToastText("没有获取到用户信息");
					dismissLoadingDialog();
					return;
				}
				// With isVersionOpen() equal to 0, navigation waits for the response handled in
				// the /search/getRecommend branch; otherwise HomeActivity opens now with this
				// activity's incoming extras and the close broadcast is sent.
				if(YYApplication.getInstance().isVersionOpen() == 0){
					initYuanFenData();
				} else {
					Intent intent = new Intent(mContext, HomeActivity.class);
					intent.putExtras(getIntent());
					startActivity( intent);
					sendBroadcast(new Intent("com.renmevo.CLOSE_ACTIVITY"));
					dismissLoadingDialog();
					finish();
				}
				// The account is saved in both branches, after finish has been requested, since
				// finish does not end this method; it is stored only when the returned account is
				// non-empty, together with the user id and the current time.
				AccountInfo mAccountInfo = new AccountInfo();
				mAccountInfo.setPassword(user.getPassword());
				mAccountInfo.setAccount(user.getAccount());
				if(!StringUtils.isNullOrEmpty(mAccountInfo.getAccount())){
					mAccountInfo.setMemberId(user.getId());
					mAccountInfo.setTime(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
					AccountDb.getInstance(mContext).saveAccount(mAccountInfo);
				}
				isCheckVersion();
			} 
		} else if ("/search/getRecommend".equals(reqUrl)) {//缘分页面的数据
			// The recommendation data is stored on the application object only when the response
			// has the expected type, but HomeActivity opens either way.
			if (response instanceof GetYuanfenResponse) {
				GetYuanfenResponse getYuanfenResponse = (GetYuanfenResponse) response;
				YYApplication.getInstance().setYuanfenResponse(getYuanfenResponse);
			}
			Intent intent = new Intent(mContext, HomeActivity.class);
			intent.putExtras(getIntent());
			startActivity( intent);
			sendBroadcast(new Intent("com.renmevo.CLOSE_ACTIVITY"));
			finish();
		}
		// Runs on every path of this method except the early return for a missing user.
		ApiClient.getInstance().forceCancelTask(this, reqUrl);
		if(!"/user/login".equals(reqUrl)){
			dismissLoadingDialog();
		}
	}

	/**
	 * Sends the recommendation request with this activity as listener; its response reaches
	 * onSuccess under /search/getRecommend, which opens HomeActivity.
	 */
	private void initYuanFenData() {
		// 缘分页面数据
		ApiClient.getInstance().getRecommend(new GetYuanfenRequest(YuanFenATabFragment.getYFArea(), 1, 100), GetYuanfenResponse.class, true, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any pending countdown tick so the Runnable does not touch the button after the
		// activity is destroyed.
		if(mHandler != null){
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
	}
	
	@Override
	public void onFailure(String reqUrl, Throwable error, int statusCode,
			String responseString) {
		dismissLoadingDialog();
		// Only the verify-code request checks for ERROR_CODE; any other failure, including the
		// recommendation request, shows the server text or a default toast and does not navigate.
		if ("/setting/regVerifyCode".equals(reqUrl)) {
			if (statusCode == ERROR_CODE) {//表示没有该手机号
				showErrorDialog();
			} else {
				String msg = StringUtils.isNullOrEmpty(responseString) ? "加载失败"
						: responseString;
				ToastUtil.showToastText(msg);
			}
		} else {
			String msg = StringUtils.isNullOrEmpty(responseString) ? "加载失败"
					: responseString;
			ToastUtil.showToastText(msg);
		}
	}
	
	/**错误显示dialog
	*/
	private void showErrorDialog() {
		// Both dialog actions leave this screen: one opens FindPasswordAboutActivity, the other
		// RegisterActivity, and each then finishes this activity.
		CommonDiaLog
				.newInstance(24,
						new String[] {
								getResources()
										.getString(
												AppResourceIds.StringResourceIds.str_upload_image_dialog_title),
								"您的手机尚未绑定账号", "",
								"我是付费用户,找回密码", "重新注册" },
						new CommonDiaLog.OnDialogClickListener() {
							@Override
							public void onClickOk() {
								Intent intent = new Intent(mContext, FindPasswordAboutActivity.class);
								startActivity(intent);
								finish();
							}
							
							@Override
							public void onClickCancal() {
								Intent intent = new Intent(mContext, RegisterActivity.class);
								startActivity(intent);
								finish();
							}
						}).show(getSupportFragmentManager(),
						"dialog");
	}

	/**
	 * No request progress is shown.
	 */
	@Override
	public void onLoading(String reqUrl, long bytesWritten, long totalSize) {
		
	}

}
