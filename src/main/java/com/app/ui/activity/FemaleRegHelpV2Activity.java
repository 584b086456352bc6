package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.app.AppResourceIds;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.FemaleRegHelperV2Fragment;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;

/**
 * Reading-assistant setup for women after registering (second version): hosts
 * FemaleRegHelperV2Fragment, which saves the helper's questions and then opens the success
 * screen. Skip closes it.
 */
public class FemaleRegHelpV2Activity extends YYBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.female_reg_uplaod_img_layout);
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(AppResourceIds.Id.action_bar_fragment);
        actionBarFragment.setRightButton(AppResourceIds.StringResourceIds.str_skip, new ActionBarFragment.RightClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgent.onEvent(mContext, "regHelpSkip");
                finish();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(AppResourceIds.Id.fragment_container, new FemaleRegHelperV2Fragment()).commitAllowingStateLoss();
        }
    }
}
