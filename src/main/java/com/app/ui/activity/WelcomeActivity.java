/*
 * Shows the launch splash screen and decides where the user goes next. onCreate starts a single
 * location fix and picks a background: a cached ad image while it is still within its expiry date,
 * otherwise a video or a static image. It then either asks the server for app-init data or calls
 * init directly. init logs in with a stored account, and a successful login may show a server ad
 * with a countdown skip button. startLoginGuideActivity waits out the rest of the minimum splash
 * time, then opens the update guide, home, register or login screen and finishes. The handler,
 * startTitme, LOGIN_WAITING_TIME and mMediaPlayer are shared across these steps.
 */
package com.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.app.R;
import com.app.YYApplication;
import com.app.account.LocalAccountStore;
import com.app.db.AccountDb;
import com.app.model.AccountInfo;
import com.app.model.LocationInfo;
import com.app.model.RecommendImg;
import com.app.model.User;
import com.app.model.request.AdvertDetailsRequest;
import com.app.model.request.GetYuanfenRequest;
import com.app.model.request.LoginRequest;
import com.app.model.response.AdvertDetailsResponse;
import com.app.model.response.GetYuanfenResponse;
import com.app.model.response.InitAppResponse;
import com.app.model.response.LoginResponse;
import com.app.net.ApiClient;
import com.app.receiver.AlarmReceiver;
import com.app.statusbar.StatusBarHelper;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.YuanFenATabFragment;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.baidu.location.BDLocation;
import com.deviceid.DidUploader;
import com.wbtech.ums.UmsAgent;
import com.yy.net.LocationCallback;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.device.FileUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.widget.CannotRecycledImageView;

import java.util.List;

/**
 * 首页
 */
public class WelcomeActivity extends YYBaseActivity  implements LocationCallback,ResponseListener{

	/**
	 * Root layout of the screen; onDestroy passes it to destroyViewGroupAndGC after the content
	 * view is swapped out.
	 */
	private FrameLayout welcomeLayout;
	/**
	 * Created lazily by startLoginGuideActivity or by the ad countdown. It carries both the
	 * routing runnable and the countdown ticks. onDestroy clears every pending callback and sets
	 * it to null, so the runnables check for null before posting again.
	 */
	private Handler mHandler;
	private Runnable mRunnable;
	/**
	 * Minimum splash time in milliseconds. A valid cached ad image replaces it with the stored
	 * stop time in seconds times 1000, so a stop time of 3 gives 3000.
	 */
	private long LOGIN_WAITING_TIME = 2000L;//默认停留2s
	/**
	 * Remaining wait computed by startLoginGuideActivity from startTitme and LOGIN_WAITING_TIME.
	 */
	private long delayMillis = 0L;
	private long startTitme = 0L;
	/**
	 * Returned by isTrace(); it stays true only until the first onResume.
	 */
	private boolean isTrace = true;
	/**
	 * Set to true only when login uses the LocalAccountStore credentials. A successful login then
	 * copies the returned user into AccountDb. init resets it each time it runs.
	 */
	private boolean isGetOld = false;
	private AnimationDrawable welcomeLoadingAnim;
	private SurfaceView mSurfaceView;
	private SurfaceHolder mSurfaceHolder;
	private MediaPlayer mMediaPlayer;
	/**
	 * Ad returned with the login response. While it is set, a back press moves on like the skip
	 * button instead of closing the app. startLoginGuideActivity clears it.
	 */
	private RecommendImg mAdvert;
	/**
	 * Seconds left on the skip countdown; each tick of the countdown runnable decrements it.
	 */
	private int mAdvertStopTime = 0;
	/**
	 * Kept in a field so the dialog's own button can check whether it is showing and dismiss it.
	 */
	private AlertDialog dialog;

	@SuppressLint({ "NewApi", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			// A static lock object doubles as a once-per-process flag, so the uninstall observer
			// is started only by the first WelcomeActivity created in the process.
			if(YYApplication.uninstallObserverLock==null){//只会初始化一次
				YYApplication.uninstallObserverLock = new Object();
				startUninstallObserver();
			}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_layout);// 页面内容
		UmsAgent.onViewEvent(getApplication(),"startApp");
		AlarmReceiver.resetNotificationAlarm();
		UmsAgent.postClientData(mContext);

		ToastUtil.init(this);
		YYApplication app = YYApplication.getInstance();
		app.registerLocationListener(this);//注册定位接口
		//启动定位
		this.startLocation();
		app.setOnline(false);
		AppPreferences userPerference = AppPreferences.getInstance();
		// These preferences are reset on every launch, before any login happens.
		userPerference.setLbsFlag("0");
		userPerference.setShowFillPhone(false);//填写手机没有意义了
        userPerference.setShowAsk4Info(false);//从来不提醒补充信息
        userPerference.clearQuestions();//清空以前的问答
        // The shortcut is created only once; the flag is saved right after creating it, so later
        // launches skip this.
        if (!userPerference.isShortcutCreated()) {
			ToastUtil.createShortcut(this);
			userPerference.setShortcutCreated(true);
		}
		welcomeLayout = (FrameLayout) findViewById(R.id.welcome_layout);
		FileUtils.initDirs(mContext);

		// Start time of the splash, later compared against LOGIN_WAITING_TIME to work out how long
		// to keep waiting.
		startTitme = System.currentTimeMillis();//启动开始时间
		if (Logger.DEBUG) Logger.debug("开始时间："+startTitme);
		// Either of these two build flags forces the video or static splash and skips the cached
		// ad image.
		if(YYApplication.getInstance().getResources().getBoolean(R.bool.yyw_lrxq_version)
				|| YYApplication.getInstance().getResources().getBoolean(R.bool.yyw_lasq_version)){
			showWelcomeVideoView();
		}else{//非简单记录版本，展示图片广告
			final CannotRecycledImageView welcomeBg = (CannotRecycledImageView) findViewById(R.id.welcome_bg);
			try {
				String expirationTime = userPerference.getExpirationTime();
				// The ad is shown only while today's date is before the stored expiration date.
				// Otherwise, or if parsing throws, the video or static splash is used.
				if(DateUtils.isBefore(DateUtils.getCurrentTime("yyyy-MM-dd"),expirationTime)){//未超过广告展示有效期 显示广告图片
					// The image is decoded downsampled to about 720x1280 to limit memory. A
					// missing or undecodable file gives null and falls back.
					String imagePath = FileUtils.getRootDir(mContext)+"/welcomeImg.jpg";
					Bitmap src = BitmapUtils.decodeSampledPath(imagePath, 720, 1280);
					if(src!=null){
						// Only a successfully decoded ad changes the wait; the fallbacks keep the
						// 2000 ms default.
						LOGIN_WAITING_TIME = userPerference.getStopTime()*1000;
						if (Logger.DEBUG) Logger.debug("获取停留时间："+LOGIN_WAITING_TIME);
						welcomeBg.setBackgroundDrawable(new BitmapDrawable(src));
					}else{//加载失败
						showWelcomeVideoView();
					}
				}else{//超过展示期限
					showWelcomeVideoView();
				}
			} catch (Exception e) {
                if (Logger.DEBUG) e.printStackTrace();
				showWelcomeVideoView();
			}
		}

		CannotRecycledImageView welcomeLoading = (CannotRecycledImageView) findViewById(R.id.welcome_loading);
		welcomeLoadingAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.welcome_loading_anim_list);
		welcomeLoading.setBackgroundDrawable(welcomeLoadingAnim);
		// start() is posted so that it runs once the view is attached and laid out, rather than
		// inside onCreate.
		welcomeLoading.post(new Runnable() {
			@Override
			public void run() {
				welcomeLoadingAnim.start();
			}
		});

		// A permission_dialog value of 0 means the notice was never confirmed, so the initApp
		// request runs first. Its success or failure handler then leads to init. A value of 1 goes
		// straight to init.
		if (AppPreferences.getInstance().getInt("permission_dialog") == 0) {
			ApiClient.getInstance().initApp(InitAppResponse.class,this);
		}else{
			init();
		}
	}

	@Override
	public void update(BDLocation location) {
		this.stopLocation();
		YYApplication app = YYApplication.getInstance();
		app.unregisterLocationListener(this);
		if (location != null) {
			LocationInfo locationInfo = new LocationInfo(location.getAddrStr(),location.getProvince(), location.getCity(), location.getCityCode(), location.getDistrict(),
					location.getStreet(), location.getStreetNumber(), location.getLatitude(), location.getLongitude(),
					location.getRadius(), location.getOperators(), location.getLocType(), location.getNetworkLocationType());
			app.setLocation(locationInfo);
		}
	}

	/**
	 * Chooses credentials in two steps. First it tries the first account in AccountDb. If that is
	 * missing or has an empty account or password, it tries the LocalAccountStore account. With
	 * neither, it routes on without logging in.
	 */
	private void init(){
		isGetOld = false;
		AccountDb.getInstance(mContext).loadAccounts(new AccountDb.AccountCallback<List<AccountInfo>>() {
			@Override
			public void callBack(List<AccountInfo> accounts) {
				if (accounts!=null && accounts.size()>0) {
					AccountInfo account = accounts.get(0);
					if(account!=null){
						String account1 = account.getAccount();
						String password = account.getPassword();
						if (StringUtils.isEmpty(account1)||
								StringUtils.isEmpty(password)) {
							//重新登录
						}else{
							// The login key is cleared before a fresh login request.
							AppPreferences.getInstance().setLoginKey("");
							// The "type" extra from the launching intent is forwarded to login; it
							// defaults to 0.
							int type = getIntent().getIntExtra("type", 0);
							ApiClient.getInstance().login(new LoginRequest(account1, password, type, ToastUtil.getDeviceInfo(mContext)), LoginResponse.class, WelcomeActivity.this);
							// Returning here stops the callback from also trying the local store
							// account.
							return ;
						}
					}
				}
				LocalAccountStore.LocalAccount account = LocalAccountStore.load(mContext);//获取本地的token账号
				if (account != null && !StringUtils.isEmpty(account.account)
						&& !StringUtils.isEmpty(account.password)) {
					isGetOld = true;
					int type = getIntent().getIntExtra("type", 0);
					ApiClient.getInstance().login(new LoginRequest(account.account, account.password, type, ToastUtil.getDeviceInfo(mContext)), LoginResponse.class, WelcomeActivity.this);
				}else{
					// No usable credentials were found, so routing goes ahead;
					// isCheckCurrentMember then decides between home, register and login.
					startLoginGuideActivity();
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		StatusBarHelper.onResume(this);
		isTrace = false;
	}


	@Override
	public void onPause() {
		super.onPause();
		StatusBarHelper.onPause(this);
	}

	@Override
	protected boolean isTrace(){
		return isTrace;
	}

	@Override
	public void onBackPressed(){
		// While an ad is shown, back acts like skip. Otherwise the player is released before the
		// activity closes.
		if(mAdvert!=null){//存在广告
			startLoginGuideActivity();
		}else{//如果没有广告，直接关闭掉就OK
			release();
			super.onBackPressed();
		}
	}

	/**
	 * 跳转到登录或者注册
	 */
	private void startLoginGuideActivity() {
		// mAdvert is cleared so that a later back press closes the screen instead of routing
		// again.
		if(mAdvert!=null){
			mAdvert = null;
		}
		if(mHandler == null)
			mHandler = new Handler();
		long endTime = System.currentTimeMillis();
		long duration = endTime - startTitme;
		if (Logger.DEBUG) Logger.debug("结束时间：" + endTime+", 所用时间："+duration+"，闪屏停留时间："+LOGIN_WAITING_TIME);
		// Example: if startup took 800 ms against a 2000 ms minimum, the delay is 1200 ms. If it
		// took 2500 ms, the delay is 0.
		if(duration>=LOGIN_WAITING_TIME){//用时超过闪屏停留时间，直接覆盖
			delayMillis = 0L;
		}else{//用时小于闪屏停留时间
			delayMillis = LOGIN_WAITING_TIME-duration;
		}

		if (Logger.DEBUG) Logger.debug("跳转延迟===="+delayMillis);
		// The runnable is kept in a field so that onDestroy can remove it if the activity dies
		// before it runs.
		mRunnable = new Runnable() {
			@Override
			public void run() {
				//尚未上传did时上传
				if(!AppPreferences.getInstance().getBoolean("uploadDid",false)){
					DidUploader.upload(YYApplication.getInstance());
				}
				AppPreferences userPerference = AppPreferences.getInstance();
				// The update guide opens only when both the resource flag and the preference are
				// true.
				if(getResources().getBoolean(R.bool.update_version_guide)
						&& userPerference.isShowUpdateGuide()){//升级引导/版本更新
					Intent i = new Intent(mContext, WelcomeVideoActivity.class);// 创建Intent对象
					i.putExtras(getIntent());
					startActivity(i);
				} else{//无升级引导直接登录
					// isCheckCurrentMember decides whether there is a current user who can go
					// straight to the home screen.
					if(isCheckCurrentMember()){//进入到主界面
						Intent i = new Intent(mContext, HomeActivity.class);// 创建Intent对象
						i.putExtras(getIntent());
						startActivity(i);
					} else {
						// On first launch, the register screen opens instead of login. This branch
						// clears firstUse, finishes and returns early.
						if(userPerference.isFirstLaunch()){//第一次启动，跳转到注册界面
							startActivity(new Intent(mContext,RegisterActivity.class));
							if (userPerference.isFirstUse()) {
								userPerference.setFirstUse(false);
							}
							finish();//finish掉当前activity
							return;
						}
						Intent i = new Intent(mContext, LoginActivity.class);// 创建Intent对象
						i.putExtras(getIntent());
						startActivity(i);// 跳转到登录页面
					}
				}
				// Every other route also clears firstUse before finishing.
				if (userPerference.isFirstUse()) {
					userPerference.setFirstUse(false);
				}
				finish();//finish掉当前activity
			}
		};
		mHandler.postDelayed(mRunnable, delayMillis);
	}

	@Override
	public void onDestroy() {
		// Pending API callbacks are cancelled first, so responses do not reach the activity during
		// teardown.
		ApiClient.getInstance().cancelCallbackTasks(this);
		super.onDestroy();
		release();
		// This removes the routing runnable and any countdown ticks, then nulls the handler; the
		// countdown's null checks rely on that.
		if (mHandler != null) {
			if (mRunnable != null) {
				mHandler.removeCallbacks(mRunnable);
				mRunnable = null;
			}
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		if(welcomeLoadingAnim != null && welcomeLoadingAnim.isRunning()){
			welcomeLoadingAnim.stop();
		}
		// 防止activity泄露
		setContentView(R.layout.view_null);
		// Frees the original view tree after the empty layout has replaced it.
		destroyViewGroupAndGC(welcomeLayout);
	}

	@Override
	public void onResponeStart(String url) {
		
	}

	@Override
	public void onLoading(String url, long total, long current) {
		
	}

	@Override
	public void onSuccess(String url, Object obj) {
		// Responses that arrive after the activity has started finishing are ignored.
		if (isFinishing())
			return;
		if ("/user/login".equals(url)) {
			if (obj instanceof LoginResponse) {
				LoginResponse response = (LoginResponse) obj;
				// Only credentials from the local store are copied into AccountDb; credentials
				// that came from AccountDb are not saved again.
				if (isGetOld) {
					saveUserInfo(response.getUser());
				}
				mAdvert = response.getAdvert();
				// When isVersionOpen() returns 1, the ad is bound right away. Otherwise
				// recommendation data is prefetched first, and that response's branch below binds
				// the ad.
				if(YYApplication.getInstance().isVersionOpen()==1){//如果是纯净版，欢迎页展示广告
					bindWelcomeImg(mAdvert);
				}else{
					initYuanFenData();//缓存缘分首页数据
				}
				// isCheckVersion runs after every successful login, whichever path was taken for
				// the ad.
				isCheckVersion();
			}
		}else if ("/search/getRecommend".equals(url)) {
			if (obj instanceof GetYuanfenResponse) {
				GetYuanfenResponse response = (GetYuanfenResponse) obj;
				YYApplication.getInstance().setYuanfenResponse(response);
			}
			// The ad is bound even if the response had an unexpected type, so the flow always
			// moves on to routing.
			bindWelcomeImg(mAdvert);
		}else if("/sys/initApp".equals(url)){
			if(obj instanceof InitAppResponse){
				InitAppResponse response = (InitAppResponse) obj;
				// An empty permission message means there is nothing to show, so init runs at
				// once.
				if(StringUtils.isEmpty(response.getPermissionMsg())){
					init();
				}else{
					if(AppPreferences.getInstance().getInt("permission_dialog") == 0){
						// Apps targeting an SDK below 23 do not use runtime permissions, so the
						// notice is skipped.
						if(getApplicationInfo().targetSdkVersion<23){//根据规定可以直接跳过
							init();
						}else {
							showPermissionDialog(response.getPermissionMsg());
						}
					}else{
						init();
					}
				}
			}
		}
	}

	/**
	 * The dialog cannot be cancelled, so its button is the only way to dismiss it. The button
	 * stores permission_dialog = 1, so later launches skip initApp, and the dismiss listener then
	 * calls init.
	 */
	private void showPermissionDialog(String content){
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View contentView = View.inflate(this,R.layout.permission_dialog,null);
		TextView contentTv = (TextView) contentView.findViewById(R.id.content_tv);
		contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());  // 设置滚动
		contentTv.setScrollbarFadingEnabled(false);  // 禁用滚动条渐隐
		// Html.FROM_HTML_MODE_LEGACY exists only from API 24. Older devices use the
		// single-argument fromHtml.
		if(Build.VERSION.SDK_INT>=24) {
			contentTv.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
		}else {
			contentTv.setText(Html.fromHtml(content));
		}
		Button nextBtn = (Button) contentView.findViewById(R.id.next_btn);
		nextBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(dialog!=null && dialog.isShowing()){
					AppPreferences.getInstance().putInt("permission_dialog",1);
					dialog.dismiss();
				}
			}
		});
		dialog = builder.create();
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				init();
			}
		});
		// Width, background and the custom content view are applied to the dialog window after
		// show().
		dialog.show();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = ToastUtil.dp2px(300.0F);
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_round_white_ui);
		dialog.getWindow().setContentView(contentView);
	}

	@Override
	public void onFailure(String url, Throwable error, int errorNo, String strMsg) {
		// A failed initApp request still continues to init. A failed login opens registration
		// rather than login. Any other failure, such as the recommendation request, goes through
		// normal routing.
		if("/sys/initApp".equals(url)){
			init();
		}else if ("/user/login".equals(url)) {
			startActivity(new Intent(mContext,RegisterActivity.class));
			finish();//finish掉当前activity
		} else {
			startLoginGuideActivity();
		}
	}

	/**
	 * 缓存缘分首页数据，加速缘分首页的响应速度
	 */
	private void initYuanFenData() {
		// The response is stored on the application in onSuccess. Success leads to bindWelcomeImg,
		// and failure leads to startLoginGuideActivity.
		ApiClient.getInstance().getRecommend(new GetYuanfenRequest(YuanFenATabFragment.getYFArea(), 1, 100), GetYuanfenResponse.class, true, this);
	}

	/**
	 * 保存用户登录数据
	 */
	private void saveUserInfo(User user) {
		if (user != null ) {
			AccountInfo account = new AccountInfo();
			account.setPassword(user.getPassword());
			account.setAccount(user.getAccount());
			// A user is saved only if the account name is not empty. The saved entry is stamped
			// with the current time.
			if (!StringUtils.isEmpty(account.getAccount())) {
				account.setMemberId(user.getId());
				account.setTime(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
				AccountDb.getInstance(mContext).saveAccount(account);
			}
		}
	}
	
	private void bindWelcomeImg(final RecommendImg advert) {
		// Without an ad or an image URL, routing starts immediately under the minimum splash-time
		// rule.
		if (mAdvert != null && !StringUtils.isEmpty(mAdvert.getImgUrl())) {
			String imgUrl = advert.getImgUrl();
			final CannotRecycledImageView welcomeBg = (CannotRecycledImageView) findViewById(R.id.welcome_bg);
			// Volley's ImageListener can first call onResponse immediately with a null bitmap
			// while the load runs. Only a non-null bitmap shows the ad, and a load error routes
			// on.
			YYApplication.getInstance().getDiskImageLoader().get(imgUrl, new ImageListener() {
				
				@Override
				public void onErrorResponse(VolleyError error) {
					startLoginGuideActivity();
				}

				@Override
				public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
					if (response != null) {
						Bitmap bitmap = response.getBitmap();
						if (bitmap != null) {
							// The loading animation is hidden once the ad image is shown.
							CannotRecycledImageView welcomeLoading = (CannotRecycledImageView) findViewById(R.id.welcome_loading);
							welcomeLoading.setVisibility(View.GONE);
							
							welcomeBg.setBackgroundDrawable(new BitmapDrawable(bitmap));
							
							String onLoadUrl = advert.getOnLoadUrl();
							if (!StringUtils.isEmpty(onLoadUrl)) {
								ApiClient.getInstance().cancelByTag(onLoadUrl);
							}
							
							final TextView btnSkip = (TextView) findViewById(R.id.btn_skip);
							btnSkip.setBackgroundResource(R.drawable.skip_bg);
							mAdvertStopTime = advert.getStopTime();
							// Example with a stop time of 3: the label shows 3s, then 2s after one
							// second, 1s after two, and routing starts after three. A stop time of
							// 0 or less shows a plain skip label with no auto-advance.
							if (mAdvertStopTime > 0) {
								btnSkip.setText("跳过 "+mAdvertStopTime+"s");
								if(mHandler == null)
									mHandler = new Handler();
								mHandler.postDelayed(new Runnable() {
								
									@Override
									public void run() {
										if (mAdvertStopTime > 1) {
											mAdvertStopTime--;
											btnSkip.setText("跳过 "+mAdvertStopTime+"s");
											if (mHandler != null) {
												mHandler.postDelayed(this, 1000);
											}
										} else {
											startLoginGuideActivity();
											if (mHandler != null) {
												mHandler.removeCallbacks(this);
											}
										}
									} 
								}, 1000);
							} else {
								btnSkip.setText("跳过");
							}
							btnSkip.setVisibility(View.VISIBLE);
							btnSkip.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									if (mHandler != null) {
										// Pending ticks are removed before routing. Doing it the
										// other way round would also remove the runnable that
										// startLoginGuideActivity is about to post.
										mHandler.removeCallbacksAndMessages(null);
									}
									startLoginGuideActivity();
								}
							});
							
							final String webUrl = advert.getUrl();
							// With button text, a separate ad button opens the link and also sends
							// an advertDetails request. Without button text, the whole background
							// opens the link and no advertDetails request is sent.
							if (!StringUtils.isEmpty(webUrl)) {
								String btnText = advert.getBtnText();
								if (!StringUtils.isEmpty(btnText)) {
									Button btnShowAdvert = (Button) findViewById(R.id.btn_show_advert);
									btnShowAdvert.setText(btnText);
									btnShowAdvert.setBackgroundResource(R.drawable.btn_show_advert_selector);
									btnShowAdvert.setVisibility(View.VISIBLE);
									
									btnShowAdvert.setOnClickListener(new OnClickListener() {
										
										@Override
										public void onClick(View v) {
											if (mHandler != null) {
												mHandler.removeCallbacksAndMessages(null);
											}
											// Opening the ad finishes this screen without routing
											// to home or login.
											showWebViewActivity(webUrl,"welcomeAdvert","");

											ApiClient.getInstance().advertDetails(new AdvertDetailsRequest(webUrl), AdvertDetailsResponse.class, null);
											
											String clickUrl = advert.getClickUrl();
											if (!StringUtils.isEmpty(clickUrl)) {
												ApiClient.getInstance().cancelByTag(clickUrl);
											}
											finish();//finish掉当前activity
										}
									});
								} else {
									welcomeBg.setOnClickListener(new OnClickListener() {
										
										@Override
										public void onClick(View v) {
											if (mHandler != null) {
												mHandler.removeCallbacksAndMessages(null);
											}
											showWebViewActivity(webUrl,"welcomeAdvert","");

											String clickUrl = advert.getClickUrl();
											if (!StringUtils.isEmpty(clickUrl)) {
												ApiClient.getInstance().cancelByTag(clickUrl);
											}
											finish();//finish掉当前activity
										}
									});
								}
							}
						}
					}
				}
			}, 720, 1280);
		} else {
			startLoginGuideActivity();
		}
	}

	/**
	 * 使用视频闪屏
	 */
	private void showWelcomeVideoView() {
		// A resource flag chooses between a looping video and a static image inside the video
		// layout.
		boolean welcomeVideoOpne = getResources().getBoolean(R.bool.welcome_video_opne);
		View welcomeVideoLayout = findViewById(R.id.welcome_video_layout);
		welcomeVideoLayout.setVisibility(View.VISIBLE);
		if(welcomeVideoOpne){//是视频
			mSurfaceView = (SurfaceView) welcomeVideoLayout.findViewById(R.id.surface_view);
				mSurfaceView.setVisibility(View.VISIBLE);
				mSurfaceHolder = mSurfaceView.getHolder();
				mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		        // The player is created on each surfaceCreated and released on surfaceDestroyed,
		        // so a recreated surface gets a fresh player.
		        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
		            @Override
		            public void surfaceCreated(SurfaceHolder holder) {
		                mMediaPlayer = new MediaPlayer();
		                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		                mMediaPlayer.setDisplay(mSurfaceHolder);
		                mMediaPlayer.setLooping(true); // 循环播放
		                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		                    @Override
		                    public void onCompletion(MediaPlayer mp) {
		                    	
		                    }
		                });
		                mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
		                	
		                	@Override
		                	public boolean onError(MediaPlayer mp, int what, int extra) {
		                		// Returning false makes MediaPlayer also call the completion
		                		// listener after an error; that listener does nothing.
		                		release();
		                		return false;
		                	}
		                });
		                
		    			AssetManager assetManager = getAssets();
		    			if (assetManager != null) {
		    				AssetFileDescriptor assetFd = null;
		    				try {
		    					// Any failure to open or prepare the video asset is only printed,
		    					// and routing continues as normal.
		    					assetFd = assetManager.openFd("renmevo.mp4");
		    					if (assetFd != null) {
		    						mMediaPlayer.setDataSource(assetFd.getFileDescriptor(), assetFd.getStartOffset(), assetFd.getLength());
		    						
		    						mMediaPlayer.prepare();
		    						mMediaPlayer.start();
		    					}
		    				} catch (Exception e) {
		    					e.printStackTrace();
		    				}
		    			}
		            }
		            
		            @Override
		            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		            }
		 
		            @Override
		            public void surfaceDestroyed(SurfaceHolder holder) {
		            	release();
		            }
		        });
		}else{//不是视频，显示图片
			CannotRecycledImageView welcomeBg2 = (CannotRecycledImageView) findViewById(R.id.welcome_bg_2);
			// The static background is loaded through BitmapUtils and then made visible.
			welcomeBg2.setBackgroundDrawable(BitmapUtils.loadDrawable(mContext,R.drawable.welcome_bg));
			welcomeBg2.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Can be called more than once. Nulling the field makes later calls from onStop, onDestroy,
	 * back, errors and surface loss do nothing, and any exception from the player is only printed.
	 */
	private void release() {
		try {
			if (mMediaPlayer != null) {
				if (mMediaPlayer.isPlaying()) {
					mMediaPlayer.stop();
				}
				mMediaPlayer.release();
				mMediaPlayer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// The player is released whenever the screen is no longer visible; a recreated surface
		// builds a new one.
		release();
	}
}
