package com.app.ui.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.app.AppResourceIds;
import com.app.ui.YYBaseActivity;
import com.app.util.prefs.AppPreferences;

/**
 * Landing screen for people without an account (also the guide after an update): the welcome
 * video (assets/renmevo.mp4) plays in a loop behind two buttons, register and log in. Where the
 * build has no welcome video, the welcome picture is shown instead. Once seen, the update guide
 * is not shown again.
 */
public class WelcomeVideoActivity extends YYBaseActivity implements View.OnClickListener {

    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.welcome_video_activity_layout);
        AppPreferences.getInstance().setShowUpdateGuide(false);
        findViewById(AppResourceIds.Id.btn_register).setOnClickListener(this);
        findViewById(AppResourceIds.Id.btn_login).setOnClickListener(this);
        SurfaceView surfaceView = (SurfaceView) findViewById(AppResourceIds.Id.surface_view);
        if (getResources().getBoolean(AppResourceIds.Ids.welcome_video_opne)) {
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    play(holder);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    release();
                }
            });
        } else {
            surfaceView.setVisibility(View.GONE);
            findViewById(AppResourceIds.Id.welcome_bg).setVisibility(View.VISIBLE);
        }
    }

    private void play(SurfaceHolder holder) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setDisplay(holder);
        mediaPlayer.setLooping(true);
        try {
            AssetFileDescriptor fd = getAssets().openFd("renmevo.mp4");
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // without the video the buttons stay usable over the plain background
            e.printStackTrace();
            release();
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResourceIds.Id.btn_register) {
            startActivity(new Intent(mContext, RegisterActivity.class));
        } else if (v.getId() == AppResourceIds.Id.btn_login) {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
    }
}
