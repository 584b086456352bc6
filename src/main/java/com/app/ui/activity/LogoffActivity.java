/*
 * Lets the signed-in user close their account. onCreate sets up the back button and the title and,
 * when a user is loaded, puts their nickname into the explanatory text. Tapping the logoff button
 * opens a custom confirmation dialog, and only its confirm button calls the logOff API. On success
 * the push service is stopped and, if a user is still present, the stored accounts are removed and
 * LoginActivity starts in a new task while this screen finishes. The start, loading and failure
 * callbacks have empty bodies.
 */
package com.app.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.db.AccountDb;
import com.app.model.response.LogoffResponse;
import com.app.net.ApiClient;
import com.app.util.ToastUtil;
import com.igexin.sdk.PushManager;
import com.yy.ui.BaseActivity;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;

/**
 * 注销账号
 *
 */
public class LogoffActivity extends BaseActivity implements View.OnClickListener {


    private TextView nickNameTv;
    private AlertDialog alert = null;
    private AlertDialog.Builder builder = null;
    private AlertDialog dialog;

    /**
     * Adds no FLAG_ACTIVITY_NEW_TASK, so callers should pass an Activity context; starting from a
     * non-Activity context needs that flag on Android.
     */
    public static void openActivity(Context context) {
        Intent i = new Intent(context, LogoffActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.logoff_layout);
        ActionBarFragment actionBar = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(AppResourceIds.Id.action_bar_fragment);
        actionBar.setLeftButton(
                AppResourceIds.Drawable2.btn_back_selector,
                new ActionBarFragment.LeftClickListener() {

                    @Override
                    public void onClick(View view) {
                        com.wbtech.ums.UmsAgent.onEvent(mContext, "btnBack");
                        // Back from the action bar goes through onBackPressed, so it behaves the
                        // same as the hardware back key.
                        onBackPressed();

                    }
                });
        actionBar.setTitle("注销账号");
        nickNameTv = (TextView) findViewById(AppResourceIds.Id.nick_name_tv);
        findViewById(AppResourceIds.Id.logoff_btn).setOnClickListener(this);
        // With no loaded user, the text view keeps the text from the layout.
        if (YYApplication.getInstance().getUser() != null) {
            nickNameTv.setText("将" + YYApplication.getInstance().getUser().getNickName() + "账号注销后");
        }

    }


    /**
     * This listener is registered only on logoff_btn, so every click here opens the confirmation
     * dialog.
     */
    @Override
    public void onClick(View view) {
        showDialog();
    }


    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = View.inflate(this, AppResourceIds.Layout.logoff_dialog, null);

        view.findViewById(AppResourceIds.Id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both dialog buttons act on the dialog field, which holds the dialog created by
                // the most recent showDialog call.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        view.findViewById(AppResourceIds.Id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The dialog is dismissed before the request starts, so a second tap cannot fire
                // another logoff from the same dialog.
                logoff();

            }
        });

        builder.setTitle("温馨提示");

        // The width, background and content are set only after show(), because AlertDialog builds
        // its window content during show and would otherwise override these settings.
        dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ToastUtil.dip2px(280.0F);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow()
                .setBackgroundDrawableResource(AppResourceIds.Drawable2.bg_round_white_ui);
        dialog.getWindow().setContentView(view);

    }

    private void logoff() {
        ApiClient.getInstance().logOff(LogoffResponse.class, new ResponseListener() {

            @Override
            public void onResponeStart(String apiName) {

            }

            @Override
            public void onLoading(String apiName, long count, long current) {

            }

            @Override
            public void onSuccess(String apiName, Object response) {
                // Push is stopped on every successful response, even when no user is loaded.
                PushManager.getInstance().stopService(LogoffActivity.this);
                // 清除本地缓存
                if (YYApplication.getInstance().getUser() != null) {
                    AccountDb db = AccountDb.getInstance(LogoffActivity.this);
                    // The current user's account is deleted first and then every stored account is
                    // cleared, so no saved login remains.
                    db.deleteAccount(YYApplication.getInstance().getUser().getAccount());
                    db.clearAccounts();
                    Intent intent = new Intent(LogoffActivity.this, LoginActivity.class);
                    // NEW_TASK combined with CLEAR_TASK empties the back stack, so pressing Back
                    // on the login screen cannot return to this account's screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {

            }
        });
    }
}
