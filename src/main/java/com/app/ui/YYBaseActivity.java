/*
 * Acts as the shared base for the app's screens. It copies the application-wide session state into
 * the saved-instance bundle and back, turns app broadcasts about request errors into dialogs or
 * screens, and runs the version-update, download, web-page, avatar-upload and relogin flows. The
 * broadcast receiver is built in onCreate but registered only in onStart. onStop unregisters it,
 * and the next onStart registers the same instance again, with isRegisterReceiver marking that a
 * registration is due. On most screens onStart also starts a daily background login. Dialogs here
 * are shown under the fragment tag "dialog", and a head-menu view is created lazily and filled
 * from MessageStore data.
 */
package com.app.ui;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.data.DataPool;
import com.app.db.MessageStore;
import com.app.db.MessageStore.DataCallback;
import com.app.event.EventHeadMenuClose;
import com.app.event.EventHeadMenuDelete;
import com.app.event.EventHeadMenuShow;
import com.app.event.FinishActivityEvent;
import com.app.event.ShowTaskInterceptEvent;
import com.app.model.Image;
import com.app.model.OtherCfg;
import com.app.model.PayUrlCfg;
import com.app.model.PlatformInfo;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.db.DBHeadMenu;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.CheckVersionResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetRegisterQAResponse;
import com.app.model.response.GetYuanfenResponse;
import com.app.model.response.LoginResponse;
import com.app.model.response.UploadImgResponse;
import com.app.net.ApiClient;
import com.app.service.DownloadService;
import com.app.ui.activity.AppGuidanceActivity;
import com.app.ui.activity.CustomCallActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.IdentityAuthActivity;
import com.app.ui.activity.IdtentityAuthBeforeActivity;
import com.app.ui.activity.LoginActivity;
import com.app.ui.activity.MaleAsk4InfoActivity;
import com.app.ui.activity.PhoneAuthActivity;
import com.app.ui.activity.PhoneVerificationActivity;
import com.app.ui.activity.RedNServiceActivity;
import com.app.ui.activity.RegisterActivity;
import com.app.ui.activity.ReportWebViewActivity;
import com.app.ui.activity.WebViewActivity;
import com.app.ui.activity.WelcomeActivity;
import com.app.ui.activity.WelcomeVideoActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.HeadMenuView;
import com.app.widget.dialog.CommonDiaLog;
import com.app.widget.dialog.CustomDialog;
import com.app.widget.dialog.DownloadDialog;
import com.wbtech.ums.UmsAgent;
import com.yy.model.NotificationInfo;
import com.yy.ui.BaseActivity;
import com.yy.util.date.DateUtils;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.Logger;
import com.yy.widget.InsertPictureDialog.OnAddImageListener;
import com.yy.widget.NotificationDialog;
import com.yy.widget.NotificationDialog.NotificationDialogListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses inherit all the lifecycle handling below, so an override of onCreate, onStart, onStop
 * or onDestroy must call through to keep the restore step and the receiver registration in step.
 */
public abstract class YYBaseActivity extends BaseActivity {
	/**
	 * Tag that marks an update prompt; showNotificationDialog compares dialog tags against it to
	 * dismiss and then track updateVersionDialog.
	 */
	private static final String NOTIF_ACTION_NAME_UPDATEAPP = "updateApp";

	/**
	 * Read and written only through the accessor pair below; nothing else in this class consults
	 * it.
	 */
	private boolean isInitViewShowMenu = true;
	/**
	 * True when the receiver must be registered on the next onStart. registerHttpErrorReceiver and
	 * onStop set it; onStart clears it after registering, and onDestroy clears it for good.
	 */
	private boolean isRegisterReceiver = false;
	/**
	 * Built once by registerHttpErrorReceiver and kept across stop and start, so the same instance
	 * is unregistered and registered again each time; onDestroy sets it back to null.
	 */
	private BroadcastReceiver mHttpErrorReceiver = null;

	/**
	 * Head-menu overlay, null until setShowHeadMenu or changeHeadMenuHeight first creates it; the
	 * later calls only change its layout params.
	 */
	private HeadMenuView mMenuWindow = null;

	public boolean isInitViewShowMenu() {
		return isInitViewShowMenu;
	}

	public void setIsInitViewShowMenu(boolean isInitViewShowMenu) {
		this.isInitViewShowMenu = isInitViewShowMenu;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called by hand so the application singleton holds the saved session before any subclass
		// onCreate body builds its views; the framework calls it again after onStart, and that
		// second run writes the same saved values.
		onRestoreInstanceState(savedInstanceState);
		//接收消息广播
		registerHttpErrorReceiver();

		// operator is read from the application's phone identifier once per creation and stays
		// null until this runs.
		initOperator();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Public so subclasses and callers read it directly; it is filled by initOperator during
	 * onCreate.
	 */
	public String operator;

	public void initOperator() {
		YYApplication app = YYApplication.getInstance();
		operator = app.getPhoneIdentifier();
	}
	
	/**
	 * Uses the runtime subclass, so each screen reports its own simple name rather than the base
	 * class name.
	 */
	@Override
	public String getActivityName() {
		return getClass().getSimpleName();
	}

	/**
	 * Mirrors the application-wide session state into the bundle, so a process killed in the
	 * background can rebuild it in onRestoreInstanceState. The keys must match those read there.
	 * Some keys differ from the names of the values they hold (for example
	 * getLastLoopMsgRefreshTime() is stored under "lastRefreshHeadMenu"); the keys are saved
	 * data and stay as they are when the accessors are renamed.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Any exception, including one from super.onSaveInstanceState, is printed and swallowed,
		// so a failed save never breaks the stop path; the bundle may then be only partly filled.
		try {
			if (outState != null) {
				YYApplication app = YYApplication.getInstance();

				PlatformInfo platformInfo = app.getPlatformInfo();
				outState.putSerializable("platformInfo", platformInfo);

				User member = app.getUser();
				outState.putSerializable("currentMember", member);
				// 通用配置信息
				GetConfigInfoResponse infoResponse = app.getConfigInfo();
				outState.putSerializable("configInfo", infoResponse);
				GetYuanfenResponse yuanfenRsp = app.getYuanfenResponse();
				outState.putSerializable("apiGetYuanfen", yuanfenRsp);
				//缘分-动态 的数据
				GetYuanfenResponse yuanfenRspDynamic = app.getDynamicResponse();
				outState.putSerializable("apiGetYuanfenDynamic", yuanfenRspDynamic);

				ArrayList<UserBase> listRecmMembers = app.getRecommendMembers();
				outState.putSerializable("listRecmMember", listRecmMembers);
				
				long start = app.getLastLoopMsgRefreshTime();
				outState.putLong("lastRefreshHeadMenu", start);
				ArrayList<UserBase> listMemberBase = app.getRecommendUsers();
				outState.putSerializable("listMemberBase", listMemberBase);

				CheckVersionResponse version = app.getVersionResponse();
				outState.putSerializable("checkVersionResponse", version);
				
				int lastSayHelloDialogUserIndex = app.getLastSayHelloDialogUserIndex();
				outState.putInt("lastSayHelloDialogUserIndex", lastSayHelloDialogUserIndex);
				// The array may be null; Bundle stores the null, and getIntArray then returns null
				// on restore.
				int[] defaultQuestionArray = app.getDefaultQuestionArray();
				outState.putIntArray("defaultQuestionArray", defaultQuestionArray);
				int showSayHelloUserCount = app.getShowSayHelloUserCount();
				outState.putInt("showSayHelloUserCount",showSayHelloUserCount);
				// The value from isVersionOpen() goes under "isShowNewSearch" and comes back
				// through setIsShowNewSearch, so the save and restore use two differently named
				// accessors for one flag.
				int versionOpenFlag = app.isVersionOpen();
				outState.putInt("isShowNewSearch",versionOpenFlag);
				int isShowFemaleB = app.getIsShowFemaleB();
				outState.putInt("isShowFemaleB",isShowFemaleB);
				int showAroundUserFlag = app.getShowAroundUserFlag();
				outState.putInt("showAroundUserFlag",showAroundUserFlag);
			}
			super.onSaveInstanceState(outState);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes every saved value back into the application singleton; a null bundle, as on a fresh
	 * start, changes nothing.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			YYApplication app = YYApplication.getInstance();
			// After the process is recreated the singleton can still be null. The application
			// context is then cast and installed as the instance, so the setters below have a
			// target.
			if (app == null) {
				app = (YYApplication) getApplicationContext();
				YYApplication.setInstance(app);
			}
			Serializable obj = savedInstanceState
					.getSerializable("platformInfo");
			// The instanceof checks skip absent keys, which come back as null, and values of an
			// unexpected type, leaving the current application field as it is.
			if (obj instanceof PlatformInfo) {
				app.setPlatformInfo((PlatformInfo) obj);
			}
			obj = savedInstanceState.getSerializable("currentMember");
			if (obj instanceof User) {
				app.setUser((User) obj);
			}
			obj = savedInstanceState.getSerializable("configInfo");
			if (obj instanceof GetConfigInfoResponse) {
				app.setConfigInfo((GetConfigInfoResponse) obj);
			}
			obj = savedInstanceState.getSerializable("apiGetYuanfen");
			if (obj instanceof GetYuanfenResponse) {
				app.setYuanfenResponse((GetYuanfenResponse) obj);
			}
			obj = savedInstanceState.getSerializable("apiGetYuanfenDynamic");
			if (obj instanceof GetYuanfenResponse) {
				app.setDynamicResponse((GetYuanfenResponse) obj);
			}

			obj = savedInstanceState.getSerializable("listRecmMember");
			// Only the raw ArrayList type is checked; its elements are taken to be UserBase
			// without checking them.
			if (obj instanceof ArrayList) {
				app.setRecommendMembers((ArrayList<UserBase>) obj);
			}
			
			long start = savedInstanceState.getLong("lastRefreshHeadMenu");
			// A missing key yields 0, which is skipped, so the application's current refresh time
			// is kept rather than reset.
			if (start > 0) {
				app.setLastLoopMsgRefreshTime(start);
			}
			obj = savedInstanceState.getSerializable("listMemberBase");
			if (obj instanceof ArrayList) {
				app.setRecommendUsers((ArrayList<UserBase>) obj);
			}
			
			obj = savedInstanceState.getSerializable("checkVersionResponse");
			if (obj instanceof CheckVersionResponse) {
				app.setVersionResponse((CheckVersionResponse) obj);
			}
			
			// Unlike the object fields, the int fields are set unconditionally. A missing key
			// restores 0 and a missing array restores null. For example, a bundle saved after
			// clearCurrentMember holds lastSayHelloDialogUserIndex -1 and restores -1, while a
			// bundle without the key restores 0.
			int lastSayHelloDialogUserIndex = savedInstanceState.getInt("lastSayHelloDialogUserIndex");
			app.setLastSayHelloDialogUserIndex(lastSayHelloDialogUserIndex);
			int showSayHelloUserCount = savedInstanceState.getInt("showSayHelloUserCount");
			app.setShowSayHelloUserCount(showSayHelloUserCount);
			int isShowFemaleB = savedInstanceState.getInt("isShowFemaleB");
			app.setIsShowFemaleB(isShowFemaleB);
			int isShowNewSearch = savedInstanceState.getInt("isShowNewSearch");
			app.setIsShowNewSearch(isShowNewSearch);
			int[] defaultQuestionArray = savedInstanceState.getIntArray("defaultQuestionArray");
			app.setDefaultQuestionArray(defaultQuestionArray);
			int showAroundUserFlag = savedInstanceState.getInt("showAroundUserFlag");
			app.setShowAroundUserFlag(showAroundUserFlag);
		}
	}

	@Override
	public void showMessageDialog(String info) {
		// A single-button message dialog. With no listener passed, showNotificationDialog installs
		// one that only dismisses the dialog when the button is tapped.
		NotificationInfo notifDialog = new NotificationInfo();
		notifDialog.setMessage(info);
		ArrayList<String> tags = new ArrayList<String>();
		tags.add("关闭");
		notifDialog.setButtons(tags);
		showNotificationDialog(notifDialog);
	}
	@Override
	public void showNotificationDialog(NotificationInfo questionDialog) {
		// The null listener selects the default dismiss-only listener in the overload below.
		showNotificationDialog(questionDialog, null);
	}

	@Override
	public void showNotificationDialog(NotificationInfo questionDialog,
			NotificationDialogListener listener) {
		// A null NotificationInfo shows nothing; otherwise whatever fragment holds the "dialog"
		// tag is replaced by a NotificationDialog built from it.
		if (questionDialog != null) {
			// When a new update prompt arrives while one is tracked, the tracked one is dismissed
			// first, so two update prompts are not left open together.
			if (updateVersionDialog != null
					&& NOTIF_ACTION_NAME_UPDATEAPP.equals(questionDialog.getTag())) {
				try {
					updateVersionDialog.dismissAllowingStateLoss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			Fragment prev = getSupportFragmentManager().findFragmentByTag(
					"dialog");
			// Every dialog here shares the tag "dialog", so only one is shown at a time; any
			// earlier one is removed first.
			if (prev != null) {
				ft.remove(prev);
			}
			// commitAllowingStateLoss lets the removal go through even after the state has been
			// saved, where a plain commit would throw.
			ft.commitAllowingStateLoss();

			NotificationDialog newFragment = NotificationDialog
					.newInstance(questionDialog);
			// Type 1 makes the dialog non-cancelable, so the back key and outside taps don't close
			// it and only a button handled by the listener can.
			if (questionDialog.getType() == 1) {
				newFragment.setCancelable(false);
			}
			if (listener == null) {
				newFragment.setButtons(questionDialog.getButtons(),
						new NotificationDialogListener() {
							@Override
							public void OnClick(NotificationDialog dialog,
									NotificationInfo info, View view,
									int setPosition) {
								dialog.dismiss();
							}

							@Override
							public void onCancel(NotificationDialog dialog) {
							}
						});
			} else {
				newFragment.setButtons(questionDialog.getButtons(), listener);
			}
			// Only prompts carrying the update tag are remembered in the static
			// updateVersionDialog; other dialogs never touch it.
			if (NOTIF_ACTION_NAME_UPDATEAPP.equals(questionDialog.getTag())) {
				updateVersionDialog = newFragment;
			}
			newFragment.show(getSupportFragmentManager(), "dialog");
		}
	}

	/**
	 * Stores the version-check result in the application. The prompt is shown at once only when
	 * this screen is HomeActivity; other screens only store the result.
	 */
	public void isCheckVersion() {
		ApiClient.getInstance().checkVersion(CheckVersionResponse.class, new ResponseListener() {
			@Override
			public void onSuccess(String url, Object obj) {
				// Both the request path and the response type must match before the result is
				// used.
				if ("/setting/checkVersion".equals(url) && obj instanceof CheckVersionResponse) {
					CheckVersionResponse checkVersionResponse = (CheckVersionResponse) obj;
					if(Logger.enabled){
						Logger.info(YYBaseActivity.this +" apiCheckVersion ===> "+ (checkVersionResponse != null ? checkVersionResponse.getIsUpdate() : "null") );
					}
					// The response is stored even when getIsUpdate is not 1; showUpdateVersionInfo
					// decides later whether anything is shown.
					YYApplication.getInstance().setVersionResponse(checkVersionResponse);
					if(YYBaseActivity.this instanceof HomeActivity){
						showUpdateVersionInfo();
					}
				}
			}

			@Override
			public void onResponeStart(String url) {}
			@Override
			public void onLoading(String url, long count, long current) {}
			@Override
			public void onFailure(String url, Throwable error, int errorCode, String msg) {}
		});
	}

	/**
	 * Static, so every screen shares it: an update prompt shown from one activity is dismissed
	 * when any activity shows a new update prompt.
	 */
	private static NotificationDialog updateVersionDialog = null;

	/**
	 * Does nothing unless a stored response has isUpdate 1. Type 1 builds a single "upgrade"
	 * button; any other type builds "not now" followed by "upgrade".
	 */
	public void showUpdateVersionInfo() {
		final YYApplication app = YYApplication.getInstance();
		final CheckVersionResponse response = app.getVersionResponse();
		if(response != null){
			if(response.getIsUpdate() == 1) {
				if(Logger.enabled){
					Logger.info("showUpdateVersionInfo " + response.getIsUpdate());
				}
				NotificationInfo notifDialog = new NotificationInfo();
				notifDialog.setTitle("发现新版本");
				notifDialog.setTag(NOTIF_ACTION_NAME_UPDATEAPP);
				notifDialog.setMessage(response.getUpdateInfo());
				final int dialogType = response.getType();
				notifDialog.setType(dialogType);
				ArrayList<String> tags = new ArrayList<String>();
				if(dialogType == 1){
					tags.add("升级");
				}else{
					tags.add("暂不");
					tags.add("升级");
				}
				notifDialog.setButtons(tags);
				// The extras carry the URL, release date and new version code in that order;
				// OnClick reads index 0 as the download URL.
				ArrayList<String> extras = new ArrayList<String>();
				extras.add(response.getUrl());
				extras.add(response.getReleaseDate());
				extras.add(response.getNewVersionCode());
				notifDialog.setExtras(extras);
				showNotificationDialog(notifDialog, new NotificationDialogListener() {
					@Override
					public void onCancel(NotificationDialog dialog) {
						// Cancelling and every click both clear the stored response, so the same
						// prompt is not offered again until a new check stores one.
						app.setVersionResponse(null);
					}

					@Override
					public void OnClick(NotificationDialog dialog,
										NotificationInfo info, View view, int setPosition) {
						if(info != null){
							final int type = info.getType();
							ArrayList<String> results = info.getExtras();
							if(results != null && results.size() > 0){
								//按照index获取数据
								String downloadUrl = results.get(0);
								if(Logger.enabled){
									Logger.info("buttonPosition ==== "+ setPosition );
								}
								// Positions follow the tags list. For type 1 the only button is
								// position 0 and downloads. For other types position 0 is "not
								// now" and does nothing, while position 1 downloads. So type 0
								// with the second button tapped calls showDownloadDialog(0, url).
								switch (setPosition) {
									case 0:
										if(type == 1){
											showDownloadDialog(type, downloadUrl);
										}
										break;
									case 1://下载
										showDownloadDialog(type, downloadUrl);
										break;
									default:
										break;
								}

							}
						}
						app.setVersionResponse(null);
						dialog.dismiss();
					}
				});
			}
		}
	}
	/**
	 * value is the update type. 0 downloads in the background through DownloadService with the
	 * trimmed URL; any other value replaces the "dialog" fragment with a DownloadDialog, which is
	 * non-cancelable for 1. An empty URL does nothing.
	 */
	public void showDownloadDialog(int value,String downloadUrl){
		if(StringUtils.isEmpty(downloadUrl)){
			return;
		}
		if(value == 0){
			Intent intent = new Intent(this, DownloadService.class);
			intent.putExtra("url", downloadUrl.trim());
			startService(intent);
		}else{
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
			if (prev != null) {
				ft.remove(prev);
			}
			ft.commitAllowingStateLoss();
			
			DownloadDialog newFragment = DownloadDialog.newInstance(value,downloadUrl);
			if(value  == 1){
				newFragment.setCancelable(false);
			}
			newFragment.show(getSupportFragmentManager(), "dialog");
		}
	}
	/**
	 * A signed-in user needs a non-null User whose id is neither empty nor "0"; for example, an id
	 * of "0" returns false.
	 */
	public boolean isCheckCurrentMember() {
		User member = YYApplication.getInstance().getUser();
		return member != null && !"0".equals(member.getId()) && !StringUtils.isEmpty(member.getId());
	}

	public void clearCurrentMember() {
		clearCurrentMember(false);
	}

	/**
	 * Resets the per-account fields on the application singleton, empties DataPool and closes
	 * MessageStore so the next account starts empty. keepObservers true, as restartLogin passes,
	 * leaves the application's registered observers in place.
	 */
	public void clearCurrentMember(boolean keepObservers) {
		YYApplication app = YYApplication.getInstance();

		app.setUser(null);

		app.clearYuanfenResponse();
		app.clearDynamicResponse();

		app.setVersionResponse(null);
		app.setConfigInfo(null);

		app.setLastLoopMsgRefreshTime(0);
		app.setRecommendUsers(null);

		// -1 means no user index, not index 0.
		app.setLastSayHelloDialogUserIndex(-1);
		app.setDefaultQuestionArray(null);
		app.setShowSayHelloUserCount(0);
		app.setLoginTime("");
		app.setIsShowService(0);

		app.setIsShowUploadImg(0);
		DataPool.clear();

		MessageStore.close();

		app.setRegisterQAResponse(null);
		app.setPushEnabled(false);
		app.setPopupCount(0);
		//切换账号前需要清除缓存的用户推荐数据
		app.setRecommendMembers(null);

		app.setQuestionnaire(null);
		app.setIsShowOneYuanDialog(0);
		app.setIsPerfectUserInfo(0);
		app.setCurrentUser(null);
		app.setOnline(false);
		app.setIsShowFemaleB(0);
		app.resetFlags();
		app.setShowAroundUserFlag(0);

		if (!keepObservers) {
			app.clearObservers();
		}

	}

	public void startUninstallObserver() {
	}

	/**
	 * Opens WebViewActivity with no "from" extra.
	 */
	public void showWebViewActivity(String webUrl, String title) {
		showWebViewActivity(webUrl, null, title);
	}

	/**
	 * Opens the report page, passing a fixed layout and the open and close animations as extras.
	 * An empty URL only shows a toast, and only when logging is enabled.
	 */
	public void showReportWebViewActivity(String webUrl) {
		if (!StringUtils.isEmpty(webUrl)) {
			Intent intent = new Intent(mContext, ReportWebViewActivity.class);
			intent.putExtra("url", webUrl);
			intent.putExtra("layoutIds", AppResourceIds.Layout.report_webview_layout);
			intent.putExtra("extra_open_anim_in", AppResourceIds.Anims.in_from_up);
			intent.putExtra("extra_close_anim_out", AppResourceIds.Anims.zoom_exit);
			startActivity(intent);
		} else {
			if (Logger.enabled) {
				ToastUtil.showToast("传入的url为空！！！");
			}
		}
	}

	/**
	 * "from" is added only when it is non-empty, so the web screen sees no extra rather than an
	 * empty one; the title is passed as given, even when null.
	 */
	public void showWebViewActivity(String webUrl, String from, String title) {
		if (!StringUtils.isEmpty(webUrl)) {
			Intent intent = new Intent(mContext, WebViewActivity.class);
			intent.putExtra("url", webUrl);
			if (!StringUtils.isEmpty(from)) {
				intent.putExtra("from", from);
			}
			intent.putExtra("title", title);
			startActivity(intent);
		} else {
			if (Logger.enabled) {
				ToastUtil.showToast("传入的url为空！！！");
			}
		}
	}
	@Override
	public void onStop() {
		super.onStop();
		// Unregisters while the screen is in the background and sets isRegisterReceiver, so the
		// next onStart registers the same receiver again. The exception thrown when the receiver
		// isn't registered is ignored.
		try {
			// 如果当前是处于后台，解除监听。
			if (mHttpErrorReceiver != null) {
				unregisterReceiver(mHttpErrorReceiver);
				isRegisterReceiver = true;
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// isRegisterReceiver is cleared before anything else, so no later onStart registers this
		// receiver again. An exception from unregistering a receiver that onStop already removed
		// is ignored.
		if (mHttpErrorReceiver != null) {
			try {
				isRegisterReceiver = false;
				unregisterReceiver(mHttpErrorReceiver);
				mHttpErrorReceiver = null;
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	public void onStart() {
		// Registration runs before super.onStart and only when a receiver exists and the flag asks
		// for it. The flag is cleared afterwards, so a second onStart without an onStop in between
		// doesn't register twice.
		try {
			// 重新注册广播
			if (mHttpErrorReceiver != null && isRegisterReceiver) {
				IntentFilter filter = new IntentFilter();
				// These six actions are the only ones delivered to the receiver while it is
				// registered.
				filter.addAction("com.yy.SHOW_SAYHELLO_ERROR");
				filter.addAction("com.yy.SHOW_REPORT_URL");
				filter.addAction("com.yy.SHOW_SAYHELLO_STYLE");
				filter.addAction("com.yy.SHOW_GIFY_STYLE");
				filter.addAction("com.yy.RESET_LOGIN");
				filter.addAction("com.yy.AUTH_FAILED");

				// From Android 13, a receiver registered at runtime must declare whether it is
				// exported. RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; before
				// that, the manifest's signature permission, which only this app holds, does the same.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					registerReceiver(mHttpErrorReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
				} else {
					registerReceiver(mHttpErrorReceiver, filter, "com.renmevo.yyhl.permission.APP_BROADCAST", null);
				}
				isRegisterReceiver = false;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStart();
		try {
			// Entry, login, registration, guide and phone-verification screens skip the background
			// login check; every other screen runs it on each start.
			if (this instanceof WelcomeActivity || this instanceof LoginActivity || this instanceof RegisterActivity || this instanceof AppGuidanceActivity
					|| this instanceof WelcomeVideoActivity || this instanceof PhoneVerificationActivity) {
			} else {
				isCheckFirstLogin();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * getRunningTasks(1) returns the foreground task. Any failure, such as an empty list, leaves
	 * the result false.
	 */
	private boolean isTopActivity() {
		boolean isTopActivity = false;
		try {
			ActivityManager activityManager = (ActivityManager) getApplicationContext()
					.getSystemService("activity");
			List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
			String topamc = runningTaskInfos.get(0).topActivity.getClassName();
			String cn = getComponentName().getClassName();
			if(Logger.enabled){
				Logger.info("isBackground:" + topamc + "，this " + cn);
			}
			if (topamc.equals(cn)) {
				if(Logger.enabled){
					Logger.warn("当前在最顶层显示的Activity不需要取消监听");
				}
				isTopActivity = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isTopActivity;
	}

	/**
	 * Builds the receiver once and sets isRegisterReceiver. Registering is left to onStart, so
	 * this has to run before onStart to take effect, as it does in onCreate.
	 */
	public void registerHttpErrorReceiver() {
		isRegisterReceiver = true;
		if (mHttpErrorReceiver == null) {
			mHttpErrorReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();
					// errorCode defaults to 0 when the extra is absent. 0 matches no case in
					// either switch below, so such a broadcast shows nothing.
					final int errorCode = intent.getIntExtra("errorCode", 0);
					final String errorMsg = intent.getStringExtra("errorMsg");
					// For the say-hello error action, each error code picks one CustomDialog, a
					// web page or a screen; codes that no case lists do nothing.
					if ("com.yy.SHOW_SAYHELLO_ERROR".equals(action)) {
						switch (errorCode) {
							case -1002:
								UmsAgent.onEvent(YYApplication.getInstance(), "TaskInterceptNumberV2");
								CustomDialog.obtain(25).showIfNotAdded(getSupportFragmentManager());
								break;
							case -1001: {
								GetConfigInfoResponse configInfo = YYApplication.getInstance().getConfigInfo();
								if (configInfo != null) {
									PayUrlCfg payUrlCfg = configInfo.getPayUrlCfg();
									if (payUrlCfg != null) {
										CustomDialog.obtainWithValue(23, payUrlCfg.getBuyVipPayUrl()).showIfNotAdded(getSupportFragmentManager());
									}
								}
							}
							break;
							case -104:
								CustomDialog.obtain(13).showIfNotAdded(getSupportFragmentManager());
								break;
							case -103:
								CustomDialog.obtain(8).showIfNotAdded(getSupportFragmentManager());
								break;
							// Codes -102, -101 and -100 all set isMonthly to 1 on the current
							// user, when there is one, before showing their own dialog.
							case -102: {
								YYApplication app = YYApplication.getInstance();
								User user = app.getUser();
								if (user != null) {
									user.setIsMonthly(1);
								}
								app.setUser(user);
								CustomDialog.obtain(4).showIfNotAdded(getSupportFragmentManager());
							}
							break;
							case -101: {
								User user = YYApplication.getInstance().getUser();
								if (user != null) {
									user.setIsMonthly(1);
									YYApplication.getInstance().setUser(user);
								}
								CustomDialog.obtain(5).showIfNotAdded(getSupportFragmentManager());
							}
							break;
							case -100: {
								User user = YYApplication.getInstance().getUser();
								if (user != null) {
									user.setIsMonthly(1);
								}
								YYApplication.getInstance().setUser(user);
								CustomDialog.obtain(6).showIfNotAdded(getSupportFragmentManager());
							}
							break;
							case -99: {
								GetConfigInfoResponse configResponse = YYApplication.getInstance().getConfigInfo();
								if (configResponse != null) {
									OtherCfg otherCfg = configResponse.getOtherCfg();
									if (otherCfg != null) {
										showWebViewActivity(otherCfg.getVerifyQQUrl(), "免费领会员活动");
									}
								}
							}
							break;
							// While the avatar is under review, shown by isMain 10 or a thumbnail
							// URL containing "headcheck.jpg", only a toast appears. The inner
							// break leaves the switch and skips the upload prompt; otherwise the
							// prompt shows errorMsg.
							case -40: {
								User user = YYApplication.getInstance().getUser();
								if (user != null) {
									Image img = user.getImage();
									if (img != null) {
										String thumbURL = img.getThumbnailUrl();
										int isMainImage = img.getIsMain();
										if (isMainImage == 10 || (!StringUtils.isEmpty(thumbURL) && thumbURL.contains("headcheck.jpg"))) {
											ToastUtil.showToast("头像审核中，审核通过后才能打招呼");
											break;
										}
									}
								}
								showUploadPhotoDialog(errorMsg);
							}
							break;
							// gender 1 goes straight to IdentityAuthActivity, and so does a user
							// with a verified mobile, a non-empty thumbnail and infoLevel of at
							// least 80. For example, gender 0 with a verified mobile, a thumbnail
							// and level 75 goes to the pre-auth screen.
							case -21: {
								User user = YYApplication.getInstance().getUser();
								if (user != null && (1 == user.getGender() || (user.getIsVerifyMobile() == 1
										&& user.getImage() != null
										&& user.getImage().getThumbnailUrl() != null
										&& !"".equals(user.getImage().getThumbnailUrl())
										&& user.getInfoLevel() >= 80))) {
									context.startActivity(new Intent(context, IdentityAuthActivity.class));
								} else {
									context.startActivity(new Intent(context, IdtentityAuthBeforeActivity.class));
								}
							}
							break;
							// Both codes open the same custom-greeting prompt.
							case -19:
							case -13:
								getUserDefinedSayHello();
								break;
							case -6:
								context.startActivity(new Intent(context, PhoneAuthActivity.class));
								break;
							default:
								break;
						}

					} else if ("com.yy.RESET_LOGIN".equals(action)) {
						// A type 1 dialog, so it is non-cancelable, whose only button runs
						// restartLogin; cancel does nothing.
						NotificationInfo notifDialog = new NotificationInfo();
						notifDialog.setTitle("提示");
						notifDialog.setMessage("您的账号已在其它地方登陆，点击确定重新登录");
						notifDialog.setType(1);
						ArrayList<String> tags = new ArrayList<String>();
						tags.add("确定");
						notifDialog.setButtons(tags);
						// 设置点击事件
						showNotificationDialog(notifDialog, new NotificationDialogListener() {
							@Override
							public void onCancel(NotificationDialog dialog) {
							}

							@Override
							public void OnClick(NotificationDialog dialog, NotificationInfo info, View view, int setPosition) {
								restartLogin();
							}
						});
					} else if ("com.yy.UPDATE_SESSION_ID".equals(action)) {
						startUninstallObserver();
					} else if ("com.yy.AUTH_FAILED".equals(action)) {
						// The built-in time-mismatch text is used only when errorMsg is empty. OK
						// opens the system date settings, and cancel does nothing.
						String showMsg ="提示";
						CommonDiaLog newInstance = CommonDiaLog.newInstance(3, new String[]{
								showMsg,
								StringUtils.isEmpty(errorMsg)? "由于手机设置的时间与实际时间不符，暂不能进行任何操作，请重新设置手机时间。" : errorMsg,
								"",
								getString(AppResourceIds.StringResourceIds.str_ok),
								""
						}, new CommonDiaLog.OnDialogClickListener() {
							@Override
							public void onClickOk() {
								Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
								startActivity(intent);
							}

							@Override
							public void onClickCancal() {

							}
						});
						newInstance.show(getSupportFragmentManager(), "dialog");
					} else if ("com.yy.SHOW_REPORT_URL".equals(action)) {
						// When isFastClick(1000) reports a recent call, the broadcast is ignored;
						// for this action errorMsg carries the report URL.
						if (ToastUtil.isFastClick(1000)) return;
						showReportWebViewActivity(errorMsg);
					} else if ("com.yy.SHOW_SAYHELLO_STYLE".equals(action)) {
						// 打招呼内容风格审核
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								switch (errorCode) {
									case 1:
										CustomDialog.obtain(7).showIfNotAdded(getSupportFragmentManager());
										break;
									case 2:
										CustomDialog.obtain(8).showIfNotAdded(getSupportFragmentManager());
										break;
									default:
										break;
								}
							}
						}, 1000);
					} else if ("com.yy.SHOW_GIFY_STYLE".equals(action)) {
						CustomDialog.obtain(9).showIfNotAdded(getSupportFragmentManager());
					}
				}
			};
		}
	}


	/**
	 * OK starts CustomCallActivity. FLAG_ACTIVITY_NEW_TASK lets mContext start it even when
	 * mContext is not an Activity context.
	 */
	public void getUserDefinedSayHello() {
		CommonDiaLog yyFillBaseMsgDiaLog = CommonDiaLog.newInstance(5, new String[]{
				getResources().getString(AppResourceIds.StringResourceIds.str_renmevo_dialog_title),
				getResources().getString(AppResourceIds.StringResourceIds.str_renmevo_dialog_message),
				" ",
				getResources().getString(AppResourceIds.StringResourceIds.str_renmevo_dilaog_suer)
		}, new CommonDiaLog.OnDialogClickListener() {
			@Override
			public void onClickOk() {
				Intent customIntent = new Intent(mContext, CustomCallActivity.class);
				customIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(customIntent);
			}

			@Override
			public void onClickCancal() {

			}
		});
		yyFillBaseMsgDiaLog.show(getSupportFragmentManager(), "dialog");
	}

	/**
	 * Lets the user pick and crop a head image, then uploads the file as a stream. The loading
	 * dialog opens when the upload request starts and is dismissed on failure or on a success that
	 * carries an image.
	 */
	private void uploadImage() {
		showInsertCropHeadImageDialog(new OnAddImageListener() {
			@Override
			public void onAddImageFinish(String fileUrl, Bitmap bitmap) {
				if (!StringUtils.isEmpty(fileUrl)) {
					String fileName = FileUtils.getFileName(fileUrl);
					try {
						// A missing file throws FileNotFoundException, which is printed, and
						// nothing is uploaded.
						FileInputStream inputStream = new FileInputStream(new File(fileUrl));
						ApiClient.getInstance().uploadImg(new UploadImgRequest(1, inputStream, fileName), UploadImgResponse.class, new ResponseListener() {
							@Override
							public void onFailure(String url, Throwable t, int errorCode, String msg) {
								dismissLoadingDialog();
							}

							@Override
							public void onLoading(String url, long count, long current) {

							}

							@Override
							public void onResponeStart(String url) {
								if ("/photo/uploadImg".equals(url)) {
									showLoadingDialog("上传头像中...");
								}
							}

							@Override
							public void onSuccess(String url, Object obj) {
								if (obj instanceof UploadImgResponse) {
									UploadImgResponse response = (UploadImgResponse) obj;
									if (response != null && response.getImage() != null) {
										Image image = response.getImage();
										YYApplication app = YYApplication.getInstance();
										User user = app.getUser();
										// Both the in-memory user and the image URL saved in
										// AppPreferences get the new thumbnail.
										if (user != null) {
											user.setImage(image);
										}
										AppPreferences.getInstance().setImageUrl(image.getThumbnailUrl());
										ToastUtil.showToast("上传头像成功");
										dismissLoadingDialog();
									}
								}
							}
						});
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}

			}
		});
	}

	/**
	 * The steps run in order. It clears verification, the saved session id and pending requests,
	 * then calls clearCurrentMember(true) to wipe account state. Next it posts
	 * FinishActivityEvent, starts LoginActivity with CLEAR_TOP and sends the close-home broadcast.
	 * This screen finishes last.
	 */
	public void restartLogin() {
		YYApplication.getInstance().setVerified(false);
		UmsAgent.unbindUserInfo();
		AppPreferences prefs = AppPreferences.getInstance();
		prefs.setOpenNewMessagePush(false);

		prefs.setSessionId("");
		ApiClient.getInstance().cancelAllTasks();

		ToastUtil.resetState(0);

		clearCurrentMember(true);

		// 发送退出登录的事件
		EventBusHelper.getInstance().post(new FinishActivityEvent());

		Intent intent = new Intent(mContext, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

		sendBroadcast(new Intent("com.renmevo.CLOSE_HOME_ACTIVITY"));

		finish();
	}

	public HeadMenuView getHeadMenuView() {
		return mMenuWindow;
	}

	/**
	 * On HomeActivity the new view only gets layout params and is not attached here; every other
	 * screen overlays it on its content with addContentView.
	 */
	private void setShowHeadMenu(int topMargin) {
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = topMargin;
		if (mMenuWindow == null) {
			mMenuWindow = new HeadMenuView(mContext);
			if(!(this instanceof HomeActivity)){
				addContentView(mMenuWindow, layoutParams);
			}else{
				mMenuWindow.setLayoutParams(layoutParams);
			}
		} else {
			mMenuWindow.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Unlike setShowHeadMenu, this attaches a newly created view with addContentView even on
	 * HomeActivity.
	 */
	public void changeHeadMenuHeight(int topMargin){
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = topMargin;
		if (mMenuWindow == null) {
			mMenuWindow = new HeadMenuView(mContext);
			addContentView(mMenuWindow, layoutParams);
		} else {
			mMenuWindow.setLayoutParams(layoutParams);
			mMenuWindow.invalidate();
		}
	}
	public void closeHeadMenuHome() {
		// GONE here is never undone by doRefreshHeadMenu, which only reshows a menu that is
		// INVISIBLE.
		if (mMenuWindow != null) {
			mMenuWindow.setVisibility(View.GONE);
		}
	}

	protected boolean canShowHeadMenu() {
		return false;
	}
	/**
	 * Top margin for the head menu in pixels. 0 means unset, and doRefreshHeadMenu then falls back
	 * to the action bar height.
	 */
	int paddingTop = 0;
	public void refreshHeadMenu() {
	}

	public void setHeadMenuLinear(LinearLayout mainLinearLayout) {
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void initTopMenuHeight(LinearLayout mainLinearLayout) {
	}
	
	public void setHeadMenuTopViewLinear(LinearLayout mainLinearLayout){
		
	}
	
	public void setHeadMenuPaddingTop(int top){
		paddingTop = top;
	}

	/**
	 * Returns early while the menu is inside its closed period or the screen is finishing.
	 * Otherwise it may reshow a hidden menu on HomeActivity, then reads the head-menu rows and the
	 * unread count from MessageStore and refreshes the view.
	 */
	private void doRefreshHeadMenu() {
		// 检查关闭状态
		boolean allowed = !DBHeadMenu.Tool.checkCloseTime();
		if (!allowed) return;
		// 当前页面已经被销毁不执行任何操作
		if (this.isFinishing()) return;
		if (paddingTop == 0) {
			paddingTop =  (int) getResources().getDimension(AppResourceIds.Dimen.action_bar_height);
		}
		if (mMenuWindow != null) {
			if (Logger.enabled) {
				Logger.debug("refreshHeadMenu 上次显示状态getVisibility："+ mMenuWindow.getVisibility());
			}

			// 上次显示了自动显示
			if (mMenuWindow.getVisibility() == View.INVISIBLE) {
				try {
					// 首页的当前标签不是3000时才重新显示
					if (this instanceof HomeActivity) {
						HomeActivity homeActivity = (HomeActivity) this;
						if (homeActivity.getCurrentTabId() != HomeActivity.HOME_TAB_MESSAGE) {
							LinearLayout boxes = (LinearLayout) mMenuWindow.findViewById(AppResourceIds.Id.mbx_contnet);
							if (boxes != null && boxes.getChildCount() > 0) {
								mMenuWindow.setVisibility(View.VISIBLE);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// 防止Activity结束后立刻请求消息盒子。
		if (!this.isFinishing()) {
			final MessageStore db = MessageStore.getInstance(mContext);
			// The callbacks nest: the unread count is read only after the menu list arrives, and
			// refreshMenu needs both.
			db.getHeadMenus(new DataCallback<List<DBHeadMenu>>() {
				@Override
				public void callBack(final List<DBHeadMenu> list) {

					db.getUnreadMsgCountByMode(new DataCallback<Integer>() {
						@Override
						public void callBack(Integer total) {
							// Creating the view inside the callback means a screen gets its head
							// menu only after the data has been read.
							if (mMenuWindow == null) {
								setShowHeadMenu(paddingTop);
							}
							// A null list leaves an existing menu as it is.
							if (mMenuWindow != null && list != null) {
								mMenuWindow.refreshMenu(total, list);

								// 默认隐藏顶部菜单消息盒子
								if (YYBaseActivity.this instanceof HomeActivity) {
									HomeActivity homeActivity = (HomeActivity) YYBaseActivity.this;
									if (homeActivity.getCurrentTabId() == HomeActivity.HOME_TAB_MESSAGE) {
										if (mMenuWindow.getVisibility() == View.VISIBLE) {
											mMenuWindow.setVisibility(View.INVISIBLE);
										}
									}
								}
							}
						}
					});
				}
			});
		}
	}

	/**
	 * The three event handlers only log; none of them changes any state.
	 */
	public void onEventMainThread(EventHeadMenuShow eventShowHeadMenu) {
		if (Logger.enabled) {
			Logger.info("EventShowHeadMenu: 1");
		}
	}

	public void onEventMainThread(EventHeadMenuDelete eventHeadMenuDelete) {
		int type = eventHeadMenuDelete.type;
		if (Logger.enabled) {
			Logger.info("EventHeadMenuDelete: type = " + type);
		}
	}

	public void onEventMainThread(EventHeadMenuClose eventHeadMenuClose) {
		if (Logger.enabled) {
			Logger.info("EventHeadMenuClose: " + 0);
		}
	}


	/**
	 * 弹出上传头像提示信息
	 *
	 * @param msg 上传头像提示信息
	 */
	private void showUploadPhotoDialog(String msg) {
		CommonDiaLog yyFillBaseMsgDiaLog = CommonDiaLog.newInstance(5, new String[]{
				getString(AppResourceIds.StringResourceIds.dialog_yy_hint),
				msg,
				"",
				"确定",
				"取消"
		}, new CommonDiaLog.OnDialogClickListener() {
			@Override
			public void onClickOk() {
				uploadImage();
			}

			@Override
			public void onClickCancal() {

			}
		});
		yyFillBaseMsgDiaLog.show(getSupportFragmentManager(), "dialog");
	}


	/**
	 * 后台登录请求，仅当今天尚未登录且存在sessionId时发起
	 */
	private void isCheckFirstLogin() {
		AppPreferences context = AppPreferences.getInstance();
		String lastLoginTime = context.getLastLoginTime();
		String sessionId = context.getSessionId();
		if (Logger.enabled) {
			Logger.debug("后台检测上一次登录时间：" + lastLoginTime + ", isToday " + DateUtils.isToday(lastLoginTime) + ", sessionId " + sessionId);
		}
		// For example, a last login time from an earlier day plus a stored session id starts
		// bgLogin; a time from today, or an empty session id, skips it.
		if (!DateUtils.isToday(lastLoginTime) && !StringUtils.isEmpty(sessionId)) {
			ApiClient.getInstance().bgLogin(LoginResponse.class, new ResponseListener() {
				@Override
				public void onSuccess(String url, Object obj) {
					if ("/user/bgLogin".equals(url)) {
						final YYApplication app = YYApplication.getInstance();
						ArrayList<UserBase> recommendMembers = app.getRecommendMembers();
						// With cached recommendations and the user not yet online, it marks the
						// user online and, when the stored tag gender is 0, opens
						// MaleAsk4InfoActivity. Without recommendations, the service page takes
						// priority, and the login-bonus event is posted only when no toast is
						// showing.
						if (recommendMembers != null && recommendMembers.size() > 0) {
							if (!app.isOnline()) {
								app.setOnline(true);
								if (AppPreferences.getInstance().getTagGender() == 0) {
									Intent intent = new Intent(mContext, MaleAsk4InfoActivity.class);
									intent.putExtra("isReg", false);
									startActivity(intent);
								}
							}
						} else {
							int serviceFlag = app.getIsShowService();
							if (serviceFlag == 1) {
								Intent intent = new Intent(mContext, RedNServiceActivity.class);
								startActivity(intent);
							} else if (app.getIsShowLoginBonus() == 1 && !ToastUtil.isToastShowing()) {
								EventBusHelper.getInstance().post(new ShowTaskInterceptEvent());
							}
						}

						// 重置登录时间
						app.setLoginTime("");
						// The listener removes itself on its first call, so each background login
						// adds one listener that logs a single login time.
						app.addLoginListener(new DataCallback<String>() {
							@Override
							public void callBack(String data) {
								if (Logger.enabled) {
									Logger.info("HomeActivity首次登录时间isCheckFirstLogin：" + data);
								}
								app.removeLoginListener(this);
							}
						});
					}
				}

				@Override
				public void onResponeStart(String url) {

				}

				@Override
				public void onLoading(String url, long count, long current) {

				}

				@Override
				public void onFailure(String url, Throwable t, int errorCode, String msg) {

				}
			});
		}
	}

}
