/*
 * Collects a phone number and an SMS code, requests the code with a resend countdown, submits a
 * mobile registration and, once it succeeds, stores account data and opens the home screen. Both
 * buttons go through onClick, which sends requests through ApiClient. Results come back through
 * onResponeStart, onSuccess and onFailure, each of which branches on the API path string.
 * randomString is created when a code is requested and sent again with the registration, and user
 * is kept from the registration response for the later steps. When the response's QA switch is 1,
 * a QA request and then a recommend request run before the home screen opens; otherwise the home
 * screen opens at once.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.device.DeviceRegistrar;
import com.app.AppResourceIds.Ids;
import com.app.AppResourceIds.ColorIds;
import com.app.AppResourceIds.Drawable2;
import com.app.AppResourceIds.Id;
import com.app.AppResourceIds.Layout;
import com.app.AppResourceIds.StringResourceIds;
import com.app.YYApplication;
import com.app.data.DataPool;
import com.app.db.AccountDb;
import com.app.db.MessageStore;
import com.app.model.AccountInfo;
import com.app.model.LocationInfo;
import com.app.model.User;
import com.app.model.request.GetRegVerifyCodeRequest;
import com.app.model.request.GetRegisterQARequest;
import com.app.model.request.GetYuanfenRequest;
import com.app.model.request.MobileRegRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetRegisterQAResponse;
import com.app.model.response.GetVerifyCodeResponse;
import com.app.model.response.GetYuanfenResponse;
import com.app.model.response.RegisterResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.YuanFenATabFragment;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.dialog.CommonDiaLog;
import com.sp.pay.PayConfig;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.widget.LoadingDialog;

import java.util.HashMap;

/**
 * 手机验证Activity
 */
public class PhoneVerificationActivity extends YYBaseActivity implements View.OnClickListener, ResponseListener {

    private Button mButton_next;
    private Button mButton_obtaion;
    private EditText mEditText_phone;
    private EditText mEditText_verification;
    /**
     * Mode value passed as the first argument of MobileRegRequest when the next button sends a
     * registration.
     */
    private final int NORMAL_REGISTER = 0;
    /**
     * Mode value used instead of NORMAL_REGISTER when the user confirms the retry dialog shown
     * after a rejected registration.
     */
    private final int NORMAL_RELIEVEREGISTER = 1;
    private final int VERIFICATIONAMOUNT = -2;//验证码错误次数超出限额
    /**
     * BLACKLIST, AUTHENTICATED and VERIFICATION are errorNo values from a failed mobileReg;
     * onFailure handles all three by opening the same retry dialog.
     */
    private final int BLACKLIST = -6;
    private final int AUTHENTICATED = -17;
    private final int VERIFICATION = -16;
    /**
     * Created only when the first code request succeeds, so it stays null until then, and it is
     * nulled again in onDestroy.
     */
    private Handler mHandler = null;
    private int DEFAULT_COUNT_DOWN = 30;
    /**
     * Seconds left before the obtain button can be used again; it is reset to DEFAULT_COUNT_DOWN
     * when the countdown ends or the form is cleared.
     */
    private int mCountDown = DEFAULT_COUNT_DOWN;

    private int mUserAge;
    private int mUserGender;
    /**
     * Holds the 10-character string made by the latest code request; registration and the retry
     * dialog both send this same value, and it is null if no code was requested yet.
     */
    private String randomString;
    /**
     * Set from the registration response and read later by the two-argument setData once the QA
     * and recommend requests have finished.
     */
    private User user;
    private int isChecked;
    private String privacyPolicyUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_phone_verification_layout);
        // Each integer extra falls back to 0 when the caller did not supply it.
        mUserAge = getIntent().getIntExtra("userage", 0);
        mUserGender = getIntent().getIntExtra("userGender", 0);
        isChecked = getIntent().getIntExtra("isChecked", 0);
        privacyPolicyUrl = getIntent().getStringExtra("privacyPolicyUrl");
        initView();
    }

    /**
     * The watchers and the delete listener use mButton_next and mButton_obtaion, which are looked
     * up further down. This works because those listeners run only on user input, after this
     * method has returned.
     */
    private void initView() {
        ActionBarFragment actionbarBragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(
                Id.id_actionbarbragment);
        actionbarBragment.setLeftButton(Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {

            @Override
            public void onClick(View v) {
                // Back goes to WelcomeVideoActivity and finishes this screen, so it is not left on
                // the stack.
                Intent intent = new Intent(mContext, WelcomeVideoActivity.class);
                startActivity(intent);
                finish();
            }
        });
        final ImageView acctountLiine = (ImageView) findViewById(Id.input_account_line);
        final ImageView passwordLiine = (ImageView) findViewById(Id.input_password_line);

        // 删除输入框内容
        final ImageButton btnDel = (ImageButton) findViewById(Id.delete_account);
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both fields, puts the obtain button back in its ready state and cancels
                // any pending countdown ticks. mHandler is still null if no code was sent yet; the
                // catch then swallows the exception, and by that point every other reset step has
                // already run.
                try {
                    mEditText_phone.setText("");
                    mEditText_verification.setText("");
                    mEditText_phone.requestFocus();
                    mButton_obtaion.setEnabled(true);
                    mButton_obtaion.setTextColor(getResources().getColor(ColorIds.white));
                    mCountDown = DEFAULT_COUNT_DOWN;
                    mButton_obtaion.setText(StringResourceIds.setting_identity_auth_phone_free_security);
                    mHandler.removeCallbacksAndMessages(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mEditText_phone = (EditText) findViewById(Id.id_edittext_phone);
        mEditText_verification = (EditText) findViewById(Id.id_edittext_verification);

        mEditText_verification.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The underline under the focused field takes the highlight colour and goes
                    // back to the neutral colour when focus leaves.
                    passwordLiine.setBackgroundResource(ColorIds.edittext_bottom_line_color);
                } else {
                    passwordLiine.setBackgroundResource(ColorIds.color_e0e0e0);
                }
            }
        });

        mEditText_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    acctountLiine.setBackgroundResource(ColorIds.edittext_bottom_line_color);
                } else {
                    acctountLiine.setBackgroundResource(ColorIds.color_e0e0e0);
                }
            }
        });
        mEditText_phone.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete button is shown only while the phone field holds text.
                int visibility = (s.length() > 0) ? View.VISIBLE : View.GONE;
                btnDel.setVisibility(visibility);
                // Next is enabled only when both fields have text and the phone has at least 11
                // characters. For example, 10 digits plus a code leaves it disabled, while 11
                // digits plus a code enables it.
                if (s.length() > 0 && mEditText_verification.getText().length() > 0) {
                    mButton_next.setEnabled(s.length() >= 11);
                } else {
                    mButton_next.setEnabled(false);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });
        mEditText_verification.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule checked from the code field, so the button state is right whichever
                // field the user types in last.
                if (s.length() > 0 && mEditText_phone.getText().length() > 0) {
                    mButton_next.setEnabled(mEditText_phone.getText().length() >= 11);
                } else {
                    mButton_next.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mButton_next = (Button) findViewById(Id.id_button_next);
        mButton_next.setOnClickListener(this);

        mButton_obtaion = (Button) findViewById(Id.id_button_obtain);
        mButton_obtaion.setOnClickListener(this);

        popupSoftKeyboard(mEditText_phone);
    }

    // 弹出软键盘
    private void popupSoftKeyboard(EditText edt) {
        // ALWAYS_VISIBLE shows the keyboard when the screen opens, and ADJUST_RESIZE shrinks the
        // layout so the buttons stay above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        edt.requestFocus();
        ToastUtil.showSoftKeyboard(edt);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == Id.id_button_obtain) {
            if (mEditText_phone != null) {
                String custNumber = mEditText_phone.getText().toString().trim();
                if (!"".equals(custNumber)) {
                    // An empty number gets its own prompt. Numbers shorter than 11 characters are
                    // rejected, while longer ones are sent as typed after trimming.
                    if (custNumber.length() < 11) {
                        ToastUtil.showToast(StringResourceIds.setting_identity_input_count_error);
                    } else {
                        if (mEditText_verification != null) {
                            // Focus moves to the code field so the user can type the SMS code as
                            // soon as it arrives.
                            mEditText_verification.requestFocus();
                        }
                        // A new random string is made for every request, overwriting the previous
                        // one, and the same value is sent again later with MobileRegRequest.
                        randomString = ToastUtil.generateRandomString(10);
                        ApiClient.getInstance().regVerifyCode(
                                new GetRegVerifyCodeRequest(custNumber, randomString),
                                GetVerifyCodeResponse.class, this);
                    }
                } else {
                    ToastUtil.showToast(StringResourceIds.setting_identity_please_input_number);
                }
            }
        } else if (id == Id.id_button_next) {
            if (null != mEditText_verification) {
                String yanzhengma = mEditText_verification.getText().toString();
                if (!StringUtils.isEmpty(yanzhengma)) {
                    // 调用接口
                    LocationInfo locationInfo = YYApplication.getInstance().getLocation();

                    // The shared data pool is cleared and the message store is closed before the
                    // registration request is sent.
                    DataPool.clear();
                    MessageStore.close();
                    // Sends the registration in NORMAL_REGISTER mode with the age and gender from
                    // the intent, the stored randomString, the current location and the device id.
                    // The loading dialog opens in onResponeStart.
                    ApiClient.getInstance().mobileReg(
                            new MobileRegRequest(NORMAL_REGISTER, mEditText_phone.getText().toString(), yanzhengma,
                                    mUserAge, mUserGender, randomString, locationInfo,
                                    ToastUtil.getDeviceId(mContext)), RegisterResponse.class, this);
                } else {
                    ToastUtil.showToast(StringResourceIds.setting_identity_input_security_code);

                }
            }
        }
    }

    @Override
    public void onLoading(String apiName, long totalSize, long rate) {

    }

    @Override
    public void onSuccess(String apiName, Object response) {
        // Each branch matches one API path; the QA and recommend branches exist only as steps in
        // the chain that follows registration.
        if ("/setting/regVerifyCode".equals(apiName)) {
            if (response instanceof GetVerifyCodeResponse) {
                GetVerifyCodeResponse getVerifyCodeResponse = (GetVerifyCodeResponse) response;
                // The server message is shown even when the request fails, and an empty string is
                // used when there is none.
                ToastUtil.showToast(StringUtils.isEmpty(getVerifyCodeResponse.getMsg()) ? "" : getVerifyCodeResponse
                        .getMsg());
                // Only isSucceed == 1 starts the countdown; any other value leaves the obtain
                // button enabled so the user can retry at once.
                if (getVerifyCodeResponse.getIsSucceed() == 1) {
                    if (mButton_obtaion != null) {
                        mButton_obtaion.setEnabled(false);
                        mButton_obtaion.setText(mCountDown + "秒后可重发");
                        mButton_obtaion.setTextColor(getResources().getColor(ColorIds.login_edittext_hint_color));
                        if (mHandler == null) {
                            mHandler = new Handler();
                        }
                        // The Runnable posts itself every second. With a start of 30, the button
                        // first shows 30, then 29 after one second, and so on; at 9 it shows "09"
                        // because of the zero padding. When the count reaches 0 the button is
                        // enabled again and the count goes back to 30, so sending is blocked for
                        // about 30 seconds.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mCountDown--;
                                if (mCountDown > 0) {
                                    mButton_obtaion.setText(mCountDown < 10 ? "0" + mCountDown + "秒后可重发" : mCountDown
                                            + "秒后可重发");
                                    mHandler.postDelayed(this, 1000);
                                } else {
                                    mButton_obtaion.setEnabled(true);
                                    mButton_obtaion.setTextColor(getResources().getColor(ColorIds.white));
                                    mCountDown = DEFAULT_COUNT_DOWN;
                                    mButton_obtaion.setText(StringResourceIds.setting_identity_auth_phone_free_security);
                                    mHandler.removeCallbacks(this);
                                }
                            }
                        }, 1000);
                    }
                }
            }
            // Closes the dialog opened by onResponeStart for this request, whether the response
            // type matched or not.
            dismissLoadingDialog();
        } else if ("/user/mobileReg".equals(apiName)) { // 手机注册
            if (response instanceof RegisterResponse) {
                UmsAgent.onEvent(mContext, "womenEntranceBtnRegister"); //手机注册
                RegisterResponse registerResponse = (RegisterResponse) response;
                user = registerResponse.getUser();
                // The pay setting is copied from the response only when the sp_switch boolean
                // resource is true.
                if (mContext.getResources().getBoolean(Ids.sp_switch)) {
                    PayConfig.getInstance().setShowSendDialog(registerResponse.isShowSendDialog());
                }

                if (user != null) {
                    int gender = user.getGender();
                    // These four preference changes are made only when the registered user's
                    // gender is 1.
                    if (gender == 1) {
                        AppPreferences.getInstance().removePref("InformationRemind");
                        AppPreferences.getInstance().setBooleanPref("RecordingVoiceGuide", false);
                        AppPreferences.getInstance().removePref("RecordingVoicePhoto");
                        AppPreferences.getInstance().saveBoolean("BosomFemaleFriend", false);
                    }
                }

                AppPreferences.getInstance().setLbsFlag(registerResponse.getLbsFlag());
                // Tracking, data sync, push, crash reporting and device registration start only
                // when the response carries a user.
                if (user != null) {
                    ToastUtil.trackEvent(4, new HashMap());
                    ToastUtil.syncUserData(mContext);
                    ToastUtil.startPushService(mContext);
                    ToastUtil.initCrashReport(mContext);
                    DeviceRegistrar.register(mContext);
                }

                // The verified flag is set before the branch, so it is already true whichever path
                // leads to the home screen.
                YYApplication.getInstance().setVerified(true);
                // The loading dialog stays open on this path. getConfigInfo is sent without a
                // listener, so its result never reaches this class. getRegisterQA's result leads
                // to initYuanFenData, and that result leads to setData, which dismisses the dialog
                // in startHomeActivity.
                if (registerResponse.getIsQaSwitch() == 1) { //走切换接口
                    ApiClient.getInstance().getConfigInfo(GetConfigInfoResponse.class);
                    getRegisterQA();

                } else { //正常流程
                    // Normal path: recommended members come from this response, and the
                    // three-argument setData applies the response before opening home.
                    YYApplication.getInstance().setRecommendMembers(registerResponse.getListUser());
                    setData(true, user, registerResponse);
                }
            }

        } else if ("/msg/getRegLoginQa".equals(apiName)) { // 切换接口返回成功
            if (response instanceof GetRegisterQAResponse) {
                GetRegisterQAResponse getRegisterQAResponse = (GetRegisterQAResponse) response;
                YYApplication.getInstance().setRegisterQAResponse(getRegisterQAResponse);
            }
            // Runs even if the response type does not match, so the chain always goes on to the
            // recommend request.
            initYuanFenData();
        } else if ("/search/getRecommend".equals(apiName)) { //请求愿分
            if (response instanceof GetYuanfenResponse) {
                GetYuanfenResponse yuanfenResponse = (GetYuanfenResponse) response;
                YYApplication.getInstance().setYuanfenResponse(yuanfenResponse);
            }
            // Finishes with the user kept from the registration response, because this response
            // carries no user.
            setData(true, user);
        }
    }

    @Override
    public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
        // Runs first for every API, so any open loading dialog is closed before the error handling
        // below.
        dismissLoadingDialog();
        if ("/user/mobileReg".equals(apiName)) {
            // Blacklisted, already-authenticated and verification errors all open the dialog that
            // offers a retry in NORMAL_RELIEVEREGISTER mode.
            if (errorNo == BLACKLIST) {// 黑名单账号
                showPhoneAuthDialog();
            } else if (errorNo == AUTHENTICATED) {
                showPhoneAuthDialog();
            } else if (errorNo == VERIFICATION) {
                showPhoneAuthDialog();
            } else if (errorNo == VERIFICATIONAMOUNT) { //验证码错误次数超出限额
                ToastUtil.showToast(getResources().getString(StringResourceIds.str_verification_error_text));
            } else {
                // Shows the server message, or a fixed load-failure text when the message is
                // empty.
                ToastUtil.showToast(StringUtils.isEmpty(strMsg) ? "加载失败" : strMsg);
            }
        } else if ("/msg/getRegLoginQa".equals(apiName)) {  // 切换接口失败也发起请求愿分
            initYuanFenData();
        } else if ("/search/getRecommend".equals(apiName)) { //请求愿分
            // A failed recommend request still completes registration with the stored user.
            setData(true, user);
        } else {
            ToastUtil.showToast(StringUtils.isEmpty(strMsg) ? "加载失败" : strMsg);
        }
    }

    @Override
    public void onResponeStart(String apiName) {
        // Only the two requests the user starts show a loading dialog here; the chained QA and
        // recommend requests rely on the dialog left open by mobileReg.
        if ("/setting/regVerifyCode".equals(apiName)) {
            showLoadingDialog("请稍后");
        } else if ("/user/mobileReg".equals(apiName)) {
            showLoadingDialog("请稍后");

        }
        // The back-cancel listener is attached to whatever dialog exists, but it force-cancels
        // only the code request and the registration request; for other APIs pressing back cancels
        // nothing.
        LoadingDialog loadingDialog = getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {
                @Override
                public void onBackCancel(DialogInterface dialog) {
                    if ("/setting/regVerifyCode".equals(apiName)) {
                        ApiClient.getInstance().forceCancelTask(PhoneVerificationActivity.this, apiName);
                    } else if ("/user/mobileReg".equals(apiName)) {
                        ApiClient.getInstance().forceCancelTask(PhoneVerificationActivity.this, apiName);

                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending countdown ticks so the Runnable does not update the button after the
        // activity is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    //请求愿分
    private void initYuanFenData() {
        ApiClient.getInstance().getRecommend(
                new GetYuanfenRequest(YuanFenATabFragment.getYFArea(), 1, 100), GetYuanfenResponse.class, false, this);
    }

    //切换接口
    private void getRegisterQA() {
        ApiClient.getInstance().getRegisterQA(new GetRegisterQARequest(1), GetRegisterQAResponse.class, this);
    }

    /**
     * Used on the normal path. It applies the registration response first and opens home last,
     * because startHomeActivity finishes this activity.
     */
    private void setData(boolean showAsk4Info, User user, RegisterResponse registerResponse) {
        setUserInfo(registerResponse);
        interceptInfo();
        saveUserInfo(user);
        isCheckVersion();
        startHomeActivity(showAsk4Info);
    }

    /**
     * Used after the QA and recommend chain. It skips setUserInfo, so recommended members are not
     * set from the registration response on that path.
     */
    private void setData(boolean showAsk4Info, User user) {
        interceptInfo();
        saveUserInfo(user);
        isCheckVersion();
        startHomeActivity(showAsk4Info);
    }

    private void setUserInfo(RegisterResponse response) {
        YYApplication yyApplication = YYApplication.getInstance();
        yyApplication.setVerified(true);
        yyApplication.setRecommendMembers(response.getListUser());
    }

    private void startHomeActivity(boolean ask4info) {
        Intent intent = new Intent(mContext, HomeActivity.class);
        // Every caller passes true, so the extra is always added in the current flow.
        if (ask4info) {
            intent.putExtra("from", "ask4info");
        }
        startActivity(intent);
        // Closing the dialog here ends the loading state left open by the registration request on
        // both paths.
        dismissLoadingDialog();
        // The broadcast goes out before finish, so screens listening for this action can close
        // together with this one.
        sendBroadcast(new Intent("com.renmevo.CLOSE_ACTIVITY"));
        finish();
    }

    private void saveUserInfo(User user) {
        // Saves an account record only when a user exists and has an account or a password; the
        // record also stores the member id and the current time in the given format.
        if (user != null && (!StringUtils.isEmpty(user.getAccount()) || !StringUtils.isEmpty(user.getPassword()))) {
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.setPassword(user.getPassword());
            accountInfo.setAccount(user.getAccount());
            accountInfo.setMemberId(user.getId());
            accountInfo.setTime(DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            AccountDb.getInstance(mContext).saveAccount(accountInfo);
        }
    }

    private void interceptInfo() {
        // Called before saveUserInfo and before the home screen opens, so the flag is already
        // false when HomeActivity starts.
        AppPreferences.getInstance().setShowAsk4Info(false);
    }

    // 注册被拒时提示对话框, 确认后以解除模式重新注册
    private void showPhoneAuthDialog() {
        // The dialog is not shown if the activity is already finishing.
        if (!isFinishing()) {
            CommonDiaLog dialog = CommonDiaLog.newInstance(11,
                    new String[]{getResources().getString(StringResourceIds.str_upload_image_dialog_title),
                            getResources().getString(StringResourceIds.setting_identity_phone_number_dialog_text), "",
                            getResources().getString(StringResourceIds.setting_identity_phone_ok)},
                    new CommonDiaLog.OnDialogClickListener() {

                        @Override
                        public void onClickOk() {
                            // Reads the fields again when the user confirms and checks the number
                            // the same way onClick does. The request goes through the same
                            // callbacks, so a further rejection opens this dialog again.
                            String yanzhengma = mEditText_verification.getText().toString();
                            String custNumber = mEditText_phone.getText().toString();
                            if (!"".equals(custNumber)) {
                                if (custNumber.length() < 11) {
                                    ToastUtil.showToast(StringResourceIds.setting_identity_input_count_error);
                                } else {
                                    LocationInfo locationInfo = YYApplication.getInstance().getLocation();
                                    // 调用接口
                                    ApiClient.getInstance().mobileReg(
                                            new MobileRegRequest(NORMAL_RELIEVEREGISTER, custNumber, yanzhengma,
                                                    mUserAge, mUserGender, randomString, locationInfo,
                                                    ToastUtil.getDeviceId(mContext)), RegisterResponse.class,
                                            PhoneVerificationActivity.this);
                                }
                            } else {
                                ToastUtil.showToast(StringResourceIds.setting_identity_please_input_number);
                            }
                        }

                        @Override
                        public void onClickCancal() {
                            // Cancelling closes the screen without retrying.
                            finish();
                        }
                    });

            dialog.show(getSupportFragmentManager(), "dialog");
        }
    }
}
