/*
 * Lets the user hear three bundled sample voice clips, record their own voice by long-pressing the
 * centre icon, play it back and upload it. A long press calls record(), which starts the
 * VoiceRecorder and the chronometer. Lifting the finger stops recording, and the
 * EventRecordComplete delivered on the event bus stores the result and enables the commit button.
 * Commit sends the file through ApiClient, whose callbacks write the outcome back into the shared
 * ReplyCfg. The fields playState, isPressedLong and isRecordingSuccess are shared by every handler
 * and decide which card to reset and whether recording may start.
 */
package com.app.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.Chronometer.OnChronometerTickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.R;
import com.app.YYApplication;
import com.app.event.ChangeInfoEvent;
import com.app.event.EventPlayStatus;
import com.app.event.EventRecordComplete;
import com.app.event.EventRecordStatus;
import com.app.event.EventVoiceUser;
import com.app.model.ReplyCfg;
import com.app.model.User;
import com.app.model.request.UploadVoiceRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.UploadVoiceResponse;
import com.app.net.ApiClient;
import com.app.ui.MediaPlayerActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.util.voice.VoiceFileManager;
import com.app.util.voice.VoiceRecorder;
import com.app.widget.RecordVoiceDialog;
import com.app.widget.RoundProgressBar;
import com.app.widget.dialog.CommonDiaLog;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.wbtech.ums.UmsAgent;
import com.yy.net.MediaPlayerListener;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.Logger;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 录制语音页面
 */
@SuppressWarnings("deprecation")
public class TranscribeVoiceActivity extends MediaPlayerActivity implements OnClickListener,MediaPlayerListener,ResponseListener{
	/**
	 * The three sample cards; each holds a ring, a photo, a moonlight image and a duration label
	 * that are swapped between playing and stopped looks.
	 */
	private RelativeLayout transcribevoice_photo_one;
	private RelativeLayout transcribevoice_photo_two;
	private RelativeLayout transcribevoice_photo_three;
	private ImageView effectBg,effectTwoBg;
	private ImageView icoBgRing;
	private ImageView voiceIcon;
	private Button voiceAnew;
	private Button voiceCommit;//提交录制
	private TextView voiceState;//录音状态
	private RoundProgressBar voiceRunschedule;
	private Chronometer voiceChronometer;
	/**
	 * animatorSet drives effectBg and animatorSetTwo drives effectTwoBg; when both are running,
	 * the user's own recording counts as playing.
	 */
	private AnimatorSet animatorSet,animatorSetTwo;
	/**
	 * One toast is kept and its text replaced, so quick successive recorder messages overwrite
	 * each other instead of queuing.
	 */
	private Toast toastRemaining;//提示录音剩余时间的
	/**
	 * Obtained lazily on the first record() call and also used by the touch listener to stop
	 * recording.
	 */
	private VoiceRecorder mRecordoperator;
    private int	tag=1;
    /**
     * Set by the long-press handler and cleared on finger lift or on an auto-completed recording,
     * so one press cannot start a second recording.
     */
    private boolean isPressedLong;//是否已经长按过
    /**
     * True once a recording file exists or the server already holds a voice; while true, long
     * press will not record and a plain click plays the recording back instead.
     */
    private boolean isRecordingSuccess;
   /**
    * Last completion event; its filePath and timeLength feed the upload, and its presence drives
    * the exit prompt.
    */
   private EventRecordComplete recordEvent;//录制成功 事件
   private RecordVoiceDialog dialog;
   /**
    * Cleared when a new recording completes and set after a successful upload, so inquiryExit only
    * prompts for unsubmitted recordings.
    */
   private boolean isUploading;//是否正在上传文件
   /**
    * Set when the user chooses to submit from the exit dialog, so a successful upload then closes
    * the page after 2 seconds.
    */
   private boolean inquiryExit;
   private User currentUser;
   /**
    * A non-empty value means a voice is already stored, which locks the page into playback-only
    * mode.
    */
   private String voiceUrl;
   /**
    * These values are stored in playState to say which sample card is active: RECORD is the first
    * card, PLAY the second and STOP the third, while the literal 4 marks the user's own recording.
    */
   private static final int RECORD = 1;
   private static final int PLAY = 2;
   private static final int STOP = 3;
   /**
    * Starts at 0, which matches no card, so the first setStopStart(playState) does nothing.
    */
   private int playState;
 	/**
 	 * Index order matches the three cards: index 0 plays from the first card, 1 from the second, 2
 	 * from the third.
 	 */
 	private final String[] mVoices = {
		"/resources/voice/455821818.amr",
		"/resources/voice/456405854.amr",
		"/resources/voice/493798357.amr",
	};
	private final int TRANSCRIBEVOICE_PHOTO_ONE = 1;
	private final int TRANSCRIBEVOICE_PHOTO_TWO = 2;
	private final int TRANSCRIBEVOICE_PHOTO_THREE = 3;
	private final int TRANSCRIBEVOICE_PHOTO_VOICE = 4;
	private String id;
	/**
	 * Compared with EventPlayStatus.fileId to choose between the two completion toasts.
	 */
	private String localFileId = "testVoiceId";
	/**
	 * Set only by playTestRecord; while true, rebackDefaultStatus leaves playback running.
	 */
	private boolean playLocal = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transcribevoice_layout);
		// Runs before initView, so voiceCommit is still null here and initViewData skips its
		// locking branch; initView repeats that check once the views exist.
		initViewData();
		initView();
		intiActonBar();
		// Hands this activity, as its MediaPlayerListener, to the base player class.
		setPlaySoundListener(this);
	}
	

	
	
	@Override
	public void onResume() {
		super.onResume();
		try{
			// Registered on every resume and unregistered in onStop, so the onEventMainThread
			// handlers only run while the page is visible; any exception from registering is
			// ignored.
			EventBusHelper.getInstance().register(this);
		}catch(Exception e){
			
		}

	}



	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		try{
			EventBusHelper.getInstance().unregister(this);
		}catch(Exception e){}

	} 
	@Override
	protected void onDestroy() {
		// Releases the player before the base class tears the activity down.
		release();
		super.onDestroy();
	}

	private void initView(){
		transcribevoice_photo_one = (RelativeLayout) findViewById(R.id.id_transcribevoice_photo_one);
		ImageView voiceSide = (ImageView) transcribevoice_photo_one.findViewById(R.id.id_iv_voice_side);//播放时 环绕光效效果
		ImageView voicePhoto = (ImageView) transcribevoice_photo_one.findViewById(R.id.id_iv_voice_photo);//头像
		voicePhoto.setBackgroundDrawable(getResources().getDrawable(R.drawable.example_gril_photo_one));
		ImageView coiceMoonlight = (ImageView) transcribevoice_photo_one.findViewById(R.id.id_iv_voice_moonlight);
		final TextView voicetime = (TextView) transcribevoice_photo_one.findViewById(R.id.id_tv_voice_time);//语音播放时间
		// Fixed label text; setVoicetime writes the same value back when this card stops.
		voicetime.setText("00:13");
		TextView voiceintroduce = (TextView) transcribevoice_photo_one.findViewById(R.id.id_tv_voice_introduce);//语音内容说明
		voiceintroduce.setText("自我介绍");
		// Toggle: if this card is already playing, the click only stops it and resets the card. If
		// another clip is playing, that clip is stopped, its card is reset using the old
		// playState, and this clip starts. playState is updated last so the reset still targets
		// the previous card.
		voicetime.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isPlaying()){
					stop();
					if(playState == RECORD){
						setStopStart(playState);
					}else{
						setStopStart(playState);
						setPlayStart(voiceSide, voicePhoto, coiceMoonlight, voicetime);
						play(mVoices[0]);
						playState = RECORD;
					}
				}else{
					setPlayStart(voiceSide, voicePhoto, coiceMoonlight, voicetime);
					play(mVoices[0]);
					playState = RECORD;
				}
			}
		});
		
		transcribevoice_photo_two = (RelativeLayout) findViewById(R.id.id_transcribevoice_photo_two);
		ImageView voiceSideTwo = (ImageView) transcribevoice_photo_two.findViewById(R.id.id_iv_voice_side);//播放时 环绕光效效果
		ImageView voicePhotoTwo = (ImageView) transcribevoice_photo_two.findViewById(R.id.id_iv_voice_photo);
		voicePhotoTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.example_gril_photo_two));
		ImageView coiceMoonlightTwo = (ImageView) transcribevoice_photo_two.findViewById(R.id.id_iv_voice_moonlight);
		final TextView voicetimeTwo = (TextView) transcribevoice_photo_two.findViewById(R.id.id_tv_voice_time);
		voicetimeTwo.setText("00:08");
		TextView voiceintroduceTwo = (TextView) transcribevoice_photo_two.findViewById(R.id.id_tv_voice_introduce);
		voiceintroduceTwo.setText("兴趣爱好");
		voicetimeTwo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isPlaying()){
					stop();
					if(playState == PLAY){
						setStopStart(playState);
					}else{
						setStopStart(playState);
						setPlayStart(voiceSideTwo, voicePhotoTwo, coiceMoonlightTwo, voicetimeTwo);
						play(mVoices[1]);
						playState = PLAY;
					}
				}else{
					setPlayStart(voiceSideTwo, voicePhotoTwo, coiceMoonlightTwo, voicetimeTwo);
					play(mVoices[1]);
					playState = PLAY;
				}
			}
		});
		
		transcribevoice_photo_three = (RelativeLayout) findViewById(R.id.id_transcribevoice_photo_three);
		ImageView voiceSideThree = (ImageView) transcribevoice_photo_three.findViewById(R.id.id_iv_voice_side);//播放时 环绕光效效果
		ImageView voicePhotoThree = (ImageView) transcribevoice_photo_three.findViewById(R.id.id_iv_voice_photo);
		voicePhotoThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.example_gril_photo_three));
		ImageView coiceMoonlightThree = (ImageView) transcribevoice_photo_three.findViewById(R.id.id_iv_voice_moonlight);
		final TextView voicetimeThree = (TextView) transcribevoice_photo_three.findViewById(R.id.id_tv_voice_time);
		voicetimeThree.setText("00:11");
		TextView voiceintroducethree = (TextView) transcribevoice_photo_three.findViewById(R.id.id_tv_voice_introduce);
		voiceintroducethree.setText("征友要求");
		voicetimeThree.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isPlaying()){
					stop();
					if(playState == STOP){
						setStopStart(playState);
					}else{
						setStopStart(playState);
						setPlayStart(voiceSideThree, voicePhotoThree, coiceMoonlightThree, voicetimeThree);
						play(mVoices[2]);
						playState = STOP;
					}
				}else{
					setPlayStart(voiceSideThree, voicePhotoThree, coiceMoonlightThree, voicetimeThree);
					play(mVoices[2]);
					playState = STOP;
				}
			}
		});
		voiceAnew = (Button) findViewById(R.id.id_bt_voice_anew);
		voiceAnew.setOnClickListener(this);
		voiceCommit = (Button) findViewById(R.id.id_bt_voice_commit);
		voiceCommit.setOnClickListener(this);
		voiceState = (TextView) findViewById(R.id.id_tv_voice_state);
		voiceRunschedule = (RoundProgressBar) findViewById(R.id.id_pro_voice_runschedule);
		// Progress is counted in whole seconds, so a maximum of 30 fills the ring over a 30 second
		// recording.
		voiceRunschedule.setMax(30);//设置总时间
		voiceChronometer = (Chronometer) findViewById(R.id.id_ct_voice_state);//计时器
		voiceChronometer.setOnChronometerTickListener(new OnChronometerTickListener() {//计时器计时
					@Override
					public void onChronometerTick(Chronometer chronometer) {
						if(chronometer != null){
							String string = chronometer.getText().toString();
							if(!StringUtils.isEmpty(string)){
								// The chronometer text looks like "00:17"; the part after the
								// colon is the seconds, so this gives 17 and the minutes are
								// ignored.
								int voicetime = Integer.parseInt(string.split(":")[1]);
								// At a reading of 28 the progress jumps to 30, so the ring looks
								// full even if the last ticks do not arrive before recording
								// stops.
								if(voicetime == 28){//－－时间未精确到秒。。。  加个 补时间
									voiceRunschedule.setProgress(voicetime + 2);
								}else{
									voiceRunschedule.setProgress(voicetime);
								}
							}
						}
					}
		});
		ImageView voiceIconBg = (ImageView) findViewById(R.id.id_iv_voice_icon_bg);//最中间，点击能够 实现 录音
		effectBg = (ImageView) findViewById(R.id.id_iv_voice_icon_effect_one_bg);//第一层
		effectTwoBg = (ImageView) findViewById(R.id.id_iv_voice_icon_effect_two_bg);//第二层
		initAnimator(effectBg, effectTwoBg);//声音特效

		icoBgRing = (ImageView) findViewById(R.id.id_iv_voice_icon_bg_ring);//环形 背景
		voiceIcon = (ImageView) findViewById(R.id.id_iv_voice_icon);//音响 icon
		// The touch listener returns false, so the long-click and click listeners below still
		// receive the gesture; it only acts on finger lift.
		voiceIconBg.setOnTouchListener(new MyOnTouchListener());
		voiceIconBg.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				boolean res = true;;
				// Returning false when recording is refused lets the plain click listener handle
				// the release, which is how a finished recording gets played.
				if(!isPressedLong  && !isRecordingSuccess){//一次 只能录制一条语音的开关
					isPressedLong = true;
					if(isPlaying()){
						stop();
					}
					// Resets whichever sample card or playback animation was active before
					// recording begins.
					setStopStart(playState);
					record();
					UmsAgent.onEvent(mContext, "recordBtnClick");
				}else{
					res = false;
				}
				return res;
				
			}
		});
		voiceIconBg.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Clicks only act once a recording exists. Running animations mean the recording
				// is playing, so this branch pauses; otherwise playback starts.
				if(isRecordingSuccess){
					stop();
					if(animatorSet.isRunning() && animatorSetTwo.isRunning()){
						animatorSet.end();
						animatorSetTwo.end();
						voiceState.setText("点击试听");
						voiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.transcribevoice_play_big));
						voiceIcon.setPadding(ToastUtil.dpToPx(5.0f), 0, 0, 0);
					}else{
						// Resets a sample card left in its playing look before playState is
						// switched to the user's own recording.
						if(playState != 4){
							setStopStart(playState);
						}
						playState = 4;
						animatorSet.start();
						// The second ring starts 800 ms after the first, so the two pulses are
						// staggered.
						new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								animatorSetTwo.start();
							}
						}, 800);
						
						play();
						UmsAgent.onEvent(mContext, "startRecordBtnClick");
						voiceState.setText("点击暂停");
						voiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.transcribevoice_pause_big));
						voiceIcon.setPadding(0, 0, 0, 0);
					}
				}
			}
		});
		// Same lock as in initViewData, applied here because the views now exist.
		if(!StringUtils.isEmpty(voiceUrl)){//语音自我介绍 一旦存在就不能修改
			isRecordingSuccess = true;
			voiceCommit.setEnabled(false);//将提交按钮置为不可点击状态
			voiceCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.play_voice_gray_bg));
			voiceCommit.setTextColor(Color.parseColor("#ffffff"));
			transcribePlayStart(true);
		}
	}
	
	/**初始化两层音效动画
	 * @param effectBg
	 * @param effectTwoBg
	 */
	private void initAnimator(View effectBg , View effectTwoBg){
		// Each layer fades alpha from 0.3 to 0 while scaling from 1 to 1.5 over 2000 ms. A repeat
		// count of 30 gives 31 runs, about 62 seconds, which outlasts a 30 second recording.
		ObjectAnimator fadeOut  = ObjectAnimator.ofFloat(effectBg, "alpha", 0.3f, 0f);//透明度
		fadeOut.setRepeatCount(30);
		ObjectAnimator scalesYOne = ObjectAnimator.ofFloat(effectBg, "scaleY", 1f, 1.5f);//Y缩放
		scalesYOne.setRepeatCount(30);
		ObjectAnimator scalesXOne = ObjectAnimator.ofFloat(effectBg, "scaleX", 1f, 1.5f);//X缩放
		scalesXOne.setRepeatCount(30);
		animatorSet = new AnimatorSet();//将动画插入集合中
		animatorSet.play(fadeOut).with(scalesYOne).with(scalesXOne);//实现同时开始
		animatorSet.setDuration(2000);
		
		ObjectAnimator fadeOutTwo  = ObjectAnimator.ofFloat(effectTwoBg, "alpha", 0.3f, 0f);
		fadeOutTwo.setRepeatCount(30);
		ObjectAnimator scalesYTwo = ObjectAnimator.ofFloat(effectTwoBg, "scaleY", 1f, 1.5f);
		scalesYTwo.setRepeatCount(30);
		ObjectAnimator scalesXTwo = ObjectAnimator.ofFloat(effectTwoBg, "scaleX", 1f, 1.5f);
		scalesXTwo.setRepeatCount(30);
		animatorSetTwo = new AnimatorSet();
		animatorSetTwo.play(fadeOutTwo).with(scalesYTwo).with(scalesXTwo);
		animatorSetTwo.setDuration(2000);
		
	}
	
	 /**语音 停止播放时调用的方法
	 * @param index
	 */
	private void setStopStart(int index){
		// Values 1 to 3 restore a sample card; 4 only stops the own-recording animation and only
		// when both sets are running; any other value such as the initial 0 does nothing.
		RelativeLayout relativeLayout = null;
		if(index == RECORD){
			relativeLayout = transcribevoice_photo_one;
		}else if(index == PLAY){
			relativeLayout = transcribevoice_photo_two;
		}else if(index == STOP){
			relativeLayout = transcribevoice_photo_three;
		}else if(index == 4){
			if(animatorSet.isRunning()&& animatorSetTwo.isRunning()){
				animatorSet.end();
				animatorSetTwo.end();
				voiceState.setText("点击试听");
				voiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.transcribevoice_play_big));
				voiceIcon.setPadding(ToastUtil.dpToPx(5.0f), 0, 0, 0);
			}
		}
		if(relativeLayout != null){
			ImageView voiceSide = (ImageView) relativeLayout.findViewById(R.id.id_iv_voice_side);
			ImageView coiceMoonlight = (ImageView) relativeLayout.findViewById(R.id.id_iv_voice_moonlight);
			TextView voicetime = (TextView) relativeLayout.findViewById(R.id.id_tv_voice_time);
			if(voiceSide.getVisibility() == View.VISIBLE){
				voiceSide.setVisibility(View.GONE);//隐藏 环绕效果
			}
			if(coiceMoonlight.getVisibility() == View.GONE){
				coiceMoonlight.setVisibility(View.VISIBLE);
			}
			Drawable drawable= getResources().getDrawable(R.drawable.transcribevoice_play);
			// Bounds must be set because setCompoundDrawables draws with the drawable's own
			// bounds; here the icon is 15 dp square.
			drawable.setBounds(0, 0, ToastUtil.dpToPx(15.0f), ToastUtil.dpToPx(15.0f));
			voicetime.setCompoundDrawables(null, drawable, null, null);
			// setVoicetime reads playState rather than index, so callers must call this before
			// changing playState; every caller does so.
			setVoicetime(voicetime);
		}
	}
	
	
	private void setVoicetime(TextView voicetime) {
		if(playState == RECORD){
			voicetime.setText("00:13");
		}else if(playState == PLAY){
			voicetime.setText("00:08");
		}else if(playState == STOP){
			voicetime.setText("00:11");
		}
		
	}

	/**语音 开始播放时 调用方法
	 * @param voiceSide
	 * @param photo
	 * @param coiceMoonlight
	 * @param voicetime
	 */
	private void setPlayStart(ImageView voiceSide ,ImageView photo ,ImageView coiceMoonlight ,TextView voicetime){
		if(voiceSide.getVisibility() == View.GONE){
			voiceSide.setVisibility(View.VISIBLE);
		}
		if(coiceMoonlight.getVisibility() == View.VISIBLE){
			coiceMoonlight.setVisibility(View.GONE);
		}
		Drawable drawable= getResources().getDrawable(R.drawable.transcribevoice_pause);
		drawable.setBounds(0, 0, ToastUtil.dpToPx(15.0f), ToastUtil.dpToPx(15.0f));
		voicetime.setCompoundDrawables(null, drawable, null, null);
		// The duration text is cleared while playing, leaving only the pause icon.
		voicetime.setText("");
	}

		private void initViewData() {
		 	YYApplication app = YYApplication.getInstance();
			if(app != null){
				currentUser = app.getUser();
				GetConfigInfoResponse info = app.getConfigInfo();
				if(info != null){
					ReplyCfg replyCfg = info.getReplyCfg();
					if(replyCfg != null){
						voiceUrl = replyCfg.getVoiceUrl();
					}
				}
			}
			// voiceCommit is null on the first call from onCreate, so this branch only runs on
			// later calls, such as after a successful upload.
			if(!StringUtils.isEmpty(voiceUrl) && voiceCommit != null){
				isRecordingSuccess = true;
				voiceCommit.setEnabled(false);//将提交按钮置为不可点击状态
				voiceCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.play_voice_gray_bg));
				voiceCommit.setTextColor(Color.parseColor("#ffffff"));
				transcribePlayStart(true);
			}
	 }
		private void intiActonBar() {
			ActionBarFragment fragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.transcribevoice_action_bar_fragment);
			fragment.setTitle("录制语音");
			 // Back in the action bar goes through the same exit check as the system back key.
			 fragment.setLeftButton(R.drawable.btn_back_selector, new ActionBarFragment.LeftClickListener() {
				
			        @Override
			        public void onClick(View v) {
			        	UmsAgent.onEvent(mContext, "btnBack");
			        	inquiryExit();
			        }
			    });
		}

	private void playTestRecord(){
		playLocal = true;
		if(isPlaying()){
			stop();
		}
		// Plays a bundled asset and marks the playback as local, which changes how onError and
		// rebackDefaultStatus behave.
		play("file:///android_asset/test.m4a");
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Stopping playback first means re-record and commit never leave a card or the big icon in
		// its playing look.
		if(isPlaying()){//在 音频播放的情况下，任意点击屏幕中按钮 先停止播放
			stop();
			setStopStart(playState);
		}
		if(id == R.id.id_bt_voice_anew){
			if(animatorSet.isRunning()&& animatorSetTwo.isRunning()){
				animatorSet.end();
				animatorSetTwo.end();
			}
			// Clearing the flag allows the next long press to record; the old recordEvent is kept
			// until a new completion event replaces it.
			isRecordingSuccess = false;
			voiceAnew.setVisibility(View.GONE);
			voiceCommit.setVisibility(View.GONE);
			icoBgRing.setVisibility(View.VISIBLE);//icon背景 环形图
			voiceRunschedule.setVisibility(View.VISIBLE);//录音进度
			voiceState.setText(getResources().getString(R.string.str_recording_voice_long_click));
			voiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.transcribevoice_voice));
			voiceIcon.setPadding(0, 0, 0, 0);
		}else if(id == R.id.id_bt_voice_commit){
			if(animatorSet.isRunning()&& animatorSetTwo.isRunning()){
				animatorSet.end();
				animatorSetTwo.end();
			}
			// With no completion event, such as when the voice came from the server, commit does
			// nothing.
			if(recordEvent != null){
				upLoadVoiceFile();
			}
		}

	}
	
	/**录制完成，未选择重录 或是提交回调语音时，停止放音效动画 和 其他，必须执行的方法
	 * @param isTouch
	 */
	private void transcribePlayStart(boolean isTouch){
		// Reads as (isRecordingSuccess && isPressedLong) || isTouch. On finger lift after a
		// completed recording, the first part is true and the playback layout is shown. If
		// completion has not yet been reported, the else branch resets the prompt. With isTouch
		// true (voice already stored), the playback layout is forced.
		if(isRecordingSuccess && isPressedLong || isTouch){//说明 录制进度 结束后 ,和重录第一次 点击 发声进入这里
			voiceChronometer.stop();
			voiceChronometer.setVisibility(View.GONE);//将 时间标签 隐藏
			icoBgRing.setVisibility(View.GONE);
			voiceRunschedule.setProgress(0);
			voiceRunschedule.setVisibility(View.GONE);
			
			voiceAnew.setVisibility(View.VISIBLE);
			voiceCommit.setVisibility(View.VISIBLE);
			voiceState.setVisibility(View.VISIBLE);
			voiceState.setText("点击试听");
			voiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.transcribevoice_play_big));
			voiceIcon.setPadding(ToastUtil.dpToPx(5.0f), 0, 0, 0);
		}else if(!isRecordingSuccess){
			voiceChronometer.stop();
			voiceChronometer.setVisibility(View.GONE);//将 时间标签 隐藏
			
			voiceState.setVisibility(View.VISIBLE);//显示可点击事件
			voiceState.setText(getResources().getString(R.string.str_recording_voice_long_click));
			voiceRunschedule.setProgress(0);

		}
	}
	
	private void noticeAudioMsg(String txt) {
		if (toastRemaining == null) {
			toastRemaining = Toast
					.makeText(mContext, txt, Toast.LENGTH_SHORT);
			toastRemaining.setGravity(Gravity.CENTER, 0, 0);
		} else {
			toastRemaining.setText(txt);
		}

		toastRemaining.show();
	}

	public void record() {
		if(mRecordoperator == null) {
			mRecordoperator = VoiceRecorder.getInstance(YYApplication.getInstance());
		}
		// Stays empty when no user is loaded, and that empty id is passed to the recorder.
		String userId = "";
		if(currentUser != null){
			userId = currentUser.getId();
		}
		voiceState.setVisibility(View.GONE);//将 时间标签 隐藏
		voiceChronometer.setVisibility(View.VISIBLE);//显示可点击事件
		// Setting the base to the current elapsed time makes the chronometer start at 00:00 for
		// each recording.
		voiceChronometer.setBase(SystemClock.elapsedRealtime());;//计时器清零 
        voiceChronometer.start();
        // The 30000 matches the progress maximum of 30 set in initView, counted in seconds there.
        mRecordoperator.startRecord(userId, true, 30000);
	}

	public void play() {
		YYApplication application = YYApplication.getInstance();
		User user = application.getUser();
		if (user != null) {
			String path = null;
			// Prefers the local file stored under the user's id; if that file is missing, the
			// voice URL from the config is used instead. An empty path is passed through
			// unchanged, and nothing plays without a user.
			path = VoiceFileManager.getInstance().getFilePath(user.getId()); 
			if (!StringUtils.isEmpty(path)) {
				File file = new File(path);
				if (!file.exists()) {
					if(application != null){
						GetConfigInfoResponse info = application.getConfigInfo();
						if(info != null){
							ReplyCfg replyCfg = info.getReplyCfg();
							if(replyCfg != null){
								path = replyCfg.getVoiceUrl();
							}
						}
					}
				}
			}
			
			if (Logger.enabled)
				Logger.log("play path = " + path);

			if (isPlaying()) {
				stop();
			}
			
			play(path);
		}
	}
	
	/**
	 * Finger lift stops recording. transcribePlayStart runs before isPressedLong is cleared
	 * because it reads that flag.
	 */
	private class MyOnTouchListener implements OnTouchListener {

		@SuppressLint("ClickableViewAccessibility") @Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			 switch (action) {
             case MotionEvent.ACTION_UP:
            	 if (mRecordoperator != null) {
    					mRecordoperator.stopRecordSafely();
    			 }
            	 transcribePlayStart(false);
            	 isPressedLong = false;
            	 
            	 break;
			 }
			// Not consuming the event keeps long-click and click detection working on the same
			// view.
			return false;
		}
		
	};
	 
	    public void onEventMainThread(EventRecordStatus event) {
	    	 // Shows recorder status messages, reusing one toast.
	    	 noticeAudioMsg(event.msg);
	    }
	    
	    public void onEventMainThread(EventRecordComplete event) {
	    	if (event != null) {
	    		recordEvent = event;
	    		// Only a non-empty file path counts as a successful recording and enables commit
	    		// in the brand colour.
	    		if(!StringUtils.isEmpty(recordEvent.filePath)){
	    			isRecordingSuccess = true;
	    			voiceCommit.setEnabled(true);//将提交按钮置为可点击状态
	    			voiceCommit.setTextColor(mContext.getResources().getColor(R.color.new_brand_primary_color));
	    			voiceCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.voice_button_selecter));
	    		}
	    		// An auto-flagged completion resets the UI the same way finger lift does, again
	    		// reading isPressedLong before clearing it.
	    		if(event.auto){
	    			transcribePlayStart(false);
	    			isPressedLong = false;
	    		}
	    		// A new recording is unsubmitted, so leaving the page will prompt again.
	    		isUploading = false;
	    	}
	    }
	    private void upLoadVoiceFile() {
			int partCount = 0;
			ReplyCfg config = YYApplication.getInstance().getConfigInfo().getReplyCfg();
			if(config != null && config.getType() != 0){
				int index = config.getType();
				partCount = index;
			}
			long length = 0;
			InputStream targets = null;
			File file = null;
			try {
				file = new File(recordEvent.filePath);
				targets = new FileInputStream(file);
				// available() is used as the upload length. On IOException the file's length is
				// used instead. If the file is missing, the stream stays null and the length 0,
				// and the request is still sent.
				length = targets.available();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				
				e.printStackTrace();
				length = file.length();
			}
			UploadVoiceRequest request=new UploadVoiceRequest(recordEvent.timeLength, targets, "amr", length);
			// Results come back to this activity through onResponeStart, onSuccess and onFailure.
			ApiClient.getInstance().uploadVoice(request,UploadVoiceResponse.class,this);
	    }
	    
		public void onEventMainThread(EventPlayStatus event) {
			if (localFileId.equals(event.fileId)) {
				ToastUtil.showToast("试听完毕");
			}else{
				ToastUtil.showToast("播放完成！！");
			}
		}
	    
		@Override
		public void onResponeStart(String url) {
			// The loading dialog is dismissed in the success and failure branches below.
			showLoadingDialog("正在上传...");
		}


		@Override
		public void onLoading(String url, long byteWritten, long totalSize) {
			
		}

		@Override
		public void onSuccess(String url, Object object) {
			// Only upload responses are handled; other URLs leave the dialog as it is.
			if ("/setting/uploadVoice".equals(url)) {
				if (object instanceof UploadVoiceResponse) {
					UploadVoiceResponse response = (UploadVoiceResponse) object;
					int isDazzleColour = response.getIsDazzleColour();
					if (response.getIsSucceed() == 1) {
						User user = YYApplication.getInstance().getUser();
						if (user != null) {
							String path = user.getId();
							// The uploaded local file is deleted. The user id is then written as
							// the config voice URL, so voiceUrl becomes non-empty and initViewData
							// below locks the page.
							VoiceRecorder.deleteRecord(recordEvent.filePath,
									path);
							setReplyConfig(path);
						}
						ToastUtil.showToast("提交成功");
						
						// Male users who meet the isDazzleColour condition get a preference flag
						// after 1 second; the page then closes and an EventVoiceUser is posted.
						if(user != null && user.getGender() == 1 && isDazzleColour == 1){//男士用户且满足炫彩照条件时，记录标识并关闭页面
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								
								@Override
								public void run() {
									AppPreferences.getInstance().setIntPref("RecordingVoicePhoto", 1);
									finish();
									EventBusHelper.getInstance().post(new EventVoiceUser());//通知 更改状态
								}
							}, 1 * 1000);
						}
						
						isUploading = true;
						// If the upload came from the exit dialog, the page closes 2 seconds
						// later, after the success toast has shown.
						if(inquiryExit){
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								
								@Override
								public void run() {
									finish();
								}
							}, 2 * 1000);
						}
						
						
						EventBusHelper.getInstance().post(new ChangeInfoEvent());//通知用户资料已变更
						// Now that voiceCommit exists, this re-run disables commit and switches to
						// the playback layout.
						initViewData();//提交成功后，重新调用初始化数据对象方法，保持最新状态
						dismissLoadingDialog();
					}else{
						ToastUtil.showToast("上传失败");
						// Clearing the shared voice URL keeps failed uploads from looking like a
						// stored voice.
						setReplyConfig(null);
						dismissLoadingDialog();
					}
				}
			}
		}


		@Override
		public void onFailure(String url, Throwable error, int errorNo,
				String strMsg) {
			ToastUtil.showToast("上传失败");
			dismissLoadingDialog();
			setReplyConfig(null);
		}

		private void setReplyConfig(String url){
			// Writes into the shared config object, which initViewData and play() read later.
			YYApplication app = YYApplication.getInstance();
			if(app != null){
				GetConfigInfoResponse config = app.getConfigInfo();
				if(config != null){
					ReplyCfg replyCfg = config.getReplyCfg();
					if(replyCfg != null){
						replyCfg.setVoiceUrl(url);
					}
				}
			}
		}
		
		@Override
		public void onCompletion(MediaPlayer player) {
			// Resets the card of the clip that just finished; the own-recording branch below
			// restores the big icon.
			setStopStart(playState);//还原 播放初始化状态
			if(animatorSet.isRunning() && animatorSetTwo.isRunning()){//还原 点击状态
				stop();
				animatorSet.end();
				animatorSetTwo.end();
				voiceState.setText("点击试听");
				voiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.transcribevoice_play_big));
				voiceIcon.setPadding(ToastUtil.dpToPx(5.0f), 0, 0, 0);
			}
		}

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			if(!playLocal){
			}
			// Any playback error stops and releases the player; playLocal does not change this
			// path.
			stop();
			release();
			return false;
		}

		public boolean onInfo(MediaPlayer mp, int what, int extra) {
			return false;
		}

		public void onBufferingUpdate(MediaPlayer mp, int percent) {
			
		}

		@Override
		public void rebackDefaultStatus() {
			// Bundled test playback keeps running; other playback is stopped.
			if(!playLocal){
				stop();
			}
		}
	
	@Override
	public void onBackPressed() {
		// Goes through the submit prompt instead of closing straight away.
		inquiryExit();
	}
	
	private void inquiryExit(){
		if(recordEvent != null){
			// Prompts only when a recorded file exists and has not yet been uploaded. OK sets
			// inquiryExit and uploads, so the page closes only after a successful upload. Cancel
			// closes at once without uploading.
			if(!StringUtils.isEmpty(recordEvent.filePath)&& !isUploading){
				CommonDiaLog.newInstance(6, new String[] { "退出录制语音", "你录制的语音自我介绍没有提交，是否提交后再退出?"},
						new CommonDiaLog.OnDialogClickListener(){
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
			}else{
				finish();
			}
		}else{
			finish();
		}
	
	
	}
	
}
