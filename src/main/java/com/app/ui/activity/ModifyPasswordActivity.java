/*
 * Lets the signed-in user change the password. The current-password field is prefilled from the
 * stored user, and submit checks that both fields are filled and differ before sending a modify
 * request. Results come back through the ResponseListener methods, which show and dismiss a
 * loading dialog keyed on the modifyPwd API name. On success the new password goes into the
 * in-memory user, an account record is saved and the user is sent back to login. Pending callbacks
 * are cancelled in onDestroy.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.db.AccountDb;
import com.app.model.AccountInfo;
import com.app.model.User;
import com.app.model.request.ModifyPwdRequest;
import com.app.model.response.ModifyPwdResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.ToastUtil;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.text.InputCharFilter;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.widget.LoadingDialog;

/**
 * 账号信息管理
 */
public class ModifyPasswordActivity extends YYBaseActivity implements ResponseListener {

    /**
     * New password captured at submit so onSuccess can copy it into the user; it stays null until
     * a submit passes every check.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIsInitViewShowMenu(false);
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.account_manage_layout);

        FragmentManager fm = getSupportFragmentManager();
        ActionBarFragment actionBarFragment = (ActionBarFragment) fm.findFragmentById(AppResourceIds.Id.action_bar_fragment);

        actionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector,
                new ActionBarFragment.LeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        UmsAgent.onEvent(mContext, "btnBack");
                        finish();
                    }
                });
        actionBarFragment.setTitle(AppResourceIds.StringResourceIds.str_account_management);
        init();
    }

    private void init() {
        final User member = YYApplication.getInstance().getUser();
        // With no user loaded, neither field is filled and the submit button is not bound, so the
        // page does nothing.
        if (member != null) {
            final EditText modifyPassword = (EditText) findViewById(AppResourceIds.Id.account_manage_current_password);
            // Both fields cap input at 20 characters and pass each entry through InputCharFilter.
            modifyPassword.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20),
                    new InputCharFilter() });
            modifyPassword.setText(member.getPassword());
            final EditText confirmPassword = (EditText) findViewById(AppResourceIds.Id.account_manage_confirm_password);
            confirmPassword.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20),
                    new InputCharFilter() });

            Button btnSubmit = (Button) findViewById(AppResourceIds.Id.account_manage_btn_submit);
            btnSubmit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String pwdStr = modifyPassword.getText().toString();
                    if (StringUtils.isEmpty(pwdStr)) {
                        ToastUtil.showToast("请填写原密码");
                        return;
                    }

                    String confirmPwdStr = confirmPassword.getText().toString();
                    if (StringUtils.isEmpty(confirmPwdStr)) {
                        ToastUtil.showToast("请填写新密码");
                        return;
                    }

                    // Equal values mean the new password matches the old one, so nothing is sent;
                    // old "abc123" and new "abc123" stop here with a toast.
                    if (pwdStr.equals(confirmPwdStr)) {
                        ToastUtil.showToast("新密码与旧密码一样");
                        return;
                    }
                    password = confirmPwdStr;
                    UmsAgent.onEvent(mContext, "sureSaveClick");
                    // The request takes the old password from the stored user, not from the field,
                    // and registers this activity for the result callbacks.
                    ApiClient.getInstance().modifyPwd(
                            new ModifyPwdRequest(member.getPassword(), confirmPwdStr),
                            ModifyPwdResponse.class, ModifyPasswordActivity.this);
                }

            });

        }

    }

    @Override
    public void onResponeStart(final String apiName) {
        // Only the modifyPwd call opens the dialog, but a back press on any loading dialog that is
        // present cancels the task for the API that just started.
        if ("/setting/modifyPwd".equals(apiName)) {
            showLoadingDialog("正在提交中...");
        }

        LoadingDialog loadingDialog = getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {
                @Override
                public void onBackCancel(DialogInterface dialog) {
                    ApiClient.getInstance().forceCancelTask(ModifyPasswordActivity.this,
                            apiName);
                }
            });
        }
    }

    @Override
    public void onLoading(final String apiName, long total, long current) {
    }

    @Override
    public void onSuccess(final String apiName, Object data) {
        if ("/setting/modifyPwd".equals(apiName)) {
            if (data instanceof ModifyPwdResponse) {
                ModifyPwdResponse response = (ModifyPwdResponse) data;
                // 修改密码成功；
                if (response.getIsSucceed() == 1) {
                    // update password;
                    User memberInfo = YYApplication.getInstance().getUser();
                    if (memberInfo != null) {
                        memberInfo.setPassword(password);
                        AccountDb accountDb = AccountDb.getInstance(mContext);
                        AccountInfo accountInfo = new AccountInfo();
                        // The saved record carries an empty password. It is written only when the
                        // user has an account name, with the member id and the current time in
                        // yyyy-MM-dd HH:mm:ss form.
                        accountInfo.setPassword("");
                        accountInfo.setAccount(memberInfo.getAccount());
                        if (!StringUtils.isEmpty(accountInfo.getAccount())) {
                            accountInfo.setMemberId(memberInfo.getId());
                            accountInfo.setTime(com.yy.util.date.DateUtils.getCurrentTime(
                                    "yyyy-MM-dd HH:mm:ss"));
                            accountDb.saveAccount(accountInfo);
                        }
                    }
                    ToastUtil.showToast(response.getMsg() + "!" + "请重新登录!");
                    restartLogin();
                }
            }
        }

        // Cleanup runs for every API name and outcome, so the dialog closes even when the response
        // type or success flag does not match.
        ApiClient.getInstance().forceCancelTask(this, apiName);
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(final String apiName, Throwable error, int errorNo, String strMsg) {
        // A server message takes priority. The generic failure text is used only for the modifyPwd
        // call, so other APIs with no message show nothing.
        if (!StringUtils.isEmpty(strMsg)) {
            ToastUtil.showToast(strMsg);
        } else if ("/setting/modifyPwd".equals(apiName)) {
            ToastUtil.showToast("修改密码失败！");
        }

        ApiClient.getInstance().forceCancelTask(this, apiName);
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the callbacks registered for this listener, so a late response does not reach a
        // destroyed activity.
        ApiClient.getInstance().cancelCallbackTasks(this);
    }
}
