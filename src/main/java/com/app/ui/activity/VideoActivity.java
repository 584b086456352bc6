package com.app.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VideoRequest;
import com.app.AppResourceIds;
import com.app.ui.YYBaseActivity;
import com.app.util.ToastUtil;
import com.app.widget.UniversalMediaController;
import com.app.widget.UniversalVideoView;
import com.wbtech.ums.UmsAgent;
import com.yy.BaseApplication;
import com.yy.util.device.FileUtils;

public class VideoActivity extends YYBaseActivity {
	/**
	 * Default is the disk cache dir plus "/video/"; a non-empty "videoPath" extra replaces it.
	 */
	protected String downloadDir;
	/**
	 * Written in onPause; zero means onRestart does not seek or restart.
	 */
	private int currentPosition;
	private UniversalVideoView videoview_appointment;
	private String videoUrl;
	private VideoRequest videoRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResourceIds.Layout.video_activity_layout);
		downloadDir = FileUtils.getDiskCacheDir(BaseApplication.getInstance()).getAbsolutePath() + "/" + "video" + "/";
		// This local value is copied to the field only when non-empty, so a missing extra leaves
		// the field null and playVideo falls through to the error toast.
		String videoUrl = getIntent().getStringExtra("videoUrl");// 视频地址
		String videoPath = getIntent().getStringExtra("videoPath");// 视频路径
		if (!TextUtils.isEmpty(videoUrl)) {
			this.videoUrl = videoUrl;
		}
		if (!TextUtils.isEmpty(videoPath)) {
			this.downloadDir = videoPath;
		}
		// The view must exist before the request is built, because its listeners call playVideo,
		// which needs videoview_appointment.
		initView();
		UmsAgent.onEvent(this, "clickVideoPlay");
		createVideoRequest();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// For example, if the activity is paused at 12000 ms, onRestart seeks back to 12000 and
		// plays; at 0 nothing is resumed.
		if (videoview_appointment != null && currentPosition != 0) {
			videoview_appointment.seekTo(currentPosition);
			videoview_appointment.start();
		}

	}

	/**
	 * 获取缓存
	 */
	private void createVideoRequest() {
		showLoadingDialog("正在加载..");
		// playVideo is reached only through these two listeners, so the loading dialog stays up
		// until the request answers and the player prepares or fails.
		videoRequest = new VideoRequest(BaseApplication.getInstance().getRequestQueue(), videoUrl, downloadDir, new Response.Listener<String>() {
			@Override
			public void onResponse(String img_uri) {
				// The returned string becomes the play source in place of the original URL.
				videoUrl = img_uri;
				playVideo();
				videoRequest = null;
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On failure the original videoUrl is played as is.
				playVideo();
				videoRequest = null;
			}
		});
	}

	private void playVideo() {
		if (videoview_appointment != null) {
			videoview_appointment.requestFocus();
		}
		// Needs both the view and a non-empty source; otherwise only the error toast is shown and
		// the activity stays open.
		if (videoview_appointment != null && !TextUtils.isEmpty(videoUrl)) {
			videoview_appointment.setVideoPath(videoUrl);
			videoview_appointment.start();
			videoview_appointment.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					dismissLoadingDialog();
				}
			});
			videoview_appointment.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					VideoActivity.this.finish();
				}
			});
			videoview_appointment.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					dismissLoadingDialog();
					ToastUtil.showToast("播放错误");
					VideoActivity.this.finish();
					// Returning true marks the error as handled, so MediaPlayer does not also
					// invoke the completion listener.
					return true;
				}
			});
		} else {
			ToastUtil.showToast("播放错误");
		}
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		videoview_appointment = (UniversalVideoView) findViewById(AppResourceIds.Id.id_videoview_appointment);
		UniversalMediaController mUniversalMediaController = (UniversalMediaController) findViewById(AppResourceIds.Id.id_media_controller);
		videoview_appointment.setMediaController(mUniversalMediaController);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (videoview_appointment != null) {
			// Saved here so onRestart can resume from the same place.
			currentPosition = videoview_appointment.getCurrentPosition();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (videoview_appointment != null) {
			videoview_appointment = null;
		}
	}

}
