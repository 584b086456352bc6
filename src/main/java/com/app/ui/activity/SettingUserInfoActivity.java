package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.User;
import com.app.ui.YYBaseActivity;
import com.yy.ui.fragment.ActionBarFragment;

/**
 * Account settings: the user's id, account name and password (shown as dots); the password row
 * opens the password change.
 */
public class SettingUserInfoActivity extends YYBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.setting_user_info_layout);
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(AppResourceIds.Id.action_bar_fragment);
        actionBarFragment.setTitle(AppResourceIds.StringResourceIds.str_account_management);
        actionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        User user = YYApplication.getInstance().getUser();
        if (user != null) {
            ((TextView) findViewById(AppResourceIds.Id.setting_user_info_id)).setText(user.getId());
            ((TextView) findViewById(AppResourceIds.Id.setting_userinfo_username)).setText(user.getAccount());
            ((TextView) findViewById(AppResourceIds.Id.setting_userinfo_passwd)).setText(user.getPassword() != null ? "******" : "");
        }
        findViewById(AppResourceIds.Id.setting_userinfo_passwd_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ModifyPasswordActivity.class));
            }
        });
    }
}
