/*
 * Shows a harbour of wishes and a scrolling row of wish announcements. A wish search places one
 * clickable ship per wish across the screen, and each ship's image depends on whether its wish has
 * a second name set. A nickname search builds HTML lines that a Handler feeds into a row of at
 * most three lines, adding one every two seconds. Both searches report back through onSuccess,
 * which tells them apart by request URL. onResume starts the line loop, and onPause, onStop and
 * onDestroy stop it through recycler.
 */
package com.app.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.Pools;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds.Drawable2;
import com.app.AppResourceIds.Id;
import com.app.AppResourceIds.Layout;
import com.app.model.Wish;
import com.app.model.response.SearchNicknameResponse;
import com.app.model.response.SearchWishResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MyWishActivityV2;
import com.app.ui.activity.ReleaseWishActivity;
import com.app.ui.activity.UserWishDialogActivity;
import com.app.util.ToastUtil;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.http.ResponseListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import de.greenrobot.event.EventBus;

/**
 * 心愿海港页面
 *
 */
public class WishHarbourFragment extends MyFragment implements ResponseListener {

	/** 显示船的容器 */
	private FrameLayout frameLayout;
	/** 装船的集合 */
	private List<ImageView> listImg = new ArrayList<ImageView>();
	/** X坐标 */
	private int ranX;
	/** Y坐标 */
	private int ranY;
	/** 屏幕宽度 */
	private int screenWidth;
	/** 屏幕高度 */
	private int screenHeight;
	/** 数据集合大小 */
	private int dataSize;

	private TextView tvRefresh;
	/** 查看我的心愿 */
	private ImageView imMyWish;
	/** 发布心愿 */
	private ImageView imReleaseWish;

	private List<Wish> listWish = new ArrayList<Wish>();
	/** 每条心愿是否还没有人满足（按位置） */
	private SparseArray listWishArray = new SparseArray();

	private ImageView imageView;

	private Wish currentWish;
	/** 获取的昵称 */
	private List<String[]> listNickname = new ArrayList<String[]>();

	private List<String[]> listBarrage = new ArrayList<String[]>();

	private LinearLayout llBarrageContainer;
	/** 弹幕播出 */
	private TextView barrageTextView;

	/**
	 * Messages with what 1 drive the line loop; handleMessage checks the fragment's current
	 * activity, so a message arriving while the fragment is detached does nothing.
	 */
	private Handler mHandler = new MyHandler((HomeActivity) getActivity());

	private List<String> listStr = new ArrayList<String>();

	private Pools.SimplePool<TextView> textViewPool;

	/**
	 * Position in listStr of the next line to show; it wraps back to 0 when it runs past the end.
	 */
	private int index;

	private String content;

	private class MyHandler extends Handler {

		private final WeakReference<HomeActivity> mActivity;

		public MyHandler(HomeActivity activity) {
			mActivity = new WeakReference<HomeActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			HomeActivity activity = (HomeActivity) getActivity();
			if (activity != null) {

				switch (msg.what) {
				case 1:// 弹幕轮播

					if (llBarrageContainer.getChildCount() == 3)
						// 先移除第一个接着补上新的
						llBarrageContainer.removeViewAt(0);
					barrageTextView = obtainTextView();
					barrageTextView.setTextSize(12);
					if (listStr.size() > 0) {
						if (index >= listStr.size()) {
							index = 0;
						}
						if (index == listStr.size() - 1) {
							getBarrageData();
						}
						barrageTextView.setText(Html.fromHtml(listStr.get(index)));
						llBarrageContainer.addView(barrageTextView);
						sendEmptyMessageDelayed(1, 2000);
						index++;
					} else {
						getBarrageData();
					}
					break;

				default:
					break;
				}

			}

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(Layout.fragment_wish_harbour_layout, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Views are bound before initData, because the nickname request it sends can end in a
		// handler tick that uses llBarrageContainer.
		initView(getView());
		initData();
		initEvents();
		refreshData();
	}

	@Override
	protected void onVisible(boolean isVisible) {

	}

	private void initView(View view) {
		frameLayout = (FrameLayout) view.findViewById(Id.fl_sea);
		tvRefresh = (TextView) view.findViewById(Id.tv_refresh);
		imMyWish = (ImageView) view.findViewById(Id.im_my_wish);
		imReleaseWish = (ImageView) view.findViewById(Id.im_release_wish);
		llBarrageContainer = ((LinearLayout) view.findViewById(Id.ll_barrage_container));
		// 弹幕容器的布局动画
		LayoutTransition layoutTransition = new LayoutTransition();
		PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 0, 1f);
		PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 0, 1f);
		PropertyValuesHolder[] pvArray = new PropertyValuesHolder[] { pvhX, pvhY };
		ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(null, pvArray).setDuration(
				layoutTransition.getDuration(LayoutTransition.APPEARING));

		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				// The pivot is set when the animation starts, because LayoutTransition assigns
				// each child as the target and its measured height is known by then.
				View animView = (View) ((ObjectAnimator) animation).getTarget();
				animView.setPivotX(0);
				animView.setPivotY(animView.getMeasuredHeight());
			}
		});
		layoutTransition.setAnimator(LayoutTransition.APPEARING, animator);
		ObjectAnimator outAni = ObjectAnimator.ofFloat(null, "alpha", new float[] { 0f, 1 }).setDuration(3);
		layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, outAni);

		llBarrageContainer.setLayoutTransition(layoutTransition);

		// 控制只能保存3个item
		textViewPool = new Pools.SimplePool<TextView>(3);
	}

	private void initData() {
		// Screen width is later split into one equal slot per ship in loadView.
		WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		getBarrageData();
	}

	/** 获取弹幕数据 */
	private void getBarrageData() {
		ApiClient.getInstance().searchNickname(SearchNicknameResponse.class, this);
	}

	private void initEvents() {
		tvRefresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				refreshData();
			}
		});

		imMyWish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				UmsAgent.onEvent(getActivity(), "YYwoman_wish_MywishClick");
				Intent intent2Wish = new Intent(getActivity(), MyWishActivityV2.class);
				startActivity(intent2Wish);
			}
		});
		imReleaseWish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				UmsAgent.onEvent(getActivity(), "YYwoman_SendwishClick");
				Intent intentReleaseWish = new Intent(getActivity(), ReleaseWishActivity.class);
				startActivity(intentReleaseWish);
			}
		});

	}

	/** 刷新数据 */
	private void refreshData() {
		ApiClient.getInstance().searchWish(SearchWishResponse.class, this);
	}

	/** 刷新整个页面 */
	private void refreshView() {
		// Clears the sea and re-adds the first dataSize entries of listImg; when dataSize is 0 the
		// frame stays empty.
		frameLayout.removeAllViews();
		ranX = 0;
		ranY = 0;
		for (int i = 0; i < dataSize; i++) {
			loadView(listImg.get(i), i);
		}
	}

	/** 在海面上随机放置一条船并绑定点击事件 */
	private void loadView(ImageView im, final int position) {
		im.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The position is captured when the listener is set, but the wish is read from
				// listWish at click time.
				currentWish = listWish.get(position);
				if (null != currentWish) {
					UmsAgent.onEvent(getActivity(), "YYwoman_BoatClick");
					Intent intent = new Intent(getActivity(), UserWishDialogActivity.class);
					intent.putExtra("key_wish", currentWish);
					startActivity(intent);
				} else {
					ToastUtil.showToast("当前心愿为空");
				}
			}
		});

		// Each ship gets a slot of screenWidth / dataSize pixels plus a random offset. For
		// example, width 1080 with 4 wishes gives 270-pixel slots, so position 2 lands at x 540 to
		// 619 and y 0 to 199. dataSize is never 0 here, because refreshView only loops while i <
		// dataSize.
		ranX = (screenWidth / dataSize) * position + getRandomInt(80);
		ranY = getRandomInt(200);

		im.setX(ranX);
		im.setY(ranY);

		// A wish with no second name gets the ship drawable, and any other wish gets ship_false;
		// each ship is 125 by 125 pixels.
		boolean boo = (Boolean) listWishArray.get(position);
		if (boo) {
			im.setBackgroundResource(Drawable2.ship);
		} else {
			im.setBackgroundResource(Drawable2.ship_false);
		}
		FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(125, 125);
		frameLayout.addView(im, lps);
	}

	/** 获得随机值 */
	private int getRandomInt(int position) {
		Random random = new Random();
		return random.nextInt(position);
	}

	@Override
	public void onResponeStart(String url) {
	}

	@Override
	public void onLoading(String url, long nowLength, long fileLogth) {
	}

	@Override
	public void onSuccess(String url, Object content) {
		if ("/msg/searchWish".equals(url)) {
			// New ImageViews need the activity as context, so a wish response that arrives while
			// detached is ignored.
			if (content instanceof SearchWishResponse && getActivity() != null) {
				listWish = ((SearchWishResponse) content).getWishList();
				listWishArray.clear();
				if (listWish.size() > 0) {
					// dataSize follows the list size; an empty response clears the previous
					// ships.
					dataSize = listWish.size();
					for (int i = 0; i < dataSize; i++) {
						ImageView img = new ImageView(getActivity());
						listImg.add(img);
						boolean boo = listWish.get(i).getMaleName1() == null ? true : false;
						listWishArray.put(i, boo);
					}
					refreshView();
				} else {
					dataSize = 0;
					refreshView();
				}
			}
		} else if ("/msg/searchNickname".equals(url)) {
			if (content instanceof SearchNicknameResponse) {
				listNickname = ((SearchNicknameResponse) content).getNicknameList();
				// Each entry's first two strings become the two names of an HTML line, which the
				// handler renders with Html.fromHtml. The whole of listBarrage is formatted again
				// on each response.
				if (listNickname.size() > 0) {
					listBarrage.addAll(listNickname);
					if (listBarrage.size() > 0) {
						for (String[] arr : listBarrage) {
							this.content = "\"<font color=\"#44f4ff\">" + arr[0]
									+ "</font>\"的心愿由\"<font color=\"#e9c85f\">" + arr[1] + "</font>\"来满足";
							listStr.add(this.content);
						}
					}
					// Pending ticks are removed before a new one is sent, so two loops never run
					// at once.
					recycler();
					mHandler.sendEmptyMessage(1);
				}
			}
		}

	}

	@Override
	public void onFailure(String url, Throwable error, int statusCode, String content) {
		// Only wish-search failures are shown; a failed nickname search leaves the line loop as it
		// was.
		if ("/msg/searchWish".equals(url)) {
			ToastUtil.showToast("网络错误，请稍后重试");
		}
	}

	/**
	 * 从对象池得到一个textview对象
	 */
	private TextView obtainTextView() {
		// acquire returns null when the pool is empty, and a new white 12sp TextView is built with
		// 15dp side and 2dp vertical padding.
		TextView textView = textViewPool.acquire();
		if (textView == null) {
			textView = new TextView(getActivity());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			textView.setLayoutParams(layoutParams);
			textView.setPadding(dip2px(getActivity(), 15), dip2px(getActivity(), 2), dip2px(getActivity(), 15),
					dip2px(getActivity(), 2));
			textView.setTextColor(Color.parseColor("#ffffff"));
			textView.setTextSize(12);
			textView.setTextColor(Color.WHITE);
		}
		return textView;
	}

	/**
	 * Removing message 1 stops the line loop until onResume or a nickname response sends it again;
	 * the EventBus registration is also dropped.
	 */
	private void recycler() {
		if (mHandler != null) {
			mHandler.removeMessages(1);
		}
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(Integer event) {

	}

	// 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive results to the nearest integer, as in
		// dip2px.
		return (int) (pxValue / scale + 0.5f);
	}

	// 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// For example, at density 1.5, 15dp gives 22.5 + 0.5 = 23 pixels.
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	public void onResume() {
		super.onResume();
		// If no lines are loaded yet, this first tick only requests nicknames.
		mHandler.sendEmptyMessage(1);
	}

	@Override
	public void onPause() {
		super.onPause();
		recycler();
	}

	@Override
	public void onStop() {
		super.onStop();
		recycler();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		recycler();
	}
}
