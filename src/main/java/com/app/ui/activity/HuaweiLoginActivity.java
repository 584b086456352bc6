/*
 * Runs a two-step Huawei login. Picking a gender enables the button. The click calls HMS signIn
 * and sends the display name, openid and photo URL to "/user/huaweiLogin". If the server's user
 * has the chosen gender, it logs in again through "/user/login" with that user's account and
 * password. All replies, including the optional "/search/getRecommend" fetch, come back through
 * one onSuccess/onFailure pair keyed by service path. On success the account is saved to AccountDb
 * and HomeActivity opens, either at once or after recommendations are stored on the application
 * object.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.net.ApiClient;
import com.app.data.DataPool;
import com.app.db.AccountDb;
import com.app.db.MessageStore;
import com.app.model.AccountInfo;
import com.app.model.User;
import com.app.model.request.GetYuanfenRequest;
import com.app.model.request.HuaweiLoginRequest;
import com.app.model.request.LoginRequest;
import com.app.model.response.GetYuanfenResponse;
import com.app.model.response.HuaweiLoginResponse;
import com.app.model.response.LoginResponse;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.YuanFenATabFragment;
import com.app.util.ToastUtil;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.date.DateUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;

public class HuaweiLoginActivity extends YYBaseActivity implements ResponseListener, View.OnClickListener {
    /**
     * Set to 0 by the male button and 1 by the famale button, then compared with the server user's
     * gender in onSuccess.
     */
    private int mGender;
    private RadioButton mMaleRb;
    private RadioButton mFamaleRb;
    private Drawable btnDrawable;
    private TextView btnLogin;
    private String openid;
    private String nickname;
    private String imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onRestoreInstanceState(savedInstanceState);
        setContentView(R.layout.huawei_login_layout);
        initView();
        initEvents();
    }
    private void initView() {
        //标题栏
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.login_action_bar_fragment);
        actionBarFragment.setLeftButton(R.drawable.btn_back_selector, new ActionBarFragment.LeftClickListener(){

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        int margin = (int)BitmapUtils.applyDimension(YYApplication.getInstance(), TypedValue.COMPLEX_UNIT_DIP, 10);
        actionBarFragment.setRightMargin(margin);
        actionBarFragment.setTitle("华为账号登录");

        mMaleRb = (RadioButton) findViewById(R.id.male_rb);
        mFamaleRb = (RadioButton) findViewById(R.id.famale_rb);
        btnLogin = (TextView) findViewById(R.id.btn_huawei_login);
        Resources resources = this.getResources();
        btnDrawable = resources.getDrawable(R.drawable.button_bg);
    }

    private void initEvents() {
        mMaleRb.setOnClickListener(this);
        mFamaleRb.setOnClickListener(this);

    }

    // 选择性别后才启用登录按钮
    private void initLoginBtn(){
        btnLogin.setBackgroundDrawable(btnDrawable);
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This is a separate if, not part of the chain below. A male tap therefore also runs the
        // famale test and the login-button test, fails both, and behaves as an else-if would.
        if (R.id.male_rb == v.getId()) {
            mGender = 0;
            initLoginBtn();
        }

        if (R.id.famale_rb == v.getId()) {
            mGender = 1;
            initLoginBtn();
        }else if(R.id.btn_huawei_login == v.getId()){
        	// This dialog stays up across the chained calls and is closed only on a failure path
        	// or at the last step.
        	showLoadingDialog("正在登录...");
        	huaweiLogin();
        }
    }

    private void huaweiLogin() {
        // A return code of 0 with a non-null result counts as success. Any other outcome closes
        // the dialog and shows the code in a toast.
        HMSAgent.Hwid.signIn(true, new SignInHandler(){
            @Override
            public void onResult(int rtnCode, SignInHuaweiId signInResult){
                if(rtnCode == 0 && null != signInResult){
                    nickname = signInResult.getDisplayName();
                    openid = signInResult.getOpenId();
                    imgUrl = signInResult.getPhotoUrl();
                    // mGender is read when the result arrives, so a gender changed while sign-in
                    // was pending is the one sent.
                    login(nickname, openid, imgUrl, mGender);
                }else{
                    dismissLoadingDialog();
                    ToastUtil.showToast("登录失败，错误码: " + rtnCode);
                }
            }
        });
    }

    private void login(String nickname, String openid, String img, int gender){
        HuaweiLoginRequest request = new HuaweiLoginRequest(nickname, openid, img, gender);
        ApiClient.getInstance().huaweiLogin(request, HuaweiLoginResponse.class, this);
    }

    private void initYuanFenData() {
        // Requests recommendations for the area from YuanFenATabFragment with arguments 1 and 100.
        // The reply lands in the "/search/getRecommend" branch of onSuccess.
        ApiClient.getInstance().getRecommend(new GetYuanfenRequest(YuanFenATabFragment.getYFArea(), 1, 100), GetYuanfenResponse.class, true, this);
    }

    @Override
    public void onResponeStart(String serverName) {
    }

    @Override
    public void onLoading(String serverName, long total_size, long loaded_size) {
    }

    @Override
    public void onSuccess(String serverName, Object object) {
        if("/user/huaweiLogin".equals(serverName)){
            if(object instanceof HuaweiLoginResponse){
                HuaweiLoginResponse apiLogin = (HuaweiLoginResponse)object;
                User member = apiLogin.getUser();

                // A null user ends the chain here. The dialog is dismissed by hand because the
                // return skips the dismiss at the end.
                if (null == member){
                    ToastUtil.showToast("没有获取到用户信息");
                    dismissLoadingDialog();
                    return;
                }

            	// Cached data and the message store are cleared before the gender check, so they
            	// are cleared even when it fails.
            	DataPool.reset();
            	MessageStore.close();
            	
                String account = member.getAccount();
                String pass = member.getPassword();
                int gender = member.getGender();
                // The chain continues only when the chosen gender matches the server record. For
                // example, a user who tapped famale (1) whose account has gender 0 gets the error
                // toast and no login call.
                if(mGender == gender){
                    int type = getIntent().getIntExtra("type", 0);
                    LoginRequest request = new LoginRequest(account,pass,type);
                    ApiClient.getInstance().login(request, LoginResponse.class, this);
                }else{
                    dismissLoadingDialog();
                    ToastUtil.showToast("您的账号性别有误，请重新选择");
                }
            }
        }else if("/search/getRecommend".equals(serverName)){
            if (object instanceof GetYuanfenResponse) {
                GetYuanfenResponse apiGetYuanfen = (GetYuanfenResponse) object;
                YYApplication app = YYApplication.getInstance();
                app.setYuanfenResponse(apiGetYuanfen);
            }

            // Home opens whether or not the reply was a GetYuanfenResponse, and it carries over
            // the launching intent's extras.
            Intent intent = new Intent(mContext, HomeActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
            sendBroadcast(new Intent("com.renmevo.CLOSE_ACTIVITY"));
            finish();
        }else if("/user/login".equals(serverName)){
            if (object instanceof LoginResponse) {
                LoginResponse apiLogin = (LoginResponse) object;
                User member = apiLogin.getUser();

                if (null == member){
                    ToastUtil.showToast("没有获取到用户信息");
                    dismissLoadingDialog();
                    return;
                }

                // With isVersionOpen 0, recommendations are fetched first and Home opens from that
                // reply. Otherwise Home opens now. Either way the account is saved below, even
                // after finish() has been called.
                if(YYApplication.getInstance().isVersionOpen() == 0){
                    initYuanFenData();
                }else{
                    Intent intent = new Intent(mContext, HomeActivity.class);
                    intent.putExtras(getIntent());
                    startActivity(intent);
                    sendBroadcast(new Intent("com.renmevo.CLOSE_ACTIVITY"));
                    dismissLoadingDialog();
                    finish();
                }

                AccountInfo accountInfo = new AccountInfo();
                accountInfo.setPassword(member.getPassword());
                accountInfo.setAccount(member.getAccount());

                // An account with an empty name is not saved.
                if(!StringUtils.isEmpty(accountInfo.getAccount())){
                    accountInfo.setMemberId(member.getId());
                    accountInfo.setTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                    AccountDb accountDb = AccountDb.getInstance(mContext);
                    accountDb.saveAccount(accountInfo);
                }

                isCheckVersion();
            }
        }

        // Runs for every reply not stopped by a null-user return, including replies of an
        // unexpected type.
        ApiClient.getInstance().forceCancelTask(this, serverName);

        // The Huawei reply leaves the dialog up because the second login may be running. On a
        // gender mismatch it was already dismissed above.
        if (!"/user/huaweiLogin".equals(serverName)) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onFailure(String serverName, Throwable error, int statusCode,
                          String strMsg) {
        // Every failure closes the dialog, even on a path not matched below, which then shows no
        // toast.
        dismissLoadingDialog();
        if("/user/huaweiLogin".equals(serverName)){
            ToastUtil.showToast("授权登录失败，请稍后重试");
        }else if("/user/login".equals(serverName)){
            ToastUtil.showToast("登录失败，请稍后重试");
        }else if("/search/getRecommend".equals(serverName)){
            ToastUtil.showToast("缘分数据获取失败，请稍后重试");
        }
    }
}
