/*
 * Shows the list of users returned by the getMsgRecUser request. onCreate sets the layout,
 * configures the action bar, starts the request, and then binds an initially empty adapter to the
 * list. When the response arrives, httpRespone replaces the adapter's list with the returned
 * Search items and refreshes it; on failure it shows a toast. Both paths close the loading dialog
 * that onResponeStart opened. Tapping a row opens MemberSpaceActivity for that row's UserBase, and
 * closing the screen posts a RefreshMsgBoxAdvertEvent.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.RefreshMsgBoxAdvertEvent;
import com.app.model.Area;
import com.app.model.Image;
import com.app.model.Search;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.response.GetMsgRecUserResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.viewflow.SayHelloView;
import com.yy.ui.BaseActivity;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

/**
 * 谁喜欢我
 * 
 */
public class IsYourFavoriteActivity extends YYBaseActivity {

	private ListView listView;
	private User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResourceIds.Layout.activity_is_your_like);
		user = (User) getIntent().getSerializableExtra("userBase");
		initActionBarView();
		// The request is issued before initData creates the adapter that httpRespone.onSuccess
		// writes into.
		getIsYourFavorite();
		listView = (ListView) findViewById(AppResourceIds.Id.list_view);
		// A null divider removes the separator lines between rows.
		listView.setDivider(null);
		initData();
	}

	/**
	 * Shared callback for the single getMsgRecUser call. It drives the loading dialog and feeds
	 * the adapter.
	 */
	ResponseListener httpRespone = new ResponseListener() {
		@Override
		public void onSuccess(String apiName, Object response) {
			if (response != null && response instanceof GetMsgRecUserResponse) {
				GetMsgRecUserResponse gmru = (GetMsgRecUserResponse) response;
				ArrayList<Search> mList = gmru.getListUser();
				// A null or empty list leaves the adapter's current data in place, which at first
				// is the empty list from its constructor, so the list simply stays as it was.
				if (null != mList && mList.size() > 0) {
					// setData stores this same ArrayList reference, so later writes to the list
					// from the say-hello callback change the response's list too.
					adapter.setData(mList);
					adapter.notifyDataSetChanged();
				}
			}
			dismissLoadingDialog();
		}

		@Override
		public void onResponeStart(String apiName) {
			showLoadingDialog("正在加载中...");
		}

		@Override
		public void onLoading(String apiName, long count, long current) {

		}

		@Override
		public void onFailure(String apiName, Throwable error, int errorNo,
				String strMsg) {
			// The server's message is preferred; the fixed fallback text is shown only when strMsg
			// is null or empty.
			if (!StringUtils.isEmpty(strMsg)) {
				ToastUtil.showToast(strMsg);
			} else {
				ToastUtil.showToast("加载失败");
			}
			dismissLoadingDialog();
		}

	};

	private void getIsYourFavorite() {
		ApiClient.getInstance().getMsgRecUser(GetMsgRecUserResponse.class,
				httpRespone);
	}

	private void initActionBarView() {

		ActionBarFragment actionBar = (ActionBarFragment) getSupportFragmentManager()
				.findFragmentById(AppResourceIds.Id.action_bar_fragment);

		// Only the back button is shown; the right-hand button is hidden.
		actionBar.setRightVisibility(View.GONE);
		actionBar.setTitle(getText(
				AppResourceIds.StringResourceIds.str_is_yout_like_me_title)
				.toString());
		actionBar.setLeftButton(
				AppResourceIds.Drawable2.btn_back_selector,
				new ActionBarFragment.LeftClickListener() {

					@Override
					public void onClick(View view) {
						com.wbtech.ums.UmsAgent.onEvent(mContext, "btnBack");
						IsYourFavoriteActivity.this.finish();

					}
				});

	}

	@Override
	protected void onDestroy() {
		// 刷新活动广告条
		EventBusHelper.getInstance().post(new RefreshMsgBoxAdvertEvent());
		super.onDestroy();
	}

	private IsYourFavoriteAdapter adapter;

	private void initData() {
		// The adapter is created only once, so calling initData again reuses the existing data
		// instead of resetting it.
		if (adapter == null) {
			adapter = new IsYourFavoriteAdapter(this);
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {

				com.wbtech.ums.UmsAgent.onEvent(mContext, "listItemClick");
				// The position is re-read through the list's own adapter, and a null item is
				// skipped so that nothing opens.
				if (parent.getAdapter() != null
						&& parent.getAdapter().getItem(position) != null) {
					Search search = (Search) parent.getAdapter()
							.getItem(position);
					if (null != search) {
						Intent intent = new Intent(IsYourFavoriteActivity.this,
								MemberSpaceActivity.class);
						// The row's UserBase is passed under the same "userBase" key that this
						// screen reads, together with the row position and the current page id as
						// "from".
						intent.putExtra("userBase", search.getUserBase());
						intent.putExtra("position", position);
						intent.putExtra("from", com.wbtech.ums.UmsAgent.getPageId());
						startActivity(intent);
					}
				}
			}
		});
	}

	/**
	 * Backs the list with an ArrayList of Search items. Each row shows the avatar, the nickname, a
	 * combined age/height/region line and a say-hello control.
	 */
	class IsYourFavoriteAdapter extends BaseAdapter {

		private ArrayList<Search> isYourArr;
		BaseActivity activity;
		/**
		 * Decoded once per adapter and reused as the placeholder for every row whose image is
		 * missing or still loading.
		 */
		final Bitmap defaultBitmap;// 显示正在加载中默认图标

		/**
		 * Only swaps the list reference; the caller must call notifyDataSetChanged afterwards.
		 */
		public void setData(ArrayList<Search> data) {
			isYourArr = data;
		}

		public IsYourFavoriteAdapter(BaseActivity activity) {
			this.activity = activity;
			isYourArr = new ArrayList<Search>();
			defaultBitmap = android.graphics.BitmapFactory.decodeResource(
					activity.getResources(), AppResourceIds.Drawable2.user_icon_default);
		}

		@Override
		public int getCount() {
			return isYourArr.size();
		}

		@Override
		public Object getItem(int position) {
			return isYourArr.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewHolder viewHolder;
			// Holder pattern: the child views are looked up once per inflated row and are then
			// read back from the tag when the row is recycled.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = View.inflate(activity,
						AppResourceIds.Layout.activity_is_your_favorite_item,
						null);
				viewHolder.userImg = (ImageView) convertView
						.findViewById(AppResourceIds.Id.user_icon);
				viewHolder.nickNameTextView = (TextView) convertView
						.findViewById(AppResourceIds.Id.nick_name);
				viewHolder.descTextView = (TextView) convertView
						.findViewById(AppResourceIds.Id.desc_text_view);
				viewHolder.sayHelloView = (SayHelloView) convertView
						.findViewById(AppResourceIds.Id.search_list_item_user_hello);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			Search s = isYourArr.get(position);
			// A null entry, or one without a UserBase, leaves the row's views untouched, so a
			// recycled row keeps its previous contents.
			if (null != s && s.getUserBase() != null) {
				UserBase user = s.getUserBase();
				setUserHeadPhoto(viewHolder.userImg, user);
				viewHolder.nickNameTextView.setText(user.getNickName());
				int age = user.getAge();
				// The description is built piece by piece. For example, age 25, height "170" and
				// province "A", city "B" with an empty area name give "25岁 170cm AB". Missing
				// parts are skipped, and the region names are joined with no separator.
				String descStr = "";
				if (age != 0)
					descStr = age + "岁 ";
				String height = user.getHeight();
				// A height of "0" is treated as unknown, the same as an empty value.
				if (!TextUtils.isEmpty(height) && !height.equals("0"))
					descStr += height + "cm ";
				if (user.getArea() != null) {
					Area area = user.getArea();
					String value = "";
					if (!TextUtils.isEmpty(area.getProvinceName()))
						value = area.getProvinceName();
					if (!TextUtils.isEmpty(area.getCityName()))
						value += area.getCityName();
					if (!TextUtils.isEmpty(area.getAreaName()))
						value += area.getAreaName();
					if (!TextUtils.isEmpty(value))
						descStr += value;
				}
				viewHolder.descTextView.setText(descStr);
				viewHolder.sayHelloView.setUserData(position, user, activity, 12);
				// A new listener is attached on every bind. It captures isYourArr, so it updates
				// whatever list the adapter holds when it fires.
				viewHolder.sayHelloView.setOnCompleteListener(new SayHelloView.OnCompleteListener() {

					@Override
					public void onSuccess(int position, UserBase result) {
						com.wbtech.ums.UmsAgent.onEvent(mContext, "sayHello");
						// The bounds check protects against a position that no longer exists
						// because the list was replaced or shortened after the row was bound.
						if (isYourArr.size() > position && result != null) {
							Search s = isYourArr.get(position);
							// The entry is updated in place without notifyDataSetChanged, so the
							// change shows up only the next time the row is bound.
							s.setUserBase(result);
						}
					}
				});
			}
			return convertView;
		}

		class ViewHolder {
			ImageView userImg;
			TextView nickNameTextView;
			TextView descTextView;
			SayHelloView sayHelloView;
		}

		/**
		 * Picks the avatar source. Without an Image or a thumbnail URL, the default bitmap is
		 * shown and the tag is cleared. Otherwise, the URL is tagged and a rounded image is loaded
		 * from the disk loader.
		 */
		private void setUserHeadPhoto(ImageView imgView, UserBase user) {
			if (user == null || user.getImage() == null) {
				imgView.setTag("");
				imgView.setImageBitmap(defaultBitmap);
				return;
			}
			Image userImage = user.getImage();
			// The target size is taken from the layout params; a match_parent or wrap_content
			// setting arrives here as its negative constant and is passed on unchanged.
			int default_userImage_witth = imgView.getLayoutParams().width;
			int default_userImage_height = imgView.getLayoutParams().height;
			// Load the thumbnail only when its url is not empty.
			String imgUrl = userImage.getThumbnailUrl();

			if (!StringUtils.isEmpty(imgUrl)) {
				// Tagging the view with its url lets the image listener tell whether a recycled
				// row still wants this image; with an empty url the default image is shown.
				imgView.setTag(imgUrl);
				YYApplication.getInstance()
						.getDiskImageLoader()
						.loadRoundImage(imgUrl,
								ImageListeners.createImageListener(imgView,
										defaultBitmap, defaultBitmap),
								default_userImage_witth,
								default_userImage_height, true, 12.0F);
			} else {
				imgView.setTag("");
				imgView.setImageBitmap(defaultBitmap);
			}
		}

	}
}
