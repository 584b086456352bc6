/*
 * Drives recording, previewing and uploading of the user's video on one screen. onCreate picks one
 * of three paths: a two-step guidance overlay, the status of a video the server already holds, or
 * the recorder launched through startRecording. The recorder's result comes back in
 * onActivityResult, which fills videoPath, thumbnailPath and videoDuration for uploadVideo.
 * uploadVideo picks one of three ApiClient uploads by the "from" intent extra. onSuccess, keyed by
 * request tag, updates the view, posts EventBus events and may finish the activity. Recordings and
 * cached copies share the directory from getRecordDirPath, and network events toggle the play
 * button between registration in onCreate and unregistration in onDestroy.
 */
package com.yy.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.YYApplication;
import com.app.event.AccomplishTaskEvent;
import com.app.event.EventNetWorkChang;
import com.app.event.EventUploadNewInfoComplete;
import com.app.event.EventVideoUser;
import com.app.model.RecordVideoUser;
import com.app.model.User;
import com.app.model.request.UploadCheckInFileRequest;
import com.app.model.request.UploadFileRequest;
import com.app.model.request.UploadRecordvideoRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.RecordVideoCfg;
import com.app.model.response.UploadCheckInFileResponse;
import com.app.model.response.UploadFileResponse;
import com.app.model.response.UploadRecordvideoResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.VideoActivity;
import com.app.ui.fragment.InvitationUpLoadVideoFragment;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.dialog.CustomDialog;
import com.app.widget.dialog.SetPositionDialog;
import com.duanqu.qupai.android.app.QupaiDraftManager;
import com.duanqu.qupai.android.app.QupaiServiceImpl;
import com.duanqu.qupai.editor.EditorResult;
import com.duanqu.qupai.engine.session.MovieExportOptions;
import com.duanqu.qupai.engine.session.VideoSessionCreateInfo;
import com.duanqu.qupai.recorder.EditorCreateInfo;
import com.renmevo.yyhl.R;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.Logger;
import com.yy.util.text.StringUtils;
import com.yy.util.http.NetworkUtil;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.ImageListeners;
import com.wbtech.ums.UmsAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordVideoActivity extends YYBaseActivity implements View.OnClickListener, ResponseListener {

    /**
     * Builds the timestamp part of each output file name, down to milliseconds, so separate
     * recordings by the same user get distinct names.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS");
    /**
     * 录制的视频地址
     */
    private String videoPath;
    /**
     * Duration reported by the recorder; uploads and the check-in event divide it by 1,000,000 and
     * truncate, e.g. 8,500,000 becomes 8.
     */
    private long videoDuration;
    /**
     * Id of the logged-in user, used as the prefix of every recorded file name.
     */
    private String userId;
    /**
     * 缩略图地址
     */  
    private String thumbnailPath;
    /**
     * 默认占位图
     */
    private Bitmap defaultBitmap;
    /**
     * 上传视频的文件名
     */
    private String videoFileName;
    /**
     * 上传缩略图的文件名
     */
    private String thumbnailFileName;
    /**
     * 编辑配置信息
     */
    private final EditorCreateInfo editorCreateInfo = new EditorCreateInfo();
    /**
     * Recorder settings from here to thumbnailSizeParts are filled by startRecording, either from
     * the server config or from applyDefaultConfig, and are read only when the recording session
     * is built. The int flags count as on only when equal to 1.
     */
    private int videoRateCrf;
    private int videoBitrate;
    private String videoPreset;
    private int outputDurationLimit;
    private int outputDurationMin;
    private int beautyProgress;
    private int beautySkinOn;
    private int cameraFacing;
    /**
     * Comma-separated "width,height" string; the recorder requires both halves to parse as
     * integers, or parseInt throws.
     */
    private String videoSize;
    private int beautySkinViewOn;
    private int flashLightOn;
    private int timelineTimeIndicator;
    private String outputThumbnailSize;
    private RelativeLayout guidanceLayout;
    /**
     * Server config captured in onCreate and reused on every re-record, so a config that was null
     * then stays null here.
     */
    private GetConfigInfoResponse configResponse;
    /**
     * Width and height halves of videoSize after splitting on the comma, e.g. "480,360" gives
     * {"480", "360"}.
     */
    private String[] videoSizeParts;
    /**
     * Width and height halves of outputThumbnailSize, split the same way as videoSizeParts.
     */
    private String[] thumbnailSizeParts;
    /**
     * 缩略图
     */
    private ImageView thumbnailView;
    /**
     * 播放视频按钮
     */
    private ImageView playView;
    /**
     * 重新录制
     */
    private Button againButton;
    /**
     * 上传视频
     */
    private Button uploadButton;
    /**
     * Shows the review state or, after a recording, the file size in KB.
     */
    private TextView stateText;
    /**
     * 引导背景
     */
    private ImageView guidanceBg;
    /**
     * 引导进入按钮
     */
    private Button guidanceButton;
    /**
     * Value of the "from" extra; it decides whether the guidance is forced and which upload
     * request uploadVideo sends.
     */
    private String fromSource;
    /**
     * Message id from the "msgId" extra (0 when absent); only the check-in upload uses it.
     */
    private long messageId;
    /**
     * Target user from the "uid" extra; only the check-in upload uses it.
     */
    private String targetUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recordvideo_layout);
        // Registration is paired with the unregister call in onDestroy and lets onEventMainThread
        // receive network changes.
        EventBusHelper.getInstance().register(this);
        /**获取配置信息**/
        configResponse = YYApplication.getInstance().getConfigInfo();
        User mUser = YYApplication.getInstance().getUser();
        // The user object is dereferenced without a null check, so this screen requires a
        // logged-in user.
        userId = mUser.getId();
        defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.goddess_default);
        RecordVideoUser recordVideoUser = mUser.getRecordVideoUser();
        initViews();
        fromSource = getIntent().getStringExtra("from");
        messageId = getIntent().getLongExtra("msgId", 0);
        targetUserId = getIntent().getStringExtra("uid");
        // Arriving from the invitation fragment always shows the guidance, whether or not it was
        // seen before or a video exists.
        if (!StringUtils.isEmpty(fromSource) && InvitationUpLoadVideoFragment.class.getSimpleName().equals(fromSource)) {//从邀请上传视频进入（引导页面）
            showGuidance(mUser);
        } else {
            // The "RecordVideo" flag is set once the user taps through both guidance images. With
            // it set, a user who has no video goes straight to the recorder instead of seeing the
            // guidance again.
            if (AppPreferences.getInstance().getBooleanPref("RecordVideo")) {//是否已看过引导
                if (null != recordVideoUser) {//后台有数据
                    String videoUrl = recordVideoUser.getUrl();
                    if (!TextUtils.isEmpty(videoUrl)) {//已有视频,显示状态，缩略图以及播放按钮禁用状态
                        applyVideoStatus(recordVideoUser, videoUrl);
                    } else {//无视频，直接录制
                        startRecording(configResponse);
                    }
                } else {
                    startRecording(configResponse);
                }
            } else {//未看过引导
                // Guidance not seen yet: an existing video still takes priority, and the guidance
                // appears only when no video URL is stored.
                if (null != recordVideoUser) {
                    String videoUrl = recordVideoUser.getUrl();
                    if (!TextUtils.isEmpty(videoUrl)) {//已有视频,显示状态，缩略图以及播放按钮禁用状态
                        applyVideoStatus(recordVideoUser, videoUrl);
                    } else {//无视频，显示引导页面
                        showGuidance(mUser);
                    }
                } else {
                    showGuidance(mUser);
                }
            }
        }
    }

    /**
     * 区分状态显示图片以及录制的二次逻辑层处理
     */
    private void applyVideoStatus(RecordVideoUser recordVideoUser, String videoUrl) {
        // Review state from the server: 0 under review, 1 approved, 2 rejected and to be
        // re-recorded; any other value leaves the screen unchanged.
        int isSucceed = recordVideoUser.getIsSucceed();
        String videoThumbnail = recordVideoUser.getPic();
        if (isSucceed == 0) {//视频审核中
            // Offline handling: play stays enabled only when a non-empty copy of the video sits in
            // the record directory, and a locally cached thumbnail is shown first. The loader call
            // below still runs afterwards.
            if (!NetworkUtil.isConnected(mContext)) {//没有网络
                boolean isCached = isVideoFileCached(videoUrl);
                if (!isCached) {//没缓存
                    playView.setEnabled(false);
                    ToastUtil.show(getResources().getString(R.string.payeco_networkError), 0);
                }
                Bitmap bitmap = loadCachedThumbnail(videoThumbnail);
                if (null != thumbnailView && null != bitmap) {
                    thumbnailView.setImageBitmap(bitmap);
                }
            }
            // Under review the upload button is hidden and the re-record button is widened to 300
            // dp.
            uploadButton.setVisibility(View.GONE);
            stateText.setText("视频审核中");
            // The server URL becomes videoPath, so the play button opens the remote video rather
            // than a local file.
            videoPath = videoUrl;
            setButtonSize(300, 40);
            YYApplication.getInstance().getDiskImageLoader().loadImage(videoThumbnail, ImageListeners.createImageListener(thumbnailView, null, null),
                    thumbnailView.getMeasuredWidth(), thumbnailView.getMeasuredHeight(), false);
        } else if (isSucceed == 1) {//视频正常显示播放
            if (!NetworkUtil.isConnected(mContext)) {//没有网络
                boolean isCached = isVideoFileCached(videoUrl);
                if (!isCached) {//没缓存
                    playView.setEnabled(false);
                    ToastUtil.show(getResources().getString(R.string.payeco_networkError), 0);
                }
                Bitmap bitmap = loadCachedThumbnail(videoThumbnail);
                if (null != thumbnailView && null != bitmap) {
                    thumbnailView.setImageBitmap(bitmap);
                }
            }
            uploadButton.setVisibility(View.GONE);
            stateText.setText("");
            videoPath = videoUrl;
            setButtonSize(300, 40);
            YYApplication.getInstance().getDiskImageLoader().loadImage(videoThumbnail, ImageListeners.createImageListener(thumbnailView, null, null),
                    thumbnailView.getMeasuredWidth(), thumbnailView.getMeasuredHeight(), false);
        } else if (isSucceed == 2) {//重新录制
            // A rejected video sends the user straight back to the recorder with the current
            // config.
            startRecording(configResponse);
        }
    }

    /*
    *加载本地缓存的缩略图
     */
    private Bitmap loadCachedThumbnail(String videoThumbnail) {
        // Looks for a file named after the last path segment of the thumbnail URL inside the
        // record directory. For example, "a/b/abc.png" is looked up as "abc.png". Returns null for
        // an empty URL, a missing or zero-length file, or an undecodable image.
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(videoThumbnail)) {
            // lastIndexOf returns -1 when there is no separator, so adding 1 yields the whole
            // string as the file name.
            String fileName = videoThumbnail.substring(videoThumbnail.lastIndexOf(File.separator) + 1);
            String dirPath = RecordVideoActivity.getRecordDirPath(mContext);
            Logger.d("TAG", "文件名称:" + fileName);
            Logger.d("TAG", "路径名称:" + dirPath);
            File file = new File(dirPath, fileName);
            if (file.exists()) {
                Logger.d("TAG", "文件存在");
                long size = file.length();
                Logger.d("TAG", "文件大小:" + size);
                if (size > 0) {
                    String path = file.getAbsolutePath();
                    Logger.d("TAG", "文件绝对路径:" + path);
                    bitmap = BitmapFactory.decodeFile(path);
                }
            }
        }
        return bitmap;
    }

    /**
     * 判断视频有没有缓存
     */
    public boolean isVideoFileCached(String videoUrl) {
        // Uses the same last-segment rule as loadCachedThumbnail: a video counts as cached only if
        // the file exists in the record directory with a length above zero.
        boolean isCached = false;
        if (!TextUtils.isEmpty(videoUrl)) {
            String fileName = videoUrl.substring(videoUrl.lastIndexOf(File.separator) + 1);
            String dirPath = RecordVideoActivity.getRecordDirPath(mContext);
            Logger.d("TAG", "视频文件名称:" + fileName);
            Logger.d("TAG", "视频路径名称:" + dirPath);
            File file = new File(dirPath, fileName);
            if (file.exists()) {
                Logger.d("TAG", "视频文件存在");
                long size = file.length();
                Logger.d("TAG", "视频文件大小:" + size);
                if (size > 0) {
                    String path = file.getAbsolutePath();
                    Logger.d("TAG", "视频文件绝对路径:" + path);
                    isCached = true;
                }
            }
        }
        return isCached;
    }

    /**
     * 显示引导页面
     */
    private void showGuidance(User mUser) {
        // Gender 0 gets the "man" image pair and every other value gets the "girl" pair.
        guidanceLayout.setVisibility(View.VISIBLE);
        if (mUser.getGender() == 0) {
            showGuidanceImages(R.drawable.guidance_man_one, R.drawable.guidance_man_two);
        } else {
            showGuidanceImages(R.drawable.guidance_girl_one, R.drawable.guidance_girl_two);
        }
    }


    /**
     * 显示引导图片
     */
    private void showGuidanceImages(final int drawableOne, final int drawableTwo) {
        // Two-step overlay: the first image is shown with a button. Tapping the button hides it
        // and swaps in the second image. Tapping that image opens the recorder and records that
        // the guidance has been seen.
        guidanceBg.setVisibility(View.VISIBLE);
        guidanceBg.setBackgroundDrawable(getResources().getDrawable(drawableOne));
        guidanceButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                guidanceButton.setVisibility(View.GONE);
                guidanceBg.setBackgroundDrawable(getResources().getDrawable(drawableTwo));
                guidanceBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startRecording(configResponse);
                        // The flag is written only after the full two-step sequence, so leaving
                        // earlier shows the guidance again next time.
                        AppPreferences.getInstance().setBooleanPref("RecordVideo", true);
                    }
                });
            }
        });
    }

    /**
     * 初始化
     */
    private void initViews() {
        // The cast assumes the layout hosts an ActionBarFragment under this id; a missing fragment
        // would fail on the next call.
        ActionBarFragment actionBarFragment = ((ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.id_rl_title_fragment));
        actionBarFragment.setLeftButton(R.drawable.member_space_black_btn, new ActionBarFragment.LeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBarFragment.setTitle("上传视频");
        thumbnailView = (ImageView) findViewById(R.id.id_image_video_thumbnail);
        playView = (ImageView) findViewById(R.id.id_image_video_play);
        againButton = (Button) findViewById(R.id.id_imageview_again);
        uploadButton = (Button) findViewById(R.id.id_imaegview_uoload);
        guidanceBg = (ImageView) findViewById(R.id.id_rl_iknow_bg);
        guidanceButton = (Button) findViewById(R.id.id_button_iknow);
        stateText = (TextView) findViewById(R.id.id_text_video_state);
        guidanceLayout = (RelativeLayout) findViewById(R.id.id_rk_guidance);
        // All three controls share onClick, which tells them apart by view id.
        uploadButton.setOnClickListener(this);
        againButton.setOnClickListener(this);
        playView.setOnClickListener(this);
    }

    /**
     * 开始录制
     */
    private void startRecording(GetConfigInfoResponse configResponse) {
        // Each field is copied from the server's record-video config. When the config or its
        // record-video section is null, all fields come from applyDefaultConfig instead.
        if (null != configResponse) {
            RecordVideoCfg recordVideoCfg = configResponse.getRecordVideoCfg();
            if (null != recordVideoCfg) {
                videoRateCrf = recordVideoCfg.getVideoRateCRF();
                videoBitrate = recordVideoCfg.getVideoBitrate();
                videoPreset = recordVideoCfg.getVideoPreset();
                outputDurationLimit = recordVideoCfg.getOutputDurationLimit();
                outputDurationMin = recordVideoCfg.getOutputDurationMin();
                beautyProgress = recordVideoCfg.getBeautyProgress();
                beautySkinOn = recordVideoCfg.getBeautySkinOn();
                cameraFacing = recordVideoCfg.getCameraFacing();
                videoSize = recordVideoCfg.getVideoSize();
                // An empty size string falls back to "480,360" while the other server values are
                // kept.
                if (!TextUtils.isEmpty(videoSize)) {
                    videoSizeParts = videoSize.split(",");
                } else {
                    videoSize = "480,360";
                    videoSizeParts = videoSize.split(",");
                }
                beautySkinViewOn = recordVideoCfg.getBeautySkinViewOn();
                flashLightOn = recordVideoCfg.getFlashLightOn();
                timelineTimeIndicator = recordVideoCfg.getTimelineTimeIndicator();
                outputThumbnailSize = recordVideoCfg.getOutputThumbnailSize();
                if (!TextUtils.isEmpty(outputThumbnailSize)) {
                    thumbnailSizeParts = outputThumbnailSize.split(",");
                } else {//为空默认值
                    outputThumbnailSize = "480,360";
                    thumbnailSizeParts = outputThumbnailSize.split(",");
                }
            } else {//配置信息为空
                applyDefaultConfig();
            }
        } else {
            applyDefaultConfig();
        }

        // Builds the export settings. Level 30, the "zerolatency" tune and the "+faststart" muxer
        // flag are fixed; CRF, bitrate and preset come from the fields set above, with "faster"
        // used when the preset is empty.
        MovieExportOptions movieExportOptions = new MovieExportOptions
                .Builder()
                .setOutputVideoLevel(30)//导出视频质量
                .setVideoRateCRF(TextUtils.isEmpty(String.valueOf(videoRateCrf)) ? 25 : videoRateCrf)
                .setVideoBitrate(TextUtils.isEmpty(String.valueOf(videoBitrate)) ? 819200 : videoBitrate)
                .setVideoPreset(TextUtils.isEmpty(videoPreset) ? "faster" : videoPreset)
                .setOutputVideoTune("zerolatency")
                .configureMuxer("movflags", "+faststart")
                .build();

        // The session takes duration limits, beauty level, camera and UI toggles from the fields.
        // A cameraFacing of 1 selects the front camera and any other value the back camera.
        VideoSessionCreateInfo videoSessionCreateInfo = new VideoSessionCreateInfo
                .Builder()
                .setOutputDurationLimit(TextUtils.isEmpty(String.valueOf(outputDurationLimit)) ? 10.0f : outputDurationLimit)
                .setOutputDurationMin(TextUtils.isEmpty(String.valueOf(outputDurationMin)) ? 2.0 : outputDurationMin)
                .setMovieExportOptions(movieExportOptions)
                .setBeautyProgress(TextUtils.isEmpty(String.valueOf(beautyProgress)) ? 80 : beautyProgress)
                .setBeautySkinOn(beautySkinOn == 1 ? true : false)
                .setCameraFacing(cameraFacing == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK)
                .setVideoSize(Integer.parseInt(videoSizeParts[0]), Integer.parseInt(videoSizeParts[1]))
                .setCaptureHeight(getResources().getDimension(R.dimen.record_qupairecordercaptureheightsize))
                .setBeautySkinViewOn(beautySkinViewOn == 1 ? true : false)
                .setFlashLightOn(flashLightOn == 1 ? true : false)
                .setTimelineTimeIndicator(timelineTimeIndicator == 1 ? true : false)
                .build();

        editorCreateInfo.setSessionCreateInfo(videoSessionCreateInfo);
        editorCreateInfo.setNextIntent(null);
        editorCreateInfo.setOutputThumbnailSize(Integer.parseInt(thumbnailSizeParts[0]), Integer.parseInt(thumbnailSizeParts[1]));
        String dirPath = RecordVideoActivity.getRecordDirPath(this);
        // Video and thumbnail names share one timestamp, e.g. "42-<time>.mp4" and "42-<time>.png".
        // onActivityResult relies on this pairing to find the thumbnail, and uploadVideo sends
        // these names.
        String timePath = timeFormat.format(new Date());
        videoFileName = userId + "-" + timePath + ".mp4";
        thumbnailFileName = userId + "-" + timePath + ".png";
        editorCreateInfo.setOutputVideoPath(dirPath + userId + "-" + timePath + ".mp4");
        editorCreateInfo.setOutputThumbnailPath(dirPath + userId + "-" + timePath + ".png");
        QupaiServiceImpl.Builder builder = new QupaiServiceImpl.Builder()
                .setEditorCreateInfo(editorCreateInfo);
        // Opens the recorder page with request code 1; its result returns through
        // onActivityResult.
        builder.build().showRecordPage(this, 1);
    }

    /**
     * 应用默认配置
     */
    private void applyDefaultConfig() {
        // Fallback recorder settings: CRF 25, bitrate 819200, preset "faster", 10 and 2 as the
        // duration limits, beauty level 80, all flags on, front camera and 480 x 360 for video and
        // thumbnail.
        videoRateCrf = 25;
        videoBitrate = 819200;
        videoPreset = "faster";
        outputDurationLimit = 10;
        outputDurationMin = 2;
        beautyProgress = 80;
        beautySkinOn = 1;
        cameraFacing = 1;
        videoSize = "480,360";
        videoSizeParts = videoSize.split(",");
        beautySkinViewOn = 1;
        flashLightOn = 1;
        timelineTimeIndicator = 1;
        outputThumbnailSize = "480,360";
        thumbnailSizeParts = outputThumbnailSize.split(",");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, including a cancelled recording, closes this screen.
        if (resultCode == Activity.RESULT_OK) {// 录制完成
            EditorResult result = new EditorResult(data);
            videoPath = result.getPath();
            Logger.d("TAG", "path:" + videoPath);
            videoDuration = result.getDuration();
            // The thumbnail path is derived by replacing "mp4" with "png" in the video path,
            // matching the paired name chosen in startRecording.
            thumbnailPath = videoPath.replace("mp4", "png");
            // A fresh recording narrows the re-record button to 140 dp and makes sure the upload
            // button is visible.
            setButtonSize(140, 40);
            if (uploadButton.getVisibility() == View.GONE) {
                uploadButton.setVisibility(View.VISIBLE);
            }
            Bitmap bitmap = BitmapFactory.decodeFile(thumbnailPath);
            thumbnailView.setImageBitmap(bitmap);
            int videoSize = 0;
            try {
                File file = new File(videoPath);
                FileInputStream fileIn = new FileInputStream(file);
                // The byte count comes from available() on a newly opened stream; on an I/O error
                // it stays 0.
                videoSize = fileIn.available();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Integer division to KB, e.g. 2,048,000 bytes shows as 2000KB.
            stateText.setText("视频大小:" + (videoSize / 1024) + "KB");
            // The recorder's draft for this result is deleted once the output file has been read.
            new QupaiDraftManager().deleteDraft(data);
        } else {
            finish();
        }
    }

    private static File getRecordDir(Context context) {
        // Subdirectory "recordVideo" under the app's external files directory, with
        // Environment.MEDIA_MOUNTED passed as the type argument. If mkdirs fails, this is only
        // logged and the File is still returned.
        File videoDir = new File(context.getExternalFilesDir(Environment.MEDIA_MOUNTED), "recordVideo");
        if (!videoDir.exists()) {
            if (!videoDir.mkdirs()) {
                Logger.d("TAG", "Directory not created");
            }
        }
        return videoDir;
    }

    /**
     * @return 拼接路径
     */
    public static String getRecordDirPath(Context context) {
        // Appends "/" and the platform separator to the directory path, so callers can concatenate
        // a file name directly, as startRecording does.
        return getRecordDir(context).getPath() + "/" + File.separator;
    }

    @Override
    public void onResponeStart(String tag) {
        // Shown for every request this activity sends; onSuccess and onFailure dismiss it.
        showLoadingDialog("正在上传...");
    }

    @Override
    public void onLoading(String tag, long total, long current) {

    }

    @Override
    public void onSuccess(String tag, Object response) {
        dismissLoadingDialog();
        // Response for the default upload path (no "from" extra).
        if ("/setting/uploadRecordvideo".equals(tag)) {
            if (response instanceof UploadRecordvideoResponse) {
                UploadRecordvideoResponse uploadRecordvideoResponse = (UploadRecordvideoResponse) response;
                dismissLoadingDialog();
                // On success the screen switches to the under-review state and the returned URL is
                // posted as an EventVideoUser. A "type" extra of 5 then closes the screen.
                if (uploadRecordvideoResponse.getIsSucceed() == 1) {
                    uploadButton.setVisibility(View.GONE);
                    setButtonSize(300, 40);
                    stateText.setText("视频审核中");
                    EventBusHelper.getInstance().post(new EventVideoUser(uploadRecordvideoResponse.getVoiceUrl()));
                    ToastUtil.show("上传成功,请等待审核", 0);
                    UmsAgent.onEvent(mContext,"clickVideoRecordSuccess");
                    if (getIntent().getIntExtra("type", 0) == 5) {
                        finish();
                    }
                }
            }
        } else if ("/setting/uploadFile".equals(tag)) {
            // Response for the invitation upload path.
            if (response instanceof UploadFileResponse) {
                UploadFileResponse uploadFileResponse = (UploadFileResponse) response;
                // On success the URL is saved under the "VideoUrl" preference and posted before
                // finishing. Any server message is toasted whether or not the upload succeeded.
                if (uploadFileResponse.getIsSucceed() == 1) {
                    String videoUrl = uploadFileResponse.getUrl();
                    AppPreferences.getInstance().saveString("VideoUrl", videoUrl);
                    EventBusHelper.getInstance().post(new EventVideoUser(videoUrl));
                    finish();
                }
                String msg = uploadFileResponse.getMsg();
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtil.show(msg);
                }
            }
        } else if ("/setting/uploadNewInfoFile".equals(tag)) {//录制上传的查房
            // Response for the check-in upload path, sent when arriving from CustomDialog,
            // GirlPersonalityInfoActivity or SetPositionDialog.
            if (response instanceof UploadCheckInFileResponse) {
                UploadCheckInFileResponse uploadCheckInFileResponse = (UploadCheckInFileResponse) response;
                // Completion requires both a success flag of 1 and a non-empty message. Only then
                // are the local path, truncated duration and record directory posted, followed by
                // a task event carrying the returned score.
                if (uploadCheckInFileResponse.getIsSucceed() == 1 && !StringUtils.isEmpty(uploadCheckInFileResponse.getMsg())) {
                    ToastUtil.show(uploadCheckInFileResponse.getMsg());
                    String dirPath = RecordVideoActivity.getRecordDirPath(mContext);
                    EventBusHelper.getInstance().post(new EventUploadNewInfoComplete(videoPath, (videoDuration / 1000000), dirPath));
                    EventBusHelper.getInstance().post(new AccomplishTaskEvent(1, uploadCheckInFileResponse.getScore()));
                    finish();
                }
            }
        }
    }

    /**
     * Width and height are given in dp and converted to pixels; the button is left alone if the
     * views were never initialised.
     */
    private void setButtonSize(int width, int height) {
        if (againButton != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) againButton.getLayoutParams();
            layoutParams.width = ToastUtil.dpToPx(width);
            layoutParams.height = ToastUtil.dpToPx(height);
            againButton.setLayoutParams(layoutParams);
            againButton.postInvalidate();
        }
    }

    @Override
    public void onFailure(String tag, Throwable error, int errorNo, String strMsg) {
        dismissLoadingDialog();
        if (!StringUtils.isEmpty(strMsg)) {
            ToastUtil.show(strMsg);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Launching the recorder stops this activity, so the guidance overlay is hidden here and
        // does not reappear when the user returns.
        if (guidanceLayout.getVisibility() == View.VISIBLE) {
            guidanceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (R.id.id_imaegview_uoload == id) {//上传视频
            uploadVideo();
            UmsAgent.onEvent(mContext,"clickVideoRecordUpload");
        } else if (R.id.id_imageview_again == id) {//重新录制
            startRecording(configResponse);
        } else if (R.id.id_image_video_play == id) {//播放视频
            // Playback needs either a local recording or a server URL in videoPath. The record
            // directory is passed along with it, the same directory the cache checks use.
            if (!TextUtils.isEmpty(videoPath)) {
                Intent intent = new Intent(mContext, VideoActivity.class);
                intent.putExtra("videoUrl", videoPath);
                intent.putExtra("videoPath", RecordVideoActivity.getRecordDirPath(this));
                startActivity(intent);
            }
        }
    }


    /**
     * 视频上传
     */
    private void uploadVideo() {
        // Uploads need a finished recording or a stored video URL in videoPath; otherwise a toast
        // asks the user to record first.
        if (!TextUtils.isEmpty(videoPath)) {
            InputStream videoInputStream = null;
            FileInputStream thumbnailInputStream = null;
            File file = new File(videoPath);
            int videoSize = 0;
            try {
                // The streams opened here are handed to the request objects. If opening fails, the
                // stream stays null and the size stays 0, and the request is still sent.
                videoInputStream = new FileInputStream(file);
                videoSize = videoInputStream.available();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            File thumbnailFile = new File(thumbnailPath);
            try {
                thumbnailInputStream = new FileInputStream(thumbnailFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Duration divided by 1,000,000 and truncated, e.g. 12,300,000 becomes 12.
            long ms = (videoDuration / 1000000);
            // With no "from" extra, the record-video upload sends both files plus the "type"
            // extra.
            if (StringUtils.isEmpty(fromSource)) {
                int type = getIntent().getIntExtra("type", 0);
                UploadRecordvideoRequest recordvideoRequest = new UploadRecordvideoRequest(videoInputStream, videoFileName, thumbnailInputStream, thumbnailFileName, ms, videoSize, type);
                ApiClient.getInstance().uploadRecordVideo(recordvideoRequest, UploadRecordvideoResponse.class, this);
            } else {
                // The invitation path uploads only the video, with type 3 and no thumbnail.
                if (InvitationUpLoadVideoFragment.class.getSimpleName().equals(fromSource)) {//邀请视频
                    UploadFileRequest uploadFileRequest = new UploadFileRequest(3, videoInputStream, videoFileName, ms, videoSize);
                    ApiClient.getInstance().uploadFile(uploadFileRequest, UploadFileResponse.class, this);
                } else if(CustomDialog.class.getSimpleName().equals(fromSource)||GirlPersonalityInfoActivity.class.getSimpleName().equals(fromSource)||SetPositionDialog.class.getSimpleName().equals(fromSource)){//查房
                    UploadCheckInFileRequest uploadCheckInFileRequest = new UploadCheckInFileRequest(targetUserId, messageId, 3, videoInputStream, videoFileName, ms, videoSize, thumbnailInputStream, thumbnailFileName);
                    ApiClient.getInstance().uploadCheckInFile(uploadCheckInFileRequest, UploadCheckInFileResponse.class, this);
                }
            }
        } else {
            ToastUtil.show("录制视频后在上传", 0);
        }
    }

    /**
     * 网络监听处理
     */
    public void onEventMainThread(EventNetWorkChang event) {
        // Follows connectivity: play is enabled when the network comes back and disabled when it
        // drops, whatever the cache state.
        if (null != event) {
            if (event.isEnabled()) {
                if (null != playView) {
                    playView.setEnabled(true);
                }
            } else {
                if (null != playView) {
                    playView.setEnabled(false);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate so the bus stops delivering events to a destroyed
        // activity.
        EventBusHelper.getInstance().unregister(this);
    }
}
