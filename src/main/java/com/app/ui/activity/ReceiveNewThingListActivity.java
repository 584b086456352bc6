package com.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.app.AppResourceIds;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.ReceiveNewThingListFragment;
import com.app.ui.fragment.ReceiveReadMsgListFragment;
import com.yy.ui.fragment.ActionBarFragment;

/**
 * Mailbox of the new things others sent (ReceiveNewThingListFragment), opened from the inbox;
 * opened with from "readMsg" it shows the letters already read (ReceiveReadMsgListFragment).
 */
public class ReceiveNewThingListActivity extends YYBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.activcity_receive_say_hello_list_layout);
        boolean readMsg = "readMsg".equals(getIntent().getStringExtra("from"));
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(AppResourceIds.Id.action_bar_fragment);
        actionBarFragment.setTitle(readMsg ? "已读信件" : "新鲜事");
        actionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            Fragment fragment = readMsg ? new ReceiveReadMsgListFragment() : new ReceiveNewThingListFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(AppResourceIds.Id.fragment_container, fragment).commitAllowingStateLoss();
        }
    }
}
