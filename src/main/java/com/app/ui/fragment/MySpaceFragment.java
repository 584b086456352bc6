/*
 * Shows the signed-in user's own profile page: a header with avatar and display name above rows
 * that each open another screen or a web page. onCreate takes the cached user, onCreateView picks
 * a layout by the stored gender and registers for bus events, onViewCreated finds each row's icon,
 * title and state views, and bindingViewData then fills them from mUser. Each call of onVisible
 * requests the profile again, and onSuccess routes replies by url: a profile reply replaces mUser
 * and rebinds the page, an upload reply refreshes the avatar, and a question reply opens a bottom
 * dialog. Badges on the visitors and notification rows are kept one per anchor view in
 * mMsgNumBadgeMap and are driven by UpdateNewMsgCountEvent. Tapping the avatar opens a crop dialog
 * and uploads the result, and isUploadHead lets the upload reply update the header.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.R;
import com.app.YYApplication;
import com.app.data.DataPool;
import com.app.event.ChangeInfoEvent;
import com.app.event.UpdateNewMsgCountEvent;
import com.app.model.AboutCfg;
import com.app.model.AdvertMySpace;
import com.app.model.Area;
import com.app.model.CareAbout;
import com.app.model.CheckInMsg;
import com.app.model.IdNamePair;
import com.app.model.Image;
import com.app.model.MatcherInfo;
import com.app.model.PayUrlCfg;
import com.app.model.RecommendImg;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.GetNewInfoQRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetNewInfoQResponse;
import com.app.model.response.MyInfoResponse;
import com.app.model.response.UploadImgResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.activity.TranscribeVoiceActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.dialog.SetPositionDialog;
import com.sp.pay.PayConfig;
import com.wbtech.ums.UmsAgent;
import com.yy.BaseApplication;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.DeviceUtil;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;
import com.yy.util.text.StringUtils;
import com.yy.widget.BadgeView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的
 */
public class MySpaceFragment extends MyFragment implements OnClickListener, ResponseListener {

	private ImageView mNewBrandSpacePhoto;
	private TextView mNewBrandSpaceName, mNewBrandSpaceShowInfo;
	/**
	 * Profile on display: seeded from the application in onCreate and replaced by each profile
	 * reply in onSuccess; while it is null, bindingViewData does nothing.
	 */
	private User mUser;
	/**
	 * Display name built in bindingViewData, with a review suffix while a new name is pending; the
	 * header click passes it as the "data" extra.
	 */
	private String nickName;
	/**
	 * spaceOccupied and spaceCenterNotification are the anchors that badges attach to, inside the
	 * visitors row and the notification row.
	 */
	private RelativeLayout spaceOccupied, mNewBrandSpaceHead, spaceCenterNotification, mNewBrandSpaceShowInfoLayout;

	//新品牌我的主页，我的资料、谁看过我相关控件
	private ImageView infoSpaceIcon, LookMeSpaceIcon;
	private TextView LookMeSpaceTitleName, infoSpace, infoSpaceTitleName;

	//新品牌我的主页，诚信等级相关控件
	private ImageView levelSpaceIcon;
	private TextView LevelSpaceTitleName;

	//新品牌我的主页，我的相册相关控件
	private ImageView AlbumSpaceIcon;
	private TextView AlbumSpaceTitleName;

	//新品牌我的主页，征友条件相关控件
	private ImageView ConditionSpaceIcon;
	private TextView ConditionSpaceTitleName, ConditionSpace;

	//新品牌我的主页，语音相关控件
	private ImageView VoiceSpaceIcon;
	private TextView VoiceSpaceTitleName, VoiceSpace;

	//新品牌我的主页，缘分问答相关控件
	private ImageView LuckSpaceIcon;
	private TextView LuckSpaceTitleName;

	//新品牌我的主页，设置相关控件
	private ImageView SettingSpaceIcon;
	private TextView SettingSpaceTitleName;

	//新品牌我的主页，会员中心相关控件
	private ImageView VipSpaceIcon;
	private TextView VipSpaceTitleName, VipSpace;

	//新品牌我的主页，在线客服相关控件
	private ImageView OnlineServiceSpaceIcon;
	private TextView OnlineServiceSpaceTitleName, OnlineServiceSpace;

	//新品牌我的主页，帮助反馈相关控件
	private ImageView HelpSpaceIcon;
	private TextView HelpSpaceTitleName;

	//新品牌我的主页，阅读相关控件
	private ImageView BookSpaceIcon;
	private TextView BookSpaceTitleName, BookSpace;

	//新品牌：阅读布局
	private LinearLayout mSpaceCenterBook;
	//新手福利
	private LinearLayout mSpaceSternWelfare;
	//咪咕音乐
	private LinearLayout miguMusicLayout;
	private ImageView musicSpaceIcon;
	private TextView musicSpaceTitleName, musicSpace;

	//我的资料
	private LinearLayout mSpaceCenterMyInfo;
	//帮助反馈
	private LinearLayout mSpaceCenterHelp;
	//诚信等级
	private LinearLayout mSpaceCenterIntegrityLevel;
    //个性资料
	private LinearLayout mSpaceCenterIndividuality;
	//我的相册
	private LinearLayout mSpaceCenterAlbum;
	//征友条件
	private LinearLayout mSpaceCenterCondition;
	//语音
	private LinearLayout mSpaceCenterVoice;
	//在线客服
	private LinearLayout mSpaceCenterOnlineService;
	//缘分问答
	private LinearLayout mSpaceCenterLuck;
	//谁看过我
	private LinearLayout mSpaceCenterLookMe;
	//设置
	private LinearLayout mSpaceCenterLookSetting;
	//会员中心
	private LinearLayout mSpaceCenterVip;
	private LinearLayout mSpaceCenterLoveInsurance;
	private LinearLayout mSpaceCenterNotification;
	// 签到
	private LinearLayout mSpaceCenterSignIn;
	//底部第一行
	private LinearLayout mSpaceStern1Layout;

	/**
	 * Host activity, cast in onAttach; used for web pages, loading dialogs and the avatar crop
	 * dialog.
	 */
	private YYBaseActivity mActivity;
	// 缓存管理器
	private DataPool pool;
	/**
	 * Ring drawable laid over the avatar when the main image carries the review flag; loaded once
	 * in onCreate and reused for every layered avatar.
	 */
	private Drawable checkImgCircle;
	//  头像是否在上传
	private boolean isUploadHead;
	private ImageView yy_ad_abc;
	/**
	 * Questions for the bottom dialog, either taken from the application cache in onVisible or
	 * from a getNewInfoQ reply.
	 */
	private List<CheckInMsg> questionList;
	/**
	 * One BadgeView per anchor view, created lazily by either badge method, so repeated calls
	 * update the same badge instead of adding another.
	 */
	private HashMap<View, BadgeView> mMsgNumBadgeMap = null;
	private com.app.YYApplication application;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a YYBaseActivity; any other host makes this cast throw.
		mActivity = (YYBaseActivity) activity;
		application = YYApplication.getApp();
	}

	@Override
	protected void onVisible(boolean vsiable) {
		// A profile request goes out on each visibility callback whatever the flag says; the reply
		// lands in onSuccess and rebinds the page.
		com.app.net.ApiClient.getInstance().getMyInfo(
				MyInfoResponse.class, this);

		// The bottom question dialog applies only when this resource flag is on and the stored
		// gender is 1.
		if (getResources().getBoolean(R.bool.yyw_video_main_girl_info)) {
			if (AppPreferences.getInstance().getGender() == 1) {
				//女生
				if (application.getCheckInMsgs() == null || application.getCheckInMsgs().equals("")) {
					// No cached questions yet, so they are fetched; onSuccess caches them in the
					// application and opens the dialog.
					com.app.net.ApiClient.getInstance().getNewInfoQ(new GetNewInfoQRequest(3),
							GetNewInfoQResponse.class, this);
				} else {
					// Cached questions are shown again, without a request, each time the page
					// becomes visible.
					questionList = application.getCheckInMsgs();
					if (questionList != null && questionList.size() > 0) {
						SetPositionDialog.newInstance(
								questionList, true, true, getResources().getString(
										R.string.bottom_dialog_title), Gravity.BOTTOM)
								.show(getFragmentManager(), null);
					}
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Start from the application's cached user so the page can bind before the first profile
		// reply arrives.
		mUser = YYApplication.getApp().getUser();
		checkImgCircle = getResources().getDrawable(R.drawable.check_head_big_g);
		// Province, diploma, income and care-about lists used by bindingViewData come from this
		// pool.
		pool = DataPool.getInstance(getContext());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		// Registered here and unregistered in onDestroyView, so bus events reach the page only
		// while its view exists.
		EventBusHelper.getInstance().register(this);
		// Stored gender 0 gets the male layout and any other value the female one; which rows
		// exist, and so which lookups below return null, depends on this choice.
		return inflater.inflate(
				AppPreferences.getInstance().getGender() == 0 ? R.layout.my_space_layout
						: R.layout.my_space_female_layout, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ActionBarFragment actionBar = (ActionBarFragment) getChildFragmentManager()
				.findFragmentById(R.id.action_bar_fragment);
		if (actionBar != null)
			actionBar.setTitle("我的");

		// The image advert stays hidden until a profile reply carries an advert whose flag is 1.
		yy_ad_abc = (ImageView) view.findViewById(R.id.iv_ad_abc);
		yy_ad_abc.setVisibility(View.GONE);
		//头部
		mNewBrandSpaceHead = (RelativeLayout) view.findViewById(R.id.new_brand_space_head);
		//头像
		mNewBrandSpacePhoto = (ImageView) view.findViewById(R.id.new_brand_space_photo);
		//名字
		mNewBrandSpaceName = (TextView) view.findViewById(R.id.new_brand_space_name);
		mNewBrandSpaceShowInfo = (TextView) view.findViewById(R.id.new_brand_space_show_info);
		//头像、名称布局
		mNewBrandSpaceShowInfoLayout = (RelativeLayout) view.findViewById(R.id.new_brand_space);

		//我的资料
		mSpaceCenterMyInfo = (LinearLayout) view.findViewById(R.id.space_center_my_info);
		// Each row is the same child layout with space_icon, space_title_name and space_state, so
		// lookups are scoped to the row to reach its own children.
		infoSpaceIcon = (ImageView) mSpaceCenterMyInfo.findViewById(R.id.space_icon);
		infoSpaceTitleName = (TextView) mSpaceCenterMyInfo.findViewById(R.id.space_title_name);
		infoSpace = (TextView) mSpaceCenterMyInfo.findViewById(R.id.space_state);


		//誠信等级
		mSpaceCenterIntegrityLevel = (LinearLayout) view.findViewById(R.id.space_center_integrity_level);
		levelSpaceIcon = (ImageView) mSpaceCenterIntegrityLevel.findViewById(R.id.space_icon);
		LevelSpaceTitleName = (TextView) mSpaceCenterIntegrityLevel.findViewById(R.id.space_title_name);


		   //个性资料
		if (YYApplication.getApp().getResources().getBoolean(R.bool.yyw_video_main_girl_info)) {
			if (AppPreferences.getInstance().getGender() == 1) {
				// Looked up only with the flag on and gender 1; otherwise these fields stay null,
				// and bindingViewData guards their use with the same two checks.
				mSpaceCenterIndividuality = (LinearLayout) view.findViewById(R.id.space_center_individuality);
				individualitySpaceIcon = (ImageView) mSpaceCenterIndividuality.findViewById(R.id.space_icon);
				individualitySpaceTitleName = (TextView) mSpaceCenterIndividuality.findViewById(R.id.space_title_name);

			}
		}

		//我的签到（女性页面有此行）
		mSpaceCenterSignIn = (LinearLayout) view.findViewById(R.id.space_center_my_sign_in);
		// Sign-in row exists only in one layout, so it is bound here only when found.
		if (mSpaceCenterSignIn != null) {
			mSpaceCenterSignIn.setOnClickListener(this);
			((TextView) mSpaceCenterSignIn.findViewById(R.id.space_title_name)).setText("我的签到");
		}

		//我的相册
		mSpaceCenterAlbum = (LinearLayout) view.findViewById(R.id.space_center_album);
		AlbumSpaceIcon = (ImageView) mSpaceCenterAlbum.findViewById(R.id.space_icon);
		AlbumSpaceTitleName = (TextView) mSpaceCenterAlbum.findViewById(R.id.space_title_name);


		//征友条件
		mSpaceCenterCondition = (LinearLayout) view.findViewById(R.id.space_center_condition);
		ConditionSpaceIcon = (ImageView) mSpaceCenterCondition.findViewById(R.id.space_icon);
		ConditionSpaceTitleName = (TextView) mSpaceCenterCondition.findViewById(R.id.space_title_name);
		ConditionSpace = (TextView) mSpaceCenterCondition.findViewById(R.id.space_state);


		//谁看过我
		mSpaceCenterLookMe = (LinearLayout) view.findViewById(R.id.space_center_look_me);
		// Badge anchor for the visitors row; showBadgeViewIcon attaches to it.
		spaceOccupied = (RelativeLayout)mSpaceCenterLookMe.findViewById(R.id.space_occupied);
		LookMeSpaceIcon = (ImageView) mSpaceCenterLookMe.findViewById(R.id.space_icon);
		LookMeSpaceTitleName = (TextView) mSpaceCenterLookMe.findViewById(R.id.space_title_name);




		//语音相关控件
		// 判断模块是否开启
		if (!YYApplication.getApp().getResources().getBoolean(R.bool.yyw_video_main_girl_info)) {
			// Voice and question rows are looked up only while the flag is off; bindingViewData
			// repeats the same check before touching them, so the fields are never used while
			// null.
			mSpaceCenterVoice = (LinearLayout) view.findViewById(R.id.space_center_voice);
			VoiceSpaceIcon = (ImageView) mSpaceCenterVoice.findViewById(R.id.space_icon);
			VoiceSpaceTitleName = (TextView) mSpaceCenterVoice.findViewById(R.id.space_title_name);
			VoiceSpace = (TextView) mSpaceCenterVoice.findViewById(R.id.space_state);

			//姻缘问答相关控件
			mSpaceCenterLuck = (LinearLayout) view.findViewById(R.id.space_center_luck);
			LuckSpaceIcon = (ImageView) mSpaceCenterLuck.findViewById(R.id.space_icon);
			LuckSpaceTitleName = (TextView) mSpaceCenterLuck.findViewById(R.id.space_title_name);
		}


		//设置相关控件
		mSpaceCenterLookSetting = (LinearLayout) view.findViewById(R.id.space_center_setting);
		SettingSpaceIcon = (ImageView) mSpaceCenterLookSetting.findViewById(R.id.space_icon);
		SettingSpaceTitleName = (TextView) mSpaceCenterLookSetting.findViewById(R.id.space_title_name);


		//通知
		mSpaceCenterNotification = (LinearLayout) view.findViewById(R.id.space_center_notification);

		// Notification row may be missing from the chosen layout; its fields then stay null and
		// bindingViewData skips it.
		if (mSpaceCenterNotification!= null) {
			NotificationSpaceIcon = (ImageView) mSpaceCenterNotification.findViewById(R.id.space_icon);
			spaceCenterNotification= (RelativeLayout) mSpaceCenterNotification.findViewById(R.id.space_occupied);
			NotificationSpaceTitleName = (TextView) mSpaceCenterNotification.findViewById(R.id.space_title_name);
		}


		//会员中心控件
		mSpaceCenterVip = (LinearLayout) view.findViewById(R.id.space_center_vip);
		VipSpaceIcon = (ImageView) mSpaceCenterVip.findViewById(R.id.space_icon);
		VipSpaceTitleName = (TextView) mSpaceCenterVip.findViewById(R.id.space_title_name);
		//7大特权,等你体验
		VipSpace = (TextView) mSpaceCenterVip.findViewById(R.id.space_state);
		// A user of gender 1 keeps the VIP row but with its icon and texts invisible; the row
		// still gets a click listener in bindingViewData.
		if (mUser!= null && mUser.getGender() == 1) {
			VipSpaceIcon.setVisibility(View.INVISIBLE);
			VipSpaceTitleName.setVisibility(View.INVISIBLE);
			VipSpace.setVisibility(View.INVISIBLE);
		}

		if (AppPreferences.getInstance().getGender() == 1) {
				// Love insurance row is looked up only for stored gender 1 and may still be absent
				// from the layout.
				mSpaceCenterLoveInsurance = (LinearLayout) view.findViewById(R.id.space_center_love_insurance);
				if (mSpaceCenterLoveInsurance != null) {
				loveInsuranceSpaceIcon = (ImageView) mSpaceCenterLoveInsurance.findViewById(R.id.space_icon);
				loveInsuranceSpaceTitleName = (TextView) mSpaceCenterLoveInsurance.findViewById(R.id.space_title_name);
				}
		}
		//新手福利
		mSpaceSternWelfare = (LinearLayout) view.findViewById(R.id.space_stern_welfare);
		// Welfare row views are looked up for both genders, but bindingViewData fills them only
		// for gender 0.
		WelfareSpaceIcon = (ImageView) mSpaceSternWelfare.findViewById(R.id.space_icon);
		WelfareSpaceTitleName = (TextView) mSpaceSternWelfare.findViewById(R.id.space_title_name);
		//100元话费免费领
		WelfareSpace = (TextView) mSpaceSternWelfare.findViewById(R.id.space_state);



		//在线客服控件
		mSpaceCenterOnlineService = (LinearLayout) view.findViewById(R.id.space_center_online_service);
		OnlineServiceSpaceIcon = (ImageView) mSpaceCenterOnlineService.findViewById(R.id.space_icon);
		OnlineServiceSpaceTitleName = (TextView) mSpaceCenterOnlineService.findViewById(R.id.space_title_name);
		OnlineServiceSpace = (TextView) mSpaceCenterOnlineService.findViewById(R.id.space_state);
		if (mUser!= null && mUser.getGender() == 1) {
			OnlineServiceSpaceIcon.setVisibility(View.INVISIBLE);
			OnlineServiceSpaceTitleName.setVisibility(View.INVISIBLE);
			OnlineServiceSpace.setVisibility(View.INVISIBLE);
		}

		//帮助反馈
		mSpaceCenterHelp = (LinearLayout) view.findViewById(R.id.space_center_help);
		HelpSpaceIcon = (ImageView) mSpaceCenterHelp.findViewById(R.id.space_icon);
		HelpSpaceTitleName = (TextView) mSpaceCenterHelp.findViewById(R.id.space_title_name);


		//阅读广告
		mSpaceCenterBook = (LinearLayout) view.findViewById(R.id.space_center_book);
		BookSpaceIcon = (ImageView) mSpaceCenterBook.findViewById(R.id.space_icon);
		BookSpaceTitleName = (TextView) mSpaceCenterBook.findViewById(R.id.space_title_name);
		BookSpace = (TextView) mSpaceCenterBook.findViewById(R.id.space_state);
		
		// First bottom row; setAdLayout shows or hides it for gender 0 depending on the music
		// advert.
		mSpaceStern1Layout = (LinearLayout) view.findViewById(R.id.new_brand_space_stern_1);

		//咪咕音乐
		miguMusicLayout = (LinearLayout) view.findViewById(R.id.space_center_migu_music);
		musicSpaceIcon = (ImageView) miguMusicLayout.findViewById(R.id.space_icon);
		musicSpaceTitleName = (TextView) miguMusicLayout.findViewById(R.id.space_title_name);
		musicSpace = (TextView) miguMusicLayout.findViewById(R.id.space_state);

		// Fills the views with the cached user right away; a later profile reply calls this again.
		bindingViewData();
	}

	/**
	 * Fields below are set only when their row exists in the chosen layout, and may stay null
	 * otherwise.
	 */
	private TextView WelfareSpace;
	private ImageView WelfareSpaceIcon;
	private TextView WelfareSpaceTitleName;
	private ImageView NotificationSpaceIcon;
	private TextView NotificationSpaceTitleName;
	private ImageView loveInsuranceSpaceIcon;
	private TextView loveInsuranceSpaceTitleName;
	private ImageView individualitySpaceIcon;
	private TextView individualitySpaceTitleName;

	/**
	 * Must run after onViewCreated, since it writes into the looked-up views; it is called from
	 * there and again after each profile reply.
	 */
	private void bindingViewData() {
		if (mUser != null) {
			Resources res = getResources();
			// The listener reads mUser and nickName at click time, so a later rebind changes what
			// the member page receives.
			mNewBrandSpaceHead.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), com.app.ui.activity.MemberSpaceActivity.class);
                    intent.putExtra("userBase", mUser);
                    intent.putExtra("ShowSpacePraiseButton", false);
					intent.putExtra("data", nickName);
					intent.putExtra("from", UmsAgent.getPageId());
					startActivity(intent);
                }
            });
			//头像
			setHeaderImage();
			//名字
			nickName = null;
			// A pending new name takes priority over the nickname; nameState "abc" is shown as
			// "abc(审核中)".
			if (StringUtils.isEmpty(mUser.getNameState())) {
				nickName = mUser.getNickName();
			} else {
				nickName = mUser.getNameState() + "(审核中)";
			}
			SpannableStringBuilder style = new SpannableStringBuilder(nickName);
			boolean quanquan = YYApplication.getApp().getResources().getBoolean(R.bool.yyw_lasq_version);
			boolean xiyin = YYApplication.getApp().getResources().getBoolean(R.bool.yyw_lrxq_version);
			// For stored gender 0 with either version flag on, the header is stretched under the
			// status bar; in all other cases the name gets a second grey line instead.
			if (AppPreferences.getInstance().getGender() == 0 && (xiyin || quanquan)) {
				// Only from KitKat up is the header grown by the status bar height: a 200 px head
				// with a 50 px bar becomes 250 px, and the name block's top margin grows by the
				// same 50 px.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
					int statusBarHeight = DeviceUtil.getStatusBarHeight(BaseApplication.getInstance());
					int top = YYApplication.getApp().getResources().getDimensionPixelSize
							(R.dimen.new_brand_space_head_height);
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mNewBrandSpaceHead.getLayoutParams();
					if (layoutParams != null) {
						layoutParams.height = top + statusBarHeight;
					}

					top = YYApplication.getApp().getResources().getDimensionPixelSize
							(R.dimen.new_brand_space_user_img_height);
					layoutParams = (RelativeLayout.LayoutParams) mNewBrandSpaceShowInfoLayout.getLayoutParams();
					if (layoutParams != null) {
						layoutParams.topMargin = top + statusBarHeight;
					}
				}
			} else {
				// Spans start at the end of the name: for a 4-character name the appended 7
				// characters ("\n" plus 6) cover 4 to 11, grey and 13 dip.
				style.append("\n查看个人主页");
				style.setSpan(new ForegroundColorSpan(Color.parseColor("#747c83")), nickName.length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				style.setSpan(new AbsoluteSizeSpan(13, true), nickName.length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			mNewBrandSpaceName.setText(style);

			//我的资料
			mSpaceCenterMyInfo.setOnClickListener(this);
			infoSpaceIcon.setImageDrawable(res.getDrawable(R.drawable.space_center_my_info_bg));
			infoSpaceTitleName.setText("我的资料");
			// State text of this row is not used and is hidden.
			infoSpace.setVisibility(View.INVISIBLE);

			//个性资料
			if (YYApplication.getApp().getResources().getBoolean(R.bool.yyw_video_main_girl_info)) {
				if (AppPreferences.getInstance().getGender() == 1) {
						mSpaceCenterIndividuality.setOnClickListener(this);
					individualitySpaceIcon.setImageDrawable(res.getDrawable(R.drawable.personality_info_icon));
					individualitySpaceTitleName.setText("个性资料");
				}
			}

			//诚信等级
			mSpaceCenterIntegrityLevel.setOnClickListener(this);
			levelSpaceIcon.setImageDrawable(res.getDrawable(R.drawable.space_center_integrity_level_bg));
			LevelSpaceTitleName.setText("诚信等级");

			//我的相册
			mSpaceCenterAlbum.setOnClickListener(this);
			AlbumSpaceIcon.setImageDrawable(res.getDrawable(R.drawable.space_center_album_bg));
			AlbumSpaceTitleName.setText("我的相册");

			//征友条件
			mSpaceCenterCondition.setOnClickListener(this);
			ConditionSpaceIcon.setImageDrawable(res.getDrawable(R.drawable.space_center_condition_bg));
			ConditionSpaceTitleName.setText("征友条件");
			//征友条件是否已填写
			boolean isMatcherTrue = false;
			boolean isCareAboutTrue = false;

			MatcherInfo matcherInfo = mUser.getMatcherInfo();
			if(matcherInfo != null){
				//地区
				Area area = matcherInfo.getArea();
				if (area != null && area.getProvinceId() != 0) {
					ArrayList<IdNamePair> listPro = pool.getProvinces();
					if (listPro != null) {
						for (int i = 0; i < listPro.size(); i++) {
							if (String.valueOf(area.getProvinceId()).equals(listPro.get(i).getId())) {
								isMatcherTrue = true;
								break;
							}
						}
					}
				}
				//年龄
				if (!isMatcherTrue && (matcherInfo.getMinAge().intValue() != 0 && matcherInfo.getMaxAge().intValue() != 0)) {
					isMatcherTrue = true;
				}
				//身高
				if (!isMatcherTrue && (matcherInfo.getMaxHeight().intValue() != 0 && matcherInfo.getMinHeight().intValue() != 0)) {
					isMatcherTrue = true;
				}
				//文化程度
				if (!isMatcherTrue && !StringUtils.isEmpty(pool.getNameById(pool.getDiplomas(), "" + matcherInfo.getMinimumDiploma()))) {
					isMatcherTrue = true;
				}
				//月收入
				if (!isMatcherTrue && !StringUtils.isEmpty(pool.getNameById(pool.getIncomes(), "" + matcherInfo.getIncome()))) {
					isMatcherTrue = true;
				}
				
			}
			if(!isMatcherTrue){
				CareAbout careAbout = mUser.getCareAbout();
				if (careAbout != null) {
					//如果没有匹配征友条件，继续看是否匹配关心关注
					String tempType = String.valueOf(careAbout.getType());
					ArrayList<IdNamePair> lstjob = pool.getCareAboutTypes();
					if (lstjob != null && lstjob.size() > 0) {
						for (IdNamePair idNamePair : lstjob) {
							if (tempType.equals(idNamePair.getId())) {
								String jobName = idNamePair.getName();
								if (!StringUtils.isEmpty(jobName)) {
									isCareAboutTrue = true;
									break;
								}
							}
						}
					}
					if (!isCareAboutTrue) {
						ArrayList<IdNamePair> list = pool.getCareAboutOptions(careAbout.getType());
						String tempCommunicationTool = String.valueOf(careAbout
								.getOptions());
						if (list != null && list.size() > 0) {
							for (IdNamePair idNamePair : list) {
								if (tempCommunicationTool.equals(idNamePair.getId())) {
									String communicateToolName = idNamePair.getName();
									if (!StringUtils.isEmpty(communicateToolName)) {
										isCareAboutTrue = true;
										break;
									}
								}
							}
						}

					}
				}

			}
			ConditionSpace.setVisibility(View.INVISIBLE);
			// Stored gender 0 hides the visitors row's content and sets no listener; other genders
			// get the listener and a badge when HomeActivity reports unseen visitors.
			if (mSpaceCenterLookMe != null) {
				if (AppPreferences.getInstance().getGender() == 0) {
					//隐藏
					spaceOccupied.setVisibility(View.INVISIBLE);
					LookMeSpaceIcon.setVisibility(View.INVISIBLE);
					LookMeSpaceTitleName.setVisibility(View.INVISIBLE);
				} else {
					mSpaceCenterLookMe.setOnClickListener(this);
					LookMeSpaceIcon.setImageDrawable(res.getDrawable(R.drawable.space_center_look_me_bg));
					LookMeSpaceTitleName.setText("谁看过我");
					// The cast throws when the host is not a HomeActivity; the exception is
					// printed so the rest of the binding still runs.
					try {
						if(((HomeActivity) getActivity()).getSeeMeNum() > 0){
							showBadgeViewIcon(spaceOccupied, true);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}


			//语音相关
			// 判断模块是否开启
			if (!YYApplication.getApp().getResources().getBoolean(R.bool.yyw_video_main_girl_info)) {
				mSpaceCenterVoice.setOnClickListener(this);
				VoiceSpaceIcon.setImageDrawable(res.getDrawable(R.drawable.space_center_voice_bg));
				VoiceSpaceTitleName.setText("音缘");
				GetConfigInfoResponse configInfo = YYApplication.getApp().getConfigInfo();
				// State text is hidden only when the config carries a reply setting; otherwise it
				// keeps the layout's visibility.
				if (configInfo != null && configInfo.getReplyCfg() != null) {
					VoiceSpace.setVisibility(View.INVISIBLE);
				}


				//姻缘问答相关控件
				mSpaceCenterLuck.setOnClickListener(this);
				LuckSpaceIcon.setImageDrawable(res.getDrawable(R.drawable.space_center_luck_bg));
				LuckSpaceTitleName.setText("缘分问答");
			}

			//设置相关
			mSpaceCenterLookSetting.setOnClickListener(this);
			SettingSpaceIcon.setImageDrawable(res.getDrawable(R.drawable.space_center_setting_bg));
			SettingSpaceTitleName.setText("设置");

			//通知
			if (mSpaceCenterNotification != null) {
				// Gender 0 hides the notification row's content; other genders get the listener
				// and a number badge from HomeActivity's count.
				if (AppPreferences.getInstance().getGender() == 0) {
					//隐藏
					spaceCenterNotification.setVisibility(View.INVISIBLE);
					NotificationSpaceIcon.setVisibility(View.INVISIBLE);
					NotificationSpaceTitleName.setVisibility(View.INVISIBLE);
				} else {
					mSpaceCenterNotification.setOnClickListener(this);
					NotificationSpaceIcon.setImageDrawable(res.getDrawable(R.drawable.space_center_notification_bg));
					NotificationSpaceTitleName.setText("通知广播");
					try {
						int newNotify = ((HomeActivity) getActivity()).getNotifyNum();
						if (newNotify > 0) {
							showBadgeView(spaceCenterNotification, newNotify);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

				// Love insurance row is bound only for stored gender 1 and only when its views
				// were found.
				if (AppPreferences.getInstance().getGender() == 1) {
				if (mSpaceCenterLoveInsurance != null) {

					mSpaceCenterLoveInsurance.setOnClickListener(this);
					loveInsuranceSpaceIcon.setImageDrawable(res.getDrawable(R.drawable.space_center_love_insurance_bg));
					loveInsuranceSpaceTitleName.setText("恋爱无忧");
				}
				}

			//会员中心控件
			mSpaceCenterVip.setOnClickListener(this);
			VipSpaceIcon.setImageDrawable(res.getDrawable(R.drawable.space_center_vip_bg));
			VipSpaceTitleName.setText("会员中心");
			//7大特权，等你体验
			VipSpace.setText("7大特权，等你体验");
			VipSpace.setTextColor(Color.parseColor("#afb9c2"));


			//在线客服控件
			mSpaceCenterOnlineService.setOnClickListener(this);
			OnlineServiceSpaceIcon.setImageDrawable(res.getDrawable(R.drawable.space_center_online_service_bg));
			OnlineServiceSpaceTitleName.setText("在线客服");

			//新手福利
			if (AppPreferences.getInstance().getGender() == 0) {
				mSpaceSternWelfare.setOnClickListener(this);
				WelfareSpaceIcon.setImageDrawable(res.getDrawable(R.drawable.space_stern_welfare_bg));
				WelfareSpaceTitleName.setText("新手福利");
				//100元话费免费领
				WelfareSpace.setText("100元话费免费领");
				WelfareSpace.setTextColor(Color.parseColor("#afb9c2"));
				WelfareSpace.setVisibility(View.VISIBLE);
			}

			//帮助反馈
			mSpaceCenterHelp.setOnClickListener(this);
			HelpSpaceIcon.setImageDrawable(res.getDrawable(R.drawable.space_center_help_bg));
			HelpSpaceTitleName.setText("帮助&反馈");
		}
	}


	/**
	 * Number badge: the count is capped for display, so 150 shows "99+", 5 shows "5", and 0 or
	 * less hides the badge.
	 */
	private void showBadgeView(View view, long count) {
		BadgeView badgeView = null;
		// A freshly made map cannot hold a badge yet, so the lookup runs only when the map already
		// exists.
		if (mMsgNumBadgeMap == null) {
			mMsgNumBadgeMap = new HashMap<View, BadgeView>();
		} else {
			badgeView = mMsgNumBadgeMap.get(view);
		}
		if (badgeView == null) {
			// New badges are created for the anchor and stored, so the next call for the same
			// anchor reuses them.
			badgeView = new BadgeView(getActivity(), view);
			badgeView.setText(String.valueOf(count));
			badgeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
			badgeView.setBadgeMargin(ToastUtil.dip2px(5));
			badgeView.setBackgroundResource(R.drawable.dot);
			mMsgNumBadgeMap.put(view, badgeView);
		}
		if (count > 0) {
			if (count > 99) {
				badgeView.setText("99+");
			} else {
				badgeView.setText(String.valueOf(count));
			}
			badgeView.show();
		} else {
			badgeView.hide();
		}
	}

	/**
	 * 显示带图标的BadgeView
	 */
	private void showBadgeViewIcon(View v, boolean isShow) {
		// Icon badge sharing the same map as showBadgeView, so an anchor keeps one badge whichever
		// method touched it first.
		BadgeView badgeView = null;
		if (mMsgNumBadgeMap == null) {
			mMsgNumBadgeMap = new HashMap<View, BadgeView>();
		} else {
			badgeView = mMsgNumBadgeMap.get(v);
		}

		if (badgeView == null) {
			badgeView = new BadgeView(getActivity(), v);
			badgeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
			badgeView.setBadgeMargin(ToastUtil.dip2px(5));
			mMsgNumBadgeMap.put(v, badgeView);
		}
		if (isShow) {
			// Styling and showing happen only when the badge is not already shown, so repeated
			// true calls change nothing.
			if (!badgeView.isShown()) {
				badgeView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.new_tweet_icon, 0);
				badgeView.setCompoundDrawablePadding((int) getResources()
						.getDimension(R.dimen.tab_new_msg_icon_padding));
				badgeView.setBackgroundColor(Color.TRANSPARENT);
				badgeView.show(true);
			}
		} else {
			badgeView.hide();
		}
	}

	@Override
	public void onClick(View v) {
		// Rows bound with this listener are told apart by view id; an unmatched id does nothing.
		int viewId = v.getId();
		if (viewId == R.id.space_center_my_info) {
			//我的资料
			Intent infoIntent = new Intent(getActivity(), com.app.ui.activity.CompleteInfoActivity.class);
			infoIntent.putExtra("userBase", mUser);
			getActivity().startActivity(infoIntent);
		} else if (viewId == R.id.space_center_individuality) {
			//个性资料，
			Intent intent = new Intent();
			// The target activity is named by a string, so it is resolved at run time within the
			// current package.
			intent.setClassName(getActivity(), "com.yy.video.MyPersonalityInfoActivity");
			startActivity(intent);
		} else if (viewId == R.id.space_center_integrity_level) {
			//诚信等级
			Intent intent = new Intent(getActivity(), com.app.ui.activity.IntegrityAuthActivity.class);
			intent.putExtra("from", "mySpace");
			getActivity().startActivity(intent);

		} else if (viewId == R.id.space_center_album) {
			//我的相册
			Intent photoIntent = new Intent(getActivity(), com.app.ui.activity.PhotoAlbumActivity.class);
			getActivity().startActivity(photoIntent);
		} else if (viewId == R.id.space_center_condition) {
			//征友条件
			Intent intent = new Intent(getActivity(), com.app.ui.activity.MatcherConditionActivity.class);
			startActivity(intent);
		} else if (viewId == R.id.space_center_look_me) {
			//谁看过我
			Intent intent = new Intent(getActivity(), com.app.ui.activity.VisitorMeActivity.class);
			intent.putExtra("currentMember", mUser);
			getActivity().startActivity(intent);
			// Opening the visitors page posts a zero count for this tab; onEventMainThread turns
			// that into showBadgeViewIcon(spaceOccupied, false) and the icon badge hides.
			EventBusHelper.getInstance().post(new UpdateNewMsgCountEvent(HomeActivity.HOME_TAB_MY_SPACE, 0));
		} else if (viewId == R.id.space_center_voice) {
			//语音相关
			Intent intent = new Intent(getContext(),
					TranscribeVoiceActivity.class);
			intent.putExtra("from", "mySpaceVoice");
			startActivity(intent);
		} else if (viewId == R.id.space_center_luck) {
			//姻缘问答相关
			Intent qaIntent = new Intent(getActivity(), com.app.ui.activity.MyMatchingQaActivity.class);
			getActivity().startActivity(qaIntent);
		} else if (viewId == R.id.space_center_setting) {
			//设置相关
			Intent settingIntent = new Intent(getActivity(), com.app.ui.activity.SettingActivity.class);
			startActivity(settingIntent);
		} else if (viewId == R.id.space_center_notification) {
			//通知广播
			UserBase userBase = new UserBase();
			// Notifications open a message thread with a fixed sender built here, id "1", rather
			// than a user from the server.
			userBase.setId("1");
			userBase.setNickName("管理员");
			Intent intentUser = new Intent(YYApplication.getApp(),
					MessageContentActivity.class);
			intentUser.putExtra("userBase", userBase);
			startActivity(intentUser);
			// 通知更新个人中心通知数
			EventBusHelper.getInstance().post(new UpdateNewMsgCountEvent(HomeActivity.HOME_TAB_MY_SPACE, 0, true));
		} else if (viewId == R.id.space_center_love_insurance) { //恋爱无忧
			//点击恋爱无忧
			UmsAgent.onViewEvent(YYApplication.getApp(), "showLoeveInsurance");
			// Records a UmsAgent view event, then opens the love insurance pay page in the host's
			// web view.
			mActivity.showWebViewActivity(PayUrlCfg.LOVE_INSURANCE_PAY_URL, "恋爱无忧险");
		} else if (viewId == R.id.space_center_vip) {
			//会员中心
			Intent vipIntent = new Intent(getActivity(), com.app.ui.activity.MemberCenterActivity.class);
			vipIntent.putExtra("userBase", mUser);
			startActivity(vipIntent);
		} else if (viewId == R.id.space_stern_welfare) {
			//新手福利
			UmsAgent.onEvent(mActivity, "YYman_WelfareClick");
			UmsAgent.onEvent(YYApplication.getApp(), "YYman_PayView");
			// Records two UmsAgent events, then opens the welfare page path in the host's web
			// view.
			mActivity.showWebViewActivity("/pay/getReceive100Page.gy", "新手福利");
		} else if (viewId == R.id.space_center_help) {
			//帮助反馈
			UmsAgent.onEvent(mActivity, "YYman_HelpFeedback");
			// The help page opens only when the config and its about settings exist; otherwise the
			// click just records the event.
			GetConfigInfoResponse configInfo = YYApplication.getApp().getConfigInfo();
			if (configInfo != null) {
				AboutCfg cfg = configInfo.getAboutCfg();
				if (cfg != null)
					mActivity.showWebViewActivity(cfg.getHelpAnswer(),
							"帮助答疑");
			}
		} else if (viewId == R.id.space_center_book) {
			//咪咕悦读会
			mActivity.showWebViewActivity(PayConfig.getInstance().getReadUrl(), "咪咕悦读会");
		} else if (viewId== R.id.space_center_migu_music) {
			// 咪咕音乐会
			mActivity.showWebViewActivity(PayConfig.getInstance().getMiguMusicUrl(), "咪咕音乐会");
		} else if (viewId == R.id.space_center_online_service) {
			//在线客服
			UmsAgent.onEvent(mActivity, "YYman_OnlineService");
			// Customer service url is read from the application at click time.
			mActivity.showWebViewActivity(YYApplication.getApp().getCustomerServiceUrl(), "在线客服");
		} else if (viewId == R.id.space_center_my_sign_in) {
			// Sign-in activity is named by a string and resolved within the application's package.
			Intent intent = new Intent();
			intent.setClassName(YYApplication.getApp().getPackageName(),
					"com.yy.video.CheckInActivity");
			startActivity(intent);
		}

	}

	/**
	 * Start and progress callbacks of ResponseListener need no work here.
	 */
	@Override
	public void onResponeStart(String url) {
	}

	@Override
	public void onLoading(String url, long total, long loaded) {
	}

	/**
	 * The mUser parameter is the user the reply just set, captured for the click handler.
	 */
	private void setAdMySpace(final AdvertMySpace advertMySpace, final User mUser) {
		final String imgUrl = advertMySpace.getImgUrl();
		// An empty image url hides the advert; otherwise the image is loaded and the view shown.
		if (!StringUtils.isEmpty(imgUrl)) {
			
			// Tag is set to the image url before loading starts; the size passed is the measured
			// one, which is 0 before the first layout.
			yy_ad_abc.setTag(imgUrl);
			YYApplication.getApp().getDiskImageLoader()
					.get(imgUrl,
							ImageListeners.createImageListener(yy_ad_abc, null, null, false),
							yy_ad_abc.getMeasuredWidth(),
							yy_ad_abc.getMeasuredHeight(), false);
			yy_ad_abc.setVisibility(View.VISIBLE);
			yy_ad_abc.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					// The user id is appended as a query: url "/ad" with id "42" opens
					// "/ad?userId=42".
					mActivity.showWebViewActivity(advertMySpace.getUrl()+"?userId="
							+mUser.getId(), "");
				}
			});
		} else {
			yy_ad_abc.setVisibility(View.GONE);
		}
	}

	@Override
	public void onSuccess(String url, Object responseObj) {
		// One listener serves the profile, upload and question requests; each branch checks both
		// url and reply type.
		if("/space/myInfo".equals(url)&&responseObj instanceof MyInfoResponse){
			MyInfoResponse res= (MyInfoResponse) responseObj;
			// Field and application user are replaced before rebinding, so bindingViewData and
			// later clicks see the new data.
			mUser = res.getUser();
			YYApplication.getApp().setUser(mUser);
			//got URL for ChuangYiRead
			String readUrl = res.getChuangYiReadUrl();
			// Read and music urls are kept in PayConfig for onClick to open later.
			PayConfig.getInstance().setReadUrl(readUrl);
			String miguMusicUrl = res.getMiguMusicUrl();
			PayConfig.getInstance().setMiguMusicUrl(miguMusicUrl);
			bindingViewData();
			setAdLayout(res.getMiGuReadAdvert(),res.getMiGuMusicAdvert());
			AdvertMySpace advertMySpace = res.getAdvertMySpace();
			// Flag 1 shows the advert and any other flag hides it; a null advert leaves the view
			// as it was.
			if(advertMySpace!=null){
				if(advertMySpace.getFlag()==1)
					setAdMySpace(advertMySpace,mUser);
				else
					yy_ad_abc.setVisibility(View.GONE);
			}
		}


		if ("/photo/uploadImg".equals(url)&&responseObj instanceof UploadImgResponse) {
			UploadImgResponse response = (UploadImgResponse) responseObj;
			if (response!= null&&response.getImage() != null&&response.getImage() != null) {
				Image photo = response.getImage();
				if (photo != null) {
					// Only an upload started from the avatar flow sets isUploadHead, and only then
					// is the new image set as the header.
					if (isUploadHead) {
						if (mUser!= null) {
							mUser.setImage(photo);
							setHeaderImage();
						}
					}
					// Stored thumbnail url is what setHeaderImage shows in place of a
					// pending-review placeholder image.
					AppPreferences.getInstance().setImageUrl(photo.getThumbnailUrl());
					ToastUtil.showToast("上传成功");

					if (mUser!= null) {
						List<Image> listImage = mUser.getListImage();
						if (listImage== null) {
							listImage= new ArrayList<>();
						}
						// The new photo goes to the front of the user's image list; a missing list
						// is created first.
						listImage.add(0, photo);
						mUser.setListImage(listImage);
						try {
							// Also updates the application's user; any exception is printed and
							// the reply handling goes on.
							YYApplication.getApp().getUser().setListImage(listImage);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}

		}

		if ("/setting/getNewInfoQ".equals(url)&&responseObj instanceof GetNewInfoQResponse) {
			GetNewInfoQResponse response = (GetNewInfoQResponse) responseObj;
			// Questions are cached in the application, so the next onVisible shows the dialog from
			// the cache without a request.
			questionList = response.getListMsg();
			if (questionList != null && questionList.size() > 0) {
				application.setCheckInMsgs(questionList);
				SetPositionDialog.newInstance(
						questionList, true, true, getResources().getString(R.string.bottom_dialog_title), Gravity.BOTTOM)
						.show(getFragmentManager(), null);
				UmsAgent.onViewEvent(getActivity(), "showBottomAnswerDialog");
			}
		}

		// Any successful reply closes the host's loading dialog, including the one opened for an
		// avatar upload.
		if(mActivity!=null)
            mActivity.dismissLoadingDialog();
	}

	@Override
	public void onFailure(String url,Throwable error, int errorNo, String strMsg) {
		// Any failed request shows the server's message and closes the loading dialog.
		ToastUtil.showToast(strMsg);
		if(mActivity!=null)
            mActivity.dismissLoadingDialog();
	}

	/**
	 * Each advert drives one row: a non-null advert fills, enables and shows it, and a null one
	 * disables the row and hides its content.
	 */
	private void setAdLayout(RecommendImg miGuReadAdvert, RecommendImg miGuMusicAdvert) {

		if(miGuReadAdvert!=null) {
			try {
				String imgUrl = miGuReadAdvert.getImgUrl();
				String onLoadUrl = miGuReadAdvert.getOnLoadUrl();
				if (!TextUtils.isEmpty(onLoadUrl))
					ApiClient.getInstance().cancelByTag(onLoadUrl);
				if (!TextUtils.isEmpty(imgUrl)) {
					YYApplication.getApp().getMemoryImageLoader().get(imgUrl, ImageListeners.createImageListener(BookSpaceIcon, null, null),
							BookSpaceIcon.getMeasuredWidth(), BookSpaceIcon.getMeasuredHeight(), false, 1.0f);
				}
				String content = miGuReadAdvert.getContent();
				// Content is a bracketed comma list: "[Title,Sub]" loses its first and last
				// characters and splits into title "Title" and subtitle "Sub".
				String[] contentStrings = content.substring(1, content.length() - 1).split(",");
				BookSpaceTitleName.setText(contentStrings[0]);
				// Fewer than two parts or null content throws here; the catch below prints it and
				// the row keeps its earlier state, without the new listener or visibility.
				BookSpace.setText(contentStrings[1]);
				mSpaceCenterBook.setEnabled(true); mSpaceCenterBook.setVisibility(View.VISIBLE);
				// This listener replaces any earlier one and opens the advert url with empty
				// titles.
				mSpaceCenterBook.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						mActivity.showWebViewActivity(miGuReadAdvert.getUrl(), "", "");
					}
				});
				BookSpace.setTextColor(Color.parseColor("#afb9c2"));
				BookSpaceIcon.setVisibility(View.VISIBLE);
				BookSpaceTitleName.setVisibility(View.VISIBLE);
				BookSpace.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}			
		} else {
			mSpaceCenterBook.setEnabled(false);
			BookSpaceIcon.setVisibility(View.INVISIBLE);
			BookSpaceTitleName.setVisibility(View.INVISIBLE);
			BookSpace.setVisibility(View.INVISIBLE);
		}
		if (miGuMusicAdvert != null) {
			try {
				String imgUrl = miGuMusicAdvert.getImgUrl();
				String onLoadUrl = miGuMusicAdvert.getOnLoadUrl();
				if (!TextUtils.isEmpty(onLoadUrl))
					ApiClient.getInstance().cancelByTag(onLoadUrl);
				if (!TextUtils.isEmpty(imgUrl)) {
					YYApplication.getApp().getMemoryImageLoader().get(imgUrl, ImageListeners.createImageListener(musicSpaceIcon, null, null),
							musicSpaceIcon.getMeasuredWidth(), musicSpaceIcon.getMeasuredHeight(), false, 1.0f);
				}
				// Music icon is widened to 70 dp to fit the advert image.
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) musicSpaceIcon.getLayoutParams();
				if (lp != null) {
					lp.width = ToastUtil.dip2px(70f);
				}
				String content = miGuMusicAdvert.getContent();
				String[] contentStrings = content.substring(1, content.length() - 1).split(",");
				musicSpaceTitleName.setText(contentStrings[0]);
				musicSpace.setText(contentStrings[1]);
				// Same content parsing as the read advert; a malformed string skips the rest of
				// this block.
				miguMusicLayout.setEnabled(true); miguMusicLayout.setVisibility(View.VISIBLE);
				miguMusicLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						mActivity.showWebViewActivity(miGuMusicAdvert.getUrl(), "", "");
					}
				});
				musicSpace.setTextColor(Color.parseColor("#afb9c2"));
				musicSpaceIcon.setVisibility(View.VISIBLE);
				musicSpaceTitleName.setVisibility(View.VISIBLE);
				musicSpace.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			miguMusicLayout.setEnabled(false);
			musicSpaceIcon.setVisibility(View.INVISIBLE);
			musicSpaceTitleName.setVisibility(View.INVISIBLE);
			musicSpace.setVisibility(View.INVISIBLE);
		}

		// For stored gender 0, the first bottom row is shown only while a music advert exists.
		if (AppPreferences.getInstance().getGender() == 0 && mSpaceStern1Layout != null) {
			if (miGuMusicAdvert != null) {
				mSpaceStern1Layout.setVisibility(View.VISIBLE);
			} else {
				mSpaceStern1Layout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 更新新消息角标
	 *
	 * @param event
	 */
	public void onEventMainThread(UpdateNewMsgCountEvent event) {
		// Only events for this tab change anything, and only for stored gender 1: notification
		// events set the number badge, others show the icon for a count above 0 and hide it for 0.
		if (event != null) {
			int msgCount = event.getMsgCount();
			if (event.getTabId() == HomeActivity.HOME_TAB_MY_SPACE) {
				if (AppPreferences.getInstance().getGender() == 1) {
					if (event.isNotify()) {
						showBadgeView(spaceCenterNotification, msgCount);
					} else {
						showBadgeViewIcon(spaceOccupied, msgCount > 0);
					}
				}
			}
		}
	}

	/**
	 * A profile change elsewhere triggers a new profile request; the reply rebinds the page
	 * through onSuccess.
	 */
	public void onEventMainThread(ChangeInfoEvent event) {
		if (event != null) {
			com.app.net.ApiClient.getInstance().getMyInfo(MyInfoResponse.class, this);
		}
	}

	/**
	 * 头像
	 */
	private void setHeaderImage() {
		// Avatar url prefers the thumbnail and falls back to the full image url; with no image it
		// stays null.
		if (mUser != null) {
			// 显示头像
			Image mImage = mUser.getImage();
			String url = null;
			if (mImage != null) {
				url = mImage.getThumbnailUrl();
				if (StringUtils.isEmpty(url))
					url = mImage.getImageUrl();

			}
			// 给头像添加点击事件
			mNewBrandSpacePhoto.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mActivity.showInsertCropHeadImageDialog(new com.yy.widget.InsertPictureDialog.OnAddImageListener() {
						@Override
						public void onAddImageFinish(String imgPath, Bitmap bitmap) {
							UmsAgent.onEvent(mActivity, "userImageClick");
							if (!StringUtils.isEmpty(imgPath) && mUser != null) {
								String imageName = FileUtils.getFileName(imgPath);
								FileInputStream fis;
								try {
									// The loading dialog opens before the file is read, and
									// onSuccess or onFailure closes it.
									if (mActivity != null)
										mActivity.showLoadingDialog("正在上传...");

									fis = new FileInputStream(new File(imgPath));
									com.app.net.ApiClient.getInstance().uploadImg(
											new com.app.model.request.UploadImgRequest(1,
													fis, imageName, UmsAgent.getPageId()),
											UploadImgResponse.class, MySpaceFragment.this);
									// Set only after the upload call returns, so a file that
									// cannot be opened leaves the flag unchanged.
									isUploadHead = true;
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					});
				}
			});
			// getBitmap's callbacks compare this tag with their url, so replies for an older url
			// are dropped.
			mNewBrandSpacePhoto.setTag(url);
			// With isMain equal to 10 the ring is shown at once, and the photo is later layered
			// beneath it.
			if (mImage != null && mImage.getIsMain() == 10) {
				mNewBrandSpacePhoto.setImageDrawable(checkImgCircle);
				// A url containing "headcheck.jpg" is replaced by the stored url of the last
				// upload, and the tag is updated to match.
				if (url != null && url.contains("headcheck.jpg")) {
					//如果上传的是待审核图片，会存在之前的照片，所以要替换成之前的图片
					url = AppPreferences.getInstance().getImageUrl();
					mNewBrandSpacePhoto.setTag(url);
				}
				// A main image with no thumbnail or image url keeps the review ring: a null url
				// takes the local path branch, which decodes nothing.
				if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
					// Remote avatar: the load may retry once, and the result is layered under the
					// ring.
					getBitmap(mNewBrandSpacePhoto,url,mNewBrandSpacePhoto.getWidth(),mNewBrandSpacePhoto.getHeight(),true,true);
				} else {
					// A local path is decoded, made circular, and placed under the ring; the
					// decoded source is recycled once the circular copy exists.
					Bitmap bitmap = BitmapUtils.decodeSampledPath(url, mNewBrandSpacePhoto.getWidth(), mNewBrandSpacePhoto.getHeight());
					if (bitmap != null) {
						Drawable[] arrayDrawable = new Drawable[2];
						Bitmap ord = BitmapUtils.toCircleBitmap(bitmap);
						if (!bitmap.isRecycled()) {
							bitmap.recycle();
						}
						arrayDrawable[0] = new BitmapDrawable(ord);
						arrayDrawable[1] = checkImgCircle;
						LayerDrawable layerDrawable = new LayerDrawable(arrayDrawable);
						mNewBrandSpacePhoto.setImageDrawable(layerDrawable);
					}
				}
			} else {
				//显示默认灰色头像框
				mNewBrandSpacePhoto.setImageResource(R.drawable.user_icon_default);
				if (!StringUtils.isEmpty(url)) {
					YYApplication.getApp()
							.getDiskImageLoader()
							.get(url,
									ImageListeners.createImageListener(mNewBrandSpacePhoto,
											R.drawable.user_icon_default,
											R.drawable.user_icon_default),
											mNewBrandSpacePhoto.getWidth(),
											mNewBrandSpacePhoto.getHeight(),
									true);
				}
			}

		}
	}

	/**
	 * Loads the url through the disk image loader and sets a circular avatar, with the ring on top
	 * when isCheck is set.
	 */
	private void getBitmap(final ImageView imageView, final String url, int maxWidth, final int maxHeight, final boolean ish, final boolean isCheck) {
		if (Logger.DEBUG)
			Logger.debug(" imageLoader.get = defaultWidth " + maxWidth + ", defaultHeight " + maxHeight + ", isCheck " + isCheck);
		YYApplication.getApp().getDiskImageLoader().get(url, new ImageLoader.ImageListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				if (error != null) {
					String msg = error.getMessage();
					if (Logger.DEBUG)
						Logger.debug("msg ==onErrorResponse=== " + msg);
					if (StringUtils.isEmpty(msg)) {
						Throwable throwable = error.getCause();
						if (throwable != null) {
							throwable.printStackTrace();
						} else {
							error.printStackTrace();
						}
					}
				}

				// A failed load is retried only while the view still shows this url.
				if (!StringUtils.isEmpty(url) && imageView != null) {
					String tag = (String) imageView.getTag();
					if (Logger.DEBUG)
						Logger.debug("thumbnailUrl ==onErrorResponse===  " + url + "tag ===== " + tag);

					boolean isEquals = false;
					if (url.equals(tag)) {
						//判断当前ImageView显示的图片和这张图片是否一样，一样就重新下载
						isEquals = true;
					}
					if (Logger.DEBUG)
						Logger.debug("msg ==onErrorResponse=== 重复下载  " + ish + "isEquals ===== " + isEquals);

					// The retry passes false for ish, so each call chain retries at most once.
					if (ish && isEquals) {
						getBitmap(imageView, url, maxWidth, maxHeight, false, isCheck);
					}
				}

			}

			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
				if (response != null && imageView != null) {
					String requestUrl = response.getRequestUrl();
					String tag = (String) imageView.getTag();
					boolean isEqual = false;
					// The reply applies only while the view's tag still equals the requested url,
					// so a newer avatar is not overwritten.
					if (requestUrl.equals(tag)) {
						isEqual = true;
					}

					if (Logger.DEBUG)
						Logger.debug("thumbnailUrl ==requestUrl===  " + requestUrl + "tag ===== " + tag + ", isEqual== " + isEqual);
					if (isEqual) {
						Bitmap bitmap = response.getBitmap();
						if (Logger.DEBUG)
							Logger.debug("thumbnailUrl ==onResponse===  " + requestUrl + "bitmap ===== " + bitmap);

						if (bitmap != null) {

							// Without isCheck the circle is set alone; with it the circle sits
							// under checkImgCircle in a two-layer drawable.
							if (!isCheck) {
								imageView.setImageBitmap(BitmapUtils.toCircleBitmap(bitmap));
							} else {
								Drawable[] arrayDrawable = new Drawable[2];
								arrayDrawable[0] = new BitmapDrawable(BitmapUtils.toCircleBitmap(bitmap));
								arrayDrawable[1] = checkImgCircle;
								LayerDrawable layerDrawable = new LayerDrawable(arrayDrawable);
								imageView.setImageDrawable(layerDrawable);
							}
						}
					}
				}
			}
		}, maxWidth, maxWidth);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Matches the register call in onCreateView, so bus events stop once the view is gone.
		EventBusHelper.getInstance().unregister(this);
	}
}
