package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.app.AppResourceIds;
import com.app.ui.MediaPlayerActivity;
import com.app.ui.fragment.TranscribeVoiceFragment;
import com.yy.ui.fragment.ActionBarFragment;

/**
 * Automatic reply setting: records the voice letter sent back to people who write while one is
 * busy (TranscribeVoiceFragment, which plays and uploads it through this screen's player).
 */
public class SettingReplyActivity extends MediaPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.setting_reply_layout);
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(AppResourceIds.Id.action_bar_fragment);
        actionBarFragment.setTitle("自动回信");
        actionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(AppResourceIds.Id.fragment_container, new TranscribeVoiceFragment()).commitAllowingStateLoss();
        }
    }
}
