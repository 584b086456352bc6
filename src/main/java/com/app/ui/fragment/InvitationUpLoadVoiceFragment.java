/*
 * Lets the user record a voice clip by pressing and holding a button, play it back and upload it,
 * or shows an "already uploaded" panel, depending on a status string read from preferences. A long
 * press starts the VoiceRecorder and lifting the finger stops it. An EventRecordComplete from the
 * event bus then stores the file path and duration, saves the path under the "VoiceUrl" preference
 * and switches the control button from record mode to play mode. Upload streams the file through
 * ApiClient with this fragment as the response listener. On success the server URL replaces
 * "VoiceUrl" and initAlready swaps in the uploaded panel, while close, back and search post
 * InvitationFenEvent and finish the host activity.
 */
package com.app.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.event.EventRecordComplete;
import com.app.event.EventRecordStatus;
import com.app.event.InvitationFenEvent;
import com.app.event.StartSearchYuanFenEvent;
import com.app.model.User;
import com.app.model.request.UploadFileRequest;
import com.app.model.response.UploadFileResponse;
import com.app.net.ApiClient;
import com.app.listener.ConditionShowTagHost;
import com.app.ui.activity.InvitationEntranceActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.util.voice.VoiceRecorder;
import com.yy.net.MediaPlayerListener;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.AudioPlayer;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.ImageListeners;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class InvitationUpLoadVoiceFragment extends MyFragment implements MediaPlayerListener, ResponseListener {
	private View uploadVoice;
	private TextView invitationUploadVoiceCenterText;
	private TextView invitationUploadVoicePresentLevel;
	private TextView invitationUploadVoiceNextLevel;
	private ImageView invitationUploadVoiceClose;
	private Button invitationUploadVoiceRetry;
	private Button invitationUploadVoiceControl;
	private Button invitationUploadVoiceUpload;
	private TextView invitationUploadVoiceHint;
	private User mUser;
	private String id;
	private Resources resources;
	private VoiceRecorder mRecordoperator;
	private AudioPlayer playSound;
	/**
	 * Null until a recording completes, and reset to "" by retry; upload is skipped while it is
	 * empty.
	 */
	private String filePath;//录制语音上传语音文件路径
	/**
	 * Duration from the completion event, passed unchanged into the upload request.
	 */
	private int time;//上传语音时长
	/**
	 * Host activity, cast in onCreate; it shows the upload loading dialog and is finished by
	 * close, back and search.
	 */
	private InvitationEntranceActivity mActivity;
	/**
	 * Host activity seen through its ConditionShowTagHost interface; this fragment registers
	 * itself in onViewCreated and clears itself in onBackPressed and onDestroyView.
	 */
	private ConditionShowTagHost showTag;

	private RelativeLayout idInvitationUploadPhotoAlready;
	private ImageView idInvitationUploadPhotoClose;
	private ImageView idInvitationUploadPhoto;
	private ImageView invitationBadge;
	private TextView idInvitationUploadPhotoNumber;
	private Button invitationAlreadySearch;
	private ImageView invitationAlreadyUpgradeLeft,invitationAlreadyUpgradeRight;
	private RelativeLayout invitationAlreadyUpgrade;
	private TextView invitationUploadPhotoAlreadyHintOne,invitationUploadPhotoAlreadyHintTwo;

	/**
	 * Decoded once in initData and used as both the loading and the error image for the uploaded
	 * photo.
	 */
	private Bitmap bitmap;
	private String number;
	/**
	 * Read once from preferences in initData; onViewCreated and initAlready branch on its exact
	 * string value.
	 */
	private String status;

	public static InvitationUpLoadVoiceFragment newInstance() {
		Bundle bundle = new Bundle();
		InvitationUpLoadVoiceFragment fragment = new InvitationUpLoadVoiceFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement ConditionShowTagHost, or this cast throws
		// ClassCastException.
		showTag = (ConditionShowTagHost) activity;
	}

	@Override
	protected void onVisible(boolean isVisibleToUser) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = (InvitationEntranceActivity)getActivity();
		// Registration happens in onViewCreated and unregistration in onDestroyView. Recording and
		// completion events reach this fragment only between those two calls.
		// This must run before onViewCreated, because the view setup branches on status and needs
		// the player and the placeholder bitmap.
		initData();
	}

	/**
	 * Loads the shared state that view setup depends on: current user, resources, placeholder
	 * bitmap, audio player, and the invitation number and status strings.
	 */
	private void initData() {
		this.mUser = YYApplication.getInstance().getUser();
		resources = YYApplication.getInstance().getResources();
		bitmap = BitmapFactory.decodeResource(mActivity.getResources(),
				R.drawable.personage_space_photo_bg);
		playSound = new AudioPlayer();
		this.number = AppPreferences.getInstance().readString("InvitationNumber");
		this.status = AppPreferences.getInstance().readString("InvitationStatus");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent; the fragment manager attaches the returned view.
		return inflater.inflate(R.layout.invitation_upload_voice, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if(showTag != null){
			showTag.setConditionShowTag(this);
		}
		EventBusHelper.getInstance().register(this);
		// onDestroyView nulls the player, and a fragment can get a new view without onCreate
		// running again, so the player is rebuilt here in that case.
		if (playSound == null){
			playSound = new AudioPlayer();
		}
		// Playback callbacks such as onCompletion come back to this fragment.
		playSound.setListener(this);
		uploadVoice = view.findViewById(R.id.invitation_upload_voice);
		invitationUploadVoiceCenterText = (TextView) view.findViewById(R.id.invitation_upload_voice_center_text);
		invitationUploadVoicePresentLevel = (TextView) view.findViewById(R.id.invitation_upload_voice_present_level);
		invitationUploadVoiceNextLevel = (TextView) view.findViewById(R.id.invitation_upload_voice_next_level);
		invitationUploadVoiceClose = (ImageView) view.findViewById(R.id.invitation_upload_voice_close);
		invitationUploadVoiceClose.setOnClickListener(mCloseListener);
		invitationUploadVoiceRetry = (Button) view.findViewById(R.id.invitation_upload_voice_retry);
		invitationUploadVoiceRetry.setOnClickListener(mVoiceRetryListener);
		invitationUploadVoiceControl = (Button) view.findViewById(R.id.invitation_upload_voice_control);
		invitationUploadVoiceUpload = (Button) view.findViewById(R.id.invitation_upload_voice_upload);
		invitationUploadVoiceUpload.setOnClickListener(mVoiceUploadListener);
		invitationUploadVoiceHint = (TextView) view.findViewById(R.id.invitation_upload_voice_hint);

		// Only the "5" branch changes this image; the others keep the layout default.
		ImageView imageView = (ImageView) view.findViewById(R.id.invitation_upload_voice_top_one);
		assignViews(view);
		// "3" and "5" enable hold-to-record on the control button, and "5" also swaps the top
		// image and the level texts and icons. "4" and "6" skip recording and show the uploaded
		// panel at once. Any other value leaves the layout as inflated with no recording
		// listeners.
		if (status.equals("3")){
			invitationUploadVoiceControl.setOnLongClickListener(mControlRecordListener);
			invitationUploadVoiceControl.setOnTouchListener(new MyOnTouchListener());
		}else if (status.equals("5")){
			imageView.setBackgroundDrawable(YYApplication.getInstance().getResources().getDrawable(R.drawable.invitation_upload_voice_top_two_bg));
			invitationUploadVoiceControl.setOnTouchListener(new MyOnTouchListener());
			invitationUploadVoiceControl.setOnLongClickListener(mControlRecordListener);
			invitationUploadVoiceCenterText.setText(R.string.invitation_upload_voice_center_text_two);
			invitationUploadVoicePresentLevel.setText("当前级别：震撼登场");
			Drawable levelOne = YYApplication.getInstance().getResources().getDrawable(R.drawable.invitation_level_three);
			// Compound drawables set with setCompoundDrawables are invisible unless bounds are
			// set, so the intrinsic size is used.
			levelOne.setBounds(0, 0, levelOne.getIntrinsicWidth(), levelOne.getIntrinsicHeight());
			invitationUploadVoicePresentLevel.setCompoundDrawables(null, null, levelOne, null);
			invitationUploadVoiceNextLevel.setText("下一级别：天籁之音");
			Drawable levelTwo = YYApplication.getInstance().getResources().getDrawable(R.drawable.invitation_level_four);
			levelTwo.setBounds(0, 0, levelTwo.getIntrinsicWidth(), levelTwo.getIntrinsicHeight());
			invitationUploadVoiceNextLevel.setCompoundDrawables(null, null, levelTwo, null);
		}else if (status.equals("4")){
			initAlready();
		}else if (status.equals("6")){
			initAlready();
		}
	}

	/**
	 * Looks up the views of the uploaded panel so initAlready can fill it later, including when it
	 * is called after an upload succeeds.
	 */
	private void assignViews(View view) {
		idInvitationUploadPhotoAlready = (RelativeLayout) view.findViewById(R.id.id_invitation_upload_photo_already);
		idInvitationUploadPhotoClose = (ImageView) view.findViewById(R.id.id_invitation_upload_photo_close);
		idInvitationUploadPhoto = (ImageView) view.findViewById(R.id.id_invitation_upload_photo);
		invitationBadge = (ImageView) view.findViewById(R.id.invitation_badge);
		idInvitationUploadPhotoNumber = (TextView) view.findViewById(R.id.id_invitation_upload_photo_number);
		invitationUploadPhotoAlreadyHintOne = (TextView) view.findViewById(R.id.invitation_upload_photo_already_hint_one);
		invitationUploadPhotoAlreadyHintTwo = (TextView) view.findViewById(R.id.invitation_upload_photo_already_hint_two);
		invitationAlreadySearch = (Button) view.findViewById(R.id.invitation_already_search);
		invitationAlreadyUpgrade = (RelativeLayout) view.findViewById(R.id.invitation_already_upgrade);
		invitationAlreadyUpgradeLeft = (ImageView) view.findViewById(R.id.invitation_already_upgrade_left);
		invitationAlreadyUpgradeRight = (ImageView) view.findViewById(R.id.invitation_already_upgrade_right);
	}

	/**
	 * Fills and shows the uploaded panel and hides the recording panel. Statuses "3" and "4" show
	 * one badge set, "5" and "6" the next. After a successful upload the status is still the value
	 * read in initData, so an upload made under "3" lands in the first branch and one made under
	 * "5" in the second.
	 */
	private void initAlready() {
		if (status.equals("3") || status.equals("4")){
			// The upgrade overlay stays visible until tapped once. The tap stores this flag, so
			// later visits hide it immediately; each tier pair uses its own key.
			boolean isShow = AppPreferences.getInstance().readBoolean("isShowVoiceOne", false);
			if (!isShow){
				invitationAlreadyUpgrade.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						AppPreferences.getInstance().saveBoolean("isShowVoiceOne",true);
						invitationAlreadyUpgrade.setVisibility(View.GONE);
					}
				});
			}else {
				invitationAlreadyUpgrade.setVisibility(View.GONE);
			}
			invitationAlreadyUpgradeLeft.setBackgroundDrawable(YYApplication.getInstance().getResources().getDrawable(R.drawable.invitation_badge_two_small));
			invitationAlreadyUpgradeRight.setBackgroundDrawable(YYApplication.getInstance().getResources().getDrawable(R.drawable.invitation_badge_three_big));
			invitationBadge.setBackgroundDrawable(resources.getDrawable(R.drawable.invitation_badge_three));
			invitationUploadPhotoAlreadyHintOne.setText("语音已上传，升级为震撼登场\n下一级别天籁之音");
			invitationUploadPhotoAlreadyHintOne.setCompoundDrawables(null,null,null,null);
			invitationUploadPhotoAlreadyHintOne.setGravity(Gravity.CENTER_HORIZONTAL);
			invitationUploadPhotoAlreadyHintTwo.setText("");
			invitationUploadPhotoAlreadyHintTwo.setCompoundDrawables(null, null, null, null);
		}else if (status.equals("5") || status.equals("6")){
			boolean isShow = AppPreferences.getInstance().readBoolean("isShowVoiceTwo", false);
			if (!isShow){
				invitationAlreadyUpgrade.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						AppPreferences.getInstance().saveBoolean("isShowVoiceTwo",true);
						invitationAlreadyUpgrade.setVisibility(View.GONE);
					}
				});
			}else {
				invitationAlreadyUpgrade.setVisibility(View.GONE);
			}
			invitationAlreadyUpgradeLeft.setBackgroundDrawable(resources.getDrawable(R.drawable.invitation_badge_three_small));
			invitationAlreadyUpgradeRight.setBackgroundDrawable(resources.getDrawable(R.drawable.invitation_badge_four_big));
			invitationBadge.setBackgroundDrawable(resources.getDrawable(R.drawable.invitation_badge_four));
			invitationUploadPhotoAlreadyHintOne.setText("语音已上传，升级为天籁之音\n下一级别万众瞩目");
			invitationUploadPhotoAlreadyHintOne.setGravity(Gravity.CENTER_HORIZONTAL);
			invitationUploadPhotoAlreadyHintOne.setCompoundDrawables(null, null, null, null);
			invitationUploadPhotoAlreadyHintTwo.setText("");
			invitationUploadPhotoAlreadyHintTwo.setCompoundDrawables(null, null, null, null);
		}

		// The photo is loaded only when a stored image URL exists; otherwise the layout's own
		// image stays.
		String imgUrl = AppPreferences.getInstance().readString("InvitationImgUrl");
		uploadVoice.setVisibility(View.GONE);
		idInvitationUploadPhotoAlready.setVisibility(View.VISIBLE);
		idInvitationUploadPhotoClose.setOnClickListener(mCloseListener);
		if (!StringUtils.isEmpty(imgUrl)) {
			YYApplication.getInstance().getMemoryImageLoader().displayImage(imgUrl,
					ImageListeners.createImageListener(idInvitationUploadPhoto, bitmap, bitmap), idInvitationUploadPhoto.getWidth(), idInvitationUploadPhoto.getHeight(),false);
		}
		// Inserts the stored invitation number into the formatted string resource.
		idInvitationUploadPhotoNumber.setText(String.format(mActivity.getResources()
				.getString(R.string.invitation_upload_photo_number), number));
		invitationAlreadySearch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Posts a search request event and the close event before finishing, so listeners
				// elsewhere act after this screen closes.
				EventBusHelper.getInstance().post(new StartSearchYuanFenEvent(1));
				EventBusHelper.getInstance().post(new InvitationFenEvent());
				mActivity.finish();
			}
		});
	}

	//关闭
	private OnClickListener mCloseListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Guards against a click that arrives before onCreate has set the activity.
			if (mActivity != null){
				EventBusHelper.getInstance().post(new InvitationFenEvent());
				mActivity.finish();
			}
		}
	};
	//播放录音
	private android.view.View.OnClickListener mControlPlayListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (playSound != null){
				if (playSound.isPlaying()){
					playSound.stop();
					invitationUploadVoiceControl.setBackgroundDrawable(resources.getDrawable(R.drawable.invitation_upload_voice_play_selector));
				}else {
					play();
					invitationUploadVoiceControl.setBackgroundDrawable(resources.getDrawable(R.drawable.invitation_upload_voice_play_pause));
				}
			}
		}
	};
	//请按住录音
	private android.view.View.OnLongClickListener mControlRecordListener = new OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			// Returning true consumes the long press, so no click is fired when the finger lifts.
			record();
			return true;
		}
	};
	//重录
	private android.view.View.OnClickListener mVoiceRetryListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			filePath = "";
			AppPreferences.getInstance().saveString("VoiceUrl",filePath);
			invitationUploadVoiceHint.setVisibility(View.VISIBLE);
			invitationUploadVoiceRetry.setVisibility(View.INVISIBLE);
			invitationUploadVoiceUpload.setVisibility(View.INVISIBLE);
			invitationUploadVoiceControl.setBackgroundDrawable(YYApplication.getInstance().getResources().getDrawable(R.drawable.invitation_upload_voice_transcribe_selector));
			invitationUploadVoiceControl.setOnLongClickListener(mControlRecordListener);
			invitationUploadVoiceControl.setOnTouchListener(new MyOnTouchListener());
			invitationUploadVoiceControl.setOnClickListener(null);
		}
	};
	//上传语音
	private android.view.View.OnClickListener mVoiceUploadListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (!StringUtils.isEmpty(filePath)){
				String fileName = FileUtils.getFileName(filePath);
				try {
					InputStream inputStream = new FileInputStream(new File(
							filePath));
					long datalength = inputStream.available();
					ApiClient.getInstance().uploadFile(
							new UploadFileRequest(2, inputStream,
									fileName,time, datalength), UploadFileResponse.class,
							InvitationUpLoadVoiceFragment.this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * 手指抬起时停止录音
	 */
	private class MyOnTouchListener implements OnTouchListener {

		@Override
		@SuppressLint("ClickableViewAccessibility")
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				stopVoiceRecord();
				break;
			default:
				break;
			}
			return false;
		}

	}
	/***
	 * 录音状态事件，有提示信息时显示出来
	 */
	public void onEventMainThread(EventRecordStatus ev) {
		if (ev != null && !StringUtils.isEmpty(ev.msg)) {
			ToastUtil.show(ev.msg);
		}
	}
	/**
	 * Completion events with an empty path are ignored, so the button stays in record mode.
	 */
	public void onEventMainThread(EventRecordComplete ev) {
		if (ev != null && !StringUtils.isEmpty(ev.filePath)) {
			this.filePath = ev.filePath;
			if (Logger.enabled) {
				Logger.debug("TAG", "录制语音文件地址: " + this.filePath);
			}
			this.time = ev.timeLength;
			AppPreferences.getInstance().saveString("VoiceUrl",filePath);
			invitationUploadVoiceHint.setVisibility(View.GONE);
			invitationUploadVoiceRetry.setVisibility(View.VISIBLE);
			invitationUploadVoiceUpload.setVisibility(View.VISIBLE);
			// Switches the control button to play mode: click plays, and long press and touch no
			// longer record.
			invitationUploadVoiceControl.setBackgroundDrawable(YYApplication.getInstance().getResources().getDrawable(R.drawable.invitation_upload_voice_play_selector));
			invitationUploadVoiceControl.setOnClickListener(mControlPlayListener);
			invitationUploadVoiceControl.setOnLongClickListener(null);
			invitationUploadVoiceControl.setOnTouchListener(null);
		}
	}
	/**
	 * The user id is passed to the recorder. If no user is loaded, the id from a previous call (or
	 * null) is used, and 30000 is passed unchanged as the third argument.
	 */
	public void record() {
		if (mUser != null){
			this.id = mUser.getId();
		}
		if (mRecordoperator == null) {
			// The recorder is fetched lazily on the first long press and dropped again in
			// onDestroyView.
			mRecordoperator = VoiceRecorder.getInstance(YYApplication
					.getInstance());
		}
		mRecordoperator.startRecord(id, true, 30000);
	}

	/**
	 * Plays whatever path is stored under "VoiceUrl" rather than the filePath field; after
	 * recording, both hold the same local file.
	 */
	public void play(){
		String filePath = AppPreferences.getInstance().readString("VoiceUrl");
		if (ToastUtil.isPlayingAudio()) {
			playSound.stop();
		}
		playSound.play(filePath);
	}

	// 停止录音
	public void stopVoiceRecord() {
		if (null != mRecordoperator) {
			mRecordoperator.stopRecordSafely();
		}
	}

	@Override
	public void onResponeStart(String url) {

	}

	/**
	 * Called on each progress update, so the dialog show request repeats during one upload.
	 */
	@Override
	public void onLoading(String url, long count, long current) {
		mActivity.showLoadingDialog("正在上传...");
	}

	/**
	 * Only the upload endpoint is handled. A success flag of 1 saves the returned URL and shows
	 * the uploaded panel. The server message is shown as a toast whether or not the upload
	 * succeeded.
	 */
	@Override
	public void onSuccess(String url, Object result) {
		mActivity.dismissLoadingDialog();
		if ("/setting/uploadFile".equals(url)) {
			if (result instanceof UploadFileResponse) {//上传语音
				UploadFileResponse resp = (UploadFileResponse) result;
				if (resp.getIsSucceed() == 1) {
					String voiceUrl = resp.getUrl();
					AppPreferences.getInstance().saveString("VoiceUrl",voiceUrl);
					initAlready();
				}
				String errMessage = resp.getMsg();
				if (!StringUtils.isEmpty(errMessage)) {
					ToastUtil.show(errMessage);
				}
			}
		}
	}

	@Override
	public void onFailure(String url, Throwable error, int errorNo,
			String strMessage) {
		this.mActivity.dismissLoadingDialog();
		if (!StringUtils.isEmpty(strMessage)) {
			ToastUtil.show(strMessage);
		}
	}

	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		return false;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		invitationUploadVoiceControl.setBackgroundDrawable(resources.getDrawable(R.drawable.invitation_upload_voice_play_selector));
	}

	public void onBufferingUpdate(MediaPlayer mp, int percent) {

	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		return false;
	}

	@Override
	public void rebackDefaultStatus() {

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if(showTag != null){
			showTag.setConditionShowTag(null);
		}
		EventBusHelper.getInstance().post(new InvitationFenEvent());
		mActivity.finish();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(showTag != null){
			showTag.setConditionShowTag(null);
		}
		EventBusHelper.getInstance().unregister(this);
		stopVoiceRecord();
		mRecordoperator = null;
		if (playSound != null){
			playSound.stop();
			playSound = null;
		}
	}
}
