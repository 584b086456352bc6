/*
 * Walks the user through up to QA_MEMBER_SIZE recommended members, one page per member. Each page
 * shows the member's photo, name, age and region and lists that member's messages, and tapping a
 * message sends a like for it. The members come from the application's cached
 * GetRegisterQAResponse or, when none is cached, from a getRegisterQA request. The activity is its
 * own ResponseListener for every request and tells them apart by apiName; a successful sendLike
 * advances mPage and then either shows the next member or finishes. When finishing, onDestroy
 * clears the cached recommendation state and may open RedNServiceActivity.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.SetCustomSayHelloEvent;
import com.app.model.Area;
import com.app.model.CheckInMsg;
import com.app.model.Image;
import com.app.model.RecommendUser;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.GetRegisterQARequest;
import com.app.model.request.SendLikeRequest;
import com.app.model.response.GetRegisterQAResponse;
import com.app.model.response.SendLikeResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;
import com.yy.widget.LoadingDialog;

import java.util.ArrayList;

public class MaleAsk4InfoActivity extends YYBaseActivity implements
		ResponseListener {
	private TextView maleAskInfoName;
	private TextView maleAskInfoAge;
	private TextView maleAskInfoIntroduce;
	private ImageView maleAskInfoPhoto;
	private ListView mListView;
	private ArrayList<RecommendUser> mQaList = null;

	private YYBaseActivity mContext;
	private MaleAskInfoAdapter mAdapter;

	/**
	 * Taken from the "isReg" extra; it selects request type 1 or 2 for getRegisterQA and like type
	 * 3 or 4 for sendLike.
	 */
	private boolean isReg;
	/**
	 * Zero-based index of the current page. The title and the sendLike request both use mPage+1.
	 */
	private int mPage;
	private static final int QA_MEMBER_SIZE = 5;
	private String question;
	private LayoutInflater mInflater;
	private View mHeaderView;
	private ActionBarFragment actionBarFragment;
	private String memberId;
	private String memberImageUrl;
	private UserBase userBase;
	private CheckInMsg checkInMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResourceIds.Layout.male_ask_4_info_main_layout);
		Intent in = getIntent();
		if (in != null) {
			isReg = in.getBooleanExtra("isReg", false);
		}

		mContext = this;
		mInflater = LayoutInflater.from(mContext);

		// Registration lets onEventMainThread receive SetCustomSayHelloEvent; onDestroy
		// unregisters.
		EventBusHelper.getInstance().register(this);
		
		GetRegisterQAResponse registerQAResponse = YYApplication.getInstance().getRegisterQAResponse();
		// The cached path builds the views immediately. Otherwise initView and initData wait for
		// the /msg/getRegLoginQa response in onSuccess.
		if (registerQAResponse != null) {
			mQaList = registerQAResponse.getListQa();
			initView();
			initData();
		} else {
			GetRegisterQARequest getRegisterQARequest = new GetRegisterQARequest(
					isReg ? 1 : 2);
			ApiClient.getInstance().getRegisterQA(getRegisterQARequest,GetRegisterQAResponse.class, this);
		}
		
	}

	private void initView() {
		actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
				.findFragmentById(AppResourceIds.Id.male_ask_info_action_bar_fragment);
		if (actionBarFragment != null) {
			// The title starts as "(1/5)" before initData rewrites it for the current page.
			actionBarFragment.setTitle(getResources().getString(
					AppResourceIds.StringResourceIds.redn_text_13)
					+ "(1/" + QA_MEMBER_SIZE + ")");
			actionBarFragment
					.setTitleAppearance(AppResourceIds.StyleIds.male_ask4_title_bar_style);
		}
		maleAskInfoPhoto = (ImageView) findViewById(AppResourceIds.Id.male_ask_info_photo);
		maleAskInfoName = (TextView) findViewById(AppResourceIds.Id.male_ask_info_name);
		maleAskInfoAge = (TextView) findViewById(AppResourceIds.Id.male_ask_info_age);
		mListView = (ListView)findViewById(AppResourceIds.Id.male_ask_info_listview);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

				com.wbtech.ums.UmsAgent.onEvent(mContext, "listItemClick_"+(mPage+1));
				// 给推荐接口回传点赞信息
				CheckInMsg item = (CheckInMsg) parent.getAdapter().getItem(position);
				if (item != null) {
					sendAnswers(item);
				}
			}
		});
		
		mAdapter = new MaleAskInfoAdapter();
		mListView.setAdapter(mAdapter);
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		// Once mPage reaches QA_MEMBER_SIZE, or when no member list has been loaded, this method
		// does nothing.
		if (mPage < QA_MEMBER_SIZE && mQaList != null) {
			RecommendUser member = null;
			if (mQaList.size() > 0) {
				// remove(0) takes the head of the list, so each call shows the next member; when
				// the list is already empty, the screen finishes instead.
				member = mQaList.remove(0);
			} else {
				finish();
				return;
			}
			// For example, mPage 2 gives "(3/5)".
			actionBarFragment.setTitle(getResources().getString(
					AppResourceIds.StringResourceIds.redn_text_13)
					+ "(" + (mPage+1) + "/" + QA_MEMBER_SIZE + ")");
			
			if (member != null) {
				// 设置名字,年龄,相册图片等
				userBase = member.getUserBase();
				if (userBase != null) {
					Image image = userBase.getImage();
					if (image != null) {
						// If the member has no Image, memberImageUrl keeps the value from the
						// previous page.
						memberImageUrl = image.getImageUrl();//大的图像
					}
					memberId = userBase.getId();
					maleAskInfoName.setText(userBase.getNickName());
					
					StringBuffer sb = new StringBuffer();
					// The age is appended even when it is 0.
					sb.append(userBase.getAge()).append("岁").append("  ");
					Area  area = userBase.getArea();
					if (area != null) {
						// Province ids 1 to 4 show only the province name with the suffix. Any
						// other id shows the province name followed by the city name, and the city
						// is added only when the province name is present.
						boolean isShow = (Integer.valueOf(area.getProvinceId()) < 5 && Integer.valueOf(area.getProvinceId()) > 0) ;
						if (isShow) {
							sb.append(area.getProvinceName()+"市").append("  ");
						} else {
							String cityName = area.getProvinceName();
							if (!StringUtils.isEmpty(cityName)) {
								sb.append(cityName);
								String area2 = area.getCityName();
								if (!StringUtils.isEmpty(area2)) {
									sb.append("").append(area2).append("  ");
								}
								
							}
							
						}
						
					}
					maleAskInfoAge.setText(sb);
					
				}
				Bitmap def = BitmapUtils.loadBitmap(YYApplication.getInstance(),
						AppResourceIds.Drawable2.loading_user_icon_default);
				Bitmap defaultBmWoman = BitmapUtils.loadBitmap(YYApplication.getInstance(),
						AppResourceIds.Drawable2.woman_user_round_icon_default);

				// A valid URL shows the loading placeholder and then loads the image at 92dp
				// square. An invalid URL shows the woman default image instead.
				boolean isShow = ToastUtil.isValidUrl(memberImageUrl);
				if (isShow) {
					maleAskInfoPhoto.setImageBitmap(def);
					YYApplication
							.getInstance()
							.getMemoryImageLoader()
							.loadImage(
									memberImageUrl,
									ImageListeners.createImageListener(
											maleAskInfoPhoto, def,
											def),
									ToastUtil.dip2px(92.0F),
									ToastUtil.dip2px(92.0F), true);
				}
				if (!isShow) {
					maleAskInfoPhoto.setImageBitmap(defaultBmWoman);
				}
				// When the member has no CheckInMsg list, each plain message is wrapped in a new
				// CheckInMsg with id -1, and that id is later sent with the like.
				ArrayList<CheckInMsg> arrayList = member.getListCheckInMsg();
				if (arrayList == null || arrayList.size() == 0) {
					arrayList = new ArrayList<CheckInMsg>();
					ArrayList<String> msgList = member.getListMsg();
					if (msgList != null) {
						for (String msg : msgList) {
							CheckInMsg checkMsg = new CheckInMsg();
							checkMsg.setId(-1L);
							checkMsg.setMsg(msg);
							arrayList.add(checkMsg);
						}
					}
				}
				mAdapter.setData(arrayList);
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	class MaleAskInfoAdapter extends BaseAdapter {

		private ArrayList<CheckInMsg> listAnwers;

		public MaleAskInfoAdapter(){
			listAnwers = new ArrayList<CheckInMsg>();
		}

		@Override
		public int getCount() {
			return listAnwers.size();
		}

		/**
		 * 接口中的点赞信息
		 * 
		 * @param anwers
		 */
		public void setData(ArrayList<CheckInMsg> anwers) {
			// The adapter copies into its own list, so later changes to the caller's list do not
			// affect the rows.
			listAnwers.clear();
			if (anwers != null) {
				listAnwers.addAll(anwers);
			}
		}

		@Override
		public Object getItem(int position) {
			return listAnwers != null && position < getCount() ? listAnwers
					.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = mInflater.inflate(
						AppResourceIds.Layout.male_ask_info_list_item, null);
				viewHolder = new ViewHolder();
				viewHolder.textView = (TextView) convertView.findViewById(AppResourceIds.Id.male_ask_info_item_tv);
				viewHolder.numberView = (TextView) convertView.findViewById(AppResourceIds.Id.number_view);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			CheckInMsg info = listAnwers.get(position);
			if (info != null) {
				String str = info.getMsg();
				viewHolder.textView.setText(str);
			}
			// Rows are numbered from 1, independent of the message content.
			viewHolder.numberView.setText(String.valueOf(position + 1));
			return convertView;
		}
	}

	static class ViewHolder {
		TextView textView;
		TextView numberView;
	}

	/**
	 * 给推荐接口回传点赞信息
	 * 
	 */
	private void sendAnswers(CheckInMsg checkInMsg) {
		// Kept as the pending message until a sendLike success clears it, so that a
		// SetCustomSayHelloEvent can resend it.
		this.checkInMsg = checkInMsg;
		// The page is sent one-based, and the id may be -1 for a message that came from the plain
		// message list.
		SendLikeRequest request = new SendLikeRequest(memberId, isReg?3:4, checkInMsg.getMsg(), mPage+1,checkInMsg.getId());
		ApiClient.getInstance().sendLike(request,SendLikeResponse.class, this);
	}

	@Override
	public void onResponeStart(final String apiName) {
		mContext.showLoadingDialog("正在加载...");
		// Pressing back on the loading dialog cancels only the two named QA requests; any other
		// request keeps running.
		LoadingDialog dialog = getLoadingDialog();
		if (dialog != null) {
			dialog.setOnBackCancelListener((new LoadingDialog.OnBackCancelListener() {
				@Override
				public void onBackCancel(
						DialogInterface dialogInterface) {
					boolean bool = "/msg/getRegLoginQa".equals(apiName)
							|| "/recommend/sendRegQaAnswer".equals(apiName);
					if (bool) {
						ApiClient.getInstance().forceCancelTask(
								MaleAsk4InfoActivity.this, apiName);
					}
				}
			}));
		}
	}

	@Override
	public void onLoading(String apiName, long count, long current) {

	}

	@Override
	public void onSuccess(String apiName, Object response) {
		mContext.dismissLoadingDialog();
		// A successful like clears the pending message, advances the page, and finishes after the
		// fifth member.
		boolean isFinish = "/msg/sendLike".equals(apiName);
		if (isFinish) {
			// 给服务端回传点赞
			mPage++;
			checkInMsg = null;
			dismissLoadingDialog();
			if (mPage == QA_MEMBER_SIZE) {
				finish();
			} else {
				initData();
			}
			ApiClient.getInstance().forceCancelTask(this, apiName);
		} else {
			// A non-empty member list builds the views. An empty list or an unexpected response
			// type finishes the screen.
			if ("/msg/getRegLoginQa".equals(apiName)) {
				if (response instanceof GetRegisterQAResponse) {
					GetRegisterQAResponse getRegisterQAResponse = (GetRegisterQAResponse) response;
					mQaList = getRegisterQAResponse.getListQa();
					if (mQaList != null && mQaList.size() > 0) {
						initView();
						initData();
					} else {
						finish();
					}
				} else {
					finish();
				}
				
			}
		}
	}

	@Override
	public void onFailure(String apiName, Throwable error, int errorNo,
			String strMsg) {
		// A failed answer advances the page the same way a success does. A failed member fetch
		// finishes the screen. Any other failure, including /msg/sendLike, only closes the dialog,
		// so the page and the pending message stay as they are.
		if ("/recommend/sendRegQaAnswer".equals(apiName)) {
			mPage++;
			if (mPage == QA_MEMBER_SIZE) {
				finish();
			} else {
				initData();
			}
		} else if ("/msg/getRegLoginQa".equals(apiName)) {
			finish();
		}
		mContext.dismissLoadingDialog();
		ApiClient.getInstance().forceCancelTask(this, apiName);
	}

	/**
	 * The empty body swallows the back key, so the only ways out are completing the pages or an
	 * empty or failed member load.
	 */
	@Override
	public void onBackPressed() {

	}
	
	@Override
	protected void onDestroy() {
		YYApplication application = YYApplication.getInstance();
		// isFinishing limits the cleanup to a real exit, not a configuration-change recreation.
		// RedNServiceActivity opens only when the recommend flag is 1 and the user's gender value
		// is 1.
		if (application != null && isFinishing()) {
			application.setRecommendMembers((ArrayList<UserBase>)null);
			application.setOnline(false);
			application.setRegisterQAResponse((GetRegisterQAResponse) null);
			User user = application.getUser();
			boolean hasRec = application.getRecommendFlag() == 1;
			if (hasRec && (user != null && user.getGender() == 1)) {
				startActivity(new Intent(this,RedNServiceActivity.class));
			}
		}
		EventBusHelper.getInstance().unregister(this);
		super.onDestroy();
	}
	
	/**
	 * Resends the last tapped message when the event arrives, but only if no like has succeeded
	 * since that tap.
	 */
	public void onEventMainThread(SetCustomSayHelloEvent rnEvent) {
		if (rnEvent != null) {
			if (checkInMsg != null) {
				sendAnswers(checkInMsg);
			}
		}
	}
	
	
}
