package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.app.AppResourceIds;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.ReceiveQAListFragment;
import com.yy.ui.fragment.ActionBarFragment;

/**
 * Mailbox of the question-and-answer messages received (ReceiveQAListFragment), opened from the inbox.
 */
public class ReceiveQAListActivity extends YYBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.activcity_receive_say_hello_list_layout);
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(AppResourceIds.Id.action_bar_fragment);
        actionBarFragment.setTitle("问答消息");
        actionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(AppResourceIds.Id.fragment_container, new ReceiveQAListFragment()).commitAllowingStateLoss();
        }
    }
}
