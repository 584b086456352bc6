/*
 * Shows whether five runtime permissions (phone state, fine location, camera, external storage
 * read and audio recording) are granted, with one tappable row and one status label for each.
 * onCreate inflates the layout, then binds the rows and labels in initView, then fills the labels
 * in initState. onResume runs initState again, so the labels follow changes made while the screen
 * was hidden. Tapping any row starts the intent built by ShareIntents.createShareIntent.
 */
package com.app.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.util.share.ShareIntents;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.BaseActivity;
import com.yy.ui.fragment.ActionBarFragment;

/**
 * 手机权限
 */
public class PermissionSettingActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Rows that take taps; initView registers this activity as the click listener of each one.
     */
    private RelativeLayout phoneStateLayout,locationLayout,cameralayout,storageLayout,voiceLayout;
    /**
     * Status labels that initState writes; they stay null until initView assigns them.
     */
    private TextView phoneStateTv,locationStateTv,cameraStateTv,storageStateTv,voiceStateTv;

    /**
     * Starts this screen from any Context, with no extras.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, PermissionSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.permission_layout);
        // initView must run before initState, because initState writes to the label fields that
        // initView assigns; in the other order the first setText would throw a
        // NullPointerException.
        initView();
        initState();
    }

    /**
     * Runtime permission checks exist only from API 23; below that nothing is written and each
     * label keeps its text from the layout. PERMISSION_GRANTED gets the first text, and any other
     * result, such as PERMISSION_DENIED, gets the second.
     */
    private void initState() {
        if (Build.VERSION.SDK_INT >= 23) {
            int phoneState = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            if(phoneState == PackageManager.PERMISSION_GRANTED){
                phoneStateTv.setText("已开启");
            }else {
                phoneStateTv.setText("去设置");
            }
            int location = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if(location == PackageManager.PERMISSION_GRANTED){
                locationStateTv.setText("已开启");
            }else {
                locationStateTv.setText("去设置");
            }
            int camera = checkSelfPermission(Manifest.permission.CAMERA);
            if(camera == PackageManager.PERMISSION_GRANTED){
                cameraStateTv.setText("已开启");
            }else {
                cameraStateTv.setText("去设置");
            }

            // Only READ_EXTERNAL_STORAGE decides the storage row; no write permission is checked.
            int storage = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if(storage == PackageManager.PERMISSION_GRANTED){
                storageStateTv.setText("已开启");
            }else {
                storageStateTv.setText("去设置");
            }

            int audio = checkSelfPermission(Manifest.permission.RECORD_AUDIO);
            if(audio == PackageManager.PERMISSION_GRANTED){
                voiceStateTv.setText("已开启");
            }else {
                voiceStateTv.setText("去设置");
            }
        }

    }

    private void initView() {
        // The action bar is a fragment declared in the layout, so it can be found by id only after
        // setContentView; its back button logs "btnBack" before going back.
        ActionBarFragment mActionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(AppResourceIds.Id.action_bar_fragment);
        mActionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgent.onEvent(mContext, "btnBack");
                onBackPressed();
            }
        });
        mActionBarFragment.setTitle(AppResourceIds.StringResourceIds.str_setting_permission);

        phoneStateLayout = (RelativeLayout)findViewById(AppResourceIds.Id.phone_state_layout);
        locationLayout = (RelativeLayout)findViewById(AppResourceIds.Id.location_layout);
        cameralayout = (RelativeLayout)findViewById(AppResourceIds.Id.camera_layout);
        storageLayout = (RelativeLayout)findViewById(AppResourceIds.Id.storage_layout);
        voiceLayout = (RelativeLayout)findViewById(AppResourceIds.Id.voice_layout);
        phoneStateTv = (TextView)findViewById(AppResourceIds.Id.phone_state_tv);
        locationStateTv = (TextView)findViewById(AppResourceIds.Id.location_state_tv);
        cameraStateTv = (TextView)findViewById(AppResourceIds.Id.camera_state_tv);
        storageStateTv = (TextView)findViewById(AppResourceIds.Id.storage_state_tv);
        voiceStateTv = (TextView)findViewById(AppResourceIds.Id.voice_state_tv);
        phoneStateLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        cameralayout.setOnClickListener(this);
        storageLayout.setOnClickListener(this);
        voiceLayout.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view's id. All five rows start the same ShareIntents intent, and
     * any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == AppResourceIds.Id.phone_state_layout){
            startActivity(ShareIntents.createShareIntent(this));
        }else if(v.getId() == AppResourceIds.Id.location_layout){
            startActivity(ShareIntents.createShareIntent(this));
        }else if(v.getId() == AppResourceIds.Id.camera_layout){
            startActivity(ShareIntents.createShareIntent(this));
        }else if(v.getId() == AppResourceIds.Id.storage_layout){
            startActivity(ShareIntents.createShareIntent(this));
        }else if(v.getId() == AppResourceIds.Id.voice_layout){
            startActivity(ShareIntents.createShareIntent(this));
        }
    }

    /**
     * On first launch both onCreate and onResume call initState, so it runs twice; after that it
     * runs once each time the screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        initState();
    }
}
