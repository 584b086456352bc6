/*
 * Builds a strip of recommended users. Each Search entry gets one inflated item with an avatar,
 * loaded through the application's disk image loader, and a say-hello button that sends a request
 * through ApiClient. The constructors inflate the root layout once and register the view with the
 * event bus, so the owner must call onDestroy to unregister it. setListUser must be called before
 * bindData. A say-hello result can come from the request callback or from a SayHelloEvent, and
 * both go through changeStatus, which finds the item by its child index because bindData adds
 * exactly one child per list entry, in list order.
 */
package com.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.SayHelloEvent;
import com.app.model.Image;
import com.app.model.Search;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.SayHelloResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.yy.util.Logger;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;

import java.util.ArrayList;

public class RecommendDataLinearLayout extends LinearLayout {

	private View rootView;
	private LinearLayout layout;
	/**
	 * The caller's list object is stored as is, so clearListUser empties the caller's list too.
	 */
	private ArrayList<Search> listUser;
	/**
	 * Stays null if the context is not a YYBaseActivity and setYYActivity is never called, which
	 * is why every dialog call checks it first.
	 */
	private YYBaseActivity mActivity;

	public void setYYActivity(YYBaseActivity activity) {
		mActivity = activity;
	}

	public void setListUser(ArrayList<Search> list) {
		this.listUser = list;
	}

	public void clearListUser() {
		if (listUser != null) {
			listUser.clear();
		}
	}

	public RecommendDataLinearLayout(Context context) {
		super(context);
		if (context instanceof YYBaseActivity) {
			mActivity = (YYBaseActivity) context;
		}
		initView();
	}

	public RecommendDataLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (context instanceof YYBaseActivity) {
			mActivity = (YYBaseActivity) context;
		}
		initView();
	}

	@SuppressLint("NewApi")
	public RecommendDataLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		if (context instanceof YYBaseActivity) {
			mActivity = (YYBaseActivity) context;
		}
		initView();
	}

	private void initView() {
		// Registration and inflation happen only while rootView is unset, so calling initView
		// again would not register twice or inflate a second root.
		if (rootView == null) {
			EventBusHelper.getInstance().register(this);
			rootView = View.inflate(getContext(),
					AppResourceIds.Layout.recommmend_layout, null);
		}
		ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
		if (layoutParams == null) {
			layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// Overrides the MATCH_PARENT width with the screen width stored in preferences.
		layoutParams.width = AppPreferences.getInstance().getScreenWidth();
		rootView.setLayoutParams(layoutParams);
		// A view that already has a parent cannot be added again, so it is detached from any
		// previous parent first.
		ViewGroup view = (ViewGroup) rootView.getParent();
		if (view != null) {
			view.removeView(rootView);
		}
		addView(rootView);

	}

	public void bindData() {
		// Looked up on every bind; changeStatus skips all item updates while this is still null.
		layout = (LinearLayout) rootView
				.findViewById(AppResourceIds.Id.layout);
		if (layout.getChildCount() > 0) {
			layout.removeAllViews();
		}
		// Requires a non-null list from setListUser; an empty list simply leaves the strip empty.
		final int size = listUser.size();
		for (int i = 0; i < size; i++) {
			View view = View.inflate(getContext(),
					AppResourceIds.Layout.horizontal_list_view_item_layout,
					null);
			layout.addView(view);
			final ImageView imgView = (ImageView) view
					.findViewById(AppResourceIds.Id.recommend_img);
			User u = YYApplication.getInstance().getUser();
			
			// The placeholder depends on the signed-in user's gender: 0 gives the woman icon and
			// any other value the man icon, and it stays in place until a download replaces it.
			if (u != null) {
				if (u.getGender() == 0) {
					imgView.setImageResource(AppResourceIds.Drawable2.woman_user_icon_default);
				} else {
					imgView.setImageResource(AppResourceIds.Drawable2.man_user_icon_default);
				}
			}
			
			View right_divider = view.findViewById(AppResourceIds.Id.right_divider);
			// Only the last item shows its right divider; with size 3 only index 2 is visible.
			if (i == (size - 1)) {
				right_divider.setVisibility(VISIBLE);
			} else {
				right_divider.setVisibility(GONE);
			}

			final ImageView sayHelloView = (ImageView) view
					.findViewById(AppResourceIds.Id.sayhello);
			imgView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tapping the avatar acts like tapping the button, so once its listener is
					// cleared the avatar does nothing either.
					sayHelloView.performClick();
				}

			});
			Search search = listUser.get(i);
			if (search != null) {
				UserBase user = search.getUserBase();
				if (user != null) {
					Image img = user.getImage();
					if (img != null) {
						String url = img.getImageUrl();
						if (!StringUtils.isEmpty(url)) {
							// The listener keeps the url and index so it can ignore responses for
							// other urls and retry the same one.
							getBitmap(url, new ImgImageListener(imgView, url,
									i));
						}
					}
					// A value of 1 means the user was already greeted: the completed icon is shown
					// and the listener is removed so no second request is sent.
					if (search.getIsSayHello() == 1) {
						sayHelloView
								.setImageResource(AppResourceIds.Drawable2.recommend_sayhello_complelted);
						sayHelloView.setOnClickListener(null);
					} else {
						sayHelloView.setOnClickListener(new SayHelloOnclick(i,
								user.getId()));
						sayHelloView
								.setImageResource(AppResourceIds.Drawable2.recommend_sayhello_default);
					}
				}
			}
		}
	}

	class SayHelloOnclick implements View.OnClickListener {

		private int position;
		private String userId;

		public SayHelloOnclick(int position, String userId) {
			this.position = position;
			this.userId = userId;
		}

		@Override
		public void onClick(View v) {

			// An empty id sends nothing and shows no dialog.
			if (!StringUtils.isEmpty(userId)) {
				ApiClient.getInstance().sayHello(
						new SayHelloRequest(userId, 14),
						SayHelloResponse.class, new ResponseListener() {

							@Override
							public void onResponeStart(String opr) {
								if (mActivity != null) {
									mActivity.showLoadingDialog("打招呼中...");
								}
							}

							@Override
							public void onLoading(String opr, long bytesWritten,
									long totalSize) {

							}

							@Override
							public void onSuccess(String opr, Object data) {
								// Only results for the say-hello operation that carry the expected
								// response type are handled.
								if ("/msg/sayHello".equals(opr)
										&& data instanceof SayHelloResponse) {
									SayHelloResponse shr = (SayHelloResponse) data;
									if (Logger.isDebug) {
										Logger.info("打招呼是否成功："
												+ shr.getIsSucceed());
									}
									// A value of 0 is a refusal: the dialog is dismissed and the
									// server's message is shown; changeStatus then changes
									// nothing, because it only acts on 1.
									if (shr.getIsSucceed() == 0) {
										if (mActivity != null) {
											mActivity.dismissLoadingDialog();
										}
										ToastUtil.showToast(shr.getMsg());
									}
									changeStatus(position, shr.getIsSucceed());
								}
							}

							@Override
							public void onFailure(String opr, Throwable ex,
									int errorNo, String content) {

								// The loading dialog is dismissed here and on a refusal; on success it is
								// replaced by the completion dialog in changeStatus when
								// isSayHello is 1.
								if (mActivity != null) {
									mActivity.dismissLoadingDialog();
								}
								ToastUtil.showToast(content);
							}
						});
			}
		}
	}

	class ImgImageListener implements ImageLoader.ImageListener {

		private ImageView imageView;
		private String url;
		private int position;
		/**
		 * Starts at 1 and counts failed attempts for this one url.
		 */
		private int againCount = 1;

		public ImgImageListener(ImageView avatarImageView, String url,
				int position) {
			this.imageView = avatarImageView;
			this.url = url;
			this.position = position;
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			if (error != null) {
				Logger.debug("position ===onErrorResponse== " + position
						+ " ===>> url ==== " + url);
				String msg = error.getMessage();
				if (StringUtils.isEmpty(msg)) {
					Throwable cause = error.getCause();
					if (cause != null) {
						cause.printStackTrace();
					} else {
						error.printStackTrace();
					}
				} else {
					Logger.debug("msg ==onErrorResponse=== " + msg);
				}
			}

			Logger.debug("msg ==onErrorResponse=== 重复下载  " + againCount + "次");
			// Retry the download a limited number of times
			if (againCount <= 3) {
				// Retries happen while the count is 1, 2 or 3, so a failing image is requested at
				// most four times.
				againCount++;
				getBitmap(url, this);
			}
		}

		@Override
		public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
			if (response != null) {
				String url_respones = response.getRequestUrl();
				boolean reset = false;
				// The listener belongs to one item, so a response for a different url must not
				// overwrite that item's avatar.
				if (url_respones.equals(url)) {
					reset = true;
				}

				if (imageView != null && reset) {
					Bitmap bitmap = response.getBitmap();
					// A null bitmap falls back to the same gender placeholder that bindData sets.
					if (bitmap != null) {
						imageView.setImageBitmap(bitmap);
					} else {
						User user = YYApplication.getInstance()
								.getUser();
						if (user != null) {
							if (user.getGender() == 0) {
								imageView.setImageResource(AppResourceIds.Drawable2.woman_user_icon_default);
							} else {
								imageView.setImageResource(AppResourceIds.Drawable2.man_user_icon_default);
							}
						}
					}
				}
			}
		}
	}

	private void getBitmap(String url, ImageLoader.ImageListener listener) {

		int maxW = 0;
		int maxH = 0;

		try {
			// The request size is 64 dp on each side; at a density of 2.0 that is 128 pixels.
			maxW = dipToPixels(64);
			maxH = maxW;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Fall back to the item dimensions when the dp conversion failed
		if (maxW == 0 || maxH == 0) {
			maxW = (int) getResources().getDimension(
					AppResourceIds.Dimen.yf_item_width);
			maxH = (int) getResources().getDimension(
					AppResourceIds.Dimen.yf_item_height);
		}

		if (Logger.isDebug) {
			Logger.debug(" imageLoader.get = maxW " + maxW + ", maxH " + maxH);
		}
		YYApplication.getInstance().getDiskImageLoader()
				.get(url, listener, maxW, maxH, true, 12f);
	}

	private int dipToPixels(int dimensionDp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dimensionDp, getResources().getDisplayMetrics());
	}

	public void onEventMainThread(SayHelloEvent event) {

		if (event instanceof SayHelloEvent) {
			if (!StringUtils.isEmpty(event.getUserId())) {
				int position = event.getPosition();
				Logger.debug("position ====onEventMainThread===== " + position);
				// Maps the event's flag to 1 or 0 so that greetings made elsewhere update this
				// strip through the same path, using the event's position as the index into this
				// strip.
				if (event.isSayHello()) {
					changeStatus(position, 1);
				} else {
					changeStatus(position, 0);
				}

			}
		}
	}

	private void changeStatus(int position, int isSayHello) {
		// Positions at or beyond the child count are ignored, for example a stale event after the
		// list has shrunk.
		if (layout != null && position < layout.getChildCount()) {
			View childView = layout.getChildAt(position);
			if (childView != null) {
				ImageView sayHelloView = (ImageView) childView
						.findViewById(AppResourceIds.Id.sayhello);
				if (sayHelloView != null) {
					if (isSayHello == 1) {
						// Records the greeting on the entry's UserBase so the model agrees with
						// the updated button.
						if (listUser != null && listUser.size() > 0) {
							Search s = listUser.get(position);
							s.getUserBase().setSayHello(true);
						}
						sayHelloView
								.setImageResource(AppResourceIds.Drawable2.recommend_sayhello_complelted);
						sayHelloView.setOnClickListener(null);
					}
				}
			}
		}

		// The completion dialog is shown for any result of 1, even when no item view could be
		// updated.
		if (isSayHello == 1 && mActivity != null) {
			mActivity.onCompleteLoadingDialog(getResources().getString(
					AppResourceIds.StringResourceIds.str_sayed_hello_message),
					getResources()
							.getDrawable(
									AppResourceIds.Drawable2.say_hello_completed_icon));
		}
	}

	/**
	 * The owner must call this, or the event bus keeps a reference to this view after it is gone.
	 */
	public void onDestroy() {
		EventBusHelper.getInstance().unregister(this);
	}
}
