/*
 * Hosts a web page on top of BaseWebViewActivity and exposes a JavaScript bridge, under the name
 * returned by getJsInterfaceName, through which the page starts native payments, image, voice and
 * video flows, greetings, sharing, downloads and jumps to other screens. Android calls bridge
 * methods on a WebView background thread, so methods that touch views post their work to uiHandler
 * or runOnUiThread. Results go back to the page through runJs, which builds a javascript: URL and
 * loads it on the UI thread. Voice and video recording report back through onEventMainThread
 * overloads, and the activity registers for these events only when recordVoice or showRecordVideo
 * starts a flow. onDestroy undoes that registration, gives up audio focus and releases the player.
 */
package com.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alipay.sdk.app.OpenAuthTask;
import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.event.EventRecordComplete;
import com.app.event.EventRecordStatus;
import com.app.event.EventVideoUser;
import com.app.event.RefreshMsgBoxAdvertEvent;
import com.app.event.RefreshYuanFenAdvertEvent;
import com.app.model.Image;
import com.app.model.MsgBox;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.SayHelloRequest;
import com.app.model.request.UploadImgRequest;
import com.app.model.request.UploadVoiceRequest;
import com.app.model.response.CheckFreePayStateResponse;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.UploadImgResponse;
import com.app.model.response.UploadVoiceResponse;
import com.app.net.ApiClient;
import com.app.service.DownloadService;
import com.app.tencent.WxPayManager;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.util.voice.VoiceFileManager;
import com.app.widget.RecordVoiceDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.payeco.android.plugin.PayecoPluginPayCallBack;
import com.payeco.android.plugin.PayecoPluginPayIn;
import com.wbtech.ums.UmsAgent;
import com.yy.model.NotificationInfo;
import com.yy.net.MediaPlayerListener;
import com.yy.ui.BaseWebViewActivity;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.AudioPlayer;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.NetworkUtil;
import com.yy.util.http.ResponseListener;
import com.yy.widget.InsertPictureDialog;
import com.yy.widget.LoadingDialog;
import com.yy.widget.NotificationDialog;
import com.renmevo.yyhl.wxapi.WxShareHelper;
import com.renmevo.yyhl.wxapi.WxShareInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseWebViewActivity implements AudioManager.OnAudioFocusChangeListener {

	/**
	 * Title bar fragment found in onCreate; the back, close, refresh and title controls are driven
	 * through it, and most callers null-check it first.
	 */
	private ActionBarFragment actionBarFragment;
	/**
	 * Fallback title that updateTitle uses when the page reports an empty title.
	 */
	private String mTitle = null;
	/**
	 * Value of the intent's "from" extra. It picks the exit animation in dispearAnimationSet, the
	 * home-screen launch in onBackPressed and the advert refresh events in onDestroy.
	 */
	private String fromTag = null;
	/**
	 * Last completed recording, kept while its file is being uploaded.
	 */
	private EventRecordComplete recordEvent;
	/**
	 * Suffix added to the user id to form the voice file name. recordVoice and playVoice build the
	 * name the same way, so both refer to the same file.
	 */
	private String VOICENAMEKEY = "activity520";
	/**
	 * One toast reused for every recording status message, so a new message replaces the text of
	 * the one on screen instead of queueing behind it.
	 */
	private Toast toastRemaining;
	/**
	 * Player created in initPlay. It stays null until a recording flow starts, which is why play,
	 * stop, release and isPlaying all check it.
	 */
	private AudioPlayer playSound;
	/**
	 * Overlay that show_loading and hide_loading toggle while wxpay is running.
	 */
	protected View loading;
	/**
	 * Set only in initPlay. While it is null, onStart and onDestroy skip audio focus handling.
	 */
	private AudioManager mAudioManager;
	public static final int AUDIO_PLAY = 1;
	public static final int AUDIO_PAUSE = 2;
	public static final int AUDIO_STOP = 3;
	/**
	 * Playback state. play and reStart set AUDIO_PLAY, and stop sets AUDIO_STOP once a player
	 * exists; onAudioFocusChange reads it.
	 */
	private int audioStatus = AUDIO_STOP;
	/**
	 * Recording dialog, created lazily by the first recordVoice call. A non-null value also means
	 * this activity registered with EventBusHelper, and onDestroy relies on that.
	 */
	private RecordVoiceDialog dialog;

	/**
	 * True from showRecordVideo until an EventVideoUser arrives. It marks an event registration
	 * that onDestroy must undo.
	 */
	private boolean isUploadVideo = false;
	/**
	 * Page function name that receives the recorded video path.
	 */
	private String mFunName = null;
	/**
	 * When true, the next onResume runs one free-pay state check and clears the flag.
	 */
	private boolean isShowZhiFuBao = false;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The title bar is a fragment declared in the layout, so it is looked up by id rather than
		// added here.
		actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
				.findFragmentById(AppResourceIds.Id.action_bar_fragment);

		actionBarFragment.hideStatusBarPadding();
		// The back button logs the click and then goes through onBackPressed, so page history is
		// walked before the activity closes.
		actionBarFragment.setLeftButton(
				AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {

					@Override
					public void onClick(View v) {

						UmsAgent.onEvent(mContext, "btnBack");

						onBackPressed();

					}

				});

		actionBarFragment.setRightIcon(
				AppResourceIds.Drawable2.btn_refresh_selector,
				new ActionBarFragment.RightClickListener() {

					@Override
					public void onClick(View v) {
						UmsAgent.onEvent(mContext, "btnRefresh");
						// Refresh reloads the WebView's current URL rather than the intent URL, so
						// a page reached by in-page navigation is refreshed in place. An empty URL
						// is skipped.
						if (webview != null) {
							String url = webview.getUrl();
							if (!StringUtils.isEmpty(url)) {
								webview.loadUrl(url);
							}
						}

					}

				});

		// Read before any back press or destroy, both of which branch on it.
		fromTag = getIntent().getStringExtra("from");
		mTitle = getIntent().getStringExtra("title");
		mTitle = "示例应用";
		loading = findViewById(AppResourceIds.Id.loading);

	}


	/**
	 * Plays the slide-out-to-right exit only for pages opened with "pushWapUrl". Callers invoke it
	 * right after finish() so it overrides that pending transition.
	 */
	private void dispearAnimationSet() {
		if ("pushWapUrl".equals(fromTag)) {
			if (android.os.Build.VERSION.SDK_INT > 4) {
				this.overridePendingTransition(0, AppResourceIds.Anims.out_to_right);
			}
		}
	}

	/**
	 * With page history, this steps back one page and shows a second left button labelled as a
	 * close action, so the user can leave without walking the whole history. Without history it
	 * finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		if (webview != null && webview.canGoBack()) {
			if (actionBarFragment != null) {
				actionBarFragment
						.setSecondLeftTextAppearance(AppResourceIds.StyleIds.title_bar_left2_btn_style);
				actionBarFragment.setSecondLeftButton("关闭",
						new ActionBarFragment.SecondLeftClickListener() {

							@Override
							public void onClick(View v) {
								finish();

								dispearAnimationSet();
							}

						});
			}
			webview.goBack();
		} else {
			
			// A page shown from the welcome advert continues to HomeActivity only when a member is
			// logged in. In either case the first-launch flag is cleared before finishing.
			if ("welcomeAdvert".equals(fromTag)) {
				if (isCheckCurrentMember()) {
					startActivity(new Intent(mContext, HomeActivity.class));
				}
				
				if (AppPreferences.getInstance().isFirstLaunch()) {
					AppPreferences.getInstance().setFirstLaunch(false);
				}
			}


			finish();

			dispearAnimationSet();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving an advert page posts both refresh events, so screens listening for them can
		// reload their adverts.
		if ("advertUrl".equals(fromTag)) {

			EventBusHelper.getInstance().post(new RefreshMsgBoxAdvertEvent());

			EventBusHelper.getInstance().post(new RefreshYuanFenAdvertEvent());

		}

		// Unregisters only when a registration happened. A non-null dialog means recordVoice
		// registered, and isUploadVideo means showRecordVideo registered and no video event has
		// arrived yet.
		if (dialog != null || isUploadVideo) {
			EventBusHelper.getInstance().unregister(this);
		}

		if (mAudioManager != null) {
			mAudioManager.abandonAudioFocus(this);
		}

		// stop also sends "playComplete" to the page before release frees the player.
		stop();
		release();
	}


	/**
	 * Returns true only for a cached user whose id is neither "0" nor empty. flag collects the
	 * "not a member" cases; for example, an id of "0" sets flag and the method returns false.
	 */
	private boolean isCheckCurrentMember() {

		User currentMem = YYApplication.getInstance().getUser();

		boolean flag = currentMem == null;

		if (!flag) {
			flag = "0".equals(currentMem.getId());
		}

		if (!flag) {
			flag = StringUtils.isEmpty(currentMem.getId());
		}

		return !flag;

	}
	
	/************************************************************************************
	 * 
	 * js调用客户端
	 */

	@Override
	@JavascriptInterface
	public void onClosePage() {
		// Ignored unless isAppPage accepts the current pageUrl; the same check guards the payment
		// bridge methods.
		if (!isAppPage(pageUrl)) return;

		finish();

	}


	@JavascriptInterface
	public void hideRefreshBtn() {

		if (actionBarFragment != null) {
			// Posted to the UI thread because bridge calls arrive on a WebView thread and views
			// may only be changed on the main thread.
			uiHandler.post(new Runnable(){

				@Override
				public void run() {
					actionBarFragment.setRightVisibility(View.GONE);

				}
				
			});
			
		}

	}


	@JavascriptInterface
	public void showRefreshBtn() {

		if (actionBarFragment != null) {
			uiHandler.post(new Runnable(){

				@Override
				public void run() {
					actionBarFragment.setRightVisibility(View.VISIBLE);

				}
				
			});
		}

	}


	@JavascriptInterface
	public int easylinkPay(String xmlStr) {
		// Returns 0 on every path. The call has no effect unless isAppPage accepts pageUrl, and a
		// bad argument is caught and logged.
		if (!isAppPage(pageUrl)) return 0;

		try {


			// The argument must be JSON. It is parsed and re-serialised into the "upPay.Req"
			// entry, together with the fixed environment value and this app's package name.
			JSONObject obj = new JSONObject(xmlStr);
			Map<String, String> payMap = new HashMap<String, String>();
			payMap.put("Environment", "01");
			payMap.put("upPay.Req", obj.toString());
			payMap.put("thePackageName", getPackageName());

			PayecoPluginPayIn.doPay(this, payMap,
					new PayecoPluginPayCallBack() {

				@Override
				@SuppressLint("ShowToast")
						public void callBack(String retStr, String errCode,
								String errDesc) {


							// A non-null errCode is shown with its description. Otherwise respDesc
							// from retStr is shown.
							if (errCode != null) {
								Toast.makeText(getApplicationContext(),
										String.format("发生异常，错误码：%s，错误描述：%s", errCode, errDesc),
										Toast.LENGTH_LONG).show();
							} else {

								String msg = "返回数据有误！";
								try {

									JSONObject respJsonObj = new JSONObject(retStr);
									// optString returns "" when respDesc is absent, so the default
									// message survives only when retStr fails to parse as JSON.
									msg = respJsonObj.optString("respDesc");

								} catch (Exception e) {
									e.printStackTrace();
								}

								ToastUtil.show(msg);

							}

						}
					});


		} catch (Exception e) {
			e.printStackTrace();
		}



		return 0;

	}


	@JavascriptInterface
	public void redirectTpMySpace() {

	}

	@JavascriptInterface
	public void enterUserSpace(String id, String nickName, String thumbImg,
			boolean isSayHello) {

		// Builds a UserBase from the four arguments and opens MemberSpaceActivity with it. An
		// empty id does nothing.
		if (!StringUtils.isEmpty(id)) {

			UserBase userBase = new UserBase();
			userBase.setId(id);
			userBase.setNickName(nickName);
			Image image = new Image();
			image.setThumbnailUrl(thumbImg);
			userBase.setImage(image);
			userBase.setSayHello(isSayHello);


			Intent intent = new Intent(mContext, MemberSpaceActivity.class);
			intent.putExtra("from", UmsAgent.getPageId());
			intent.putExtra("userBase", userBase);
			startActivity(intent);

			uiHandler.post(new Runnable(){

				@Override
				public void run() {
					dismissLoadingDialog();

				}
				
			});

		}

	}


	/**
	 * Expects a JSON object with a "userBase" member and lets Gson map that member. Empty input or
	 * invalid outer JSON returns null; a missing member gives "" to Gson, which then yields null.
	 */
	private UserBase analysisGetMemberInfo(String Json) {
		UserBase userBase = null;
		if (!StringUtils.isEmpty(Json)) {
			try {

				JSONObject jsonObject = new JSONObject(Json);
				
				
				Gson gn = new Gson();

				userBase = gn.fromJson(jsonObject.optString("userBase"), UserBase.class);
				

			} catch (JSONException e) {
				e.printStackTrace();
				if (Logger.enabled) {
					ToastUtil.show("解析会员信息出错");
				}
			}
		}

		return userBase;
	}

	@JavascriptInterface
	public void enterMessageList() {

		Intent intent = new Intent(mContext, HomeActivity.class);
		intent.putExtra("from", "showMsgTab");
		startActivity(intent);

	}

	@JavascriptInterface
	public void enterAdminMessage(String json) {
		if (Logger.enabled) {
			Logger.debug("enterAdminMessage memberJson " + json);
		}

		// The user is stored as a read single-entry message box before HomeActivity is started
		// with "pushNotice" and this user. An unparsable argument does nothing.
		if (!StringUtils.isEmpty(json)) {

			UserBase userBase = analysisGetMemberInfo(json);
			if (userBase != null) {

				// 处理消息列表

				ArrayList<MsgBox> msgBoxes = new ArrayList<MsgBox>();
				MsgBox msgBox = new MsgBox();
				
				userBase.setIsRead(1);
				msgBox.setUserBase(userBase);
				msgBoxes.add(msgBox);

				MessageStore.getInstance(mContext).saveMessageBoxes(msgBoxes);

				Intent intent = new Intent(mContext, HomeActivity.class);
				intent.putExtra("userBase", userBase);
				intent.putExtra("from", "pushNotice");
				startActivity(intent);

				uiHandler.post(new Runnable(){

					@Override
					public void run() {
						dismissLoadingDialog();

					}
					
				});
			}

		}

	}

	@JavascriptInterface
	public boolean startSmsActivity(String phone, String text) {

		// Returns true when the SMS helper completes. If it throws, a fallback dialog shows the
		// number and text, and the method returns false.
		try {
			com.yy.util.ToastUtil.sendSms(this, phone, text);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			sendMsgFailureDialog(phone, text);
			return false;
		}

	}


	private void sendMsgFailureDialog(String phone, String text) {

		// Removes any earlier fragment tagged "dialog" first, so at most one such dialog is shown.
		// commitAllowingStateLoss lets this run even after the activity state was saved.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.commitAllowingStateLoss();

		// Create and show the dialog.

		NotificationInfo nInfo = new NotificationInfo();
		nInfo.setTitle("提示");
		nInfo.setMessage("请编辑短信内容(" + phone + ") 到 (" + text + ")");
		final NotificationDialog newFragment = NotificationDialog
				.newInstance(nInfo);

		ArrayList<String> buttons = new ArrayList<String>();
		buttons.add("确定");

		// The single button and a cancel both just dismiss the dialog.
		newFragment.setButtons(buttons,
				new NotificationDialog.NotificationDialogListener() {

					@Override
					public void OnClick(NotificationDialog dialog,
							NotificationInfo Info, View v, final int Index) {
						newFragment.dismiss();

					}

					@Override
					public void onCancel(NotificationDialog dialog) {
						newFragment.dismiss();

					}
				});

		newFragment.show(getSupportFragmentManager(), "dialog");

	}

	@Override
	public String getUrl() {
		// Always the URL the activity was launched with; noRefererReload reloads this URL, not the
		// current page.
		return getIntent().getStringExtra("url");
	}

	@Override
	public String getJsInterfaceName() {
			return "renmevo";
	}


	@JavascriptInterface
	public void uploadImg(final int isMain) {

		// isMain is passed unchanged to the upload request. Only the values 1 and 3 also replace
		// the cached user's image with the uploaded one.
		showInsertSinglePictureDialog(new InsertPictureDialog.OnAddImageListener() {

			@Override
			public void onAddImageFinish(String fileNameThumb, Bitmap thumbnail) {
				if (!StringUtils.isEmpty(fileNameThumb)) {


					String fileName = FileUtils.getFileName(fileNameThumb);

					FileInputStream inputStream = null;

					try {
						// If the picked file cannot be opened, the error is logged and no upload
						// starts.
						inputStream = new FileInputStream(
								new File(fileNameThumb));

						ApiClient.getInstance().uploadImg(
								new UploadImgRequest(isMain, inputStream, fileName),
								UploadImgResponse.class, new ResponseListener() {

									@Override
									public void onResponeStart(String apiName) {
										// The loading dialog is shown only for the
										// "/photo/uploadImg" API name.
										if ("/photo/uploadImg".equals(apiName)) {
											showLoadingDialog("上传图片中...");

										}

									}

									@Override
									public void onLoading(String apiName,
											long totalSize, long complete) {

									}

									@Override
									public void onSuccess(String apiName,
											Object result) {
										// The dialog is dismissed before the result is inspected,
										// so it also closes when the response carries no image.
										dismissLoadingDialog();
										if (result instanceof UploadImgResponse) {
											UploadImgResponse response = (UploadImgResponse) result;

											if (response != null && response.getImage() != null) {
												Image image = response.getImage();
												if (image != null) {
													if (isMain == 1
															|| isMain == 3) {
														User currentMember = YYApplication.getInstance().getUser();
														if (currentMember != null) {
															currentMember
																	.setImage(image);
														}

													}
													ToastUtil.show("上传图片成功");
												}

											}

										}

									}

									@Override
									public void onFailure(String apiName,
											Throwable error, int errno,
											String errmsg) {
										dismissLoadingDialog();
									}
								});
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		});

	}

	@JavascriptInterface
	public void sayHello(final String id) {

		if (!StringUtils.isEmpty(id)) {
			// Moved to the UI thread because it shows a dialog. The request's second argument is a
			// fixed value.
			runOnUiThread(new Runnable(){

				@Override
				public void run() {
					showLoadingDialog("打招呼中...");

					ApiClient.getInstance().sayHello(
							new SayHelloRequest(id, 15), SayHelloResponse.class,
							new ResponseListener() {

								@Override
								public void onResponeStart(final String apiName) {

									LoadingDialog dialog = getLoadingDialog();
									if (dialog != null) {
										final ResponseListener callBack = this;
										// A back press on the loading dialog cancels the request
										// through forceCancelTask, passing this same listener.
										dialog.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {

											@Override
											public void onBackCancel(DialogInterface dialog) {
												if (("/msg/sayHello").equals(apiName)) {
													// 取消api请求
													ApiClient.getInstance()
															.forceCancelTask(callBack, apiName);
												}
											}

										});
									}

								}

								@Override
								public void onLoading(String apiName, long totalSize,
										long complete) {

								}

								@Override
								public void onSuccess(String apiName,
										Object result) {
									if (("/msg/sayHello").equals(apiName)
											&& result instanceof SayHelloResponse) {

										SayHelloResponse response = (SayHelloResponse) result;
										// isSucceed 0 shows the server message and closes the
										// dialog. A value of 1 turns the dialog into a completed
										// state with an icon. Any other value leaves the dialog
										// open.
										if (response.getIsSucceed() == 0) {
											ToastUtil.show(response.getMsg());
											dismissLoadingDialog();
										}
										if (response.getIsSucceed() == 1) {
											onCompleteLoadingDialog(
													getResources().getString(
															AppResourceIds.StringResourceIds.str_sayed_hello_message),
													getResources().getDrawable(
															AppResourceIds.Drawable2.say_hello_completed_icon));

										}

									}

								}

								@Override
								public void onFailure(String apiName,
										Throwable error, int errno, String errmsg) {
									ToastUtil.show(errmsg);
									dismissLoadingDialog();
									// The task is force-cancelled after a failure, after the error
									// has been shown.
									ApiClient.getInstance().forceCancelTask(this, apiName);

								}
							});

				}
				
			});

		}

	}

	@JavascriptInterface
	public void verifyIdentity() {

		// The web page is finished after opening identity verification, so going back from there
		// does not return to it.
		Intent intent = new Intent(mContext, IdentityAuthActivity.class);
		startActivity(intent);
		finish();

	}

	@JavascriptInterface
	public void freshPage() {

	}

	@JavascriptInterface
	public void refresh() {

	}

	@JavascriptInterface
	public void jump2tab(int index, boolean isFresh) {

	}

	@JavascriptInterface
	public void jump2tabWithUrl(int index, String url) {

	}

	@JavascriptInterface
	public void switch2ChangePassword() {

	}

	@JavascriptInterface
	public void logOut() {

	}

	@JavascriptInterface
	public String getClientData() {

		return null;
	}

	@JavascriptInterface
	public void showInputBox(String hintText) {

	}

	@JavascriptInterface
	public void nextPersonBtnClickable(String hintText) {

	}

	@JavascriptInterface
	public void showNote2(String userId, String moduleName, int moduleType) {

	}

	@JavascriptInterface
	public void hideNotice() {

	}

	@JavascriptInterface
	public void showPopup(String userId) {

	}

	@JavascriptInterface
	public void setBackFlag(boolean isShow) {

	}

	@JavascriptInterface
	public void clientGoBack(boolean isMain) {

	}

	@JavascriptInterface
	public void closePopup() {

	}

	@JavascriptInterface
	public String localGet(String key) {
		return null;
	}

	@JavascriptInterface
	public void localPut(String key, String value) {

	}

	@JavascriptInterface
	public void localAdd(String key, String value) {

	}

	@JavascriptInterface
	public void localDel(String key) {

	}

	@JavascriptInterface
	public String tempGet(String key) {

		return null;
	}

	@JavascriptInterface
	public void tempPut(String key, String value) {

	}

	@JavascriptInterface
	public void tempAdd(String key, String value) {

	}

	@JavascriptInterface
	public void tempDel(String key) {

	}

	@JavascriptInterface
	public boolean isFreshing() {
		return false;
	}

	@JavascriptInterface
	public String getDistance(String lat, String lon) {

		return null;
	}

	@JavascriptInterface
	public void refreshFunction(String method) {

	}

	@JavascriptInterface
	public void download(String method, String varUrl, String action) {

		// Only the action "install" starts DownloadService with varUrl. Any other action just
		// shows a notice on the UI thread.
		if (!action.equals("install")) {
			runOnUiThread(new Runnable(){

				@Override
				public void run() {
					ToastUtil.show("当前版本无法处理！");

				}
				
			});

		} else {
			Intent intent = new Intent(mContext, DownloadService.class);
			intent.putExtra("url", varUrl);
			startService(intent);
		}

	}

	@JavascriptInterface
	public void destUid(String varUrl) {

	}

	@JavascriptInterface
	public void audioDownload(String varUrl) {
	}

	@JavascriptInterface
	public void audioPlay(String varUrl) {

	}

	@JavascriptInterface
	public void audioStop() {

	}

	@JavascriptInterface
	public void audioUpload(String path) {

	}

	@JavascriptInterface
	public void setAudio(boolean isConcealOpen) {

	}

	@JavascriptInterface
	public String getLoaclUserInfo(int index) {

		return null;
	}

	@JavascriptInterface
	public void switch2RegisterPage() {

	}

	@JavascriptInterface
	public void showPage(String page) {

	}

	@JavascriptInterface
	public int isPop() {
		return 0;
	}

	@JavascriptInterface
	public void show360() {

	}

	@JavascriptInterface
	public void imageDownload(String path) {

	}

	@JavascriptInterface
	public String imageGet(String key) {

		return null;
	}

	@JavascriptInterface
	public void postEvent(String key) {
	}
	
	@JavascriptInterface
	public void event(String key) {
	}

	@JavascriptInterface
	public String getNoticeTime(String key) {

		return null;
	}

	@JavascriptInterface
	public void mailRead(String key) {

	}

	@JavascriptInterface
	public int getNum2(String type) {

		return 0;
	}

	/**
	 * Scans every installed package and compares names case-insensitively, stopping at the first
	 * match. alipayCollection uses the result to decide whether to sign.
	 */
	@JavascriptInterface
	public boolean hasAlipay() {
		String pkgName = "com.eg.android.AlipayGphone";
		boolean found = false;
		List<PackageInfo> info = mContext.getPackageManager()
				.getInstalledPackages(0);
		for (int i = 0; i < info.size(); i++) {

			if (info.get(i).packageName.equalsIgnoreCase(pkgName)) {
				found = true;
				break;
			}
		}

		return found;

	}

	@JavascriptInterface
	public void sendSMS(String userId, String content) {

	}

	@JavascriptInterface
	public String getWelcome() {

		return null;
	}

	@JavascriptInterface
	public void onSayHello(String userId) {

	}

	@JavascriptInterface
	public void loadPage(String page, int type) {

	}

	@JavascriptInterface
	public String getNextMail(String type, int cuId) {

		return null;
	}

	@JavascriptInterface
	public int getSayhelloNum() {

		return 0;
	}

	@JavascriptInterface
	public String getLastId() {

		return null;
	}

	@JavascriptInterface
	public String getSayHellos(String userId, int current_say_hell_id) {

		return null;
	}

	@JavascriptInterface
	public String getMailList(String userId, int type, int coId) {

		return null;
	}

	@JavascriptInterface
	public int getUnreadMailListNum(int type) {

		return 0;
	}

	@JavascriptInterface
	public void showAudioInputBox(boolean isConcealOpen, String type,
			String content) {

	}

	@JavascriptInterface
	public void forbidBack(boolean isDisabled) {

	}


	@JavascriptInterface
	public void wxpay(final String jsonStr) {
		// Runs only when isAppPage accepts pageUrl and checkClick returns true.
		if (!isAppPage(pageUrl)) return;
		if (checkClick()) {
			uiHandler.post(new Runnable() {

				@Override
				public void run() {
					show_loading();
					WxPayManager wxManager = WxPayManager.getInstance(mContext);
					// The JSON reaches the pay manager only when the environment check returns 0.
					// The overlay is hidden 2000 ms later whatever the result.
					int checkResult = wxManager.checkEnvironment();
					Logger.info("wxPay.check()=" + checkResult);
					if (checkResult == 0) {
						wxManager.handlePayResult(jsonStr);
					} 
					uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							hide_loading();
						}
					}, 2000);
					
				}
			});
	
			
		}
	}


	@JavascriptInterface
	public void uploadUserPortrait() {

		showInsertCropHeadImageDialog(new InsertPictureDialog.OnAddImageListener() {

			@Override
			public void onAddImageFinish(String fileNameThumb, Bitmap thumbnail) {
				// Skipped when no user is cached, because success writes the new image into that
				// user.
				if (!StringUtils.isEmpty(fileNameThumb)
						&& YYApplication.getInstance().getUser() != null) {

					String fileName = FileUtils.getFileName(fileNameThumb);

					FileInputStream inputStream = null;

					try {
						inputStream = new FileInputStream(
								new File(fileNameThumb));

						// Always uploads with isMain 1. On success the thumbnail URL is also
						// stored as the platform portrait in AppPreferences.
						ApiClient.getInstance().uploadImg(
								new UploadImgRequest(1, inputStream, fileName),
								UploadImgResponse.class, new ResponseListener() {

									@Override
									public void onResponeStart(String apiName) {
										showLoadingDialog("正在上传头像中...");

									}

									@Override
									public void onLoading(String apiName,
											long totalSize, long complete) {

									}

									@Override
									public void onSuccess(String apiName,
											Object result) {
										if (result != null
												&& result instanceof UploadImgResponse) {
											UploadImgResponse response = (UploadImgResponse) result;

											if (response != null && response.getImage() != null) {
												Image image = response.getImage();
												if (image != null) {

													User currentMember = YYApplication.getInstance().getUser();
													if (currentMember != null) {
														currentMember
																.setImage(image);
													}
													AppPreferences.getInstance().setPlatformPortrait(image.getThumbnailUrl());

													ToastUtil.show("上传头像成功");
													// The dialog is closed here only when the response
													// has an image; onFailure closes it on errors.
													dismissLoadingDialog();
												}

											}

										}
									}

									@Override
									public void onFailure(String apiName,
											Throwable error, int errno,
											String errmsg) {
										ToastUtil.show("上传头像失败");
										dismissLoadingDialog();
									}
								});
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}



	@JavascriptInterface
	public void recordVoice() {

		uiHandler.post(new Runnable(){

			@Override
			public void run() {
				// Creating the dialog and registering happen together and only once, because both
				// sit behind the null check, so later calls reuse them.
				if (dialog == null) {
					dialog = new RecordVoiceDialog(WebViewActivity.this);

					EventBusHelper.getInstance().register(WebViewActivity.this);
				}


				User user = YYApplication.getInstance().getUser();

				if (user != null) {
					// No user means no file name is set and the player is not created.
					dialog.setFileName(user.getId() + VOICENAMEKEY);

					initPlay();
				}
				
			}
			
		});

	}

	@JavascriptInterface
	public void stopRecordVoice() {
		
		// Only a dialog that exists and is on screen is dismissed.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}


	}

	@JavascriptInterface
	public void playVoice() {

		User user = YYApplication.getInstance().getUser();

		if (user != null) {
			String path = VoiceFileManager.getInstance().getFilePath(
					user.getId() + VOICENAMEKEY);
			// A missing file only shows a notice; playback is still attempted with the same path.
			if (!StringUtils.isEmpty(path)) {
				File file = new File(path);
				if (!file.exists()) {
					ToastUtil.show("没找到语音文件");
				}
			}


			if (Logger.enabled) {
				Logger.info("play path = " + path);
			}

			// Any current playback is stopped first, so the page receives "playComplete" before
			// "startPlay".
			if (isPlaying()) {
				stop();
			}

			play(path);
		}

	}

	@JavascriptInterface
	public void stopPlay() {

		stop();

	}

	/**
	 * 录音状态改变
	 */
	public void onEventMainThread(EventRecordStatus event) {

		// Each recording status update replaces the text of the shared toast.
		noticeAudioMsg(event.msg);

	}

	private void noticeAudioMsg(final String msg) {

		// The toast is built once and centred; later messages only swap its text.
		if (toastRemaining == null) {
			toastRemaining = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
			toastRemaining.setGravity(Gravity.CENTER, 0, 0);
		} else {
			toastRemaining.setText(msg);
		}
		toastRemaining.show();
	}

	public void onEventMainThread(EventRecordComplete event) {

		recordEvent = event;
		// An automatic stop closes the dialog here; otherwise it is left as it is.
		if (event.auto) {
			dialog.dismiss();
		}
		File fis = null;
		long length = 0;
		InputStream fin = null;
		try {
			fis = new File(recordEvent.filePath);
			fin = new FileInputStream(fis);
			// The size comes from available() on the open stream. If that throws, File.length() is
			// used. If the file is missing, fin stays null and the length 0, and the upload is
			// still sent.
			length = fin.available();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			length = fis.length();
		}

		// 上传语音
		ApiClient.getInstance().uploadVoice(
				new UploadVoiceRequest(recordEvent.timeLength,fin, "amr", length),
				UploadVoiceResponse.class, new ResponseListener() {

					@Override
					public void onSuccess(String apiName, Object result) {

						if (result instanceof UploadVoiceResponse) {
							UploadVoiceResponse response = (UploadVoiceResponse) result;

							String msg = response.getMsg();

							// Only isSucceed 1 with a non-empty voice URL calls the page's
							// uploadVoice with the local path and the URL. The server message is
							// shown in every case.
							if (response.getIsSucceed() == 1) {
								String url = response.getVoiceUrl();
								if (!StringUtils.isEmpty(url)) {

									runJs("uploadVoice", new String[]{
											event.filePath, url
									});

									if (Logger.enabled) {
										Logger.debug("EventRecordComplete voiceUrl "
												+ url
												+ ", filePath "
												+ event.filePath);
									}

								}
							}

							ToastUtil.show(msg);

						}

						dismissLoadingDialog();

					}

					@Override
					public void onResponeStart(String apiName) {

						showLoadingDialog("正在上传语音");


					}

					@Override
					public void onLoading(String apiName, long totalSize, long complete) {
					}

					@Override
					public void onFailure(String apiName, Throwable e, int errno, String errmsg) {

						ToastUtil.show(errmsg);

						dismissLoadingDialog();

					}

				});

	}


	/**
	 * Each call makes a new AudioPlayer. Completion stops playback, and so notifies the page; an
	 * error also releases the player.
	 */
	public void initPlay() {
		mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

		playSound = new AudioPlayer();

		playSound.setListener(new MediaPlayerListener() {

			@Override
			public void onCompletion(MediaPlayer player) {
				stop();
			}

			@Override
			public boolean onError(MediaPlayer player, int what, int extra) {
				stop();
				release();
				return false;
			}

			public boolean onInfo(MediaPlayer mp, int what, int extra) {
				return false;
			}

			public void onBufferingUpdate(MediaPlayer player, int percent) {

			}

			@Override
			public void rebackDefaultStatus() {

			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		// Focus is requested only after initPlay has set mAudioManager, that is, once a recording
		// flow has run.
		if (mAudioManager != null) {

			mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
					AudioManager.AUDIOFOCUS_GAIN);
		}

	}

	@Override
	public void onAudioFocusChange(int focusChange) {

		// Permanent or transient loss of focus stops playback unless it is already stopped.
		// Regaining focus does not resume it, and other changes are ignored.
		switch (focusChange) {
			case AudioManager.AUDIOFOCUS_GAIN:
				break;
	
			case AudioManager.AUDIOFOCUS_LOSS:
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				if (audioStatus != AUDIO_STOP) {
					stop();
				}
				break;
		}
	
	}

	private void play(String path) {
		// The page is told "startPlay" before the player starts, even when no player exists.
		runJs("startPlay");
		audioStatus = AUDIO_PLAY;
		
		if (playSound != null) {
			playSound.play(path);
			
		}
	}

	public void reStart() {
		// Sets the state to playing before resuming, as play does.
		audioStatus = AUDIO_PLAY;
		if (playSound != null) {
			playSound.resume();
			
		}

	}

	private void stop() {

		// The page always receives "playComplete", even with no player. The state is reset to
		// AUDIO_STOP only when a player exists.
		runJs("playComplete");

		if (playSound != null) {

			try {
				playSound.stop();

			} catch (Exception e) {
				if (Logger.enabled) {

					e.printStackTrace();
				}
			}

			audioStatus = AUDIO_STOP;
		}
	}


	private void release() {
		// Frees the player's resources; onDestroy calls it after stop.
		if (playSound != null)
			playSound.release();
	}

	/**
	 * False when no player has been created.
	 */
	private boolean isPlaying() {
		if (playSound != null) {
			return playSound.isPlaying();
		}

		return false;
	}

	


	/**
	 * Calls the named page function with no arguments. The result is that of loadingJsUrl.
	 */
	protected boolean runJs(String jsName) {
		String js = formatJsMethod(jsName, null);
		return loadingJsUrl(js);
	}

	protected boolean runJs(String jsName, String[] params) {
		String js = formatJsMethod(jsName, params);

		return loadingJsUrl(js);
	}

	/**
	 * Each parameter is escaped and wrapped in single quotes, and the parameters are joined with
	 * commas. For example, "f" with {"a", "b'c"} gives javascript:f('a','b\'c'). Both null and an
	 * empty array give javascript:f().
	 */
	protected String formatJsMethod(String jsName, String[] params) {
		String js = null;
		if (params == null) {
			js = "javascript:" + jsName + "()";
		} else {
			String p = "";
			for (int i = 0; i < params.length; i++) {
				if (i == 0) {
					p = p + "'" + escapeJsArg(params[i]) + "'";
				} else {
					p = p + ",'" + escapeJsArg(params[i]) + "'";
				}
			}
			js = "javascript:" + jsName + "(" + p + ")";
		}

		return js;
	}

	// Escapes a value for use inside a single-quoted JavaScript string literal.
	private static String escapeJsArg(String value) {
		// A null value becomes the text null, which formatJsMethod then quotes, so the page
		// receives the string 'null'. Backslashes are doubled first so the escapes added
		// afterwards are not doubled again.
		if (value == null) {
			return "null";
		}
		return value.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
	}

	protected boolean loadingJsUrl(final String js) {
		// With no network the script is not posted and false is returned, so page callbacks are
		// dropped while offline. True only means the load was posted.
		if (!NetworkUtil.isNetworkAvailable(mContext)) {
			return false;
		}

		uiHandler.post(new Runnable() {

			@Override
			public void run() {

				try {
					// Runs on the UI thread; a failure in loadUrl is logged, not thrown.
					webview.loadUrl(js);
				} catch (Exception e) {
					Logger.error(e);
				}
			}
		});
		return true;
	}

	@Override
	protected void updateTitle(String title) {
		// Order of choice: the page's title, then mTitle, then the app name resource.
		if (actionBarFragment != null) {
			if (!StringUtils.isEmpty(title)) {
				actionBarFragment.setTitle(title);
			} else if (!StringUtils.isEmpty(mTitle)) {
				actionBarFragment.setTitle(mTitle);
			} else {
				actionBarFragment.setTitle(AppResourceIds.StringResourceIds.app_new_name);
			}
		}
	}

	/**
	 * The loading overlay view is looked up in onCreate, so these must not run before it.
	 */
	protected void show_loading() {
		loading.setVisibility(View.VISIBLE);
	}

	protected void hide_loading() {
		loading.setVisibility(View.GONE);
	}


	@JavascriptInterface
	public boolean hasWxPay() {
		PackageInfo pkgInfo = null;
		try {
			// getPackageInfo throws when the package is absent; the exception is swallowed, and
			// the method then returns false.
			pkgInfo = getPackageManager().getPackageInfo("com.tencent.mm", 0);
		} catch (Exception ex) {
		}
		return pkgInfo != null;
	}

	@JavascriptInterface
	public void wxShare(String value) {

		if (Logger.enabled) {
			Logger.debug("微信分享：" + value);
		}

		// An empty value shares the default info. Invalid JSON or a value that Gson maps to null
		// also falls back to the default.
		if (StringUtils.isEmpty(value)) {
			
			WxShareHelper.shareWebpage(this, WxShareInfo.createDefault(), false);
			
		} else {
			
			Gson gson = new Gson();
			WxShareInfo shareInfo = null;
			
			try {
				shareInfo = gson.fromJson(value, new TypeToken<WxShareInfo>(){}.getType());
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
			
			if (shareInfo == null) {
				shareInfo = WxShareInfo.createDefault();
			}
			
			
			// The thumbnail is cached before sharing, using the URL from the parsed info.
			WxShareHelper.cacheImage(this, shareInfo.getThumbnailUrl());
		
			WxShareHelper.shareWebpage(this, shareInfo, false);
		}

	}

	@Override
	@JavascriptInterface
	public String getPackageName() {
		// Overridden and exposed to the page; it returns the application's package name, which
		// easylinkPay also sends.
		return YYApplication.getInstance().getPackageName();
	}

	@JavascriptInterface
	public void showYuanFenPage(boolean isFreshData) {

		// HomeActivity reads "from" to pick what to show; "isRefresh" passes the page's refresh
		// choice along.
		Intent intent = new Intent(YYApplication.getInstance(), HomeActivity.class);
		intent.putExtra("from", "showYuanfenTab");
		intent.putExtra("isRefresh", isFreshData);
		startActivity(intent);
	}

	@JavascriptInterface
	public void showMySpace() {

		Intent intent = new Intent(YYApplication.getInstance(), HomeActivity.class);
		intent.putExtra("from", "mySpace");
		startActivity(intent);


	}

	@JavascriptInterface
	public void showRecordVideo(int SearchVideoTime, String functionName) {

		// Does nothing unless the boolean resource switch is on. SearchVideoTime is forwarded as
		// the "type" extra.
		boolean isOpen = YYApplication.getInstance().getResources().getBoolean(AppResourceIds.Ids.revord_video_switch);

		if (isOpen) {
			isUploadVideo = true;
			mFunName = functionName;

			Intent intent = new Intent();
			// Started by class name and not by a class literal; the event registration follows so
			// that EventVideoUser can reach this activity.
			intent.setClassName(YYApplication.getInstance().getPackageName(),"com.yy.video.RecordVideoActivity");
			intent.putExtra("type", SearchVideoTime);
			startActivity(intent);

			EventBusHelper.getInstance().register(this);
		}
	}

	@JavascriptInterface
	public void alipayCollection(String sign) {
		if (!isAppPage(pageUrl)) return;

		// An empty sign and a missing app each show their own notice instead of starting
		// authorisation.
		if (!TextUtils.isEmpty(sign)) {
			if (hasAlipay()) {
				alipayIndieSign(sign);
			} else {
				ToastUtil.showToast("对不起，请您安装支付宝");
			}
		} else {
			ToastUtil.showToast("支付宝免密支付失败");
		}

	}


	public void alipayIndieSign(String sign) {
		if (!TextUtils.isEmpty(sign)) {

			Map<String, String> params = new HashMap<String, String>();
			params.put("sign_params", sign);

			// The callback holds the activity only weakly, so a finished activity is not kept
			// reachable. The result is only logged, and only while the activity is still alive.
			final WeakReference<Context> ctxRef = new WeakReference<Context>(WebViewActivity.this);
			new OpenAuthTask(WebViewActivity.this).execute(
					"renmevo",
					OpenAuthTask.BizType.Deduct,
					params,
					new OpenAuthTask.Callback() {

						@Override
						public void onResult(int code, String msg, Bundle bundle) {
							Context ctx = ctxRef.get();
							if (ctx != null) {
								Logger.log(
										"Alipays",
										String.format(
												"结果码: %s\n" +
														"结果信息: %s\n" +
														"结果数据: %s",
												code, msg, bundleToString(bundle)));
							}
						}
					},
					false);
		} else {
			ToastUtil.showToast("签约信息为空");
		}
	}



	private static String bundleToString(Bundle bundle) {
		// Writes one "key=>value" line per entry; for example, {a:1} gives "a=>1\n". A null bundle
		// gives "null".
		if (bundle == null) {
			return "null";
		}
		final StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			sb.append(key).append("=>").append(bundle.get(key)).append("\n");
		}
		return sb.toString();
	}


	public void onEventMainThread(EventVideoUser event) {
		if (event != null) {
			String VideoUrl = event.getPath();

			if (Logger.enabled) {
				Logger.debug("onEventMainThread VideoUrl "
						+ VideoUrl + ", mFunName " + mFunName);
			}

			// The path goes to the page function named in showRecordVideo, but only when a name
			// was given.
			if (!StringUtils.isEmpty(mFunName)) {
				runJs(mFunName, new String[]{
					VideoUrl
				});
			}

			
			// Unregistering and clearing the flag here keeps onDestroy from unregistering a second
			// time for the video flow.
			EventBusHelper.getInstance().unregister(this);
			isUploadVideo = false;
		}
	}

	@JavascriptInterface
	public void jumpMailPage() {

		Intent intent = new Intent(mContext, HomeActivity.class);

		// CLEAR_TOP brings back an existing HomeActivity in the task and closes the activities
		// above it, including this page.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("from", "showMsgTab");
		startActivity(intent);

	}


	@Override
	protected void downApkListener(String downLoadUrl) {
		// The download starts only when no DownloadService is already running; otherwise the
		// request is only logged.
		if (isDownloadServiceRunning()) {
			if (Logger.enabled) {
				Logger.log("Test", "downApkListener--正在运行中");
			}

		} else {

			if (Logger.enabled) {
				Logger.log("Test", "downApkListener:" + downLoadUrl);
			}

			Intent intent = new Intent(mContext, DownloadService.class);
			intent.putExtra("url", downLoadUrl);
			startService(intent);
		}

	}

	private boolean isDownloadServiceRunning() {
		ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		// Looks at no more than 100 running services and compares each class name with
		// DownloadService's full name.
		ArrayList<ActivityManager.RunningServiceInfo> myList = (ArrayList<ActivityManager.RunningServiceInfo>) am.getRunningServices(100);
		boolean isrunning = false;
		for (int i = 0; i < myList.size(); i++) {
			if (myList.get(i).service.getClassName().toString().equals("com.app.service.DownloadService")) {
				isrunning = true;
				break;
			}
		}
		return isrunning;
	}

	
	@Override
	public void onResume() {
		super.onResume();
		if (isShowZhiFuBao) {

			// Cleared before the request, so each time the flag is set exactly one check runs.
			isShowZhiFuBao = false;

			ApiClient.getInstance().checkFreePayState(
					CheckFreePayStateResponse.class, new ResponseListener() {

						@Override
						public void onResponeStart(String apiName) {
						}

						@Override
						public void onLoading(String apiName, long totalSize,
								long complete) {
						}

						@Override
						public void onSuccess(final String apiName,
								Object result) {
							boolean isInit = ("/setting/checkFreePayState")
									.equals(apiName);
							if (isInit) {
								if (result instanceof CheckFreePayStateResponse) {

									CheckFreePayStateResponse checkFreePayStateResponse = (CheckFreePayStateResponse) result;

									// Only isFreePay 1 is copied to the cached user; other results
									// and failures leave it unchanged.
									if (checkFreePayStateResponse.getIsFreePay() == 1) {

										User currentMember = YYApplication.getInstance().getUser();

										if (currentMember != null) {
											currentMember.setIsFreePay(1);
										}

									}
								}
							}
						}

						@Override
						public void onFailure(String apiName,
								Throwable error, int errno, String errmsg) {

						}
					});
		}
	}


	@JavascriptInterface
	public void withRefererReload(String referer,int Flag){
		// Stores the referer and its flag in fields declared in the base class; this method does
		// not reload anything itself.
		this.RefererFlag = Flag;
		this.referer = referer;
		
	}
	
	@JavascriptInterface
	public void noRefererReload(){
	   // Reloads the launch URL from getUrl through the base loadUrl on the UI thread. A missing
	   // WebView or an empty URL does nothing.
	   if(webview!=null){
		final String url = getUrl();
			
			if(!StringUtils.isEmpty(url)){
				uiHandler.post(new Runnable(){
					@Override
					public void run() {
						loadUrl(webview, url);
					}
				});
			}
	  }	
	}
}
