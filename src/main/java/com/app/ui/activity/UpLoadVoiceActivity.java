/*
 * Lets the user record a voice clip of up to 30 seconds by long-pressing an icon, play it back by
 * tapping, and upload it. A long press starts VoiceRecorder and the chronometer, and lifting the
 * finger stops the recording. The recorder then posts EventRecordComplete on the event bus, which
 * stores recordEvent, sets isRecordingSuccess and enables the commit button. The commit button, or
 * choosing to submit in the exit dialog, sends the file through ApiClient with this activity as
 * the ResponseListener, and onSuccess branches on the URL path. Event-bus registration lasts from
 * onResume to onStop, so recorder and playback events are handled only in that window.
 */
package com.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.R;
import com.app.YYApplication;
import com.app.net.ApiClient;
import com.app.event.AccomplishTaskEvent;
import com.app.event.EventPlayStatus;
import com.app.event.EventRecordComplete;
import com.app.event.EventRecordStatus;
import com.app.event.EventUploadNewInfoComplete;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.voice.VoiceFileManager;
import com.app.util.voice.VoiceRecorder;
import com.app.model.ReplyCfg;
import com.app.model.User;
import com.app.model.request.UploadCheckInFileRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.UploadCheckInFileResponse;
import com.app.model.response.UploadVoiceResponse;
import com.app.ui.MediaPlayerActivity;
import com.app.widget.RoundProgressBar;
import com.app.widget.dialog.CommonDiaLog;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.wbtech.ums.UmsAgent;
import com.yy.net.MediaPlayerListener;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;
import com.yy.util.Logger;
import com.yy.util.text.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 上传语音
 */
public class UpLoadVoiceActivity extends MediaPlayerActivity implements OnClickListener,
        MediaPlayerListener, ResponseListener {

    /**
     * Ring progress with a maximum of 30, advanced one step per chronometer second to match the 30
     * 000 ms limit passed to the recorder in record().
     */
    private RoundProgressBar voiceRunschedule;
    private Button voiceCommit;
    private Button voiceAnew;
    /**
     * Single toast that is reused, so a new recorder status message replaces the one on screen
     * instead of queuing behind it.
     */
    private Toast toastRemaining;
    /**
     * Fetched lazily on the first record() call and null until then, so the touch listener skips
     * stopRecordSafely when no recording has ever started.
     */
    private VoiceRecorder mRecordoperator;
    private ImageView effectBg, effectTwoBg;
    /**
     * animatorSet pulses effectBg and animatorSetTwo pulses effectTwoBg; when both are running,
     * the rest of the class treats play-back of the recording as in progress.
     */
    private AnimatorSet animatorSet;
    private AnimatorSet animatorSetTwo;
    /**
     * Set by the long press that starts recording and cleared on finger release or on auto
     * completion; while set, another long press cannot start a second recording.
     */
    private boolean isPressedLong;
    private TextView voiceState;
    private Chronometer voiceChronometer;
    private ImageView voiceIcon;
    private String text;
    /**
     * uid and ids come from the intent extras "uid" and "msgId" and are passed unchanged into the
     * upload request.
     */
    private String uid;
    private long ids;

    /**
     * Play-state codes; this class assigns only TRANSCRIBEVOICE_PHOTO_VOICE to playState, when the
     * user taps to play the recording.
     */
    private final int TRANSCRIBEVOICE_PHOTO_ONE = 1, TRANSCRIBEVOICE_PHOTO_TWO = 2,
            TRANSCRIBEVOICE_PHOTO_THREE = 3, TRANSCRIBEVOICE_PHOTO_VOICE = 4;
    private ImageView icoBgRing;
    private int playState; // 正在播放的动画类型
    private String voiceUrl;
    private User currentUser;//当前登录用户
    /**
     * Last completion event from the recorder, whose filePath and timeLength feed the upload and
     * the exit check; null until the first recording finishes.
     */
    private EventRecordComplete recordEvent;
    /**
     * Set only when a completion event carries a non-empty file path and cleared by the re-record
     * button; it gates tap-to-play and blocks the long press.
     */
    private boolean isRecordingSuccess;
    private String id;
    /**
     * Reset to false by every completion event, so a fresh recording brings up the exit prompt
     * again even after an earlier upload.
     */
    private boolean isUploading;//是否已上传
    /**
     * Set when the user picks submit in the exit dialog; read on the "/setting/uploadVoice"
     * success path to close the screen two seconds later.
     */
    private boolean inquiryExit;//是否需要退出
    /**
     * Compared with EventPlayStatus.fileId to pick which end-of-playback toast is shown.
     */
    private String localFileId = "testVoiceId";
    /**
     * Set by playTestRecord; onError and rebackDefaultStatus read it.
     */
    private boolean playLocal = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_voice_layout);
        // initViewData must run before initView because initView puts the intent's "data" text
        // into the question view.
        initViewData();
        initView();
        intiActonBar();
        // Registers this activity for the MediaPlayerListener callbacks implemented below
        // (onCompletion, onError and the rest).
        setPlaySoundListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any exception from registering is swallowed so the screen still opens.
            EventBusHelper.getInstance().register(this);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            EventBusHelper.getInstance().unregister(this);
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onDestroy() {
        // The inherited release() is called before the superclass teardown runs.
        release();
        super.onDestroy();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        TextView textView = (TextView) findViewById(R.id.id_iv_voice_icon_effect_question);
        textView.setText(text);

        voiceAnew = (Button) findViewById(R.id.id_bt_voice_anew);
        voiceAnew.setOnClickListener(this);
        voiceCommit = (Button) findViewById(R.id.id_bt_voice_commit);
        voiceCommit.setOnClickListener(this);

        voiceState = (TextView) findViewById(R.id.id_tv_voice_state);
        voiceRunschedule = (RoundProgressBar) findViewById(R.id.id_pro_voice_runschedule);
        // 30 steps, one for each second of the maximum recording length.
        voiceRunschedule.setMax(30);

        voiceChronometer = (Chronometer) findViewById(R.id.id_ct_voice_state);
        voiceChronometer
                .setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {

                    @Override
                    public void onChronometerTick(Chronometer chronometer) {
                        if (chronometer != null) {
                            // The chronometer text has the form "MM:SS", and splitting on ':'
                            // keeps the seconds field; for example "00:17" gives s = 17 and
                            // progress 17.
                            String time = chronometer.getText().toString();
                            if (!StringUtils.isEmpty(time)) {
                                String[] strings = time.split(":");
                                int s = Integer.parseInt(strings[1]);
                                if (s == 28) { // 调整时间进度条不准确
                                    // At second 28 the ring jumps straight to 30 (full). Every
                                    // other tick sets the progress to its own second value.
                                    voiceRunschedule.setProgress(s + 2);
                                } else {
                                    voiceRunschedule.setProgress(s);
                                }
                            }
                        }
                    }
                });

        ImageView voiceBg = (ImageView) findViewById(R.id.id_iv_voice_icon_bg);
        effectBg = (ImageView) findViewById(R.id.id_iv_voice_icon_effect_one_bg);
        effectTwoBg = (ImageView) findViewById(R.id.id_iv_voice_icon_effect_two_bg);
        initAnimator(effectBg, effectTwoBg);

        icoBgRing = (ImageView) findViewById(R.id.id_iv_voice_icon_bg_ring);
        voiceIcon = (ImageView) findViewById(R.id.id_iv_voice_icon);
        // The touch listener returns false, so long-click and click detection still run; it only
        // reacts to ACTION_UP, which ends the recording.
        voiceBg.setOnTouchListener(new MyOnTouchListener());
        /** 设置长按事件监听 */
        voiceBg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Ignored while a press is already recording or while a finished recording exists;
                // the re-record button must clear isRecordingSuccess first. Returning true
                // consumes the press so no click fires on release.
                if (!isPressedLong && !isRecordingSuccess) {
                    isPressedLong = true;
                    // Any playback is stopped and its pulse state reset before the recorder takes
                    // over.
                    if (isPlaying()) {
                        stop();
                    }
                    setStopStart(playState);
                    record();
                    UmsAgent.onEvent(mContext, "recordBtnClick");
                    return true;
                }
                return false;
            }
        });

        /** 设置试听播放录音 */
        voiceBg.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps only act once a recording exists; stop() is called first in both the pause
                // and the play branch.
                if (isRecordingSuccess) {
                    stop();
                    // Both pulses running means play-back is in progress, so this tap acts as
                    // pause and restores the play icon with its 5 dp left padding.
                    if (animatorSet.isRunning() && animatorSetTwo.isRunning()) {
                        animatorSet.end();
                        animatorSetTwo.end();
                        voiceState.setText("点击试听");
                        voiceIcon.setImageDrawable(getResources().getDrawable(
                                R.drawable.transcribevoice_play_big));
                        voiceIcon.setPadding(ToastUtil.dpToPx(5), 0, 0, 0);
                    } else {
                        if (playState != TRANSCRIBEVOICE_PHOTO_VOICE) {
                            setStopStart(playState);
                        }
                        playState = TRANSCRIBEVOICE_PHOTO_VOICE;
                        animatorSet.start();
                        // The second ring starts 800 ms after the first so the two pulses are
                        // staggered rather than in step.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                animatorSetTwo.start();

                            }
                        }, 800);
                        // play() resolves the current user's local recording path, falling back to
                        // the reply-config voice URL when that file is missing.
                        play();
                        UmsAgent.onEvent(mContext,
                                "startRecordBtnClick");
                        voiceState.setText("点击暂停");
                        voiceIcon.setImageDrawable(getResources().getDrawable(
                                R.drawable.transcribevoice_pause_big));
                        voiceIcon.setPadding(0, 0, 0, 0);
                    }
                }
            }
        });
    }

    /**
     * 初始化动画
     */
    private void initAnimator(View one, View two) {
        // Each set fades its view from 0.3 alpha to 0 while scaling both axes from 1 to 1.5. With
        // 2000 ms per cycle and 30 repeats (31 runs), a set lasts 62 seconds unless end() stops it
        // first.
        ObjectAnimator animatorOne = null;
        animatorOne = ObjectAnimator.ofFloat(one, "alpha", 0.3F, 0F);
        animatorOne.setRepeatCount(30);
        ObjectAnimator animatorTwo = null;
        animatorTwo = ObjectAnimator.ofFloat(one, "scaleY", 1F, 1.5F);
        animatorTwo.setRepeatCount(30);
        ObjectAnimator animatorThree = null;
        animatorThree = ObjectAnimator.ofFloat(one, "scaleX", 1F, 1.5F);
        animatorThree.setRepeatCount(30);

        animatorSet = new AnimatorSet();
        animatorSet.play(animatorOne).with(animatorTwo).with(animatorThree);
        animatorSet.setDuration(2000);

        ObjectAnimator animatorOneTwo = null;
        animatorOneTwo = ObjectAnimator.ofFloat(two, "alpha", 0.3F, 0F);
        animatorOneTwo.setRepeatCount(30);
        ObjectAnimator animatorTwoTwo = null;
        animatorTwoTwo = ObjectAnimator.ofFloat(two, "scaleY", 1F, 1.5F);
        animatorTwoTwo.setRepeatCount(30);
        ObjectAnimator animatorThreeTwo = null;
        animatorThreeTwo = ObjectAnimator.ofFloat(two, "scaleX", 1F, 1.5F);
        animatorThreeTwo.setRepeatCount(30);

        animatorSetTwo = new AnimatorSet();
        animatorSetTwo.play(animatorOneTwo).with(animatorTwoTwo).with(animatorThreeTwo);
        animatorSetTwo.setDuration(2000);
    }

    /**
     * The parameter shadows the field. When it equals TRANSCRIBEVOICE_PHOTO_VOICE and both pulses
     * are running, they are ended and the "tap to listen" label and icon are restored.
     */
    private void setStopStart(int playState) {
        if (playState == TRANSCRIBEVOICE_PHOTO_VOICE) {
            if (animatorSet.isRunning() && animatorSetTwo.isRunning()) {
                animatorSet.end();
                animatorSetTwo.end();
                voiceState.setText("点击试听");
                voiceIcon.setImageDrawable(getResources().getDrawable(
                        R.drawable.transcribevoice_play_big));
                voiceIcon.setPadding(ToastUtil.dpToPx(5), 0, 0, 0);
            }
        }

        int visibility;
        TextView voiceTime;
        RelativeLayout layoutChild = null;
        // 没有可用的布局,此分支不会执行
        if (layoutChild != null) {
            ImageView voiceSide = (ImageView) layoutChild
                    .findViewById(R.id.id_iv_voice_side);
            ImageView voiceMoonlight = (ImageView) layoutChild
                    .findViewById(R.id.id_iv_voice_moonlight);
            voiceTime = (TextView) layoutChild.findViewById(R.id.id_tv_voice_time);

            visibility = voiceSide.getVisibility();
            if (visibility == View.VISIBLE) {
                voiceSide.setVisibility(View.GONE);
            }
            visibility = voiceMoonlight.getVisibility();
            if (visibility == View.GONE) {
                voiceMoonlight.setVisibility(View.VISIBLE);
            }
            Drawable drawable = getResources().getDrawable(
                    R.drawable.transcribevoice_play);
            drawable.setBounds(0, 0, ToastUtil.dpToPx(15), ToastUtil.dpToPx(15));
            voiceTime.setCompoundDrawables(null, drawable, null, null);
            setVoicetime(voiceTime);
        }

    }

    /**
     * Maps the play-state codes 1, 2 and 3 to fixed duration labels; any other value leaves the
     * text unchanged.
     */
    private void setVoicetime(TextView voiceTime) {
        if (playState == TRANSCRIBEVOICE_PHOTO_ONE) {
            voiceTime.setText("00:13");
        } else if (playState == TRANSCRIBEVOICE_PHOTO_TWO) {
            voiceTime.setText("00:08");
        } else if (playState == TRANSCRIBEVOICE_PHOTO_THREE) {
            voiceTime.setText("00:11");
        }
    }

    /**
     * Reads the logged-in user and the reply-config voice URL from the application singleton,
     * null-checking each level, and then the intent extras. It runs again after a successful
     * "/setting/uploadVoice" response to refresh these fields.
     */
    private void initViewData() {
        YYApplication instance = YYApplication.getInstance();
        if (instance != null) {
            this.currentUser = instance.getUser();
            GetConfigInfoResponse configInfo = instance.getConfigInfo();
            if (configInfo != null) {
                ReplyCfg replyCfg = configInfo.getReplyCfg();
                if (replyCfg != null) {
                    this.voiceUrl = replyCfg.getVoiceUrl();
                }
            }
        }
        Intent intent = getIntent();
        // A missing "msgId" extra gives 0.
        ids = intent.getLongExtra("msgId", 0);
        uid = intent.getStringExtra("uid");
        text = intent.getStringExtra("data");
    }

    /**
     * 初始化actionbar
     */
    private void intiActonBar() {
        // The action-bar fragment must be in upload_voice_layout. Its back button goes through
        // inquiryExit, just as the hardware back key does.
        ActionBarFragment actionBar = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(R.id.transcribevoice_action_bar_fragment);
        actionBar.setTitle("录制语音");
        actionBar.setLeftButton(R.drawable.btn_back_selector,
                new ActionBarFragment.LeftClickListener() {

                    @Override
                    public void onClick(View v) {
                        UmsAgent.onEvent(mContext, "btnBack");
                        inquiryExit();
                    }
                });
    }

    /**
     * Plays the bundled asset test.m4a and marks playLocal, so onError and rebackDefaultStatus can
     * tell this playback from the user's recording.
     */
    private void playTestRecord() {
        playLocal = true;
        if (this.isPlaying()) {
            this.stop();
        }
        this.play("file:///android_asset/test.m4a");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any playback is stopped before either button is handled.
        if (this.isPlaying()) {
            this.stop();
            this.setStopStart(this.playState);
        }

        // Re-record only resets the UI and flags to the long-press prompt. It leaves recordEvent
        // and its file in place, so the exit prompt still refers to the earlier recording.
        if (id == R.id.id_bt_voice_anew) {
            if (animatorSet.isRunning() && animatorSetTwo.isRunning()) {
                animatorSet.end();
                animatorSetTwo.end();
            }
            isRecordingSuccess = false;
            voiceAnew.setVisibility(View.GONE);
            voiceCommit.setVisibility(View.GONE);
            icoBgRing.setVisibility(View.VISIBLE);
            voiceRunschedule.setVisibility(View.VISIBLE);
            voiceState.setText(this.getResources().getString(
                    R.string.str_recording_voice_long_click));
            voiceIcon.setImageDrawable(getResources().getDrawable(
                    R.drawable.transcribevoice_voice));
            voiceIcon.setPadding(0, 0, 0, 0);
        } else if (id == R.id.id_bt_voice_commit) {
            if (animatorSet.isRunning() && animatorSetTwo.isRunning()) {
                animatorSet.end();
                animatorSetTwo.end();
            }
            // Upload happens only after at least one completion event has arrived.
            if (recordEvent != null) {
                upLoadVoiceFile();
            }
        }
    }

    /**
     * 停止设置抬起或按下状态
     */
    private void transcribePlayStart(boolean isAuto) {
        // The result view appears when a recording finished while the finger was still held, or
        // when isAuto is set. With no successful recording, the view resets to the long-press
        // prompt. A finished recording with the finger already lifted matches neither branch.
        // Example: a press held for the full 30 seconds gets the completion event first, which
        // shows the result view and clears isPressedLong, so the later finger release changes
        // nothing.
        if ((isRecordingSuccess && isPressedLong) || isAuto) {
            voiceChronometer.stop();
            voiceChronometer.setVisibility(View.GONE);
            icoBgRing.setVisibility(View.GONE);

            voiceRunschedule.setProgress(0);
            voiceRunschedule.setVisibility(View.GONE);

            voiceAnew.setVisibility(View.VISIBLE);
            voiceCommit.setVisibility(View.VISIBLE);

            voiceState.setVisibility(View.VISIBLE);
            voiceState.setText("点击试听");
            voiceIcon.setImageDrawable(getResources().getDrawable(
                    R.drawable.transcribevoice_play_big));
            voiceIcon.setPadding(ToastUtil.dpToPx(5), 0, 0, 0);
        } else if (!isRecordingSuccess) {
            voiceChronometer.stop();
            voiceChronometer.setVisibility(View.GONE);
            voiceState.setVisibility(View.VISIBLE);
            voiceState.setText(this.getResources().getString(
                    R.string.str_recording_voice_long_click));
            voiceRunschedule.setProgress(0);
        }
    }

    /**
     * 提示信息
     */
    private void noticeAudioMsg(String msg) {
        // The toast is built once with the current context and only its text changes afterwards.
        if (toastRemaining == null) {
            toastRemaining = Toast.makeText(this.mContext, msg, Toast.LENGTH_SHORT);
            toastRemaining.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toastRemaining.setText(msg);
        }
        toastRemaining.show();
    }

    /**
     * 录音
     */
    public void record() {
        if (mRecordoperator == null) {
            // 创建录音实例
            mRecordoperator = VoiceRecorder.getInstance(YYApplication.getInstance());
        }
        // An empty id is used when no user is logged in; play() later looks the file up through
        // VoiceFileManager by the logged-in user's id.
        String userId = "";
        if (this.currentUser != null) {
            userId = this.currentUser.getId();
        }
        voiceState.setVisibility(View.GONE);
        voiceChronometer.setVisibility(View.VISIBLE);
        // Resetting the base to now makes the chronometer start at 00:00, which keeps the progress
        // ring in step with the recording.
        voiceChronometer.setBase(SystemClock.elapsedRealtime());
        voiceChronometer.start();

        // 30 * 1000 = 30 000 ms, the 30-second maximum that matches the ring's maximum of 30.
        mRecordoperator.startRecord(userId, true, 30 * 1000);
    }

    /**
     * 播放录音
     */
    public void play() {
        YYApplication application = YYApplication.getInstance();
        // Nothing plays when no user is logged in.
        User user = application.getUser();
        if (user != null) {
            String id = user.getId();
            String filePath = VoiceFileManager.getInstance().getFilePath(id);

            // The fallback to the reply-config voice URL applies only when the local path is
            // non-empty and the file is missing; an empty path is passed to play(filePath)
            // unchanged.
            if (!StringUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (!file.exists()) {
                    if (application != null) {
                        GetConfigInfoResponse configInfo = application.getConfigInfo();
                        if (configInfo != null) {
                            ReplyCfg replyCfg = configInfo.getReplyCfg();
                            if (replyCfg != null) {
                                filePath = replyCfg.getVoiceUrl();
                            }
                        }
                    }
                }

            }

            if (Logger.DEBUG) {
                Logger.debug("play path = " + filePath);
            }
            // Any current playback is stopped before the new source starts.
            if (isPlaying()) {
                stop();
            }
            play(filePath);
        }
    }

    /**
     * Recorder status messages are shown in the centred reusable toast.
     */
    public void onEventMainThread(EventRecordStatus event) {
        this.noticeAudioMsg(event.msg);
    }

    public void onEventMainThread(EventRecordComplete event) {
        if (event != null) {
            this.recordEvent = event;
            // A non-empty file path marks the recording as usable and gives the commit button its
            // enabled colour and background.
            if (!StringUtils.isEmpty(this.recordEvent.filePath)) {
                isRecordingSuccess = true;
                voiceCommit.setEnabled(true);
                voiceCommit.setTextColor(mContext.getResources().getColor(
                        R.color.new_brand_primary_color));
                voiceCommit
                        .setBackgroundDrawable(getResources().getDrawable(
                                R.drawable.voice_button_selecter));
            }

            // When the event's auto flag is set, the view is switched here because a finger
            // release may not follow; passing false relies on isPressedLong still being true to
            // reach the result branch.
            if (event.auto) {
                transcribePlayStart(false);
                isPressedLong = false;
            }
            // A new recording counts as not yet uploaded, so leaving the screen prompts again.
            isUploading = false;
        }
    }

    private class MyOnTouchListener implements OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // Only finger release is handled: it stops the recorder if one exists, updates the
                // view and ends the pressed state.
                case MotionEvent.ACTION_UP:
                    if (mRecordoperator != null) {
                        mRecordoperator.stopRecordSafely();
                    }
                    transcribePlayStart(false);
                    isPressedLong = false;
                    break;
                default:
                    break;
            }
            return false;
        }

    }

    /**
     * Callers reach this only with recordEvent set. The file size comes from available(). If that
     * throws an IOException, File.length() is used; if the file cannot be opened, the request is
     * still sent with a null stream and size 0.
     */
    private void upLoadVoiceFile() {
        // The config info and the reply config may both be null.
        GetConfigInfoResponse configInfo = YYApplication.getInstance().getConfigInfo();
        ReplyCfg replyCfg = configInfo != null ? configInfo.getReplyCfg() : null;
        if (replyCfg != null && replyCfg.getType() != 0) {
            replyCfg.getType();
        }
        InputStream fileInputStream = null;
        File mainFile = null;
        long fileSize = 0L;
        try {
            mainFile = new File(recordEvent.filePath);
            fileInputStream = new FileInputStream(mainFile);
            fileSize = fileInputStream.available();
        } catch (FileNotFoundException fe) {
            fe.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            fileSize = mainFile.length();
        }

        // The request carries the intent's uid and msgId, the fixed values 2 and "amr", and the
        // clip length from the completion event. The result comes back through this activity's
        // ResponseListener methods.
        ApiClient.getInstance().uploadCheckInFile(new UploadCheckInFileRequest(uid, ids,
                        2, fileInputStream, "amr", recordEvent.timeLength, fileSize),
                UploadCheckInFileResponse.class, this);
    }

    public void onEventMainThread(EventPlayStatus event) {
        // An id equal to localFileId gets the "listening finished" toast; any other id gets the
        // generic "playback finished" toast.
        String id = event.fileId;
        if (this.localFileId.equals(id)) {
            ToastUtil.show("试听完毕");
        } else {
            ToastUtil.show("播放完成！！");
        }
    }

    @Override
    public void onResponeStart(String url) {
        // The loading dialog opened here is dismissed in each failure path. On the new-info
        // success path the screen finishes instead.
        showLoadingDialog("正在上传...");
    }

    @Override
    public void onLoading(String url, long total, long current) {
    }

    @Override
    public void onSuccess(String url, Object obj) {
        // Responses are told apart by their URL path.
        if ("/setting/uploadVoice".equals(url)) {
            if (obj instanceof UploadVoiceResponse) {
                UploadVoiceResponse response = (UploadVoiceResponse) obj;
                response.getIsDazzleColour();
                int isSucceed = response.getIsSucceed();
                // On success the local recording is deleted and the user id is written as the
                // reply config's voice URL. If the user asked to exit, the screen closes two
                // seconds later; view data is then re-read.
                if (isSucceed == 1) {
                    YYApplication instance = YYApplication.getInstance();
                    User user = instance.getUser();
                    if (user != null) {
                        String userId = user.getId();
                        VoiceRecorder.deleteRecord(recordEvent.filePath, userId);
                        UpLoadVoiceActivity.this.setReplyConfig(userId);
                    }
                    ToastUtil.show("提交成功");
                    isUploading = true;
                    if (inquiryExit) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                UpLoadVoiceActivity.this.finish();
                            }
                        }, 2 * 1000);
                    }
                    initViewData();
                    dismissLoadingDialog();
                } else {
                    ToastUtil.show("上传失败");
                    setReplyConfig(null);
                    dismissLoadingDialog();
                }
            }

        } else if ("/setting/uploadNewInfoFile".equals(url)) {
            if (obj instanceof UploadCheckInFileResponse) {
                UploadCheckInFileResponse rsp = (UploadCheckInFileResponse) obj;
                int isSucceed = rsp.getIsSucceed();

                // On success the server's message is shown and the screen finishes. The completion
                // and task events are posted after finish(), which only schedules teardown, so
                // listeners still receive the file path, clip length and score.
                if (isSucceed == 1) {
                    ToastUtil.show(rsp.getMsg());
                    finish();
                    EventBusHelper.getInstance().post(new EventUploadNewInfoComplete(recordEvent.filePath, recordEvent.timeLength));
                    EventBusHelper.getInstance().post(new AccomplishTaskEvent(1,rsp.getScore()));
                } else {
                    ToastUtil.show("上传失败");
                    dismissLoadingDialog();
                }

            }

        }
    }

    @Override
    public void onFailure(String url, Throwable error, int errorCode, String msg) {
        // Every failure, whatever its URL, clears the reply config's voice URL and closes the
        // loading dialog.
        ToastUtil.show("上传失败");
        setReplyConfig(null);
        dismissLoadingDialog();
    }

    /**
     * Writes into the config object held by the application singleton, so other screens reading
     * the reply config see the change; any missing level leaves it untouched.
     */
    private void setReplyConfig(String uploadVoiceUrl) {
        YYApplication instance = YYApplication.getInstance();
        if (instance != null) {
            GetConfigInfoResponse configInfo = instance.getConfigInfo();
            if (configInfo != null) {
                ReplyCfg replyCfg = configInfo.getReplyCfg();
                if (replyCfg != null) {
                    replyCfg.setVoiceUrl(uploadVoiceUrl);
                }
            }
        }

    }

    /**
     * When playback ends naturally, the pulses are ended and the "tap to listen" label and play
     * icon return.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        this.setStopStart(this.playState);
        if (animatorSet.isRunning() && animatorSetTwo.isRunning()) {
            stop();
            animatorSet.end();
            animatorSetTwo.end();
            voiceState.setText("点击试听");
            voiceIcon.setImageDrawable(getResources().getDrawable(
                    R.drawable.transcribevoice_play_big));
            voiceIcon.setPadding(ToastUtil.dpToPx(5), 0, 0, 0);
        }
    }

    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    /**
     * The player is stopped and released; returning false reports the error as not handled.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (!playLocal) {
        }
        stop();

        release();
        return false;
    }

    /**
     * Playback is stopped only when the bundled test clip is not the one playing.
     */
    @Override
    public void rebackDefaultStatus() {
        if (!playLocal) {
            stop();
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back goes through the same exit check as the action-bar back button.
        inquiryExit();
    }

    /**
     * 询问是否提交退出
     */
    private void inquiryExit() {
        // The dialog appears only when a recording with a file path exists and has not been
        // uploaded. OK uploads with inquiryExit set, Cancel finishes without uploading, and every
        // other case finishes at once.
        if (recordEvent != null) {
            if (!StringUtils.isEmpty(recordEvent.filePath) && !isUploading) {
                CommonDiaLog
                        .newInstance(6,
                                new String[]{"退出录制语音",
                                        "你录制的语音自我介绍没有提交，是否提交后再退出?"},
                                new CommonDiaLog.OnDialogClickListener() {

                                    @Override
                                    public void onClickOk() {
                                        inquiryExit = true;
                                        upLoadVoiceFile();
                                    }

                                    @Override
                                    public void onClickCancal() {
                                        finish();
                                    }
                                }).show(getSupportFragmentManager());
            } else {
                finish();
            }
        } else {
            finish();
        }
    }
}
