/*
 * Hosts IntroduceMyselfFragment for uploading a photo during female registration, under an action
 * bar whose Skip button behaves like Back. Leaving opens the help screen, passing the current
 * photo path as the "location_url" extra, before this screen closes. The path is held in
 * mCurrentPhotoPath, set through setCurrentPhotoPath and read through getCurrentPhotoPath.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.app.R;
import com.app.YYApplication;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.IntroduceMyselfFragment;
import com.yy.ui.fragment.ActionBarFragment;

public class FemaleRegUploadImageActivity extends YYBaseActivity {

    /**
     * Null until setCurrentPhotoPath is called; a null value is passed on as a null extra.
     */
    private String mCurrentPhotoPath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.female_reg_uplaod_img_layout);
        intiActonBar();
        setContainer(IntroduceMyselfFragment.class);
    }

    private void intiActonBar() {
        ActionBarFragment actionBarFragment = (ActionBarFragment) FemaleRegUploadImageActivity.this
                .getSupportFragmentManager().findFragmentById(R.id.action_bar_fragment);
        actionBarFragment.setTitle(getResources().getString(
                R.string.str_title_upload_img));
        actionBarFragment.setRightMargin((int) getResources().getDimension(
                R.dimen.intercept_padding_right));
        actionBarFragment.setRightTextAppearance(R.style.title_bar_right_btn_style);
        actionBarFragment.setRightButton(R.string.str_skip,
                new ActionBarFragment.RightClickListener() {

                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

    }

    @Override
    public void onBackPressed() {
        // The help screen is always started, so skipping the upload still continues the
        // registration flow.
        startActivity(new Intent(mContext, FemaleRegHelpActivity.class).putExtra("location_url", mCurrentPhotoPath));
        // Resets isNewGirlReg to 0 on every exit, whether or not a photo was uploaded.
        YYApplication.getInstance().setIsNewGirlReg(0);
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

    /**
     * Returns whatever setCurrentPhotoPath stored last, or null if it was never called.
     */
    public String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }

    public void setCurrentPhotoPath(String mCurrentPhotoPath) {
        this.mCurrentPhotoPath = mCurrentPhotoPath;
    }
}
