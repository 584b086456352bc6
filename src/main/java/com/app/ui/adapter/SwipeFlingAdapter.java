/*
 * Feeds a swipeable card stack. Each card shows one Around entry's photos, name, a line of age,
 * height and work, up to three tags, and two like/dislike markers that start hidden. setData hands
 * over the list by reference. getView inflates or reuses a card, builds a SwipeFlingHolder from it
 * and passes the current entry to bindView, which fills every view. remove drops one entry and
 * notifies so the stack redraws, while setData does not notify.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.YYApplication;
import com.app.AppResourceIds;
import com.app.data.DataPool;
import com.app.util.ToastUtil;
import com.app.model.Around;
import com.app.model.Image;
import com.app.model.User;
import com.app.ui.adapter.viewholder.SwipeFlingHolder;
import com.app.widget.HotFixRecyclerView;
import com.yy.util.text.StringUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

/**
 * 滑动卡片的 Adapter
 */
public class SwipeFlingAdapter extends BaseAdapter {

	/** log TAG */
	public static final String TAG = "SwipeFlingAdapter";
	/** 内容集合 */
	private ArrayList<Around> userAs;
	/** 内容实体 */
	private Around userA;
	/** 上下文 */
	private final Context mContext;
	/** 数据池 */
	private final DataPool mPool;
	/** 默认头像 */
	private final Bitmap defaultBitmap;
	/** 圆形图标大小 */
	private final int roundAdius;
	/** 标签间距 */
	private final RecyclerView.ItemDecoration mTagDecoration = new RecyclerView.ItemDecoration() {
		// Spaces the tag chips in the horizontal tag row. Every chip gets 6dp above it, and every
		// chip after the first also gets 5dp on its left, so the row starts flush with its parent.
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			super.getItemOffsets(outRect, view, parent, state);

			// 设置item的间距
			outRect.top = ToastUtil.dipToPx(6);
			if (parent.getChildPosition(view) != 0) {
				outRect.left = ToastUtil.dipToPx(5);
			}

		}
	};

	/**
	 * @Title: SwipeFlingAdapter
	 * @Description: 构造方法
	 */
	public SwipeFlingAdapter() {
		super();
		roundAdius = 0;
		// The context comes from YYApplication.getInstance() rather than a caller, so this
		// adapter can be built with no arguments.
		mContext = YYApplication.getInstance();
		defaultBitmap = BitmapFactory.decodeResource(mContext.getResources(), AppResourceIds.Drawable2.man_user_icon_default);
		mPool = DataPool.getInstance();
	}

	@Override
	public int getCount() {
		// A list that was never set counts as empty, so the stack shows no cards.
		return userAs != null ? userAs.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a missing or empty list. For a non-empty list the position must be in
		// range.
		return userAs != null && userAs.size() != 0 ? userAs.get(position) : null;

	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions themselves, so they shift when remove deletes an earlier entry.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The entry is kept in the shared userA field and handed to bindView below.
		if (userAs != null) {
			userA = userAs.get(position);
		}// [end if]

		// Only a missing card is inflated, attached to parent for layout params only; a recycled
		// card is reused as it is.
		if (convertView == null) {

			convertView = (LayoutInflater.from(parent.getContext()))
					.inflate(AppResourceIds.Layout.swipefling_adapter_layout, parent, false);

		}// [end if]

		// A new holder is built on every call instead of being read back from the tag, so all the
		// view lookups run on each bind. The tag set below keeps the latest holder on the card.
		SwipeFlingHolder holder = new SwipeFlingHolder();
		holder.layout = (RelativeLayout) convertView.findViewById(AppResourceIds.Id.id_rl_swipe_bg);
		holder.llImageLeft = (ImageView) convertView.findViewById(AppResourceIds.Id.ll_image_left);
		holder.llImageRightOne = (ImageView) convertView.findViewById(AppResourceIds.Id.ll_image_right_one);
		holder.llImageRightTwo = (ImageView) convertView.findViewById(AppResourceIds.Id.ll_image_right_two);
		holder.llImageRightThree = (ImageView) convertView.findViewById(AppResourceIds.Id.ll_image_right_three);
		holder.idTvUserName = (TextView) convertView.findViewById(AppResourceIds.Id.id_tv_user_name);
		holder.idTvUserBaseInfo = (TextView) convertView.findViewById(AppResourceIds.Id.id_tv_user_base_info);
		holder.hotFixRecyclerView = (HotFixRecyclerView) convertView.findViewById(AppResourceIds.Id.id_tv_user_base_tag);
		holder.swipeflingLike = (ImageView) convertView.findViewById(AppResourceIds.Id.id_iv_swipefling_like);
		holder.swipeflingDislike = (ImageView) convertView.findViewById(AppResourceIds.Id.id_iv_swipefling_dislike);

		bindView(holder, userA);

		convertView.setTag(holder);

		return convertView;
	}// [end getView]

	/**
	 * 
	 * @Title: bindView
	 * @Description: 绑定数据到ViewHolder
	 * @param holder
	 *            ViewHolder
	 * @param userA
	 *            Around
	 * @return void
	 */
	private void bindView(SwipeFlingHolder holder, Around userA) {
		// 用户信息
		User user = userA.getUser();

		// The background is set again on each bind, so a reused card starts from the same frame.
		holder.layout.setBackgroundDrawable(mContext.getResources().getDrawable(
				AppResourceIds.Drawable2.search_yuan_fen_seek_frame_bg));

		// 用户相册
		ArrayList<Image> photoList = userA.getListImage();
		// With no album, the user's profile image stands in as the only photo, so the left slot
		// still gets a picture.
		if (photoList == null || photoList.size() == 0) {

			photoList = new ArrayList<Image>();
			photoList.add(user.getImage());

		}// [end if]

		// All four slots are cleared first, so a reused card does not keep photos from the entry
		// it showed before.
		holder.llImageLeft.setImageDrawable(null);
		holder.llImageRightOne.setImageDrawable(null);
		holder.llImageRightTwo.setImageDrawable(null);
		holder.llImageRightThree.setImageDrawable(null);

		// Index i picks the slot: 0 is the left slot, 1 to 3 are the right column, and the loop
		// stops at the fifth photo. A null photo is skipped but still uses its index. For example,
		// [a, null, b] fills the left slot and the second right slot and leaves the first right
		// slot empty.
		for (int i = 0; i < photoList.size(); i++) {

			Image photo = photoList.get(i);

			if (photo == null) {
				continue;
			}// [end if]

			// Set Photo
			if (i == 0) {
				setImage(photo, holder.llImageLeft);
			} else if (i == 1) {
				setImage(photo, holder.llImageRightOne);
			} else if (i == 2) {
				setImage(photo, holder.llImageRightTwo);
			} else if (i == 3) {
				setImage(photo, holder.llImageRightThree);
			} else {
				break;
			}// [end If]

		}// [end for]

		// 用户昵称
		String nickName = user.getNickName();
		if (!StringUtils.isEmpty(nickName)) {
			holder.idTvUserName.setText(nickName);
		}// [end if]

		// 年龄 身高 职业
		StringBuilder sb = new StringBuilder();
		int age = user.getAge();
		if (!StringUtils.isEmpty(String.valueOf(age))) {

			sb.append(age).append("岁").append(" ");

		}// [end if]

		// Height is parsed as an integer for the zero check and added only when present and
		// non-zero; for example, "170" appends "170cm ".
		String height = user.getHeight();
		if (!StringUtils.isEmpty(height) && Integer.valueOf(height).intValue() != 0) {

			sb.append(height).append("cm").append(" ");

		}// [end if]

		String work = user.getWork();
		// Empty or "0" work is left out. "6" maps to a fixed label, and any other code is looked
		// up in the DataPool work table.
		if ((StringUtils.isEmpty(work) || work.equals("0"))) {

		} else {

			if (work.equals("6")) {
				work = "政府机关";
			} else {
				work = mPool.getValue(mPool.getWorkData(), work);
			}
			sb.append(work).append(" ");

		}// [end if]

		// 设置基本信息
		holder.idTvUserBaseInfo.setText(sb);

		// 个人标签
		ArrayList listLable = user.getListLable();
		// Without labels the tag adapter is cleared, so a reused card does not show the tags of an
		// earlier entry.
		if (listLable != null && listLable.size() > 0) {

			// 设置标签
			LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false);
			holder.hotFixRecyclerView.setLayoutManager(layoutManager);
			// The shared decoration is removed before it is added, so reused views keep a single one.
			holder.hotFixRecyclerView.removeItemDecoration(mTagDecoration);
			holder.hotFixRecyclerView.addItemDecoration(mTagDecoration);

			// A new tag adapter is built on each bind. Lists longer than three are cut to their
			// first three labels, so five labels show only labels 0, 1 and 2.
			AroundPersonInfoLableAdapter adapter = new AroundPersonInfoLableAdapter(mContext);
			if (listLable.size() > 3) {
				ArrayList labels = new ArrayList<>();
				for (int i = 0; i < 3; i++) {
					labels.add(listLable.get(i));
				}
				adapter.setData(labels);
			} else {
				adapter.setData(listLable);
			}
			holder.hotFixRecyclerView.setAdapter(adapter);
			adapter.notifyDataSetChanged();

		} else {
			holder.hotFixRecyclerView.setAdapter(null);
		}// [end if]

		// Both swipe markers are set to alpha 0 on every bind, so a card reused after a swipe
		// starts with them invisible. View.setAlpha exists only from Honeycomb on, so older
		// devices go through the nineoldandroids helper.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			holder.swipeflingLike.setAlpha(0);
			holder.swipeflingDislike.setAlpha(0);
		} else {
			com.nineoldandroids.view.ViewHelper.setAlpha(holder.swipeflingLike, 0);
			com.nineoldandroids.view.ViewHelper.setAlpha(holder.swipeflingDislike, 0);
		}

	}// [end bindView]

	/**
	 * 
	 * @Title: setImage
	 * @Description: 设置图片
	 * @param photo
	 *            Photo
	 * @param imageView
	 *            ImageVieww
	 * @return void
	 */
	private void setImage(Image photo, ImageView imageView) {

		// 获取照片连接
		String imageUrl = getPhotoUrl(photo);
		// A photo with no URL loads nothing and its slot stays cleared. Otherwise the request asks
		// for the view's measured width and height.
		if (!StringUtils.isEmpty(imageUrl)) {

			// 限定宽高加载
			YYApplication.getInstance().getMemoryImageLoader().loadImage(imageUrl,
					ImageListeners.createImageListener(imageView, null, null),
					imageView.getMeasuredWidth(),
					imageView.getMeasuredHeight());

		}// [end if]

	}// [end setImage]

	/**
	 * 
	 * @Title: getPhotoUrl
	 * @Description: 获取照片链接
	 * @param photo
	 *            Photo
	 * @return String
	 */
	private String getPhotoUrl(Image photo) {
		String photoUrl = "";
		// Prefers the full image URL and falls back to the thumbnail. A null photo gives an empty
		// string, which setImage skips.
		if (photo != null) {
			photoUrl = photo.getImageUrl();
			if (StringUtils.isEmpty(photoUrl)) {
				photoUrl = photo.getThumbnailUrl();
			}// [end if]
		}// [end if]
		return photoUrl;
	}// [end getPhotoUrl]

	/**
	 * 
	 * @Title: setData
	 * @Description: 设置 数据
	 * @param userAs
	 * @return void
	 */
	public void setData(ArrayList<Around> userAs) {
		this.userAs = userAs;
	}// [end setData]

	/**
	 * 
	 * @Title: remove
	 * @Description: 移除指定位置的 Item
	 * @param position
	 *            position
	 * @return void
	 */
	public void remove(int position) {
		// Positions outside the list are ignored. A valid one is removed from the caller's own
		// list, since setData keeps that list by reference, and then the stack is refreshed.
		if (position > -1 && position < userAs.size()) {
			userAs.remove(position);
			this.notifyDataSetChanged();
		}// [end if]
	}// [end remove]

}// [end class]
