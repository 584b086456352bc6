package com.app.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.PayUrlCfg;
import com.app.model.SeeMe;
import com.app.model.User;
import com.app.model.request.GetSeeMeListRequest;
import com.app.model.response.GetSeeMeListResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.VisitorMeAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.HotFixRecyclerView;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class VisitorMeActivity extends YYBaseActivity implements ResponseListener {
	/**
	 * One request asks for up to 1000 visitors at once.
	 */
	private int pageSize = 1000;
	/**
	 * Starts at 0 and is incremented before each request, so the first request is page 1.
	 */
	private int pageNum;
	private HotFixRecyclerView mVisitorMeHr;
	private RelativeLayout mVisitorMeHead, mEmpty;
	private ImageView mVisitorMePhoto;
	private Button mVisitorMeBt;
	private Bitmap bitmap;
	private VisitorMeAdapter visitorMeAdapter;
	/**
	 * Holds every result received; new items are inserted at the front.
	 */
	private ArrayList<SeeMe> showList = new ArrayList<>();
	private User user;
	/**
	 * Set only inside the header branch of initView, so it stays false when the header is hidden;
	 * isInfoLevelAcc below follows the same rule.
	 */
	public boolean isUpPhotoAcc;	//判断用户是否已上传了头像
	public boolean isInfoLevelAcc;	//判断用户的完成度是否80%

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResourceIds.Layout.visitor_me);
		// Paired with the unregister in onDestroy.
		EventBusHelper.getInstance().register(this);
		// Used as both bitmaps passed to the listener for the user's own avatar.
		bitmap = BitmapFactory.decodeResource(getResources(), AppResourceIds.Drawable2.user_icon_default);
		user = YYApplication.getInstance().getUser();
		initView();
		initActionBarView();
		initData();

	}

	/**
	 * 初始化view
	 */
	private void initView() {
		mVisitorMeHead = (RelativeLayout) findViewById(AppResourceIds.Id.visitor_me_head);
		mVisitorMePhoto = (ImageView)findViewById(AppResourceIds.Id.visitor_me_photo);
		mVisitorMeBt = (Button) findViewById(AppResourceIds.Id.visitor_me_bt);
		mVisitorMeHr = (HotFixRecyclerView) findViewById(AppResourceIds.Id.visitor_me_hr);
		GradientDrawable div = new GradientDrawable();
		div.setSize(ToastUtil.dpToPx(5.0f), ToastUtil.dpToPx(5.0f));
		div.setShape(GradientDrawable.RECTANGLE);
		div.setColor(Color.parseColor("#f3f3f3"));
		// Three columns per row.
		mVisitorMeHr.setLayoutManager(new GridLayoutManager(this, 3));
		visitorMeAdapter = new VisitorMeAdapter(getApplicationContext(),this);
		mVisitorMeHr.setAdapter(visitorMeAdapter);
		mEmpty = (RelativeLayout) findViewById(AppResourceIds.Id.visitor_me_empty);
		
		
		
		//判断大神头像是否上传，获取大神头像的地址
		if (ToastUtil.isNetworkAvailable() && !(AppPreferences.getInstance().getTagGender() == 1)){
			
			if(user != null) {
			    Image photo = user.getImage();
			    if(photo != null) {
			    	String thumbnailUrl = photo.getThumbnailUrl();
			    	if (!StringUtils.isEmpty(thumbnailUrl)) {
			    		YYApplication.getInstance().getMemoryImageLoader()
			    				.get(thumbnailUrl, ImageListeners.createImageListener(mVisitorMePhoto, bitmap, bitmap), mVisitorMePhoto.getMeasuredWidth(), mVisitorMePhoto.getMeasuredHeight(), true);
					}
			    	// Load and flag use different tests: a non-empty but invalid URL is still
			    	// requested yet leaves isUpPhotoAcc false.
			    	if (ToastUtil.isValidUrl(thumbnailUrl)){
			    		isUpPhotoAcc = true;
			    	}
			    }
			    // For example, a level of 80 sets the flag and 79 does not.
			    if (user.getInfoLevel() >= 80){
			    	isInfoLevelAcc = true;
			    }
			}
			mVisitorMeBt.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					UmsAgent.onEvent(mContext, "visitorMeRecommend");
					// Without a pay URL config the click only records the event.
					PayUrlCfg payUrlCfg = YYApplication.getInstance().getConfigInfo().getPayUrlCfg();
					if (payUrlCfg != null) {
						UmsAgent.onEvent(YYApplication.getInstance(), "YYman_PayView");
						showWebViewActivity(payUrlCfg.getBuyVipPayUrl(), "");
					}
				}
			});
		}else{
			mVisitorMeHead.setVisibility(View.GONE);
		}
	}

	/**
	 * 获取数据
	 */
	private void initData() {
		// With the initial value 0, this sends page 1.
		pageNum += 1;
		ApiClient.getInstance().getSeeMeList(new GetSeeMeListRequest(pageNum, pageSize), GetSeeMeListResponse.class, this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusHelper.getInstance().unregister(this);
		UmsAgent.onEvent(YYApplication.getInstance(), "YYman_LeaveVisitor");
	}

	private void initActionBarView() {
		ActionBarFragment actionbar = (ActionBarFragment) getSupportFragmentManager().findFragmentById(AppResourceIds.Id.action_bar_fragment);
		actionbar.setRightVisibility(View.GONE);
		actionbar.setTitle(getText(AppResourceIds.StringResourceIds.str_vist_me_title).toString());
		actionbar.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {

			@Override
			public void onClick(View v) {
				UmsAgent.onEvent(mContext, "btnBack");
				VisitorMeActivity.this.finish();
			}
		});
	}

	@Override
	public void onResponeStart(String apiName) {
		// Shown for every API call; success and failure both dismiss it.
		showLoadingDialog("正在加载...");
	}

	@Override
	public void onLoading(String apiName, long count, long current) {

	}

	@Override
	public void onSuccess(String apiName, Object methodResult) {
		dismissLoadingDialog();
		if ("/space/getSeeMeList".equals(apiName)) {
			if (methodResult instanceof GetSeeMeListResponse) {
				GetSeeMeListResponse getSeeMeListResponse = (GetSeeMeListResponse) methodResult;
				ArrayList<SeeMe> listSeeMe = getSeeMeListResponse.getListSeeMe();
				// A null or empty list shows the empty view but leaves earlier items in showList.
				if (listSeeMe != null && listSeeMe.size() > 0) {
					// Prepending at index 0 turns, for example, existing [A, B] plus new [C] into
					// [C, A, B].
					showList.addAll(0, listSeeMe);
					visitorMeAdapter.setData(showList);
					visitorMeAdapter.notifyDataSetChanged();
					mEmpty.setVisibility(View.GONE);
				} else {
					mEmpty.setVisibility(View.VISIBLE);
				}
				
			}
		}

	}

	@Override
	public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
		dismissLoadingDialog();
		// An empty message leaves the empty view's visibility unchanged and shows no toast.
		if (!StringUtils.isEmpty(strMsg)) {
			if (mEmpty!=null) {
				mEmpty.setVisibility(View.VISIBLE);
			}
			ToastUtil.showToast(strMsg);
		}
	}

}
