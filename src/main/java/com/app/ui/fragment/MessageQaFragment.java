/*
 * Shows a question-and-answer message thread with one other user, whose id comes from the "uid"
 * argument. onCreateView marks the thread read, reports the read to the server and requests the
 * thread. The getMsgQA success path rebuilds the header rows and then shows one of three things: a
 * wait hint with an input box, a pay button, or a numbered list of answers to choose from.
 * Choosing an answer or sending typed text posts a request, and a successful reply reloads the
 * thread through loadData. This fragment is the ResponseListener for every request, told apart by
 * API name, and also the activity's player listener, so stopAudio resets the voice bubble when
 * playback ends or fails.
 */
package com.app.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.constants.Constants;
import com.app.db.MessageStore;
import com.app.event.RefreshMsgBoxEvent;
import com.app.model.Image;
import com.app.model.QaMsg;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.GetMsgQARequest;
import com.app.model.request.RecordMsgReadRequest;
import com.app.model.request.SendMsgAnswerRequest;
import com.app.model.request.SendMsgRequest;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.GetMsgQAResponse;
import com.app.model.response.RecordMsgReadResponse;
import com.app.model.response.SendMsgAnswerResponse;
import com.app.model.response.SendMsgResponse;
import com.app.model.response.UploadImgResponse;
import com.app.net.ApiClient;
import com.app.ui.MediaPlayerActivity;
import com.app.ui.activity.AvoidInterferenceActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.activity.CompleteInfoActivity;
import com.app.ui.activity.RedNQuestionsActivity;
import com.app.util.EventBusHelper;
import com.app.util.TextViewHolder;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.EmojiManager;
import com.app.widget.SizeTagHandler;
import com.app.widget.dialog.CommonDiaLog;
import com.app.widget.dialog.ReceiveLetterIntroduceDialog;
import com.yy.net.MediaPlayerListener;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.ImageListeners;
import com.yy.widget.InsertPictureDialog;
import com.yy.widget.LoadingDialog;
import com.yy.widget.RecyclingImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The host activity must be a MessageContentActivity, because onCreate casts getActivity() to that
 * type and a different host would throw ClassCastException.
 */
public class MessageQaFragment extends Fragment implements MediaPlayerListener, ResponseListener {

	/**
	 * Kept across onCreateView calls so the layout is inflated and wired only once per fragment
	 * instance.
	 */
	private View mRootView;
	private View mHeaderView;
	/**
	 * Logged-in user's id, or null when there is no user; with null, no message row is added at
	 * all, since both side checks need it.
	 */
	private String mCurrentUserId;
	private MessageContentActivity mContext;
	private ListView mListView;
	/**
	 * Other party's id, read again from the arguments on each onCreateView and used by every
	 * request.
	 */
	private String mUid;
	private QaAnswersAdapter mAdapter;
	private EmojiManager mSmileyParser;
	private TextView mWaitReplyTv;
	private TextView mReplyTitleTv;
	/**
	 * Text of the last message in the latest list that was not written by the current user; it is
	 * sent back with whichever answer is picked.
	 */
	private String mQuestion;
	/**
	 * Set from each getMsgQA response; when non-empty and no input box is granted, it is handed to
	 * the activity's reply button.
	 */
	private String mPayUrl;
	private LinearLayout mContainLayout;
	private Drawable defaultDrawable;

	/**
	 * Shown only while the latest getMsgQA response carries non-empty speed dating content.
	 */
	private RelativeLayout speed_banner_view;
	private TextView speed_banner_title;
	private ImageView speed_banner_close;
	/**
	 * When this equals 1, avatars load with a 0 corner radius and answer numbers get a trailing
	 * dot.
	 */
	private int isShowNewSearch;
	/**
	 * Overwritten by each voice row bound, so every voice bubble plays the URL of the last voice
	 * row in the list.
	 */
	private String mAudioUrl;
	/**
	 * Animation and text view of the most recently bound voice row; stopAudio resets exactly these
	 * two.
	 */
	private AnimationDrawable  currentAnimDrawable;
	private TextView currentPlayAnimView;
	//发信
	private LinearLayout editLayout;
	private EditText editText;
	/**
	 * Hint returned by sendMsgAnswer, kept until the next getMsgQA response that is still waiting
	 * renders it, then cleared.
	 */
	private String waitReplyHint;
	private TextView sendView;
	
	/**
	 * 距离
	 */
	private TextViewHolder qaDistance;
	
	/**
	 * Holds the two text views of one answer row and is stored as the recycled view's tag, so
	 * getView skips findViewById on reuse.
	 */
	static class ViewHolder {
		TextView answer;
		TextView numberView;
	}
	
	/**
	 * The uid travels in the arguments Bundle so it is still available to onCreateView after the
	 * system recreates the fragment.
	 */
	public static MessageQaFragment newInstance(String uid) {
		MessageQaFragment f = new MessageQaFragment();
		Bundle arg = new Bundle();
		arg.putString("uid", uid);
		f.setArguments(arg);
		return f;
	}
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = (MessageContentActivity) getActivity();
		// One decoded bitmap serves as both the placeholder and the error image for every avatar
		// load.
		defaultBitmap = BitmapFactory.decodeResource(mContext.getResources(),
				AppResourceIds.Drawable2.user_icon_default);
		imageWidht = (int) mContext.getResources().getDimension(AppResourceIds.Dimen.message_user_image_width);
		imageHeight = (int) mContext.getResources().getDimension(AppResourceIds.Dimen.message_user_image_height);
		mSmileyParser = EmojiManager.getInstance(mContext);
		defaultDrawable = mContext.getResources().getDrawable(AppResourceIds.Drawable2.receive_voice_icon_3);
		isShowNewSearch = YYApplication.getInstance().isVersionOpen();
		//红娘设置播放和暂停播放接口
		mContext.setPlaySoundListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reusing the existing tree keeps the header, adapter and listeners built by initView.
		if (mRootView == null) {
			mRootView = inflater.inflate(AppResourceIds.Layout.message_qa_layout, container, false);
			initView();
		}
		// A view that still has a parent cannot be added to a new container, so the reused root is
		// detached before it is returned.
		final ViewGroup parent = (ViewGroup) mRootView.getParent();
		if (parent != null) {
			parent.removeView(mRootView);
		}
		
		User user = YYApplication.getInstance().getUser();
		if (user != null) {
			mCurrentUserId = user.getId();
		}
		// Every time the view is created, the thread is marked read locally and reloaded from the
		// server.
		mUid = getArguments().getString("uid");
		MessageStore.getInstance().markMsgBoxReadById(mUid);
		loadData(mUid);
		
		// The read receipt is sent only for a non-empty uid, and its result is ignored because no
		// listener is passed.
		if (!StringUtils.isEmpty(mUid)) {
		    RecordMsgReadRequest recordMsgReadRequest = new RecordMsgReadRequest(mUid);
	        ApiClient.getInstance().recordMsgRead(recordMsgReadRequest, RecordMsgReadResponse.class, null);
		}
		return mRootView;
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		speed_banner_view = (RelativeLayout) mRootView.findViewById(AppResourceIds.Id.rv_speed_banner);
		//文案
		speed_banner_title = (TextView) mRootView.findViewById(AppResourceIds.Id.tv_speed_banner_title);
		//关闭
		speed_banner_close = (ImageView) mRootView.findViewById(AppResourceIds.Id.iv_speed_banner_close);
		
		// Hiding the banner lasts only until the next getMsgQA response sets its visibility again.
		speed_banner_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				speed_banner_view.setVisibility(View.GONE);
			}
		});

		// The header holds the message rows, wait hint and reply title, so the chat scrolls
		// together with the answer list below it.
		mHeaderView = LayoutInflater.from(mContext).inflate(AppResourceIds.Layout.message_qa_list_header_view, null);
		mContainLayout = (LinearLayout) mHeaderView.findViewById(AppResourceIds.Id.msg_qa_container_layout);
		mWaitReplyTv = (TextView) mHeaderView.findViewById(AppResourceIds.Id.msg_qa_wait_reply_tv);
		mReplyTitleTv = (TextView) mHeaderView.findViewById(AppResourceIds.Id.msg_reply_title_tv);
		View distanceView = LayoutInflater.from(mContext).inflate(AppResourceIds.Layout.message_content_distance_layout, null);
		qaDistance = new TextViewHolder(distanceView, (TextView) distanceView.findViewById(AppResourceIds.Id.tv_distance));
		mListView = (ListView) mRootView.findViewById(AppResourceIds.Id.msg_qa_listview);
		// The header is added before setAdapter, which makes list position 0 the header and
		// position 1 the first answer.
		mListView.addHeaderView(mHeaderView);
		mAdapter = new QaAnswersAdapter();
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				com.wbtech.ums.UmsAgent.onEvent(mContext, "listItemClick");
				String answer = (String) parent.getAdapter().getItem(position);
				if (!StringUtils.isEmpty(answer)) {
					sendMsgAnswer(answer);
				}
			}
		});
		
		//发送控件
		 editLayout = (LinearLayout)mRootView.findViewById(AppResourceIds.Id.edit_layout);
		 editText = (EditText)mRootView.findViewById(AppResourceIds.Id.edit_text);
		 sendView = (TextView)mRootView.findViewById(AppResourceIds.Id.send_btn);
		sendView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String content = editText.getText().toString();
				// Empty input only shows a toast, and no request is made.
				if (StringUtils.isEmpty(content)) {
					ToastUtil.show("请输入消息内容");
				} else {
					sendMsg(content);
				}
			}
		});
		
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (Logger.enabled)
					Logger.debug("setOnEditorActionListener 点击键盘发送" + "actionId " + actionId + ",  event "
							+ (event == null ? "null" : event.getKeyCode()));
				// The IME search action or an Enter or D-pad center key hides the keyboard and
				// reuses the send button's click path. Validation is therefore identical, and
				// returning false leaves the event unconsumed.
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER)) {
					InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
							android.content.Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 强制隐藏键盘
					sendView.performClick();// 调用发送按钮
				}
				return false;
			}
		});

	}

	/**
	 * 选择该消息
	 */
	private void sendMsgAnswer(String answer) {
		// The chosen answer is paired with mQuestion, which is still null if the thread has no
		// message from the other party.
		SendMsgAnswerRequest request = new SendMsgAnswerRequest(mUid, mQuestion,
				answer);
		ApiClient.getInstance().sendMsgAnswer(request, SendMsgAnswerResponse.class, this);
	}

	/**
	 * 加载数据
	 * 
	 * @param uid
	 */
	private void loadData(String uid) {
		GetMsgQARequest request = new GetMsgQARequest(uid);
		ApiClient.getInstance().getMsgQA(request, GetMsgQAResponse.class, this);
	}

	@Override
	public void onResponeStart(String apiName) {
		// sendMsgAnswer and sendMsg show a loading dialog, while getMsgQA loads without one.
		if (!"/msg/getMsgQA".equals(apiName)) {
			if ("/msg/sendMsgAnswer".equals(apiName)) {
				mContext.showLoadingDialog("加载中...");
			} else if("/msg/sendMsg".equals(apiName)){
				mContext.showLoadingDialog("加载中...");
			}
		}
		// The back-cancel hook goes on whatever dialog the activity currently has; it cancels
		// getMsgQA and sendMsgAnswer but never sendMsg.
		LoadingDialog dialog =mContext.getLoadingDialog();
		if (dialog != null) {
			dialog.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {
				
				@Override
				public void onBackCancel(DialogInterface dialog) {
					if ("/msg/getMsgQA".equals(apiName) ||"/msg/sendMsgAnswer".equals(apiName)) {
						ApiClient.getInstance().forceCancelTask(MessageQaFragment.this, apiName);
					}
				}
			});
		}
	}

	@Override
	public void onLoading(String apiName, long current, long count) {

	}

	@Override
	public void onSuccess(String apiName, Object object) {
		// Responses that arrive after the activity is gone or finishing are dropped.
		if (mContext == null || mContext.isFinishing()) {
			return;
		}

		if ("/msg/getMsgQA".equals(apiName)) {
			if (object instanceof GetMsgQAResponse) {
				GetMsgQAResponse response = (GetMsgQAResponse) object;
				if (response != null) {
					String speedDatingContent = response.getSpeedDatingContent();
					
					if (!StringUtils.isEmpty(speedDatingContent)) {
						speed_banner_view.setVisibility(View.VISIBLE);
						speed_banner_title.setText(Html.fromHtml(speedDatingContent, null, new SizeTagHandler(16)));
					}else {
						speed_banner_view.setVisibility(View.GONE);
					}
				}
				
				// Rows are rebuilt in server order, and each row's side is chosen by comparing its
				// author id with mCurrentUserId.
				ArrayList<QaMsg> listQaMsg = response.getListQaMsg();
				int count = listQaMsg.size();
				if (mContainLayout == null && mHeaderView != null) {
					mContainLayout = (LinearLayout) mHeaderView.findViewById(AppResourceIds.Id.msg_qa_container_layout);
				}
				if (mContainLayout != null) {
					// Clearing first means a reload after sending replaces the rows instead of
					// appending a second copy.
					mContainLayout.removeAllViews();
				}

				for (int i = 0; i < count; ++i) {
					QaMsg msg = listQaMsg.get(i);
					if (msg == null) {
						continue;
					}
					View showView = null;
					UserBase user = msg.getUserBase();

					// Example: with rows other "A", mine "B", other "C", the loop leaves mQuestion
					// as "C".
					if (mCurrentUserId != null && !mCurrentUserId.equals(user.getId())) {
						/***保存红娘对我说的话***/
						mQuestion = msg.getMsg();

					}
					
					if (mCurrentUserId != null && !mCurrentUserId.equals(user.getId())) {
						// 左边另一个人的消息

						if (msg.getType() == 1) {// 文本消息
							showView = mContext.getLayoutInflater().inflate(AppResourceIds.Layout.message_chat_item_text_left,
									null);
							bindTextMsgItem(showView, msg, user);
						}else if (msg.getType() == 2) { // 语音消息
							showView = mContext.getLayoutInflater()
									.inflate(AppResourceIds.Layout.message_chat_item_voice_left, null);
							bindVoiceMsgItem(showView, msg, user);
						}
						if (mContainLayout != null && showView != null) {

							mContainLayout.addView(showView);
						}
					} else if (mCurrentUserId != null && mCurrentUserId.equals(user.getId())) {
						// 右边自己的消息
						
						if (msg.getType() == 1) {// 文本消息

							// Only text messages of the current user are shown on the right; their
							// voice or other types are skipped.
							showView = mContext.getLayoutInflater()
									.inflate(AppResourceIds.Layout.message_chat_item_text_right, null);
							bindTextMsgItem(showView, msg, user);
						}
						if (mContainLayout != null && showView != null) {
							mContainLayout.addView(showView);
						}
					}
				}

				// The distance row is appended after all message rows.
				String distance = response.getDistance();
				if (!TextUtils.isEmpty(distance)) { //距离不为空
					//增加距离
					mContainLayout.addView(qaDistance.bindText(distance));
				}
				
				mPayUrl = response.getPayUrl();
				
				// isReply 1 means waiting, so a hint is shown and then an input box, pay button or
				// nothing. isReply 0 with a non-empty list shows the answers; other combinations
				// leave this section unchanged.
				int isReply = response.getIsReply();
				ArrayList<String> listAnswer = response.getListAnswer();
				if (isReply == 1) {// 还没有答案
					String replyHint = response.getWaitHit();
					if (!StringUtils.isEmpty(replyHint)) {
						waitReplyHint = replyHint;
					}
					if (!StringUtils.isEmpty(waitReplyHint)) {
						mWaitReplyTv.setText(Html.fromHtml(waitReplyHint));
						waitReplyHint = null;
					}
					mWaitReplyTv.setVisibility(View.VISIBLE);
					int writeCardCount = response.getWriteCardCount();
					// A positive write card count opens the input box; otherwise a non-empty pay
					// URL shows the reply button and clears the answers.
					if (writeCardCount > 0) {
						showEditText();
					} else {
						if (!StringUtils.isEmpty(mPayUrl)) {

							mAdapter.clearData();
							if (mContext != null) {
								mContext.showReplyBtn("", mPayUrl);
							}
						} else {// 显示一种状态，不显示结果选择
							if (mContext != null) {
								mContext.showNone();
							}
							mReplyTitleTv.setVisibility(View.GONE);
							mAdapter.notifyDataSetChanged();
						}
					}
				} else if (isReply == 0 && listAnswer != null && listAnswer.size() > 0) { // 收到红娘答案
					String answerReplyHint = response.getReplyHint();
					if (!StringUtils.isEmpty(answerReplyHint)) {

					}
					// setData adds to whatever the adapter already holds; only clearData empties
					// it.
					mAdapter.setData(listAnswer);
					mAdapter.notifyDataSetChanged();
					mWaitReplyTv.setVisibility(View.GONE);
					if (mContext != null) {
						mContext.showNone();
					}
				}

				// The scroll is posted so it runs after layout has given the last row its
				// position. It then scrolls the list by that row's top offset so the newest
				// message comes into view.
				if (mContainLayout != null) {
					int childCount = mContainLayout.getChildCount();
					if (childCount > 0) {
						final View lastChild = mContainLayout.getChildAt(childCount - 1);
						mContainLayout.post(new Runnable() {

							@Override
							public void run() {
								if (mListView != null && lastChild != null) {
									mListView.smoothScrollBy(lastChild.getTop(), 0);
								}
							}
						});
					}
				}

			}
			// The dialog is closed and the task is released once the thread response has been
			// handled.
			mContext.dismissLoadingDialog();
			ApiClient.getInstance().forceCancelTask(this, apiName);
		} else if ("/msg/sendMsgAnswer".equals(apiName)) {
			if (object instanceof SendMsgAnswerResponse) {
				SendMsgAnswerResponse response = (SendMsgAnswerResponse) object;
				String msg = response.getMsg();
				// The hint is stored here and shown by the reload's getMsgQA rendering.
				waitReplyHint = response.getWaitReplyHint();

				// Old answers and their title are cleared right away, so the same choice cannot be
				// tapped again while the reload runs.
				mAdapter.clearData();
				mReplyTitleTv.setVisibility(View.GONE);

				// A non-zero isSucceed reloads the thread, and that reload's success closes the
				// dialog; zero closes the dialog here.
				if(response.getIsSucceed() != 0){
					loadData(mUid);
				}else{
					if(mContext != null){
						mContext.dismissLoadingDialog();
					}
				}


				if(mContext != null){
					mContext.showNone();
				}
				
				// The success toast appears only when the server sent no message text.
				if (StringUtils.isEmpty(msg)) {
					ToastUtil.show("私信发送成功！");
				}
			}
		}else if("/msg/sendMsg".equals(apiName)){
			if (object instanceof SendMsgResponse) {
				SendMsgResponse response = (SendMsgResponse) object;
				String msg = response.getMsg();
				// isSucceed 0 is a failure handled by error type. Type 9 opens the phone dialog,
				// 15 broadcasts error code -21 and 11 opens CompleteInfoActivity. Type 50 opens
				// the real-name dialog, and any other type toasts the server message when it is
				// present.
				if(response.getIsSucceed() == 0){
					switch (response.getErrType()) {
					case 9:
						realNnamePhone(msg);
						break;
					case 15:
						Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
						intent.putExtra("errorCode", -21);
						intent.putExtra("errorMsg", msg);
						YYApplication.getInstance().sendBroadcast(intent);
						break;
					case 11:
						Intent intentToPerfectInformation = new Intent(YYApplication.getInstance(),CompleteInfoActivity.class);
						intentToPerfectInformation.putExtra("userBase", YYApplication.getInstance().getUser());
						mContext.startActivity(intentToPerfectInformation);
						break;
					case 50:
						realNameIdentification(msg);
						break;
					default:
						if(!StringUtils.isEmpty(msg)){
							ToastUtil.show(msg);
						}
						break;
					}
				}else{
					// On success the input is cleared, the box is hidden and the thread is
					// reloaded to show the sent message.
					editText.setText("");
					editLayout.setVisibility(View.GONE);
					loadData(mUid);
				}
			}
			if(mContext != null){
				mContext.dismissLoadingDialog();
			}
		}
	}
	/**
	 * 实名
	 * 
	 * @param msg
	 */
	private void realNameIdentification(final String msg) {
		if(ToastUtil.isNeedRealName()){
			CommonDiaLog.newInstance(Constants.FLAG_REAL_NAME_IDENTIFICATION, new String[] { getActivity().getResources().getString(AppResourceIds.StringResourceIds.real_name_identification_title_2),
					getActivity().getResources().getString(AppResourceIds.StringResourceIds.real_name_identification_hint_1) },
					new CommonDiaLog.OnDialogClickListener() {
		
						@Override
						public void onClickOk() {
							Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -6);
							intent.putExtra("errorMsg", msg);
							YYApplication.getInstance().sendBroadcast(intent);
						}
		
						@Override
						public void onClickCancal() {
		
						}
					}).show(getChildFragmentManager());
		}
	}
	/**
	 * Same dialog with the second hint, but when no real name is needed the -6 broadcast is sent
	 * at once, without asking.
	 */
	private void realNnamePhone(final String msg) {
		if(ToastUtil.isNeedRealName()){
			CommonDiaLog.newInstance(Constants.FLAG_REAL_NAME_IDENTIFICATION, new String[] {
					getActivity().getResources().getString(AppResourceIds.StringResourceIds.real_name_identification_title_2),
					getActivity().getResources().getString(AppResourceIds.StringResourceIds.real_name_identification_hint_2) }, new CommonDiaLog.OnDialogClickListener() {
		
				@Override
				public void onClickOk() {
					Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
					intent.putExtra("errorCode", -6);
					intent.putExtra("errorMsg", msg);
					YYApplication.getInstance().sendBroadcast(intent);
				}
		
				@Override
				public void onClickCancal() {
		
		
				}
			}).show(getChildFragmentManager());
		}else{
			Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
			intent.putExtra("errorCode", -6);
			intent.putExtra("errorMsg", msg);
			YYApplication.getInstance().sendBroadcast(intent);
		}
	}
	/**
	 * Sends the typed text to mUid; the reply arrives in onSuccess under "/msg/sendMsg".
	 */
	private void sendMsg(String content) {
		SendMsgRequest request = new SendMsgRequest(mUid,content,"0");
		ApiClient.getInstance().sendMsg(request, SendMsgResponse.class, this);
	}
	/**
	 * 显示输入框
	 */
	public void showEditText(){
		if(mReplyTitleTv != null){
			mReplyTitleTv.setVisibility(View.GONE);
		}
		if(editLayout != null){
			editLayout.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 绑定文字消息
	 * 
	 * @param view
	 * @param msg
	 * @param user
	 */
	private void bindTextMsgItem(View view, QaMsg msg, final UserBase user) {
		TextView sendTimeTextView = (TextView) view.findViewById(AppResourceIds.Id.message_chat_send_time);
		sendTimeTextView.setText(msg.getTime());
		TextView msgContentTextView = (TextView) view.findViewById(AppResourceIds.Id.message_chat_content);
		String msgText = msg.getMsg();
		if (!StringUtils.isEmpty(msgText)) {
			CharSequence charSequence = Html.fromHtml(msgText);
			msgContentTextView
					.setText(mSmileyParser.replaceWithEmoji(charSequence));
			// Setting LinkMovementMethod makes the TextView keep its text as a Spannable, so the
			// getText() below can be edited in place.
			msgContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
			try {
				CharSequence text = msgContentTextView.getText();
				if (text instanceof Spannable) {
					Spannable buffer = (Spannable) text;
					
					URLSpan[] spans = buffer.getSpans(0, text.length(), URLSpan.class);
					for (URLSpan span : spans) {
						int start = buffer.getSpanStart(span);
						int end = buffer.getSpanEnd(span);
						// The span is removed before the replacement is set over the same start
						// and end, so only one URL handler covers the range.
						buffer.removeSpan(span);
						URLSpan urlSpan = new RedirectURLSpan(span.getURL());
						buffer.setSpan(urlSpan, start, end, 0);
						if (isResetUrlColor(urlSpan.getURL())) {
							buffer.setSpan(new NewClickableSpan(), start, end,
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
					}
				
					msgContentTextView.setText(buffer);
					
				}
				
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		RecyclingImageView memberImageView = (RecyclingImageView) view.findViewById(AppResourceIds.Id.message_member_image);
		memberImageView.setVisibility(View.VISIBLE);
		memberImageView.setImageBitmap(defaultBitmap);
		memberImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				com.wbtech.ums.UmsAgent.onEvent(mContext, "userImageClick");
				// Opens the member space only for a logged-in viewer tapping someone else's
				// avatar, and never when the current id is "1".
				if (!StringUtils.isEmpty(mCurrentUserId)&&!mCurrentUserId.equals(user.getId())
						&& !"1".equals(mCurrentUserId)) {
					Intent intent = new Intent(mContext, MemberSpaceActivity.class);
					intent.putExtra("userBase", user);
					intent.putExtra("from", "msgQA");
					intent.putExtra("ShowSpacePraiseButton",false);
					mContext.startActivity(intent);
				}
			}
		});

		Image image = user.getImage();

		if (image != null) {
			String headUrl = image.getThumbnailUrl();
			// The URL is set as the view's tag before the asynchronous load starts; text rows use
			// a 12 corner radius unless the switch makes it 0.
			memberImageView.setTag(headUrl);
					if (!StringUtils.isEmpty(headUrl)) {
				YYApplication.getInstance()
						.getDiskImageLoader()
						.loadImage(headUrl,
								ImageListeners.createImageListener(memberImageView,
										defaultBitmap, defaultBitmap), imageWidht, imageHeight, true,isShowNewSearch == 1 ? 0.0f: 12.0f);
			}
		}
		View tailView = view.findViewById(AppResourceIds.Id.message_chat_tail);
		// The tail text is shown only when the message carries a non-empty qHit, so layouts
		// without a tail view are skipped.
		if (tailView != null) {
			String qHit = msg.getqHit();
			if (!StringUtils.isEmpty(qHit)) {
				((TextView)tailView).setText(qHit);
				tailView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 绑定语音消息
	 * 
	 * @param view
	 * @param msg
	 * @param user
	 */
	private void bindVoiceMsgItem(View view, QaMsg msg, final UserBase user) {
		TextView sendTimeTextView = (TextView) view.findViewById(AppResourceIds.Id.message_chat_send_time);
		sendTimeTextView.setText(msg.getTime());

	
		RecyclingImageView memberImageView = (RecyclingImageView) view.findViewById(AppResourceIds.Id.message_member_image);
		memberImageView.setVisibility(View.VISIBLE);
		memberImageView.setImageBitmap(defaultBitmap);
		memberImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping your own avatar posts a refresh event for the message box and opens
				// HomeActivity with "mySpace"; others follow the same rules as in text rows.
				if (!StringUtils.isEmpty(mCurrentUserId)) {
					if (!mCurrentUserId.equals(user.getId())) {
						if (!"1".equals(mCurrentUserId)) {
							Intent intent = new Intent(mContext, MemberSpaceActivity.class);
							intent.putExtra("userBase", user);
							intent.putExtra("from", "msgQA");
							intent.putExtra("ShowSpacePraiseButton",false);
							mContext.startActivity(intent);
						}
					} else {
						/**我的空间**/
						EventBusHelper.getInstance().post(new RefreshMsgBoxEvent());
						Intent intent = new Intent();
						intent.setClass(mContext, HomeActivity.class);
						intent.putExtra("from", "mySpace");
						mContext.startActivity(intent);
					}
				}
			}
		});

		Image image = user.getImage();
		if (image != null) {
			String headUrl = image.getThumbnailUrl();
			memberImageView.setTag(headUrl);
			if (!StringUtils.isEmpty(headUrl)) {
				YYApplication.getInstance()
						.getDiskImageLoader()
						.loadImage(headUrl,
								ImageListeners.createImageListener(memberImageView,
										defaultBitmap, defaultBitmap), imageWidht, imageHeight, true,isShowNewSearch == 1 ? 0.0f: 10.0f);
			}
		}
		
		currentAnimDrawable = (AnimationDrawable) mContext.getResources().getDrawable(
				AppResourceIds.Drawable2.message_play_voice_anim_list);
		final TextView msgContentTextView = (TextView) view.findViewById(AppResourceIds.Id.message_chat_voice_content);
		
		currentPlayAnimView=msgContentTextView;

		msgContentTextView.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null);
		
	
		  mAudioUrl = msg.getAudioUrl();
		msgContentTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A running animation means playing, so a tap stops both animation and player and
				// restores the static icon; otherwise it starts both.
				if(currentAnimDrawable != null && currentAnimDrawable.isRunning()){
					// 停止播放

					  currentAnimDrawable.stop();
					msgContentTextView.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null);
					
					if(mContext != null){
						mContext.stop();
					}
				} else if(currentAnimDrawable != null){
			      //播放
					msgContentTextView.setCompoundDrawablesWithIntrinsicBounds(currentAnimDrawable, null, null, null);
					currentAnimDrawable.start();
					if(mContext != null){
						mContext.play(mAudioUrl);
					}
					
				}
			}
		});
	
		TextView voiceTime = (TextView) view.findViewById(AppResourceIds.Id.message_chat_voice_time);
		// The duration number is inserted into a string resource format.
		voiceTime.setText(mContext.getString(AppResourceIds.StringResourceIds.str_qa_main_audio_time, String.valueOf(msg
				.getAuidoTime())));
		View tailView = view.findViewById(AppResourceIds.Id.message_chat_tail);
		if (tailView != null) {
			String qHit = msg.getqHit();
			if (!StringUtils.isEmpty(qHit)) {
				((TextView)tailView).setText(qHit);
				tailView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
		// The server's error text takes priority, and a generic toast is shown only for a failed
		// getMsgQA.
		if (!StringUtils.isEmpty(strMsg)) {
			ToastUtil.show(strMsg);
		} else if ("/msg/getMsgQA".equals(apiName)) {
			ToastUtil.show("获取QA失败！");
		}
		mContext.dismissLoadingDialog();
		ApiClient.getInstance().forceCancelTask(this, apiName);
	}

	/**
	 * Filled in onCreate, before any row can be bound.
	 */
	private Bitmap defaultBitmap = null;
	private int imageWidht = 0;
	private int imageHeight = 0;

	/**
	 * 重定向url
	 */
	private class RedirectURLSpan extends URLSpan {

		private String mUrl;

		public RedirectURLSpan(String url) {
			super(url);
			mUrl = url;
		}

		@Override
		public void onClick(View widget) {
			if (Logger.enabled)
				Logger.debug("重定向url RedirectURLSpan " + mUrl);
			if (!StringUtils.isEmpty(mUrl)) {
				// The tag checks are case-insensitive substring matches, and photo is tested
				// first.
				if (!mUrl.startsWith("http://") && !mUrl.startsWith("https://") && !mUrl.startsWith("www.")) {
					if (mUrl.toLowerCase().indexOf("photo") > -1) { // 解析标签<photo>
						// The type is kept in a field so the dialog callback can pass it to
						// upload; photo links always use 1.
						returnUploadType = 1;
						try {
							mContext.showInsertCropHeadImageDialog(new InsertPictureDialog.OnAddImageListener() {

								@Override
								public void onAddImageFinish(String imagePath, Bitmap bitmap) {
									if (Logger.enabled)
										Logger.debug("imagePath =========" + imagePath + " bitmap " + bitmap);
									upload(imagePath, returnUploadType);
								}
							});
							// When showing the picture dialog throws, control falls through to the
							// last line, which opens the raw link as a web page.
							return;
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {

						if (mUrl.toLowerCase().indexOf("hn-tip") > -1) { // 解析标签<hn-tip>
							Intent intent = new Intent(mContext.getApplicationContext(), RedNQuestionsActivity.class);
							mContext.startActivity(intent);
							return;
						}

						if (mUrl.toLowerCase().indexOf("sxb-tip") > -1) { // 解析标签<sxb-tip>
							ReceiveLetterIntroduceDialog.newInstance().show(getChildFragmentManager(), "dialog");
							return;
						}
						
						if (mUrl.toLowerCase().indexOf("xzs-tip") > -1) { // 解析标签<xzs-tip>
							Intent intent = new Intent(mContext.getApplicationContext(), AvoidInterferenceActivity.class);
							mContext.startActivity(intent);
							return;
						}
						
						AppPreferences appPreferences = AppPreferences.getInstance();
						// Example: for a link "abc" and user id 42 this opens the base URL
						// followed by "(42)abc".
						mContext.showWebViewActivity(YYApplication.getInstance().resolveBaseUrl() + "(" + appPreferences.getUserId() + ")" + mUrl, "");
						return;
					}
				}

				mContext.showWebViewActivity(mUrl, "");
			}
		}

	}
	

	/**
	 * Only changes the link color for tip links; its own onClick does nothing.
	 */
	private class NewClickableSpan extends ClickableSpan {

		@Override
		public void updateDrawState(TextPaint ds) {// override updateDrawState
			ds.setColor(Color.parseColor("#dd368c"));
		}

		@Override
		public void onClick(View widget) {
			
		}
		
	}

	private int returnUploadType = -1;

	/**
	 * True when the URL contains hn-tip, sxb-tip or xzs-tip in any letter case; null or empty
	 * gives false.
	 */
	private boolean isResetUrlColor(String url) {
		return !StringUtils.isEmpty(url)
				&& (url.toLowerCase().indexOf("hn-tip") > -1 || url.toLowerCase().indexOf("sxb-tip") > -1 || url
						.toLowerCase().indexOf("xzs-tip") > -1);
	}

	/**
	 * 头像上传，QA上传
	 * 
	 * @param filePath
	 * @param type
	 */
	private void upload(String filePath, int type) {
		User user = YYApplication.getInstance().getUser();
		if (!StringUtils.isEmpty(filePath) && user != null) {
			String name = FileUtils.getFileName(filePath);

			InputStream is = null;
			try {
				is = new FileInputStream(new File(filePath));
				is.available();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			UploadImgRequest request = new UploadImgRequest(type, is, name);
			ApiClient.getInstance().uploadImg(request, UploadImgResponse.class, this);
		}
	}

	/**
	 * 停止播放声音
	 */
	public void stopAudio() {
		if(getActivity() instanceof MediaPlayerActivity )
		{
			((MediaPlayerActivity)getActivity()).stop();
		}
		currentAnimDrawable.stop();
		currentPlayAnimView.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Feeds the numbered answer rows below the header; answers are added with setData and removed
	 * with clearData.
	 */
	class QaAnswersAdapter extends BaseAdapter {

		ArrayList<String> listAnswer = new ArrayList<String>();

		@Override
		public int getCount() {
			return listAnswer.size();
		}

		public void setData(ArrayList<String> list) {
			listAnswer.addAll(list);
		}

		public void clearData() {
			listAnswer.clear();
			notifyDataSetChanged();
		}

		@Override
		public Object getItem(int position) {
			// Positions outside the list return null instead of throwing.
			if (getCount() > 0) {
				if (position < getCount()) {
					return listAnswer.get(position);
				}
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(AppResourceIds.Layout.qa_main_list_item, null);
				viewHolder.answer = (TextView) convertView.findViewById(AppResourceIds.Id.qa_answers_item_tv);
				viewHolder.numberView=(TextView)convertView.findViewById(AppResourceIds.Id.number_view);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			String answer = listAnswer.get(position);
			viewHolder.answer.setText(answer);
			// Example: position 0 shows "1." when isShowNewSearch is 1, and "1" otherwise.
			viewHolder.numberView.setText(String.valueOf(position+1)+(isShowNewSearch==1?".":""));

			return convertView;
		}

	}

	@Override
	public void onCompletion(MediaPlayer player) {
		stopAudio();
		if (Logger.enabled) {
			Logger.info("onCompletion(QA)");
		}
	}

	@Override
	public boolean onError(MediaPlayer player, int what, int extra) {
		// On error the player is released first, then the bubble is reset; returning false leaves
		// the error to other MediaPlayer handling.
		if(getActivity() instanceof MediaPlayerActivity )
		{
			((MediaPlayerActivity)getActivity()).release();
		}
		stopAudio();
		return false;
	}

	public boolean onInfo(MediaPlayer player, int what, int extra) {
		return false;
	}
	
	public void onBufferingUpdate(MediaPlayer player, int percent) {
		
	}
	
	@Override
	public void rebackDefaultStatus() {
		stopAudio();
	}
}
