/*
 * Base for profile-editing pages hosted in CompleteInfoActivity. Each subclass supplies a content
 * view that is placed inside a shared layout, and its edits are gathered into an upload request
 * obtained from the activity. The activity's save widget triggers upload(), which sends that
 * request through ApiClient with this fragment as the response listener. Network callbacks may
 * arrive on any thread, so the private relay methods either call the UI handlers directly on the
 * main looper or post a coded message to handler, which dispatches to responeStart, success or
 * failure. Subclasses adjust behaviour by overriding getDesc, initView, getCurrentIndex,
 * checkState and success.
 */
package com.app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.event.RefreshYuanFenEvent;
import com.app.model.User;
import com.app.model.request.UploadMyInfoRequest;
import com.app.model.response.UploadMyInfoResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.CompleteInfoActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.viewflow.ItemSaveWidget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.BaseActivity;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.Logger;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;

public abstract class InfoFragment extends MyFragment implements ResponseListener {

	/**
	 * Taken from the host activity on every onCreateView and written back to it by change().
	 */
	protected User user;
	protected View rootView;
	/**
	 * Stays null until create() is called; hasChanged() and upload() both treat null as nothing
	 * edited.
	 */
	protected UploadMyInfoRequest uploadInfo;
	protected ItemSaveWidget saveWidget;
	protected LinearLayout container;
	protected boolean init;
	// 编辑提交成功后是否需要关闭当前activity
	protected boolean finishActivity = false;

	private TextView tv_desc;
	private int type = 0;
	private View contentView;
	
	/**
	 * 创建uploadInfo实例
	 */
	protected UploadMyInfoRequest create(){
		// Takes the request from the host activity, so the fragment must be attached to a
		// CompleteInfoActivity or the cast fails.
		uploadInfo = ((CompleteInfoActivity) getActivity()).create();
		if(Logger.debugEnabled){
			// Frame 1 of a fresh stack trace is the method that called create(), so the log names
			// where the request was asked for.
			StackTraceElement traceElement = ((new Exception()).getStackTrace())[1];
	        Logger.debug(String.format("[%s] %s", traceElement.getFileName() + "->" + traceElement.getMethodName() + "->" + traceElement.getLineNumber() + ":","CompleteInfoActivity create ==  uploadInfo " + new Gson().toJson(uploadInfo,new TypeToken<Object>(){}.getType())));
		}
		return uploadInfo;
	}
	
	/**
	 * Pushes the edited user back to the activity, posts an empty String array on the event bus as
	 * a change signal, then lets the subclass re-check its state.
	 */
	protected void change() {
		((CompleteInfoActivity) getActivity()).user = user;
		EventBusHelper.getInstance().post(new String[] {});
		checkState();
	}

	protected void checkState() {
	}

	/**
	 * Message codes read by handler; they share names with the relay methods below but are
	 * separate members.
	 */
	public final static int onSuccess = 1;
	public final static int onFailure = -2;
	public final static int onResponeStart = 0;

	@SuppressLint("HandlerLeak")
	protected Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case onSuccess:
				success(msg.obj);
				break;
			case onFailure:
				failure((String) msg.obj);
				break;
			case onResponeStart:
				responeStart();
				break;
			default:
				break;
			}
		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is inflated once and reused when the view is recreated. It is detached
		// from its previous parent first because a view that has a parent cannot be added to
		// another.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.info_base_layout, container,
					false);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		CompleteInfoActivity act = (CompleteInfoActivity) getActivity();
		this.user = act.user;
		tv_desc = (TextView) rootView.findViewById(R.id.tv_desc);
		tv_desc.setText(getDesc());
		container = (LinearLayout) rootView.findViewById(R.id.container);
		// createContentView runs on every call, and the previous content view is removed before
		// the new one is added, so the container never holds two.
		View view = createContentView();
		saveWidget = act.itemSaveWidget;
		init = act.init;
		// The save listener is registered under this page's index, so pages that don't override
		// getCurrentIndex all register under 0.
		saveWidget.setOnSaveClickListener(getCurrentIndex(), new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				upload(false);
			}
		});
		if (view != null) {
			if (contentView != null) {
				container.removeView(contentView);
			}
			contentView = view;
			container.addView(view);
		}
		initView();
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		CompleteInfoActivity act = (CompleteInfoActivity) getActivity();
		// type becomes 1 only when the activity reports the gift guide check; otherwise it keeps
		// 0.
		if(act != null && act.isCheckGiftGuide()){
			type = 1;
		}
	}

	protected String getDesc() {
		return "";
	}

	protected void initView() {

	}

	/**
	 * True once create() has been called, whether or not any field was actually edited.
	 */
	public boolean hasChanged() {
		return uploadInfo != null;
	}

	/**
	 * With a non-empty message the toast shows it; in both branches the loading dialog is
	 * dismissed at the end. Nothing happens once the fragment is detached.
	 */
	protected void failure(String msg) {
		if (getActivity() != null) {
			if (!StringUtils.isEmpty(msg)) {
				ToastUtil.showToast(msg);
			} else {
				((BaseActivity) getActivity()).showLoadingDialog("修改资料失败");
			}
			((BaseActivity) getActivity()).dismissLoadingDialog();
		}
	}

	private void onFailure(String msg) {
		// Loopers are compared by reference. Off the main looper the message text travels in
		// msg.obj and is cast back to String by the handler.
		if (Looper.getMainLooper() != Looper.myLooper()) {
			Message message = handler.obtainMessage(onFailure, msg);
			handler.sendMessage(message);
		} else {
			failure(msg);
		}
	};

	private void onSuccess(Object obj) {
		if (Looper.getMainLooper() != Looper.myLooper()) {
			Message message = handler.obtainMessage(onSuccess, obj);
			handler.sendMessage(message);
		} else {
			success(obj);
		}
	}

	
	protected abstract View createContentView();

	protected void success(Object obj) {
		
	}

	/**
	 * Relies on saveWidget, which is only set in onCreateView, so calling this before the view
	 * exists throws a NullPointerException.
	 */
	public void setState(boolean a, int currentIdx) {
		saveWidget.setSaveState(a, currentIdx);
	}

	@Override
	protected void onVisible(boolean a) {

	}

	private void onResponeStart() {
		if (Looper.getMainLooper() != Looper.myLooper()) {
			handler.sendEmptyMessage(onResponeStart);
		} else {
			responeStart();
		}
	}

	private void responeStart() {
		if (getActivity() != null) {
			// Disables the save control for this page while the request runs.
			setState(false, getCurrentIndex());
			((BaseActivity) getActivity()).showLoadingDialog("正在修改资料");
		}
	}

	public int getCurrentIndex() {
		return 0;
	}

	@Override
	public void onResponeStart(String action) {
		onResponeStart();
	}

	@Override
	public void onLoading(String action, long currentLength, long totalLength) {

	}

	@Override
	public void onSuccess(String action, Object obj) {
		onSuccess(obj);
		// The refresh event is posted from the callback's own thread, right after the success
		// relay.
		EventBusHelper.getInstance().post(new RefreshYuanFenEvent());
	}

	@Override
	public void onFailure(String action, Throwable arg1, int arg2, String obj) {
		// Only the server message string is forwarded; the throwable and the integer code are not
		// used.
		onFailure(obj);
	}

	public void upload(boolean finish) {
		if (getActivity() != null) {
			if(Logger.debugEnabled){
				StackTraceElement traceElement = ((new Exception()).getStackTrace())[1];
				Logger.debug(String.format("[%s] %s", traceElement.getFileName() + "->" + traceElement.getMethodName() + "->" + traceElement.getLineNumber() + ":","CompleteInfoActivity upload == " + finish + ", uploadInfo " + new Gson().toJson(uploadInfo,new TypeToken<Object>(){}.getType())));
			}
			
			// Assigned before the null check below, so it is stored even when nothing is sent.
			finishActivity = finish;
			//添加保存资料统计
			UmsAgent.onEvent(getActivity(), "sureSaveClick");
			// Sends only when create() has produced a request; otherwise the user is told that
			// nothing was edited.
			if (uploadInfo != null) {
				ApiClient.getInstance().uploadMyInfo(uploadInfo,
						UploadMyInfoResponse.class, this);
			} else {
				ToastUtil.showToast("没有编辑任何资料");
			}
		}

	}

}
