/*
 * Shows a prompt, at the bottom or in the center of the screen, asking the user to answer a
 * check-in message with a picture, a voice clip or a video. The three factories fill one shared
 * static instance and copy its state into the arguments. onCreateView then takes the current
 * message id and text from msgList at position. A picture is uploaded here with this dialog as the
 * response listener, while voice and video go to other activities. Completion arrives in onSuccess
 * or as an AccomplishTaskEvent: BOTTOM dialogs remove the answered message from the application's
 * list, CENTER dialogs post a String event, and both dismiss.
 */
package com.app.widget.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.AccomplishTaskEvent;
import com.app.event.CustomSayHelloEvent;
import com.app.event.EventUploadNewInfoComplete;
import com.app.model.CheckInMsg;
import com.app.model.request.UploadCheckInFileRequest;
import com.app.model.response.UploadCheckInFileResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.UpLoadVoiceActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.wbtech.ums.UmsAgent;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.widget.InsertPictureDialog;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SetPositionDialog extends DialogFragment implements View.OnClickListener,ResponseListener {

	/**
	 * Application object, fetched in onCreate and used by removeCurrentAndDismiss to store the
	 * shortened message list.
	 */
	private YYApplication app;
	/**
	 * The one object every factory reuses and overwrites; onDestroyView sets it back to null, so
	 * the next factory call builds a fresh dialog. A factory call while the dialog is shown
	 * returns that same object, and show() then does nothing because it is already added.
	 */
	private static SetPositionDialog instance;

	private TextView questionView;
	private TextView titleView;
	private ImageView dismissView;

	private LinearLayout questionLayout;
	private LinearLayout uploadImageLayout;
	private LinearLayout uploadVoiceLayout;
	private LinearLayout uploadVideoLayout;

	/**
	 * Compared with Gravity.BOTTOM and Gravity.CENTER to pick the animation, window placement,
	 * analytics event names and completion step; any other value places the window at the bottom,
	 * sets no animation, logs nothing and skips the completion step.
	 */
	private int dialogType;// 弹框类型
	/**
	 * Index into msgList of the message being answered; only newInstanceAtPosition sets it to
	 * something other than 0.
	 */
	private int position;
	private String title;
	private boolean showDismiss;
	private boolean showQuestion;
	/**
	 * Id and text of the message at position, read in onCreateView; msgId goes into the picture
	 * upload and both activity intents, msgData only into the voice intent.
	 */
	private long msgId;
	private String msgData;
	/**
	 * Empty unless newInstanceWithMsg supplies a value; sent with the upload and with each
	 * activity launch.
	 */
	private String uid = "";
	private List<CheckInMsg> msgList = new ArrayList<CheckInMsg>();

	/**
	 * Path of the picture being uploaded, kept so a successful response can report it in
	 * EventUploadNewInfoComplete.
	 */
	private String filePath;// 保存上传图片的路径


	/**
	 * Answers a whole list starting at its first message. A null list leaves the instance's
	 * previous list in place. With the copy, removing the answered entry later leaves the caller's
	 * list alone; if copying throws, the caller's list itself is used.
	 */
	public static SetPositionDialog newInstance(List<CheckInMsg> msgList,
				boolean showDismiss, boolean showQuestion, String title, int dialogType) {

		if (instance == null) {
			instance = new SetPositionDialog();
		}
		if(msgList != null){
			try {
				instance.msgList = (List<CheckInMsg>) ToastUtil.deepCopy(msgList);
			} catch (Exception e) {
				e.printStackTrace();
				instance.msgList = msgList;
			}
		}
		instance.showDismiss = showDismiss;
		instance.showQuestion = showQuestion;
		instance.title = title;
		instance.dialogType = dialogType;
		// Resetting position and uid keeps values from an earlier configuration of the shared
		// instance from carrying over.
		instance.position = 0;
		instance.uid = "";
		return instance.keepInArguments();
	}

	/**
	 * Same as newInstance but starts at the given index, which must be below the list size for
	 * onCreateView to pick a message and for removeCurrentAndDismiss to remove one.
	 */
	public static SetPositionDialog newInstanceAtPosition(List<CheckInMsg> msgList,int position,
			boolean showDismiss, boolean showQuestion, String title, int dialogType) {

		if (instance == null) {
			instance = new SetPositionDialog();
		}
		if(msgList != null) {
			try {
				instance.msgList = (List<CheckInMsg>) ToastUtil.deepCopy(msgList);
			} catch (Exception e) {
				e.printStackTrace();
				instance.msgList = msgList;
			}
		}
		instance.showDismiss = showDismiss;
		instance.showQuestion = showQuestion;
		instance.title = title;
		instance.dialogType = dialogType;
		instance.position = position;
		instance.uid = "";
		return instance.keepInArguments();
	}

	/**
	 * Answers a single message on behalf of uid; the message is wrapped in a new one-element list
	 * without copying, and position is 0. A null message leaves the previous list in place.
	 */
	public static SetPositionDialog newInstanceWithMsg(String uid,CheckInMsg msg,
			boolean showDismiss, boolean showQuestion, String title, int dialogType) {

		if (instance == null) {
			instance = new SetPositionDialog();
		}
		if(msg != null){
			instance.msgList = new ArrayList<CheckInMsg>();
			instance.msgList.add(msg);
		}
		instance.showDismiss = showDismiss;
		instance.showQuestion = showQuestion;
		instance.title = title;
		instance.dialogType = dialogType;
		instance.position = 0;
		instance.uid = uid;
		return instance.keepInArguments();
	}

	/**
	 * Puts the state the factories set into the arguments as well, which the system keeps for a
	 * dialog it recreates (after rotation or a process restore); onCreate reads it back.
	 */
	private SetPositionDialog keepInArguments() {
		// An instance that already has arguments has its existing bundle overwritten key by key;
		// only a fresh instance gets setArguments. The list goes in as an ArrayList snapshot
		// because putSerializable needs a Serializable value.
		Bundle args = getArguments() != null ? getArguments() : new Bundle();
		args.putSerializable("msgList", msgList != null ? new ArrayList<CheckInMsg>(msgList) : null);
		args.putInt("position", position);
		args.putBoolean("showDismiss", showDismiss);
		args.putBoolean("showQuestion", showQuestion);
		args.putString("title", title);
		args.putInt("dialogType", dialogType);
		args.putString("uid", uid);
		if (getArguments() == null) {
			setArguments(args);
		}
		return this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = YYApplication.getInstance();
		// Only a recreated dialog, whose fields start empty, takes its state from the arguments.
		if (savedInstanceState != null && getArguments() != null) {
			Bundle args = getArguments();
			msgList = (List<CheckInMsg>) args.getSerializable("msgList");
			position = args.getInt("position");
			showDismiss = args.getBoolean("showDismiss");
			showQuestion = args.getBoolean("showQuestion");
			title = args.getString("title");
			dialogType = args.getInt("dialogType");
			uid = args.getString("uid");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs onCreate again with a null state: super.onCreate runs and app is fetched again, but
		// the argument restore is skipped.
		onCreate(null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Registered here and unregistered in onDestroyView, so AccomplishTaskEvent reaches this
		// dialog only while its view exists.
		EventBusHelper.getInstance().register(this);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (dialogType == Gravity.BOTTOM) {
			getDialog().getWindow().setWindowAnimations(AppResourceIds.StyleIds.BottomDialog);
		} else if (dialogType == Gravity.CENTER) {
			getDialog().getWindow().setWindowAnimations(AppResourceIds.StyleIds.CenterDialog);
		}
		View view = inflater.inflate(AppResourceIds.Layout.layout_bottom_dialog, container, false);
		questionView = (TextView) view.findViewById(AppResourceIds.Id.tv_question);
		titleView = (TextView) view.findViewById(AppResourceIds.Id.tv_title);
		questionLayout = (LinearLayout) view.findViewById(AppResourceIds.Id.ll_question);
		uploadImageLayout = (LinearLayout) view.findViewById(AppResourceIds.Id.ll_upload_image);
		uploadVoiceLayout = (LinearLayout) view.findViewById(AppResourceIds.Id.ll_upload_voice);
		uploadVideoLayout = (LinearLayout) view.findViewById(AppResourceIds.Id.ll_upload_video);
		dismissView = (ImageView) view.findViewById(AppResourceIds.Id.iv_dismiss_dialog);
		
		uploadImageLayout.setOnClickListener(this);
		uploadVoiceLayout.setOnClickListener(this);
		uploadVideoLayout.setOnClickListener(this);
		dismissView.setOnClickListener(this);

		if(showDismiss){
			dismissView.setVisibility(View.VISIBLE);
		} else {
			dismissView.setVisibility(View.GONE);
		}
		if (showQuestion) {
			questionLayout.setVisibility(View.VISIBLE);
			// The question text is replaced only when the list covers position and its first
			// message has text; otherwise the layout's own text stays.
			if(msgList != null && position < msgList.size()){
				if(!TextUtils.isEmpty(msgList.get(0).getMsg())){
					questionView.setText("能发下你的自拍照片吗？");
				}
			}
		} else {
			questionLayout.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		// Example: with three messages, position 1 selects the second message's id and text, while
		// position 3 leaves msgId and msgData as they were.
		if(msgList != null && msgList.size()>0){
			if(position < msgList.size()){
				msgId = msgList.get(position).getId();
				msgData = msgList.get(position).getMsg();
			}
		}
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// The window is ToastUtil.dip2px(20f) pixels narrower than the screen; if that returns 60
		// on a 1080-pixel-wide screen, the window is 1020 pixels wide.
		params.width = getResources().getDisplayMetrics().widthPixels - ToastUtil.dip2px(20f);
		if (dialogType == Gravity.BOTTOM) {
			params.gravity = Gravity.BOTTOM;
		} else if (dialogType == Gravity.CENTER) {
			params.gravity = Gravity.CENTER;
		} else {
			params.gravity = Gravity.BOTTOM;
		}
		window.setAttributes(params);
	}

	@Override
	public void show(FragmentManager manager,String tag) {
		try {
			try {
				// Showing is skipped when this fragment is already added, being removed or
				// visible. If super.show throws IllegalStateException, the same add is retried
				// with commitAllowingStateLoss; any other exception is only printed.
				if (!isAdded() && !isRemoving() && !isVisible()) {
					super.show(manager, tag);
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
				if (!isAdded() && !isRemoving() && !isVisible()) {
					FragmentTransaction transaction = manager.beginTransaction();
					transaction.add(this, tag);
					transaction.commitAllowingStateLoss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Posted on every dismissal, whatever closed the dialog.
		EventBusHelper.getInstance().post(new CustomSayHelloEvent());
	}
	
	@Override
	public void onDestroyView() {
		EventBusHelper.getInstance().unregister(this);
		super.onDestroyView();
		// Dropping the static reference and the state means the next factory call starts from a
		// new, empty dialog.
		if(instance != null){
			instance = null;
		}
		// clear() empties the list object itself, so any holder of the same reference, such as the
		// caller when deepCopy threw, sees it empty.
		if(msgList != null){
			msgList.clear();
			msgList = null;
		}
		title = null;
		uid = null;
		// 通过反射清空 mChildFragmentManager
		try {
			// Sets the private mChildFragmentManager field declared by Fragment to null through
			// reflection; if the field is missing or inaccessible, the exception is only printed
			// and destruction carries on.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void dismissAllowingStateLoss() {
		try {
			// If the state-loss dismissal throws, plain dismiss() is tried, and a failure there is
			// printed as well.
			super.dismissAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				dismiss();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		int vId = v.getId();
		// Each upload click first logs an analytics event whose name depends on dialogType.
		if (vId == AppResourceIds.Id.ll_upload_image) {
			if (dialogType == Gravity.BOTTOM) {
				UmsAgent.onEvent(getContext(),"clickMyUploadImage");
			} else if(dialogType == Gravity.CENTER) {
				UmsAgent.onEvent(getContext(),"clickNotAnswerUploadImage");
			}
			// The picker needs a YYBaseActivity host; in any other host the click does nothing
			// beyond the analytics event.
			if(getActivity() instanceof YYBaseActivity){
				((YYBaseActivity)getActivity()).showInsertCropHeadImageDialog(new InsertPictureDialog.OnAddImageListener() {
					
					@Override
					public void onAddImageFinish(String path,Bitmap bmp) {
						// An empty path ends the callback before the loading dialog appears.
						if(StringUtils.isEmpty(path))
							return;
						String fileName = FileUtils.getFileName(path);
						try {
							if(getActivity() instanceof YYBaseActivity){
								((YYBaseActivity)getActivity()).showLoadingDialog("正在上传...");
							}
							// A file that cannot be opened goes to the catch, which only prints
							// the error; filePath is recorded only after the stream opens.
							FileInputStream stream = new FileInputStream(new File(path));
							filePath = path;//保存文件的路径
							// This dialog is the listener, so the answer arrives in onSuccess or
							// onFailure below.
							ApiClient.getInstance().uploadCheckInFile(
									new UploadCheckInFileRequest(uid,msgId,1, stream,
											fileName,0,0),
									UploadCheckInFileResponse.class,SetPositionDialog.this);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		} else if (vId == AppResourceIds.Id.ll_upload_voice) {
			if (dialogType == Gravity.BOTTOM) {
				UmsAgent.onEvent(getContext(),"clickMyUploadVoice");
			} else if(dialogType == Gravity.CENTER) {
				UmsAgent.onEvent(getContext(),"clickNotAnswerUploadVoice");
			}

			// Voice and video are recorded in other activities. Both intents carry this class's
			// simple name as "from" plus msgId and uid; only the voice intent carries msgData.
			Intent intent = new Intent(YYApplication.getInstance(), UpLoadVoiceActivity.class);
			intent.putExtra("from", SetPositionDialog.class.getSimpleName());
			intent.putExtra("msgId", msgId);
			intent.putExtra("uid", uid);
			intent.putExtra("data", msgData);
			startActivity(intent);

		} else if (vId == AppResourceIds.Id.ll_upload_video) {
			if (dialogType == Gravity.BOTTOM) {
				UmsAgent.onEvent(getContext(),"clickMyUploadVideo");
			} else if(dialogType == Gravity.CENTER) {
				UmsAgent.onEvent(getContext(),"clickNotAnswerUploadVideo");
			}

			// The video activity is named by a class string in the application's package, so a
			// missing class shows up only when startActivity throws ActivityNotFoundException.
			Intent in = new Intent();
			in.setClassName(YYApplication.getInstance().getPackageName(), "com.yy.video.RecordVideoActivity");
			in.putExtra("from", SetPositionDialog.class.getSimpleName());
			in.putExtra("msgId", msgId);
			in.putExtra("uid", uid);
			startActivity(in);

		} else if (vId == AppResourceIds.Id.iv_dismiss_dialog) {
			dismissAllowingStateLoss();
		}
	}

	@Override
	public void onResponeStart(String transaction) {
		
	}
	
	@Override
	public void onLoading(String transaction,long total, long current) {
		//总的要加载的网络字节数,已加载的
	}
	
	@Override
	public void onSuccess(String tag,Object data) {
		// Only an UploadCheckInFileResponse is checked here; any other data goes straight to the
		// completion step below.
		if(data instanceof UploadCheckInFileResponse){
			UploadCheckInFileResponse response = (UploadCheckInFileResponse) data;
			// A success flag with an empty message skips both the toast and
			// EventUploadNewInfoComplete but still completes. Any other flag is passed to
			// onFailure with the response's code and message.
			if(response.getIsSucceed() == 1){
				if(!StringUtils.isEmpty(response.getMsg())){
					ToastUtil.showToast(response.getMsg());
					EventBusHelper.getInstance().post(new EventUploadNewInfoComplete(filePath));
				}
			} else {
				onFailure(tag, null, response.getIsSucceed(), response.getMsg());
				return;
			}
		}

		// Runs after any other onSuccess callback; a failure flag returns above. BOTTOM removes the
		// answered message; CENTER posts a String event instead.
		if (dialogType == Gravity.BOTTOM) {
			ToastUtil.showToast("上传成功");
			removeCurrentAndDismiss();
		} else if (dialogType == Gravity.CENTER) {
			EventBusHelper.getInstance().post( new String("image"));
			dismissAllowingStateLoss();
			if(getActivity() instanceof YYBaseActivity){
				((YYBaseActivity)getActivity()).dismissLoadingDialog();
			}
		}
	}

	/**
	 * Hides the host's loading dialog and toasts strMsg; the prompt itself stays open.
	 */
	@Override
	public void onFailure(String tag,Throwable error, int errorNo, String strMsg) {
		if(getActivity() instanceof YYBaseActivity){
			((YYBaseActivity)getActivity()).dismissLoadingDialog();
		}
		ToastUtil.showToast(strMsg);
	}
	/**
	 * Delivered by the event bus while registered. It mirrors onSuccess's completion step but
	 * shows no toast, and it posts "videoAndVoice" for CENTER dialogs.
	 */
	public void onEventMainThread(AccomplishTaskEvent event) {
		if (dialogType == Gravity.BOTTOM) {
			removeCurrentAndDismiss();
		} else if (dialogType == Gravity.CENTER) {
			EventBusHelper.getInstance()
					.post(new String("videoAndVoice"));
			dismissAllowingStateLoss();
		}
	}

	private void removeCurrentAndDismiss() {
		// An upload answer can arrive after the dialog has left its screen (getActivity() is then
		// null).
		if(getActivity() instanceof YYBaseActivity){
			((YYBaseActivity)getActivity()).dismissLoadingDialog();
		}
		// Example: with three messages and position 1, the second is removed and the remaining two
		// go to app.setCheckInMsgs. position must be below the size; the check only excludes a
		// null or empty list.
		if(msgList != null && msgList.size() > 0){
			msgList.remove(position);
			app.setCheckInMsgs(msgList);
		}
		dismissAllowingStateLoss();
	}
}
