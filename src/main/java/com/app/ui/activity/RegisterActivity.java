/*
 * Drives the sign-up screen: the user picks a gender and an age from 18 to 65, then presses
 * register. On a fresh session it first fetches registration info, and that result decides whether
 * the agreement dialog appears before the permission check. Women, and men whose registration
 * reply asks for verification, go to PhoneVerificationActivity carrying age and gender. Men send
 * the registration request directly. Every network result returns through onSuccess or onFailure,
 * keyed by API path. A completed registration either goes straight home or first runs the chain QA
 * fetch, then recommend fetch, then home, where startHomeActivity broadcasts the close action and
 * finishes.
 */
package com.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.net.ApiClient;
import com.app.config.AppConfig;
import com.app.db.AccountDb;
import com.app.model.AccountInfo;
import com.app.model.LocationInfo;
import com.app.model.User;
import com.app.model.request.GetRegisterQARequest;
import com.app.model.request.GetYuanfenRequest;
import com.app.model.request.MobileRegRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetRegisterQAResponse;
import com.app.model.response.GetYuanfenResponse;
import com.app.model.response.RegInfoResponse;
import com.app.model.response.RegisterResponse;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.YuanFenATabFragment;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.dialog.ProtocolPrivacyDialog;
import com.app.widget.pickerView.HorizontalPicker;
import com.sp.pay.PayConfig;
import com.tracking.UserTracker;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.text.StringUtils;
import com.yy.widget.LoadingDialog;

import java.util.HashMap;

import permissions.dispatcher.PermissionRequest;

/**
 * 注册
 */
public class RegisterActivity extends YYBaseActivity implements View.OnClickListener,
		ProtocolPrivacyDialog.AgreementCallback, ResponseListener {

	/**
	 * Registered user from the mobileReg reply; kept so that setData can still reach it after the
	 * QA and recommend requests finish.
	 */
	private User user = null;
	/**
	 * 0 is GENDER_MEN and 1 is GENDER_WOMEN; set only by the two gender layouts in onClick.
	 */
	private int gender = 0;

	/**
	 * Stays null when onCreate skips the regInfo request because session state is not 0; it is
	 * handed as-is to ProtocolPrivacyDialog.
	 */
	private RegInfoResponse regInfoResponse;

	//是否显示用户协议与隐私政策对话框，0 否 ; 1 是
	private int isShowProtocolPrivacy = 0;

	/**
	 * Preselects the picker; initPickerView parses its first two characters as the age, so it must
	 * start with two digits.
	 */
	private String age = "24岁";

	/**
	 * Chosen age in years, sent in the registration request and in the phone-verification extras.
	 */
	private int value1 = 24;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onRestoreInstanceState(savedInstanceState);
		setContentView(R.layout.register_v2_layout);
		initView();
		registCloseActivityReceiver();

		// Session state is set to 1 by onClickAgree and reset to 0 by onClickDisAgree. Once the
		// agreement has been accepted, regInfo is not fetched, isShowProtocolPrivacy stays 0, and
		// the permission check is not started here.
		if (AppPreferences.getInstance().getSessionState() == 0) {
			ApiClient.getInstance().getRegInfo(RegInfoResponse.class, this);
		}
	}

	/**
	 * Picker index i stands for age i + 18, and both the click and select listeners write that
	 * value into value1. For example, "24岁" parses to 24 and selects index 6.
	 */
	private void initPickerView(){
		HorizontalPicker picker1 = (HorizontalPicker) this.findViewById(R.id.picker);
		picker1.setValues(getAgeData());
		picker1.setOnItemClickedListener(new HorizontalPicker.OnItemClickedListener() {
			@Override
			public void onItemClicked(int index) {
				value1 = index + 18;
			}
		});

		picker1.setOnItemSelectedListener(new HorizontalPicker.OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				value1 = index + 18;
			}
		});

		if (!StringUtils.isEmpty(age)) {
			try {
				value1 = Integer.valueOf(age.substring(0, 2));
				picker1.setSelectedItem(value1 - 18);
			} catch (Exception e){
				// A parse failure leaves value1 at its previous value and the picker at its
				// default item.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds 48 labels from "18岁" at index 0 to "65岁" at index 47; both loop conditions stop at
	 * the same step.
	 */
	private String[] getAgeData() {
		String[] ages = new String[48];
		for (int i = 0, age = 18; i < ages.length && age < 18 + 48; i++, age++) {
			ages[i] = (age + "岁");
		}

		return ages;
	}


	/**
	 * Paired with unregisterReceiver in onDestroy. The same action is broadcast by
	 * startHomeActivity here and in RegisterFemaleV2Activity, so an open instance of this screen
	 * finishes.
	 */
	private void registCloseActivityReceiver() {
		IntentFilter mIntentFilter = new IntentFilter("com.renmevo.CLOSE_ACTIVITY");
		registerReceiver(closeActivityReceiver, mIntentFilter);
	}

	private void initView() {

		//返回键
		final ActionBarFragment fragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.
				reg_action_bar_fragment);
		// Back goes to WelcomeVideoActivity and finishes, instead of simply returning to the
		// previous screen.
		fragment.setLeftButton(R.drawable.btn_back_selector, new ActionBarFragment.LeftClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, WelcomeVideoActivity.class);
				startActivity(intent);
				finish();
			}
		});
		//跳转登录
		fragment.setRightMargin((int) BitmapUtils.applyDimension(YYApplication.getInstance(), 1, 10.0F));
		fragment.setRightButton(getResources().getString(R.string.str_user_login), new ActionBarFragment.RightClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, LoginActivity.class);
				startActivity(intent);
				finish();
			}
		});

		// This layout is the hidden tap target for the test page; see clickEnterTest.
		this.findViewById(R.id.rv_reg_layout).setOnClickListener(this);

		this.findViewById(R.id.btn_men_layout).setOnClickListener(this);
		this.findViewById(R.id.btn_women_layout).setOnClickListener(this);
		btnMen = (RadioButton) this.findViewById(R.id.btn_men);
		btnWomen = (RadioButton) this.findViewById(R.id.btn_women);

		initPickerView();
		//注册按钮
		btnOk = (Button) this.findViewById(R.id.btn_register);
		btnOk.setOnClickListener(this);
	}

	/**
	 * Runs only after regInfo arrives, so until then the two links have no listeners. The privacy
	 * link does nothing when its URL is empty; the protocol link always opens.
	 */
	private void initProtocolPrivacy(final String protocolUrl, final String privacyUrl) {
		TextView btnProtocal = (TextView) this.findViewById(R.id.btn_protocal);
		btnProtocal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showWebViewActivity(protocolUrl,"使用协议");
			}
		});

		TextView btnPrivate = (TextView) this.findViewById(R.id.tv_private);
		btnPrivate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!StringUtils.isEmpty(privacyUrl)){
					showWebViewActivity(privacyUrl,"隐私政策");
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Must match the registration in onCreate; unregistering a receiver that was never
		// registered throws.
		unregisterReceiver(closeActivityReceiver);
	}

	private final static int GENDER_MEN = 0;

	private final static int GENDER_WOMEN = 1;
	private RadioButton btnMen = null;
	private RadioButton btnWomen = null;
	private Button btnOk = null;

	/**
	 * Shows a loading dialog only for mobileReg. Back-cancelling whatever dialog exists
	 * force-cancels only the mobileReg task.
	 */
	@Override
	public void onResponeStart(final String apiName) {
		if ("/user/mobileReg".equals(apiName)) {
			showLoadingDialog("请稍后");
		}
		final LoadingDialog loadingDialog = getLoadingDialog();
		if (loadingDialog != null) {
			loadingDialog.setOnBackCancelListener(new LoadingDialog.
					OnBackCancelListener() {
				@Override
				public void onBackCancel(DialogInterface dialog) {
					if ("/user/mobileReg".equals(apiName)) {
						ApiClient.getInstance().forceCancelTask(RegisterActivity.this, apiName);
					}
				}
			});
		}
	}

	@Override
	public void onLoading(String apiName, long total, long bytesWritten) {
	}

	@Override
	public void onSuccess(String apiName, Object obj) {

		// Dispatches on the API path. The QA and recommend branches each start the next step of
		// the post-registration chain.
		if ("/user/mobileReg".equals(apiName)) {
			if (obj instanceof RegisterResponse) {
				RegisterResponse response = (RegisterResponse) obj;
				if (response != null) {
					int mobileLevel = response.getMobileLevel();
					// Level 0 means the server wants phone verification. When the agreement dialog
					// is required and not yet accepted (session state not 1), the dialog is shown
					// first, and onClickAgree performs the jump.
					if (mobileLevel == 0) {
						dismissLoadingDialog();
						//如果异常验证手机号，先弹窗Dialog
						if(isShowProtocolPrivacy == 1) {
							int sessionState = AppPreferences.getInstance().getSessionState();
							if (sessionState == 1) {
								jump2PhoneVerif();
							} else {
								ProtocolPrivacyDialog.newInstance(this, regInfoResponse, this)
										.show(getSupportFragmentManager(), "ProtocolPrivacyDialog");
							}
						} else {
							jump2PhoneVerif();
						}
					} else {
						// Any other level means registration is complete and the user is stored
						// for setData.
						user = response.getUser();
						if(mContext.getResources().getBoolean(R.bool.sp_switch)) {
							//是否显示支付提示框
							PayConfig.getInstance().setShowSendDialog(response.isShowSendDialog());
						}

						//如果是女性用户，清除已经添加的标记
						if ((user != null) && user.getGender() == GENDER_WOMEN) {
							// Removes markers only for female accounts, so state left from another
							// account does not carry over.
							AppPreferences.getInstance().removePref("InformationRemind");
							AppPreferences.getInstance().setBooleanPref("RecordingVoiceGuide", false);
							AppPreferences.getInstance().removePref("RecordingVoicePhoto");
						}
						AppPreferences.getInstance().setLbsFlag(response.getLbsFlag());

						// Registration tracking events are sent only when the reply contains a
						// user.
						if (user != null) {
							// 注册埋点
							HashMap<String, Object> trackProperties = new HashMap<>();
							ToastUtil.trackEvent(4, trackProperties);
							ToastUtil.reportRegister(mContext);
							ToastUtil.reportDevice(mContext);
							ToastUtil.hideSoftInput(mContext);
							UserTracker.onRegister(mContext);
						}
						YYApplication.getInstance().setVerified(true);

						// When the switch is 1, global config is requested, then QA, then
						// recommendations, then home. Success and failure of each step both
						// advance, so the chain never stalls.
						if (response.getIsQaSwitch() == 1) {//进入新流程
							//请求全局配置
							ApiClient.getInstance().getConfigInfo(GetConfigInfoResponse.class);
							getRegisterQA();
						} else {
							YYApplication.getInstance().setRecommendMembers(response.getListUser());
							// With the switch off, the user goes home at once, and the reply's
							// recommendations and verified flag are stored.
							setData(true, user, response);
						}
					}
				}
			}
		} else if ("/user/regInfo".equals(apiName)) {
			if (obj instanceof RegInfoResponse) {
				regInfoResponse = (RegInfoResponse) obj;
				if (regInfoResponse != null) {
					// A flag of 1 shows the dialog and defers the permission check to
					// onClickAgree; any other value starts the permission check now.
					isShowProtocolPrivacy = regInfoResponse.getIsShowProtocolPrivacy();
					Logger.log("RegisterLog", "isShowProtocolPrivacy = " + isShowProtocolPrivacy);
					if(isShowProtocolPrivacy == 1) {
						ProtocolPrivacyDialog.newInstance(this, regInfoResponse,this)
								.show(getSupportFragmentManager(), "ProtocolPrivacyDialog");
					} else{
						RegisterActivityPermissionsDispatcher.needsWithPermissionCheck(RegisterActivity.this);
					}

					initProtocolPrivacy(regInfoResponse.getProtocolUrl(), regInfoResponse.getPrivacyUrl());
				}
			}
		} else if ("/msg/getRegLoginQa".equals(apiName)) { //获取注册问答
			if (obj instanceof GetRegisterQAResponse) {
				GetRegisterQAResponse response = (GetRegisterQAResponse) obj;
				YYApplication.getInstance().setRegisterQAResponse(response);
			}
			// Runs whether or not the reply had the expected type.
			initYuanFenData();
		} else if ("/search/getRecommend".equals(apiName)) { //初始化缘分数据
			if (obj instanceof GetYuanfenResponse) {
				GetYuanfenResponse response = (GetYuanfenResponse) obj;
				YYApplication.getInstance().setYuanfenResponse(response);
			}
			// Last step of the chain; it saves the account and opens home.
			setData(true, user);
		}
	}

	/**
	 * Passes the age as "userage" and the gender as "userGender"; this screen stays open until the
	 * close broadcast arrives.
	 */
	private void jump2PhoneVerif(){
		Intent i = new Intent(mContext,PhoneVerificationActivity.class);
		i.putExtra("userage", value1);
		i.putExtra("userGender",gender);
		startActivity(i);
	}

	@Override
	public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
		// Dismissed before branching so that no path leaves the spinner showing.
		dismissLoadingDialog();
		if ("/user/mobileReg".equals(apiName)) {
			// A failed mobileReg still leads to phone verification, with the same extras that
			// jump2PhoneVerif sends.
			Intent i = new Intent(mContext,PhoneVerificationActivity.class);
			i.putExtra("userage", value1);
			i.putExtra("userGender",gender);
			startActivity(i);
		}else if ("/msg/getRegLoginQa".equals(apiName)) {
			initYuanFenData();
		} else if ("/search/getRecommend".equals(apiName)) {
			setData(true, user);
		} else {
			// Falls back to a generic message when the server gives none.
			ToastUtil.showToast(StringUtils.isEmpty(strMsg) ? "加载失败" : strMsg);
		}
	}

	/**
	 * 缘分数据初始化
	 */
	private void initYuanFenData() {
		ApiClient.getInstance().getRecommend
				(new GetYuanfenRequest(YuanFenATabFragment.getYFArea(), 1, 100), GetYuanfenResponse.class, false, this);
	}

	private void getRegisterQA() {
		ApiClient.getInstance().getRegisterQA(new GetRegisterQARequest(1),
				GetRegisterQAResponse.class, this);
	}

	/**
	 * Order matters: the ask4info flag and the account are saved before startHomeActivity finishes
	 * this activity.
	 */
	private void setData(boolean swich, User user, RegisterResponse r) {
		setUserInfo(r);
		interceptInfo();
		saveUserInfo(user);
		isCheckVersion();
		startHomeActivity(swich);
	}

	private void setData(boolean swich, User user) {
		interceptInfo();
		saveUserInfo(user);
		isCheckVersion();
		startHomeActivity(swich);
	}

	private void setUserInfo(RegisterResponse r) {
		YYApplication yyApplication = YYApplication.getInstance();
		yyApplication.setVerified(true);
		yyApplication.setRecommendMembers(r.getListUser());
	}

	/**
	 * Every caller passes true, so HomeActivity always gets from=ask4info. The broadcast closes
	 * the other registration screens; finish then closes this one.
	 */
	private void startHomeActivity(boolean swich) {
		Intent intent = new Intent(mContext, HomeActivity.class);
		if (swich) {
			intent.putExtra("from", "ask4info");
		}
		startActivity(intent);
		dismissLoadingDialog();
		sendBroadcast(new Intent("com.renmevo.CLOSE_ACTIVITY"));
		finish();
	}

	/**
	 * Stores a row when either the account or the password is non-empty, stamped with the current
	 * time as yyyy-MM-dd HH:mm:ss.
	 */
	private void saveUserInfo(User user) {
		if (user != null) {
			if (!StringUtils.isEmpty(user.getAccount()) || !StringUtils.isEmpty(user.getPassword())) {
				//新插入一个账号密码
				AccountInfo accountInfo = new AccountInfo();
				accountInfo.setPassword(user.getPassword());
				accountInfo.setAccount(user.getAccount());
				accountInfo.setMemberId(user.getId());
				accountInfo.setTime(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
				AccountDb.getInstance(mContext).saveAccount(accountInfo);
			}
		}
	}

	private void interceptInfo() {
		AppPreferences.getInstance().setShowAsk4Info(false);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (R.id.btn_register == id) {
			// The women's path mirrors the mobileLevel 0 handling in onSuccess: the agreement
			// dialog if needed, otherwise phone verification.
			if (gender == GENDER_WOMEN) { //如果是女生，获取短信验证码
				//是否需要显示用户协议与隐私政策
				if(isShowProtocolPrivacy == 1) {
					int sessionState = AppPreferences.getInstance().getSessionState();
					if (sessionState == 1) {
						jump2PhoneVerif();
					} else {
						ProtocolPrivacyDialog.newInstance(this, regInfoResponse, this)
								.show(getSupportFragmentManager(), "ProtocolPrivacyDialog");
					}
				} else{
					jump2PhoneVerif();
				}
			} else {  //如果是男生，获取直接登录
				// Men register directly with age, gender, last known location and device id; the
				// reply comes back through onSuccess.
				LocationInfo location = YYApplication.getInstance().getLocation();
				ApiClient.getInstance().mobileReg(new MobileRegRequest(value1, gender,
						location, ToastUtil.getDeviceId(mContext)), RegisterResponse.class, this);
			}
		} else if (R.id.rv_reg_layout == id) {
			// The test page is reachable only when logging is enabled.
			if (AppConfig.logEnabled) {
				clickEnterTest();
			} else {
				return;
			}
		} else if (id == R.id.btn_men_layout) {
			// Picking either gender is what enables the register button; onClickAgree relies on
			// that state.
			gender = GENDER_MEN;
			btnMen.setChecked(true);
			btnWomen.setChecked(false);
			btnOk.setEnabled(true);
		} else if (id == R.id.btn_women_layout) {
			gender = GENDER_WOMEN;
			btnMen.setChecked(false);
			btnWomen.setChecked(true);
			btnOk.setEnabled(true);
		}
	}

	//1秒内点击3次，进入测试页
	private int onClickCount = 0;
	private boolean isShowConfig = false;

	/**
	 * The first tap schedules a reset after 1000 ms, and the third tap before that reset opens
	 * TestPageActivity. For example, taps at 0, 300 and 600 ms give a count of 3, which is above
	 * 2, so the page opens. Two taps followed by the reset start the count over.
	 */
	private void clickEnterTest() {
		if (onClickCount == 0) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					isShowConfig = false;
					onClickCount = 0;
				}
			}, 1000);
		}
		onClickCount++;
		if (onClickCount > 2) {
			isShowConfig = true;
		}
		if (isShowConfig) {
			onClickCount = 0;
			isShowConfig = false;
			startActivity(new Intent(this, TestPageActivity.class));
		}
	}

	/**
	 * Called by the dispatcher once all requested permissions are held; it runs the same
	 * initialization as denied.
	 */
	@Override
	public void needs() {
		//权限允许，初始化api等
		YYApplication.getInstance().initAutoSize();
		initOperator();
	}

	/**
	 * Skips any explanation UI and asks the system again at once.
	 */
	@Override
	public void showRationale(PermissionRequest request) {
		//直接继续请求权限
		request.proceed();
	}

	@Override
	public void denied() {
		//用户拒绝权限之后，依旧允许进行下去，只是不使用权限对应的功能
		ToastUtil.showToast("您已经禁止了某些相关权限，可能会造成相关功能，不能正常使用");
		//初始化api等
		YYApplication.getInstance().initAutoSize();
		initOperator();
	}

	@Override
	public void neverAskAgain() {
	}

	// Permission check
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
			grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The dispatcher acts only on its own request code and ignores all others.
		RegisterActivityPermissionsDispatcher.onRequestPermissionsResult(RegisterActivity.this,
				requestCode, grantResults);
	}

	//点击用户协议与隐私政策同意按钮回调,跳转到电话校验页面,同时请求权限
	@Override
	public void onClickAgree() {
		// Jumps to verification only when a gender has already been chosen. Otherwise the
		// agreement is simply recorded, and the next register tap skips the dialog.
		if(btnOk.isEnabled()){
			jump2PhoneVerif();
		}
		//保存用户协议与隐私政策标记，下次不再弹窗dialog
		AppPreferences.getInstance().setSessionState(1);
		// Started here because, when the dialog was shown, the regInfo handler did not start the
		// permission check.
		RegisterActivityPermissionsDispatcher.needsWithPermissionCheck(RegisterActivity.this);
	}

	//拒绝时重置用户协议与隐私政策标记
	@Override
	public void onClickDisAgree() {
		// With state 0, the next onCreate fetches regInfo again, so the dialog can reappear.
		AppPreferences.getInstance().setSessionState(0);
	}

	private final BroadcastReceiver closeActivityReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Checks the action even though the filter matches only this one.
			if ("com.renmevo.CLOSE_ACTIVITY".equals(intent.getAction())) {
				RegisterActivity.this.finish();
			}
		}
	};
}
