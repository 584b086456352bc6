/*
 * Links a phone number: the user asks for an SMS code, then submits the code together with the
 * number. The activity is the ResponseListener for three ApiClient calls (getVerifyCode,
 * verifyPhone and findBindNum). onResponeStart shows a loading dialog that back can cancel, and
 * onSuccess and onFailure close it and act on the result. Some verifyPhone error numbers open a
 * dialog whose onClickCancal sends findBindNum for the same number. After a successful verifyPhone
 * or findBindNum, the cached User gets the number and the verified flag, an EventPhoneAuth is
 * posted, and the screen finishes.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.EventPhoneAuth;
import com.app.model.User;
import com.app.model.request.FindBindNumRequest;
import com.app.model.request.GetVerifyCodeRequest;
import com.app.model.request.VerifyPhoneRequest;
import com.app.model.response.FindBindNumResponse;
import com.app.model.response.GetVerifyCodeResponse;
import com.app.model.response.VerifyPhoneResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.dialog.CommonDiaLog;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.widget.LoadingDialog;

public class PhoneAuthActivity extends YYBaseActivity implements ResponseListener {
    private EditText phoneNumberEdittext, securityIdEdittext;
    private TextView authedInformation;
    private Button securityButton;
    /**
     * Third argument of every VerifyPhoneRequest. It starts at 0, becomes 1 only after a
     * findBindNum response with isSucceed 1, and goes back to 0 after any verifyPhone success or
     * failure.
     */
    private int cmd = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is in place when the base class's onCreate runs.
        setIsInitViewShowMenu(false);
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.phone_auth_layout);

        ActionBarFragment mActionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(AppResourceIds.Id.action_bar_fragment);
        mActionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgent.onEvent(mContext, "btnBack");
                finish();
            }
        });
        mActionBarFragment.setTitle(AppResourceIds.StringResourceIds.setting_integrity_auth_phone_auth);

        // The cached user may be null. When it is null, or its mobile is empty, the already-linked
        // number block and phone_auth_text2 are hidden.
        User user = YYApplication.getInstance().getUser();

        authedInformation = (TextView) findViewById(AppResourceIds.Id.authed_information);
        phoneNumberEdittext = (EditText) findViewById(AppResourceIds.Id.phone_number_edittext);
        securityIdEdittext = (EditText) findViewById(AppResourceIds.Id.security_id_edittext);
        securityButton = (Button) findViewById(AppResourceIds.Id.security_button);
        if (user != null && !StringUtils.isEmpty(user.getMobile())) {
            ((TextView) findViewById(AppResourceIds.Id.phone_auth_text2)).setVisibility(View.VISIBLE);
            authedInformation.setVisibility(View.VISIBLE);
            // Label text, then ":" and a tab, then the stored number.
            authedInformation.setText(getResources().getString(AppResourceIds.StringResourceIds.setting_identity_phone_number) + ":\t" + user.getMobile());
            findViewById(AppResourceIds.Id.authed_information_layout).setVisibility(View.VISIBLE);
        } else {
            ((TextView) findViewById(AppResourceIds.Id.phone_auth_text2)).setVisibility(View.GONE);
            findViewById(AppResourceIds.Id.authed_information_layout).setVisibility(View.GONE);
            authedInformation.setVisibility(View.GONE);
        }
        securityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgent.onEvent(mContext, "getShortMessageAuthenticationClick");
                // The only checks here are emptiness and a minimum length of 11. For example,
                // "1380013800" (10 chars) is rejected, while any string of 11 or more characters,
                // letters included, goes to the server.
                String phone = phoneNumberEdittext.getText().toString();
                if ("".equals(phone)) {
                    ToastUtil.showToast(AppResourceIds.StringResourceIds.setting_identity_please_input_number);
                } else if (phone.length() < 11) {
                    ToastUtil.showToast(AppResourceIds.StringResourceIds.setting_identity_input_count_error);
                } else {
                    ApiClient.getInstance().getVerifyCode(new GetVerifyCodeRequest(phone), GetVerifyCodeResponse.class, PhoneAuthActivity.this);
                }
            }
        });


        (findViewById(AppResourceIds.Id.submit_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the code field is checked. The number is read again at submit time, so a
                // number edited after requesting the code is the one that gets sent.
                if ("".equals(securityIdEdittext.getText().toString())) {
                    ToastUtil.showToast(AppResourceIds.StringResourceIds.setting_identity_input_security_code);
                } else {
                    UmsAgent.onEvent(mContext, "sureSaveClick");
                    ApiClient.getInstance().verifyPhone(new VerifyPhoneRequest(phoneNumberEdittext.getText().toString(), securityIdEdittext.getText().toString(), cmd), VerifyPhoneResponse.class, PhoneAuthActivity.this);
                }

            }
        });
    }

    @Override
    public void onResponeStart(String apiName) {
        if ("/setting/getVerifyCode".equals(apiName)) {
            showLoadingDialog("请稍后");
        } else if ("/setting/verifyPhone".equals(apiName)) {
            showLoadingDialog("请稍后");
        } else if ("/setting/findBindNum".equals(apiName)) {
            showLoadingDialog("请稍后");
        }
        if (getLoadingDialog() != null) {
            // Back on the dialog force-cancels the running request, but only when apiName is one
            // of the three known names.
            getLoadingDialog().setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {

                @Override
                public void onBackCancel(DialogInterface dialog) {
                    if ("/setting/getVerifyCode".equals(apiName)) {
                        ApiClient.getInstance().forceCancelTask(PhoneAuthActivity.this, apiName);
                    } else if ("/setting/verifyPhone".equals(apiName)) {
                        ApiClient.getInstance().forceCancelTask(PhoneAuthActivity.this, apiName);
                    } else if ("/setting/findBindNum".equals(apiName)) {
                        ApiClient.getInstance().forceCancelTask(PhoneAuthActivity.this, apiName);
                    }
                }
            });
        }
    }

    @Override
    public void onLoading(String apiName, long count, long current) {
    }

    @Override
    public void onSuccess(String apiName, Object obj) {
        dismissLoadingDialog();
        if (obj instanceof GetVerifyCodeResponse) {
            GetVerifyCodeResponse response = (GetVerifyCodeResponse) obj;
            ToastUtil.showToast(response.getMsg());
        } else if (obj instanceof VerifyPhoneResponse) {
            VerifyPhoneResponse response = (VerifyPhoneResponse) obj;
            ToastUtil.showToast(response.getMsg());
            // The reset happens before the isSucceed check, so a failed verification also clears a
            // cmd of 1.
            cmd = 0;
            if (response.getIsSucceed() == 1) {
                User user = YYApplication.getInstance().getUser();
                String number = "";
                // The saved number comes from the input field, not from the response; if the field
                // is null, an empty string is saved.
                if (phoneNumberEdittext != null) {
                    number = phoneNumberEdittext.getText().toString();
                }
                if (user != null) {
                    user.setMobile(number);
                    user.setIsVerifyMobile(1);
                }
                EventBusHelper.getInstance().post(new EventPhoneAuth(number));
                finish();
            }
        } else if (obj instanceof FindBindNumResponse) {
            FindBindNumResponse response = (FindBindNumResponse) obj;
            // On success, cmd becomes 1, the user and event are updated, and finish is called. The
            // toast below runs whether or not isSucceed is 1.
            if (response.getIsSucceed() == 1) {
                cmd = 1;
                User user = YYApplication.getInstance().getUser();
                String number = "";
                if (phoneNumberEdittext != null) {
                    number = phoneNumberEdittext.getText().toString();
                }
                if (user != null) {
                    user.setMobile(number);
                    user.setIsVerifyMobile(1);
                }
                EventBusHelper.getInstance().post(new EventPhoneAuth(number));
                finish();
            }
            ToastUtil.showToast(response.getMsg());
        }
    }

    @Override
    public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
        dismissLoadingDialog();
        if ("/setting/verifyPhone".equals(apiName)) {

            if (errorNo == -17) {
                showPhoneAuthDialog();
            } else if (errorNo == -6) {
                showPhoneAuthDialog();
            } else if (errorNo == -16) {
                showPhoneAuthDialog();
            } else if (errorNo == -18) {
                ToastUtil.showToast("号码不是数字");
            } else if (errorNo == -15) {
                ToastUtil.showToast("验证码有误");
            } else {
                if (!StringUtils.isEmpty(strMsg)) {
                    ToastUtil.showToast(strMsg);
                } else {
                    ToastUtil.showToast("加载失败");
                }
            }

            // Runs after every verifyPhone failure, including the ones that open the dialog, so
            // only a later successful findBindNum sets cmd to 1 again.
            cmd = 0;
        } else {
            ToastUtil.showToast(strMsg);
        }
    }

    /**
     * Builds a CommonDiaLog from 2 and five strings: four resource strings and one empty string in
     * the third place. onClickOk clears both fields. onClickCancal clears only the code and sends
     * findBindNum for the number still in the field; onSuccess handles the answer.
     */
    private void showPhoneAuthDialog() {
        CommonDiaLog.newInstance(2, new String[]{getResources().getString(AppResourceIds.StringResourceIds.str_renmevo_dialog_title),
                getResources().getString(AppResourceIds.StringResourceIds.setting_identity_phone_auth_dialog_text), "",
                getResources().getString(AppResourceIds.StringResourceIds.setting_identity_phone_relogin),
                getResources().getString(AppResourceIds.StringResourceIds.setting_identity_phone_unbind)},
                new CommonDiaLog.OnDialogClickListener() {
                    @Override
                    public void onClickOk() {
                        phoneNumberEdittext.setText("");
                        securityIdEdittext.setText("");
                    }

                    @Override
                    public void onClickCancal() {
                        securityIdEdittext.setText("");
                        ApiClient.getInstance().findBindNum(new FindBindNumRequest(phoneNumberEdittext.getText().toString()), FindBindNumResponse.class, PhoneAuthActivity.this);
                    }
                }).show(getSupportFragmentManager(), "dialog");
    }
}
