/*
 * Lists the user's wishes, each row showing time, content and an avatar. The avatar is the current
 * user's image, read once when the adapter is created, so every row shows the same picture. A row
 * whose wish or wish user is null becomes an empty view.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.YYApplication;
import com.app.AppResourceIds;
import com.app.util.ToastUtil;
import com.app.model.Image;
import com.app.model.MyWish;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

public class MyWishListAdapter extends BaseAdapter {
	private ArrayList<MyWish> models = new ArrayList<MyWish>();
	private Context mContext;
	private MyWish myWish;
	
	// 默认头像
	private Bitmap defaultBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(),
			AppResourceIds.Drawable2.woman_user_round_icon_default);
	// loading
	private Bitmap loadingBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(),
			AppResourceIds.Drawable2.loading_user_icon_default);
	/**
	 * Read once at construction and shared by every row.
	 */
	final Image image=YYApplication.getInstance().getUser().getImage();
	
	public MyWishListAdapter(ArrayList<MyWish> models, Context mContext){
		this.models = models;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {

		// Null and empty lists both report zero rows.
		if (models == null || models.size() <= 0) {
			return 0;
		}
		return models.size();
	}

	@Override
	public Object getItem(int position) {

		return models == null || models.size() <= 0 ? null : models.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Kept in a field only to carry the current row. A null wish or user gets an empty row.
		myWish = models.get(position);
		if (myWish == null) {
			return new View(mContext);
		}
		if (myWish.getUserBase() == null) {
			return new View(mContext);
		}
		
		MyWishViewHolder holder;
		boolean isLoadIcon=false;// 头像是否设置过
		// The tag check also catches the empty views returned above, which carry no holder, so
		// they are never reused as rows.
		if (convertView == null || !(convertView.getTag() instanceof MyWishViewHolder)) {
			holder=new MyWishViewHolder();
			convertView = View.inflate(mContext, AppResourceIds.Layout.item_layout_my_wish_list,
					null);
			holder.ivIcon=(ImageView)convertView.findViewById(AppResourceIds.Id.iv_my_wish_icon);
			holder.tvTime=(TextView)convertView.findViewById(AppResourceIds.Id.tv_my_wish_time);
			holder.tvContent=(TextView)convertView.findViewById(AppResourceIds.Id.tv_my_wish_content);
			convertView.setTag(holder);
		}else {
			holder=(MyWishViewHolder)convertView.getTag();
		}
		// With a valid URL, the loading bitmap shows while a 60 by 60 load runs, and it is also
		// passed as the listener's other image. With no user image or an invalid URL, isLoadIcon
		// stays false and defaultBitmap is shown.
		if (image != null) {
			String avatarThumUrl = image.getThumbnailUrl();
			holder.ivIcon.setTag(avatarThumUrl);
			if (ToastUtil.isValid(avatarThumUrl)) {
				holder.ivIcon.setImageBitmap(loadingBitmap);
				YYApplication
						.getInstance()
						.getMemoryImageLoader()
						.loadImage(avatarThumUrl,
								ImageListeners.createImageListener(holder.ivIcon,
										loadingBitmap, loadingBitmap), 60, 60, true);
				isLoadIcon = true;
			}
		}
		if(!isLoadIcon){
			holder.ivIcon.setImageBitmap(defaultBitmap);
		}
		holder.tvTime.setText(myWish.getAdd_time());
		holder.tvContent.setText(myWish.getContent());
		
		return convertView;
	}
	
	private class MyWishViewHolder {
		public ImageView ivIcon;
		public TextView tvTime;
		public TextView tvContent;
	}

}
