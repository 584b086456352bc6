/*
 * Shows the post-registration help fragment under an action bar whose Skip button behaves like
 * Back. Leaving opens the voice recording screen only for users whose isPerfectUserInfo is 0, and
 * records an analytics event on every exit.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.app.R;
import com.app.YYApplication;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.FemaleRegHelperFragment;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;

public class FemaleRegHelpActivity extends YYBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.female_reg_uplaod_img_layout);
		intiActonBar();
		setContainer(FemaleRegHelperFragment.class);
		UmsAgent.onEvent(mContext, "regShowHelp");
	}

	private void intiActonBar() {
		ActionBarFragment actionBarFragment = (ActionBarFragment) FemaleRegHelpActivity.this
				.getSupportFragmentManager().findFragmentById(R.id.action_bar_fragment);
		// The margin comes from a dimension resource; the cast to int drops any fractional pixels.
		actionBarFragment.setRightMargin((int) getResources().getDimension(
				R.dimen.intercept_padding_right));
		actionBarFragment.setRightTextAppearance(R.style.title_bar_right_btn_style);
		actionBarFragment.setRightButton(R.string.str_skip,
				new ActionBarFragment.RightClickListener() {

					@Override
					public void onClick(View v) {
						// Skip goes through onBackPressed, so both exits share the same logic.
						onBackPressed();
					}
				});
	}

    @Override
    public void onBackPressed() {
        // The voice upload screen only opens when isPerfectUserInfo is 0; otherwise back just closes
        // this screen.
        if(YYApplication.getInstance().getIsPerfectUserInfo() == 0){
            startActivity(new Intent(mContext, TranscribeVoiceActivity.class));
        }
        // Recorded on every exit, whether or not the voice screen was started.
        UmsAgent.onEvent(mContext, "regHelpSkip");
        super.onBackPressed();
    }

    /**
     * Creates the fragment through its no-argument constructor by reflection and puts it in
     * fragment_container, replacing any fragment already there.
     */
    public void setContainer(Class<?> cls) {
        Fragment fragment = null;
        try {
            fragment = (Fragment) Class.forName(cls.getName()).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
