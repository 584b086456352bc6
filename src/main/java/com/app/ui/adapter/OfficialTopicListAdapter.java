/*
 * Shows an official topic's tweets in a ListView. Each row shows the avatar, nickname, age and
 * province, time, expandable text, a horizontal strip of images and a like button. setData fills
 * or appends to the list, updateTweet copies counters from a changed copy of a tweet, and getView
 * hands every row to bindDataItem. Clicks lead out of the list: the avatar opens the member's
 * space, an image opens a full-screen preview, and the like button marks the tweet and plays a
 * bubble animation. All activities are started from the application context with the new-task
 * flag.
 */
package com.app.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Area;
import com.app.model.Image;
import com.app.model.Tweet;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.ui.activity.ImagePreviewActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.BubbleView;
import com.app.widget.expandabletextview.ExpandableTextView;
import com.wbtech.ums.UmsAgent;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

public class OfficialTopicListAdapter extends BaseAdapter {

	/**
	 * 默认头像
	 */
	private Bitmap defaultBitmap;
	/**
	 * Stays null until setData first receives a non-empty list.
	 */
	private ArrayList<Tweet> listTweets;
	private Drawable btnDynamicPraiseDraw;
	private Drawable btnDynamicPraiseFocDraw;
	private User currentUser;

	private int defaultWidth;
	private int defaultHeight;
	/**
	 * Remembers, per row position, whether the expandable text is collapsed, so a row keeps that
	 * state when its view is reused.
	 */
	private SparseBooleanArray mCollapsedStatus;
	/**
	 * 图片尺寸
	 */
	private int image3Witdth;

	public OfficialTopicListAdapter() {

		// A stored gender of 1 selects the male round default avatar; any other value selects the
		// female one.
		if (AppPreferences.getInstance().getGender() == 1) {

			defaultBitmap = BitmapFactory.decodeResource(YYApplication.getInstance().getResources(), AppResourceIds.Drawable2.man_user_round_icon_default);
		} else {

			defaultBitmap = BitmapFactory.decodeResource(YYApplication.getInstance().getResources(), AppResourceIds.Drawable2.woman_user_round_icon_default);
		}

		// 60 dp converted to pixels for the current screen density.
		image3Witdth = (int) BitmapUtils.applyDimension(YYApplication.getInstance(), TypedValue.COMPLEX_UNIT_DIP, 60f);
		mCollapsedStatus = new SparseBooleanArray();
		currentUser = YYApplication.getInstance().getUser();
		// 点赞图标
		btnDynamicPraiseDraw = YYApplication.getInstance().getResources().getDrawable(AppResourceIds.Drawable2.btn_dynamic_praise_selector);
		// The two like-button icons that bindDataItem swaps according to each tweet's like state.
		btnDynamicPraiseFocDraw = YYApplication.getInstance().getResources().getDrawable(AppResourceIds.Drawable2.dynamic_praise_foc_icon);
	}

	/*
	 * 刷新数据
	 */
	public void setData(ArrayList<Tweet> arraylist) {
		// The one-argument form always refreshes, replacing the current contents.
		setData(arraylist, true);
	}

	/*
	 * @param isRefresh
	 *            是否刷新数据 true 刷新 false 分页加载
	 */
	public void setData(ArrayList<Tweet> arraylist, boolean isRefresh) {

		// A null or empty list is ignored entirely, so a refresh that returns nothing keeps the
		// old rows. Otherwise, isRefresh true clears the list before adding, and false appends a
		// page.
		if (arraylist != null && arraylist.size() > 0) {
			if (listTweets == null) {
				listTweets = new ArrayList<Tweet>();
			}
			if (isRefresh) {
				listTweets.clear();
			}
			listTweets.addAll(arraylist);
		}
	}

	/*
	 * 更新列表中对应动态的状态
	 */
	public void updateTweet(Tweet tweet) {

		// Copies the like flag, like count, comment count and selection flag onto the first tweet
		// with the same id, then redraws. Each t.getId() must be non-null, since equals is called
		// on it.
		if (listTweets != null && tweet != null) {

			for (Tweet t : listTweets) {
				if (t != null && t.getId().equals(tweet.getId())) {

					t.setIsPraise(tweet.getIsPraise());
					t.setPraiseNum(tweet.getPraiseNum());
					t.setCommentNum(tweet.getCommentNum());
					t.setIsSelect(tweet.getIsSelect());

					notifyDataSetChanged();
					break;
				}
			}
		}
	}

	@Override
	public int getCount() {
		return listTweets != null ? listTweets.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return listTweets != null ? listTweets.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {

			holder = new ViewHolder();
			convertView = View.inflate(YYApplication.getInstance(), AppResourceIds.Layout.offcial_topic_item_layout, null);
			holder.selectIv = (ImageView) convertView.findViewById(AppResourceIds.Id.new_thing_selected_iv);
			holder.userPhoto = (ImageView) convertView.findViewById(AppResourceIds.Id.user_photo);
			holder.userName = (TextView) convertView.findViewById(AppResourceIds.Id.user_name);
			holder.userAge = (TextView) convertView.findViewById(AppResourceIds.Id.user_age);
			holder.timeTv = (TextView) convertView.findViewById(AppResourceIds.Id.user_time);
			holder.textTv = (ExpandableTextView) convertView.findViewById(AppResourceIds.Id.more_view);
			holder.recyclerView = (RecyclerView) convertView.findViewById(AppResourceIds.Id.recycler_view);
			holder.sayHelloView = (TextView) convertView.findViewById(AppResourceIds.Id.chat_view);
			holder.bubbleView = (BubbleView) convertView.findViewById(AppResourceIds.Id.floating_heart_view);
			holder.lineView = (View) convertView.findViewById(AppResourceIds.Id.line_2);
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();

		}

		// Runs for new and reused views alike, so each field bindDataItem sets must also be reset
		// there.
		bindDataItem(holder, position, convertView);

		return convertView;
	}

	private void bindDataItem(ViewHolder holder, final int position, View convertView) {

		final Tweet obj = (Tweet) getItem(position);

		if (obj != null) {

			// Hidden first and shown only for a goods tweet, so a reused row does not keep the
			// badge.
			holder.selectIv.setVisibility(View.GONE);

			if (obj.isTweetGoods()) {
				holder.selectIv.setVisibility(View.VISIBLE);
			}

			UserBase userBase = obj.getUserBase();
			if (userBase != null) {

				// 头像
				setUserHeadPhoto(holder.userPhoto, userBase);

				String nickName = userBase.getNickName();
				if (!StringUtils.isEmpty(nickName)) {

					holder.userName.setText(nickName);
				} else {

					holder.userName.setText("");
				}

				// For example, age 25 with an area gives "25岁" plus two spaces and the province
				// name; without an area, the label is not set on this bind.
				String age = userBase.getAge() + "岁";
				Area area = userBase.getArea();

				if (area != null) {
					age += "  " + area.getProvinceName();
					holder.userAge.setText(age);
				}

				// 发布信息时间
				String dynamicTime = obj.getTime();
				if (!StringUtils.isEmpty(dynamicTime)) {

					dynamicTime = DateUtils.formatTweetTime(dynamicTime);
					holder.timeTv.setText(dynamicTime);
				}

				// Text is cleared and hidden on every bind, then shown only for non-blank text,
				// with the collapsed state looked up by row position.
				holder.textTv.setText("");
				holder.textTv.setVisibility(View.GONE);
				holder.textTv.setClickable(false);

				// A tweet without text leaves the text view hidden.
				String text = obj.getText() != null ? obj.getText().trim() : "";

				if (!StringUtils.isEmpty(text)) {

					holder.textTv.setText(text, mCollapsedStatus, position);
					holder.textTv.setVisibility(View.VISIBLE);
				}
				ArrayList<Image> imageList = obj.getListImage();

				if (imageList != null && imageList.size() > 0) {

					holder.recyclerView.setVisibility(View.VISIBLE);

					// A fresh horizontal layout manager and image adapter are built on each bind,
					// so a reused row starts from this tweet's images.
					LinearLayoutManager manager = new LinearLayoutManager(YYApplication.getInstance());

					manager.setOrientation(LinearLayoutManager.HORIZONTAL);

					holder.recyclerView.setLayoutManager(manager);

					holder.recyclerView.setHasFixedSize(true);

					final YuanFenV13RecyclerViewAdapter adapter = new YuanFenV13RecyclerViewAdapter(1, imageList);

					// 设置数据的position
					adapter.setParentPosition(position);
					holder.recyclerView.setAdapter(adapter);

					adapter.setOnItemListener(new ItemListener() {

						@Override
						public void onItemClick(View view, final int itemPosition) {

							// The clicked thumbnail's size goes to the preview along with the
							// index and the adapter's full image list.
							int width = view.getWidth();
							int height = view.getHeight();

							showBigImagePreview(itemPosition, (ArrayList<Image>) adapter.getList(), width, height);

						}
					});
				} else {

					holder.recyclerView.setVisibility(View.GONE);
				}
			}

			// A value of 1 means already liked: the focused icon is shown and the button is
			// disabled. Any other value enables it and attaches a new PraiseClick bound to this
			// row's tweet and bubble view.
			if (obj.getIsSayHello() == 1) {
				holder.sayHelloView.setCompoundDrawablesWithIntrinsicBounds(btnDynamicPraiseFocDraw, null, null, null);
				holder.sayHelloView.setText("已点赞");
				holder.sayHelloView.setEnabled(false);
			} else {
				holder.sayHelloView.setCompoundDrawablesWithIntrinsicBounds(btnDynamicPraiseDraw, null, null, null);
				holder.sayHelloView.setText("点个赞");
				holder.sayHelloView.setEnabled(true);
				holder.sayHelloView.setOnClickListener(new PraiseClick(holder.sayHelloView, holder.bubbleView, obj));
			}
		}
	}

	/**
	 * Holds the tweet and the row views captured at bind time; a click changes only that tweet
	 * object.
	 */
	private class PraiseClick implements View.OnClickListener {

		private TextView textView;
		private BubbleView bubbleView;
		private Tweet dynamic;

		public PraiseClick(TextView mTextView, BubbleView mBubbleView, Tweet dynamic) {
			this.textView = mTextView;
			this.bubbleView = mBubbleView;
			this.dynamic = dynamic;
		}

		@Override
		public void onClick(View v) {

			ToastUtil.showToast("点赞成功");

			// Only the local tweet is marked here. notifyDataSetChanged then rebinds the rows, so
			// this button switches to the disabled liked state.
			dynamic.setIsSayHello(1);

			notifyDataSetChanged();
			// 点赞效果

			if (bubbleView != null) {
				bubbleView.setVisibility(View.VISIBLE);
				bubbleView.reset();
				// 1000 ms run, hearts 38 dp across converted to pixels, at most 5 hearts, started
				// within the bubble view's current size.
				bubbleView.setDuration(1000);
				bubbleView.setHeartSize(ToastUtil.dpToPx(38.0F));
				bubbleView.setMaxHeartNum(5);
				bubbleView.startAnimation(bubbleView.getWidth(), bubbleView.getHeight());
			}
		}
	}

	private void setUserHeadPhoto(ImageView imageView, UserBase userBase) {

		if (userBase != null) {

			// The user is stored under a keyed tag, so the click handler reads whichever user the
			// view holds at click time rather than a captured variable.
			imageView.setTag(AppResourceIds.Id.tag_obj, userBase);

			// 不是私密等级的用户可以查看空间详情页面
			if (userBase.getIsLock() != 1) {

				imageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						UserBase obj = (UserBase) v.getTag(AppResourceIds.Id.tag_obj);

						// The lock level is checked again at click time; a value of 1 opens
						// nothing.
						if (obj != null && obj.getIsLock() != 1) {

							// 个人空间页面
							Intent intent = new Intent(YYApplication.getInstance(), MemberSpaceActivity.class);
							// Required because the activity is started from the application
							// context rather than an activity.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.putExtra("userBase", obj);
							intent.putExtra("from", UmsAgent.getPageId());
							YYApplication.getInstance().startActivity(intent);
						}
					}
				});
			}

			Image image = userBase.getImage();
			if (image != null) {
				String imageUrl = image.getThumbnailUrl();
				// The plain tag holds the requested URL and is separate from the keyed tag above.
				// With no image, this tag is cleared and the default avatar is shown.
				imageView.setTag(imageUrl);
				YYApplication.getInstance().getAvatarImageLoader().loadImage(imageUrl, ImageListeners.getImageListener(imageView, defaultBitmap, defaultBitmap), imageView.getWidth(),
						imageView.getHeight(), true);
			} else {
				imageView.setTag(null);
				imageView.setImageBitmap(defaultBitmap);
			}
		}
	}

	/**
	 * One per inflated row, set as that row's tag in getView.
	 */
	class ViewHolder {

		RecyclerView recyclerView;
		TextView userAge;
		TextView userName;
		TextView timeTv;
		TextView sayHelloView;
		BubbleView bubbleView;
		ExpandableTextView textTv;
		ImageView userPhoto;
		ImageView selectIv;
		View lineView;
	}

    /*
     * 显示大图预览
     * 
     * @param position 当前条目
     * 
     * @param listImage 图片列表
     */
	private void showBigImagePreview(int position, ArrayList<Image> listImage, int width, int height) {

		// Started from the application context, which is what the new-task flag below is for.
		Intent intent = new Intent(YYApplication.getInstance(), ImagePreviewActivity.class);

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 不添加可能会出现异常

		intent.putExtra("extra_open_anim_in", AppResourceIds.Anims.zoom_enter);

		intent.putExtra("extra_close_anim_out", AppResourceIds.Anims.zoom_exit);

		// imagePosition indexes into listImage, and the size is that of the clicked thumbnail.
		intent.putExtra("imagePosition", position);
		intent.putExtra("imageWidth", width);
		intent.putExtra("imageHeight", height);
		intent.putExtra("userTweetDetailsActivity", true);
		intent.putExtra("listImage", listImage);

		YYApplication.getInstance().startActivity(intent);

	}

}
