/*
 * Records a spoken reply, uploads it as the user's voice reply setting and plays it back from one
 * button whose mode moves between record, play and stop. A touch-down on the button acts on the
 * current mode, and setRecordVoiceBtn keeps the mode and the icon in step. Recorder and player
 * progress arrive as event-bus events while the fragment is resumed, and as player callbacks from
 * the host activity. A finished recording is uploaded through ApiClient, with this fragment as the
 * response listener. A successful upload, or the end of a real playback, moves on through the
 * activity callback, or goes back when there is none.
 */
package com.app.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.app.R;
import com.app.YYApplication;
import com.app.event.EventPlayStatus;
import com.app.event.EventRecordComplete;
import com.app.event.EventRecordStatus;
import com.app.event.EventVoiceRecording;
import com.app.event.WomanVoiceUploadDialogEvent;
import com.app.model.ReplyCfg;
import com.app.model.User;
import com.app.model.request.SetReplyRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.SetReplyResponse;
import com.app.net.ApiClient;
import com.app.ui.MediaPlayerActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.voice.VoiceFileManager;
import com.app.util.voice.VoiceRecorder;
import com.app.widget.RecordVoiceDialog;
import com.app.listener.ActivityCallback;
import com.wbtech.ums.UmsAgent;
import com.yy.net.MediaPlayerListener;
import com.yy.util.http.ResponseListener;
import com.yy.util.Logger;
import com.yy.util.text.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class TranscribeVoiceFragment extends Fragment implements View.OnClickListener,MediaPlayerListener,ResponseListener {

	/**
	 * The button modes stored in tag. A touch-down does whatever the current mode calls for.
	 */
	private final static int RECORD = 1;
	private final static int PLAY = 2;
	private final static int STOP = 3;
	private ImageButton recordVoiceBtn;
	private Button recordAgainBtn;
	
	private int tag = RECORD;
	/**
	 * Cast in onCreate, so the host must be a MediaPlayerActivity or the cast throws. Nearly every
	 * method uses it for playback, dialogs and navigation.
	 */
	private MediaPlayerActivity mActivity;
	/**
	 * Stays null when the host does not implement ActivityCallback. goFragment3 then falls back to
	 * onBackPressed.
	 */
	private ActivityCallback callBack;
	/**
	 * Created on first use in record() and reused afterwards. It is dismissed on touch-up or
	 * cancel, or on an auto-flagged completion event.
	 */
	private RecordVoiceDialog dialog;
	/**
	 * One toast is reused, so a burst of recorder status messages replaces the text instead of
	 * queueing toasts.
	 */
	private Toast toastRemaining;
	/**
	 * The last completion event. upLoadVoiceFile reads its path and length, and onSuccess reads
	 * the path again to delete the file.
	 */
	private EventRecordComplete recordEvent;
	/**
	 * Compared with EventPlayStatus.fileId to tell this preview playback apart from the uploaded
	 * reply.
	 */
	private String localFileId = "testVoiceId";
	/**
	 * True while the bundled test clip plays and false for the user's reply. It decides whether
	 * player callbacks change the button or navigate.
	 */
	private boolean playLocal =false;
	private String[] messageList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = (MediaPlayerActivity) getActivity();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof ActivityCallback) {
			callBack = (ActivityCallback) activity;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.transcribe_voice_fragment, container, false);
		initView(view);
		return view;
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Registers on resume and unregisters on pause, so the onEventMainThread handlers only
		// fire while the fragment is in front. Registration errors are ignored.
		try {
			UmsAgent.onResume(getActivity(), this);
			EventBusHelper.getInstance().register(this);
		} catch (Exception e) {
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			EventBusHelper.getInstance().unregister(this);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Created during view setup on the main thread, so the delayed navigation runs there.
	 * onDestroy nulls it, and later callers check for null.
	 */
	private Handler mHandler;
	private void initView(View rootView){
		if(mHandler==null){
			mHandler = new Handler();
		}
		messageList = getResources().getStringArray(R.array.transtion_voice_me);
		
		// nextInt(n) returns 0 to n-1. With five examples the index is 0 to 4. An empty array
		// makes nextInt throw.
		int index = new Random().nextInt(messageList.length);
		if (index>=messageList.length) {
			index = 0;
		}
		String message=messageList[index];
		TextView instruction = (TextView) rootView.findViewById(R.id.transcribe_voice_message);
		instruction.setText("示例："+message);
		recordVoiceBtn = (ImageButton) rootView.findViewById(R.id.transcribe_record_button);
		recordAgainBtn = (Button) rootView.findViewById(R.id.record_again_button);
		// A touch listener rather than a click, so recording starts on finger-down and the dialog
		// closes on lift. Returning false leaves the event unconsumed.
		recordVoiceBtn.setOnTouchListener(new MyOnTouchListener());
		recordAgainBtn.setOnClickListener(this);
		// Makes this fragment the activity's playback listener, so onCompletion, onError and
		// rebackDefaultStatus arrive here.
		mActivity.setPlaySoundListener(this);
	}
	public void closeActivity() {
		mActivity.onBackPressed();
	}

	private class MyOnTouchListener implements View.OnTouchListener {

		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				switch (tag) {
				case RECORD:
					// Stops any playback before recording, so the two do not overlap.
					if (mActivity.isPlaying()) {
						mActivity.stop();
					}
					record();
					break;

				case PLAY:
					playLocal=false;
					play();
					break;

				case STOP:
					mYStop();
					break;

				default:
					break;
				}
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// The dialog is null if no recording has been prepared yet.
				if (dialog!=null&&dialog.isShowing()) {
					dialog.dismiss();
				}
				break;

			default:
				break;
			}
			return false;
		}

	}

	@Override
	public void onClick(View v) {
		if (R.id.transcribe_record_button==v.getId()) {
			UmsAgent.onEvent(mActivity, "recordBtnClick");
			new RecordVoiceDialog(mActivity).show();
		}else if(R.id.record_again_button==v.getId()){
			UmsAgent.onEvent(mActivity, "stopRecordBtnClick");
			// mYStop leaves the mode at PLAY, and the next line overrides it to RECORD so the next
			// touch records again.
			mYStop();
			setRecordVoiceBtn(RECORD);
			recordAgainBtn.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Derives the starting mode from the shared config. An empty voice URL gives RECORD with the
	 * retry button invisible but still taking space; any other URL gives PLAY. A null anywhere in
	 * the chain leaves the view as it is.
	 */
	private void initViewData() {
		YYApplication application = YYApplication.getInstance();
		if (application != null) {
			GetConfigInfoResponse config = application.getConfigInfo();
			if (config != null) {
				ReplyCfg replay = config.getReplyCfg();
				if (replay != null) {
					if (StringUtils.isEmpty(replay.getVoiceUrl())) {
						setRecordVoiceBtn(RECORD);
						recordAgainBtn.setVisibility(View.INVISIBLE);
					} else {
						setRecordVoiceBtn(PLAY);
						recordAgainBtn.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}
	
	private void playTestRecord(){
		// Setting playLocal first makes completion only show a toast instead of navigating away.
		playLocal=true;
		if (mActivity.isPlaying()) {
			mActivity.stop();
		}
		mActivity.play("file:///android_asset/test.m4a");
	}
	
	/**
	 * The parameter shadows the field and is copied into it. An unknown value is stored but leaves
	 * the icon unchanged.
	 */
	private void setRecordVoiceBtn(int tag) {
		this.tag = tag;
		switch (tag) {
		case RECORD:
			recordVoiceBtn.setBackgroundResource(R.drawable.setting_reply_audio_icon_selector);
			break;
		case PLAY:
			recordVoiceBtn.setBackgroundResource(R.drawable.play_audio_icon_selector);
			break;
		case STOP:
			recordVoiceBtn.setBackgroundResource(R.drawable.stop_audio_icon_selector);
			break;

		default:
			break;
		}
	}
	
	private void mYStop() {
		mActivity.stop();
		setRecordVoiceBtn(PLAY);
	}
	
	
	
	/**
	 * Only prepares the dialog. The file name is the user id plus "temp", so id 42 gives "42temp".
	 * With no user, the dialog keeps any earlier name.
	 */
	public void record() {
		if (dialog == null) {
			dialog = new RecordVoiceDialog(mActivity);
		}
		User user = YYApplication.getInstance().getUser();
		if (user != null) {
			dialog.setFileName(user.getId() + "temp");
		}
	}

	public void onEventMainThread(EventRecordStatus eventRecordStatus){
		noticeAudioMsg(eventRecordStatus.msg);
	}
	
	public void onEventMainThread(EventRecordComplete recordEvent){
		this.recordEvent = recordEvent;
		// An auto-flagged event dismisses the dialog here, not in the touch-up handler. This
		// assumes record() has already created the dialog.
		if(recordEvent.auto){
			dialog.dismiss();
		}
		upLoadVoiceFile();
	}
	
	
	private void upLoadVoiceFile() {
		GetConfigInfoResponse configInfo = YYApplication.getInstance()
				.getConfigInfo();
		int type = 1;
		// Assumes getConfigInfo() is not null here, unlike the null-checked reads elsewhere.
		ReplyCfg replayCfg = configInfo.getReplyCfg();
		if (null != replayCfg) {
			type = replayCfg.getType();
			// a type of 0 means none is set, so the default type 1 is used
			if (type == 0) {
				type = 1;
			}
		}
		InputStream is = null;
		File file = null;
		long fileSize=0;
		try {
			file = new File(recordEvent.filePath);
			is = new FileInputStream(file);
			// On FileNotFoundException the stream stays null and the size stays 0, yet the request
			// below is still built. On IOException the size falls back to file.length().
			fileSize=is.available();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			fileSize = file.length();
		}
		
		if ( Logger.DEBUG )
			Logger.print(fileSize + "==========================================================");
		
		// The open stream goes to the request and is not closed here. The reply to setReply comes
		// back to onSuccess or onFailure.
		SetReplyRequest setReplyRequest = new SetReplyRequest(type,
				recordEvent.timeLength, is, "amr",fileSize);
		ApiClient.getInstance().setReply(setReplyRequest, SetReplyResponse.class, this);

	}
	
	public void onEventMainThread(EventPlayStatus eventPlayStatus){
		// A matching id means the preview finished, so only a toast is shown. Any other id returns
		// the button to PLAY.
		if(localFileId.equals(eventPlayStatus.fileId)){
			ToastUtil.show("试听完毕");
		}else{
			ToastUtil.show("播放完成！！");
			setRecordVoiceBtn(PLAY);
		}
		
	}
	
	private void noticeAudioMsg(String msg) {
		if (toastRemaining == null) {
			toastRemaining = Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT);
			toastRemaining.setGravity(Gravity.CENTER, 0, 0);
		} else {
			toastRemaining.setText(msg);
		}
		toastRemaining.show();
	}
	
	public void play() {
		YYApplication application = YYApplication.getInstance();
		User user = application.getUser();
		if (user != null) {
			if(mHandler!=null){
				// Cancels the pending delayed goFragment3 from a successful upload, so replaying
				// does not get cut off by navigation.
				mHandler.removeCallbacksAndMessages(null);
			}
			String userId = user.getId();
			String path = VoiceFileManager.getInstance().getFilePath(userId);
			// The recorded file is preferred. A non-empty path whose file no longer exists falls
			// back to the configured voice URL. An empty path is passed on unchanged.
			if (!StringUtils.isEmpty(path)) {
				File file = new File(path);
				if (!file.exists()) {
					if (application != null) {
						GetConfigInfoResponse config = application.getConfigInfo();
						if (config != null) {
							ReplyCfg replay = config.getReplyCfg();
							if (replay != null) {
								path = replay.getVoiceUrl();
							}
						}
					}
				}
			}
			if (Logger.DEBUG)
				Logger.log("play path = " + path);

			if (mActivity.isPlaying()) {
				// mYStop sets PLAY, but STOP is set right after starting, so the next touch stops
				// the new playback.
				mYStop();
			}
			mActivity.play(path);
			setRecordVoiceBtn(STOP);
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// After the reply finishes, the button resets and the screen moves on. The preview only
		// shows a toast.
		if(!playLocal){
			setRecordVoiceBtn(PLAY);
			mYStop();
			goFragment3();
		}else{
		    ToastUtil.show("试听完成");
		}
	}

	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		return false;
	}

	public void onBufferingUpdate(MediaPlayer mp, int percent) {

	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if(!playLocal){
			// On error the mode becomes STOP, and the player is then stopped and released.
			setRecordVoiceBtn(STOP);
		}
		mActivity.stop();
		mActivity.release();
		return false;
	}
	
	@Override
	public void rebackDefaultStatus() {
		if (!playLocal) {
			setRecordVoiceBtn(STOP);
			mActivity.stop();
		}
	}

	@Override
	public void onResponeStart(String url) {
		// Dismissed in onSuccess for a setReply response, or in onFailure.
		mActivity.showLoadingDialog("正在上传...");
	}

	@Override
	public void onLoading(String url, long count, long current) {
		
	}

	@Override
	public void onSuccess(String url, Object obj) {
		if ("/setting/setReply".equals(url)) {
			if (obj instanceof SetReplyResponse) {
				mActivity.dismissLoadingDialog();
				// An isSucceed value of 1 means the upload succeeded. Any other value clears the
				// stored voice URL.
				if (((SetReplyResponse) obj).getIsSucceed() == 1) {
					User user = YYApplication.getInstance().getUser();
					if (null != user) {
						String userId = user.getId();
						// The uploaded file is deleted, and the user id is written into the shared
						// reply config's voice URL field.
						VoiceRecorder.deleteRecord(recordEvent.filePath, userId);
						setReplyConfig(userId);
					}
					ToastUtil.show("上传成功");
					
					UmsAgent.onEvent(mActivity, "registFirstSuccess");
					// Notifies other subscribers that a recording now exists, and a second event
					// follows for the upload dialog.
					EventBusHelper.getInstance().post(new EventVoiceRecording(true));
					setRecordVoiceBtn(PLAY);
					
					EventBusHelper.getInstance().post(new WomanVoiceUploadDialogEvent(true));
					// The move to the next screen waits 2000 ms so the success toast can be seen.
					// onDestroy clears this callback and nulls the handler, so nothing is posted
					// once the fragment is gone.
					if (mHandler != null) {
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								goFragment3();
							}
						}, 2000);
					}
				} else {
					ToastUtil.show("上传失败");
					setReplyConfig(null);
				}
			}

		}
	}

	@Override
	public void onFailure(String url, Throwable error, int errorNo, String strMsg) {
		ToastUtil.show("上传失败");
		// Clearing the voice URL makes the shared config report no reply voice.
		setReplyConfig(null);
		mActivity.dismissLoadingDialog();
	}
	
	/**
	 * Writes into the application-wide config object that initViewData and play read. A null at
	 * any level skips the write silently.
	 */
	private void setReplyConfig(String voiceUrl) {
		YYApplication application = YYApplication.getInstance();
		if (application != null) {
			GetConfigInfoResponse config = application.getConfigInfo();
			if (config != null) {
				ReplyCfg replay = config.getReplyCfg();
				if (replay != null) {
					replay.setVoiceUrl(voiceUrl);
				}
			}
		}
	}
	
	private void goFragment3(){
		if(callBack!=null){
			// Swaps in the next screen by layout id through the host.
			callBack.replaceFragment(R.layout.ask_4_info_content_sayhello);
		}else{
			mActivity.onBackPressed();
		}
	}

	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mHandler!=null){
			// Removes any pending delayed navigation and drops the handler, so the null checks
			// elsewhere skip posting.
			mHandler.removeCallbacksAndMessages(null);
			mHandler=null;
		}
		UmsAgent.onPause(getActivity());
	}
	
	
}
