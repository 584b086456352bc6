/*
 * Shows the current user's check-in summary: avatar, nickname, points, consecutive and monthly
 * check-in days, and two task rows (upload and share). Each task row's button opens a follow-up
 * screen or a share dialog, or shows as done. onCreate fires the checkInRecord request, binds the
 * views and renders once with zero-valued fields; onSuccess copies the response into fields and
 * calls bindContent again to redraw. The avatar goes through loadHeadImage and, for remote main
 * images, loadImage, whose async callbacks check the URL stored as the view's tag. An
 * AccomplishTaskEvent from the event bus triggers a fresh request and a success dialog, posted
 * through the shared handler that onDestroy clears.
 */
package com.yy.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.YYApplication;
import com.app.event.AccomplishTaskEvent;
import com.app.model.CheckInMsg;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.response.CheckInRecordResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.PerfectionMysteryActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.dialog.CustomDialog;
import com.app.widget.dialog.SignInSucceeddDialog;
import com.renmevo.yyhl.R;
import com.renmevo.yyhl.wxapi.WxShareInfo;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.Logger;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

public class CheckInActivity extends YYBaseActivity implements View.OnClickListener, ResponseListener {
	
	private ImageView headPhoto;
	private TextView nameText;
	private TextView integralText;
	private TextView continuousDayText;
	private TextView dayMonthText;
	private TextView taskInfoText;
	private Button taskInfoButton;
	private TextView shareText;
	private Button shareButton;
	private User user;
	/**
	 * Overlay drawn on top of the circular avatar for main images; it is loaded in
	 * requestCheckInRecord and stays null until then.
	 */
	private Drawable defaultHeadDrawable;
	
	private int score;// 积分
	private int continuousDays;//连续签到天数
	private int monthlyDays;//本月天数
	/**
	 * Passed unchanged to PerfectionMysteryActivity; null until the first successful record
	 * response.
	 */
	private ArrayList<CheckInMsg> checkInMsgs;
	private int shareState;// 0，未分享；1，今日已经分
	private String shareUrl;
	private int uploadState;//0，未上传；1，已上传
	private String shareDesc;//分享内容
	private String shareTitle;// 标题
	private String shareIconUrl;//图片地址
	private View shareView;
	/**
	 * Carries the delayed success-dialog post from onEventMainThread; onDestroy removes everything
	 * queued on it.
	 */
	private final Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_in_layout);
		// Paired with unregister in onDestroy; onEventMainThread(AccomplishTaskEvent) is the
		// subscriber.
		EventBusHelper.getInstance().register(this);
		initActionBar();
		// Must run before refreshViews: it loads user and defaultHeadDrawable, which loadHeadImage
		// reads.
		requestCheckInRecord();
		bindViews();
		// The first render uses the fields' defaults (score 0, days 0, both task states 0), so
		// both task buttons get click listeners until the response arrives.
		refreshViews();
	}
	
	private void requestCheckInRecord() {
		user = YYApplication.getInstance().getUser();
		defaultHeadDrawable = getResources().getDrawable(R.drawable.check_head_big_g);
		// The result comes back through this activity's ResponseListener methods: onResponeStart,
		// then onSuccess or onFailure.
		ApiClient.getInstance().checkInRecord(CheckInRecordResponse.class, this);
	}
	
	private void initActionBar() {
		ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.info_bar_fragment);
		actionBarFragment.setLeftButton(R.drawable.btn_back_selector, new ActionBarFragment.LeftClickListener() {
		
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		actionBarFragment.setTitleBackgroundColor(Color.parseColor("#71c3c8"));
		actionBarFragment.setTitle("我的签到");
	}
	
	private void bindViews() {
		headPhoto = (ImageView) findViewById(R.id.check_in_photo);
		nameText = (TextView) findViewById(R.id.check_in_name);
		integralText = (TextView) findViewById(R.id.check_in_integral);
		continuousDayText = (TextView) findViewById(R.id.check_in_continuous_day);
		dayMonthText = (TextView) findViewById(R.id.check_in_day_month);
		taskInfoText = (TextView) findViewById(R.id.check_in_task_info_text);
		taskInfoButton = (Button) findViewById(R.id.check_in_task_info_bt);
		shareView = findViewById(R.id.check_in_task_share);
		shareText = (TextView) findViewById(R.id.check_in_task_share_text);
		shareButton = (Button) findViewById(R.id.check_in_task_share_bt);
	}
	
	private void refreshViews() {
		loadHeadImage();
		// With no current user the name keeps its layout text, as loadHeadImage keeps its icon.
		String name = user != null ? user.getNickName() : null;
		if (!StringUtils.isEmpty(name)) {
			nameText.setText(name);
		}
		bindContent();
	}
	
	private void loadHeadImage() {
		if (user != null) {
			// Prefers the thumbnail URL and falls back to the full image URL when the thumbnail is
			// empty; it stays null when the user has no image.
			String imageUrl = null;
			Image image = user.getImage();
			if (image != null) {
				imageUrl = image.getThumbnailUrl();
				if (StringUtils.isEmpty(imageUrl)) {
					imageUrl = image.getImageUrl();
				}
			}
			// The tag records which URL the view currently expects; loadImage's callbacks compare
			// against it to drop stale results and to decide on a retry.
			headPhoto.setTag(imageUrl);
			// No image, or any getIsMain value other than 10, gets the plain default icon and an
			// ordinary disk-loader request; only the value 10 takes the layered overlay path
			// below.
			if (image == null || image.getIsMain() != 10) {
				headPhoto.setImageResource(R.drawable.user_icon_default);
				if (!StringUtils.isEmpty(imageUrl)) {
					YYApplication.getInstance().getDiskImageLoader().load(imageUrl,
							ImageListeners.createImageListener(headPhoto,
									R.drawable.user_icon_default, R.drawable.user_icon_default),
							headPhoto.getWidth(), headPhoto.getHeight(), true);
				}
			} else {
				headPhoto.setImageDrawable(defaultHeadDrawable);
				// A URL containing headcheck.jpg is replaced by the URL stored in AppPreferences,
				// and the tag is updated so loadImage's tag check matches the new URL.
				if (null != imageUrl && imageUrl.contains("headcheck.jpg")) {
					AppPreferences appPreferences = AppPreferences.getInstance();
					imageUrl = appPreferences.getImageUrl();
					headPhoto.setTag(imageUrl);
				}
				// A main image with no thumbnail or image URL keeps defaultHeadDrawable: a null
				// imageUrl takes the local path branch, which decodes nothing.
				if (imageUrl != null && (imageUrl.startsWith("http://") || imageUrl.startsWith("https://"))) {
					loadImage(headPhoto, imageUrl, headPhoto.getWidth(), headPhoto.getHeight(), true, true);
				} else {
					Bitmap bitmap = BitmapUtils.decodeSampledPath(imageUrl,
							headPhoto.getWidth(), headPhoto.getHeight());
					if (bitmap != null) {
						Drawable[] array = new Drawable[2];
						Bitmap toCircleBitmap = BitmapUtils.toCircleBitmap(bitmap);
						// The source bitmap is recycled once its circular copy exists; only the
						// copy is kept in the drawable.
						if (!bitmap.isRecycled()) {
							bitmap.recycle();
						}
						array[0] = new BitmapDrawable(toCircleBitmap);
						// LayerDrawable draws later layers on top, so defaultHeadDrawable sits
						// over the circular photo.
						array[1] = defaultHeadDrawable;
						LayerDrawable layerDrawable = new LayerDrawable(array);
						headPhoto.setImageDrawable(layerDrawable);
					}
				}
			}
		}
	}
	
	/**
	 * Fetches a remote avatar through the disk image loader and shows it as a circle, layered
	 * under defaultHeadDrawable when isShowDrawable is true; isRefresh allows one retry after an
	 * error.
	 */
	private void loadImage(final ImageView imageView, final String thumbnailUrl, 
			final int defaultWidth, final int defaultHeight, final boolean isRefresh, final boolean isShowDrawable) {
		if (Logger.isDebug)
			Logger.debug(" imageLoader.get = defaultWidth " + defaultWidth 
					+ ", defaultHeight " + defaultHeight + ", isCheck " + isShowDrawable);
		YYApplication.getInstance().getDiskImageLoader().get(thumbnailUrl, new ImageLoader.ImageListener() {

			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
				if (null != response) {
					if (null != imageView) {
						String requestUrl = response.getRequestUrl();
						String tag = (String) imageView.getTag();
						// E.g. if loadHeadImage has since retagged the view with a different URL,
						// this response's URL no longer equals the tag and its bitmap is ignored.
						boolean isEquals = (requestUrl.equals(tag));
						if (Logger.isDebug) Logger.debug("thumbnailUrl ==requestUrl===  "+ requestUrl 
								+"tag ===== "+ tag +", isEqual== "+ isEquals);
						if (isEquals) {
							Bitmap bitmap = response.getBitmap();
							if (Logger.isDebug) Logger.debug("thumbnailUrl ==onResponse===  "+ requestUrl 
									+"bitmap ===== "+ bitmap);
							if (null != bitmap) {
								if (!isShowDrawable) {
									imageView.setImageBitmap(BitmapUtils.toCircleBitmap(bitmap));
								} else {
									Drawable[] array = new Drawable[2];
									array[0] = new BitmapDrawable(BitmapUtils.toCircleBitmap(bitmap));
									array[1] = defaultHeadDrawable;
									LayerDrawable layerDrawable = new LayerDrawable(array);
									imageView.setImageDrawable(layerDrawable);
								}
							}
						}
					}
				}
			}
			
			@Override
			public void onErrorResponse(VolleyError error) {
				// A stack trace is printed only when the error carries no message.
				if (null != error) {
					String msg = error.getMessage();
					if (Logger.isDebug) Logger.debug("msg ==onErrorResponse=== "+ msg);
					if (StringUtils.isEmpty(msg)) {
						Throwable cause = error.getCause();
						if (null != cause)
							cause.printStackTrace();
						else
							error.printStackTrace();
					}
				}
				
				if (!StringUtils.isEmpty(thumbnailUrl) 
						&& imageView != null ) {
					String tag = (String) imageView.getTag();
					if (Logger.isDebug) 
						Logger.debug("thumbnailUrl ==onErrorResponse===  "+ thumbnailUrl 
						+"tag ===== "+ tag);
					// A retry happens only if the view still expects this same URL.
					boolean isRetry = thumbnailUrl.equals(tag);
					if (Logger.isDebug) Logger.debug("msg ==onErrorResponse=== 重复下载  "+ isRefresh 
							+"isEquals ===== "+ isRetry);
					if (isRefresh && isRetry) {//重新加载一次
						// The retry passes isRefresh false, so a second failure ends there: at
						// most two requests per original call.
						loadImage(imageView, thumbnailUrl, defaultWidth, defaultHeight, 
								false, isShowDrawable);
					}
				}
			}
		}, defaultWidth, defaultWidth);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusHelper.getInstance().unregister(this);
		// Drops a success dialog still waiting out its 400 ms delay, so it is not added after the
		// activity is destroyed.
		handler.removeCallbacksAndMessages(null);
	}
	
	@Override
	public void onResponeStart(String requestPath) {
		// Every request made with this listener shows the dialog; onSuccess and onFailure both
		// dismiss it.
		showLoadingDialog("正在加载...");
	}
	
	@Override
	public void onLoading(String requestPath, long count, long current) {
		
	}
	
	@Override
	public void onSuccess(String requestPath, Object object) {
		dismissLoadingDialog();
		// Responses for other paths only dismiss the dialog and change nothing else.
		if ("/setting/checkInRecord".equals(requestPath)) {
			if (object instanceof CheckInRecordResponse) {
				CheckInRecordResponse response = ((CheckInRecordResponse) object);
				score = response.getScore();
				continuousDays = response.getDayNum();
				monthlyDays = response.getMonthlyNum();
				checkInMsgs = response.getListMsg();
				shareState = response.getShareState();
				shareUrl = response.getShareUrl();
				// The share task row is shown only when the server supplies a share URL; a null or
				// empty URL hides it.
				if (!StringUtils.isEmpty(shareUrl)) {
					shareView.setVisibility(View.VISIBLE);
				} else {
					shareView.setVisibility(View.GONE);
				}
				uploadState = response.getUploadState();
				shareDesc = response.getShareDesc();
				shareTitle = response.getShareTitle();
				shareIconUrl = response.getShareIconUrl();
				bindContent();
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	private void bindContent() {
		// Called both before and after the response; it reads only fields, which default to zero
		// until onSuccess fills them.
		integralText.setText(String.format(getResources().getString(R.string.check_in_integral_text), 
				String.valueOf(score)));
		SpannableString sString = new SpannableString(String.format(getResources().
				getString(R.string.check_in_continuous_day_text), String.valueOf(continuousDays)));
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#747c83"));
		// Styles only the first N characters, N being the digit count of continuousDays; e.g. 12
		// days styles characters 0 and 1, which line up with the number only if the resource text
		// starts with it.
		sString.setSpan(colorSpan, 0, String.valueOf(continuousDays).length(), 
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		AbsoluteSizeSpan sSpan = new AbsoluteSizeSpan(16, true);
		sString.setSpan(sSpan, 0, String.valueOf(continuousDays).length(), 
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		continuousDayText.setText(sString);

		SpannableString sString2 = new SpannableString(String.format(getResources().
				getString(R.string.check_in_day_month_text), String.valueOf(monthlyDays)));
		sString2.setSpan(colorSpan, 0, String.valueOf(monthlyDays).length(), 
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sString2.setSpan(sSpan, 0, String.valueOf(monthlyDays).length(), 
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		dayMonthText.setText(sString2);
		
		Spanned fromHtml = Html.fromHtml(getResources().
				getString(R.string.check_in_task_info_text));
		SpannableString sString3 = new SpannableString(fromHtml);
		// The first four characters get the colour and 15dip size; the resource text must be at
		// least four characters long or setSpan throws.
		int indexOf = 4;
		ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#434c53"));
		sString3.setSpan(colorSpan2, 0, indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		AbsoluteSizeSpan sSpan2 = new AbsoluteSizeSpan(15, true);
		sString3.setSpan(sSpan2, 0, indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		taskInfoText.setText(sString3);
		
		Spanned fromHtml2 = Html.fromHtml(getResources().
				getString(R.string.check_in_task_share_text));
		SpannableString sString4 = new SpannableString(fromHtml2);
		indexOf = 4;
		sString4.setSpan(colorSpan2, 0, indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sString4.setSpan(sSpan2, 0, indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		shareText.setText(sString4);
		
		// A completed task gets a grey rounded background, is disabled and relabelled; nothing in
		// this class restores the button, so once shown as done it stays that way for this screen.
		if (uploadState == 1) {
			GradientDrawable gradientDrawable = createRoundedBackground();
			taskInfoButton.setBackgroundDrawable(gradientDrawable);
			taskInfoButton.setEnabled(false);
			taskInfoButton.setText("已完成");
		} else {
			// onClick tells the two task buttons apart by view id.
			taskInfoButton.setOnClickListener(this);
		}
		if (shareState == 1) {
			GradientDrawable gradientDrawable = createRoundedBackground();
			shareButton.setBackgroundDrawable(gradientDrawable);
			shareButton.setEnabled(false);
			shareButton.setText("已完成");
		} else {
			shareButton.setOnClickListener(this);
		}
		
	}
	
	@Override
	public void onFailure(String requestPath, Throwable error, int errCode, String errMsg) {
		dismissLoadingDialog();
		// A failure with an empty message dismisses the dialog without any toast.
		if (!StringUtils.isEmpty(errMsg)) {
			ToastUtil.showToast(errMsg);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.check_in_task_info_bt) {
			Intent intent = new Intent(YYApplication.getInstance(), 
					PerfectionMysteryActivity.class);
			// checkInMsgs is null until the record response arrives, so a tap before then sends a
			// null extra.
			intent.putExtra("data", checkInMsgs);
			startActivity(intent);
			
		} else if (id == R.id.check_in_task_share_bt) {
			WxShareInfo shareInfo = new WxShareInfo();
			// The share payload is built from the response fields stored in onSuccess; before a
			// response they are all null.
			shareInfo.setUrl(shareUrl);
			shareInfo.setDescription(shareDesc);
			shareInfo.setTitle(shareTitle);
			shareInfo.setThumbnailUrl(shareIconUrl);
			CustomDialog.obtainWithValue(36, shareInfo)
			.showIfNotAdded(getSupportFragmentManager());
		}
	}
	
	/**
	 * generate a GradientDrawable
	 * @return GradientDrawable
	 */
	private GradientDrawable createRoundedBackground() {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setShape(GradientDrawable.RECTANGLE); 
		gradientDrawable.setCornerRadius(ToastUtil.dp2px(22.5F));
		//内部填充色
		gradientDrawable.setColor(Color.parseColor("#e0e0e0"));
		return gradientDrawable;
	}
	
	public void onEventMainThread(AccomplishTaskEvent event) {
		if (null != event) {
			// Re-requests the record so points, day counts and task buttons refresh after the task
			// completes.
			ApiClient.getInstance().checkInRecord(CheckInRecordResponse.class, this);
			int integral = event.getIntegral();//积分
			int type = event.getType();//1.签到，其他为分享
			String task = "签到";
			if (type != 1) 
				task = "分享";
			
			// E.g. type 2 with integral 5 gives 今日分享成功, a newline, then 积分+5.
			String string = "今日"+ task +"成功"+ "\n" +"积分+"+ integral;
			final SignInSucceeddDialog dialog = SignInSucceeddDialog.newInstance();
			Bundle arguments = dialog.getArguments();
			// When the dialog has no arguments bundle, the message is not passed to it.
			if (null != arguments) {
				arguments.putString("data", string);
			}
			int delayMillis;
			// A check-in waits 400 ms before the dialog is added; any other type is shown at once
			// with show().
			if (type == 1) {
				delayMillis = 400;
				// Cancelled in onDestroy; if the screen has saved its state meanwhile (left or not
				// yet back in front) the dialog is still added, without the state check.
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						getSupportFragmentManager().beginTransaction().add(dialog, "SignInSucceeddDialog")
								.commitAllowingStateLoss();
					}
				}, delayMillis );
			} else {
				dialog.show(getSupportFragmentManager(), "SignInSucceeddDialog");
			}
		}
	}
}
