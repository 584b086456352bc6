/*
 * Lists message boxes from users, binding each row's avatar, nickname, wish marker and an age and
 * place summary. setData appends into an internal list and clearData empties it. removeData first
 * asks MessageStore to clear the perfect state for that row's user, and removes the row and
 * redraws only in the save callback. Tapping an avatar opens the member space with both the user
 * and its message box.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.model.Area;
import com.app.model.Image;
import com.app.model.MsgBox;
import com.app.model.UserBase;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;
import java.util.List;

public class ReceivePerfectObjectAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Created lazily by setData; until then getCount returns 0 and getItem returns null.
	 */
	private List<MsgBox> result;
	private Bitmap loadingBitmap = null;
	private Bitmap defaultBitmap = null;

	public ReceivePerfectObjectAdapter(Context context) {
		mContext = context;
		
		loadingBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.loading_user_icon_default);
		// The fallback avatar is fixed at construction from the stored gender: 0 picks the woman
		// drawable, any other value the man drawable.
		if (AppPreferences.getInstance().getGender() == 0) {
			defaultBitmap =BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.woman_user_round_icon_default);
		} else {
			defaultBitmap =BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.man_user_round_icon_default);
		}
	}

	public void setData(List<MsgBox> msgBoxes) {
		if (result == null) {
			result = new ArrayList<MsgBox>();
		}
		if (msgBoxes != null) {
			result.addAll(msgBoxes);
		}
	}
	
	public void removeData(final int position) {
		// Positions past the end, null rows and rows without a user are ignored, and nothing is
		// cleared.
		if(result != null && result.size() > 0 && position < result.size()){
			MsgBox msgBox = result.get(position);
			if(msgBox != null){
				final UserBase userBase = msgBox.getUserBase();
				if(userBase != null){
					final MessageStore db = MessageStore.getInstance();
					db.clearPerfectState(userBase.getId(),new MessageStore.SaveCallback(){
	
						@Override
						public void onSaveOk() {
							// Removal waits for the store, so the list changes only after the
							// perfect state is cleared; it uses the position captured when
							// removeData was called.
							result.remove(position);
							notifyDataSetChanged();
						}
					});
				}
			}
		}
	}

	public void clearData() {
		if (result != null) {
			result.clear();
		}
	}

	private int dipToPixels(int dipValue) {
		Resources r = mContext.getResources();
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dipValue, r.getDisplayMetrics());
	}

	@Override
	public int getCount() {
		return (result != null && result.size() > 0) ? result.size() : 0;
	}

	@Override
	public MsgBox getItem(int position) {
		return (result != null && result.size() > 0) ? result.get(position)
				: null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(mContext, AppResourceIds.Layout.receive_perfect_obj_chat_message_layout,
					null);
			viewHolder.userIcon = (ImageView) convertView.findViewById(AppResourceIds.Id.user_icon);
			viewHolder.userNameTextView = (TextView) convertView.findViewById(AppResourceIds.Id.user_name);
			viewHolder.descTextView = (TextView) convertView.findViewById(AppResourceIds.Id.desc_text_view);
			viewHolder.imgLook = (TextView) convertView.findViewById(AppResourceIds.Id.img_look);
			viewHolder.wishMsgIcon = (ImageView) convertView.findViewById(AppResourceIds.Id.wish_msg_icon);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		MsgBox resultItem = getItem(position);

		if (resultItem != null) {
			UserBase fromUserBase = resultItem.getUserBase();
			//是否含有心愿队列
			int hasWishMsg = resultItem.getHasWishMsg();
			if (fromUserBase != null) {
				viewHolder.userNameTextView
						.setText(fromUserBase.getNickName());
				boolean isImageLoading = false;
				Image image = fromUserBase.getImage();
				if (image != null) {
					String imageUrl = image.getThumbnailUrl();
					viewHolder.userIcon.setTag(imageUrl);
					String url = imageUrl;
					if (ToastUtil.isUrlValid(url)) {
						viewHolder.userIcon.setImageBitmap(loadingBitmap);
						// Thumbnails are requested at 50 by 50 dp converted to pixels, for example
						// 100 by 100 px at density 2.0.
						YYApplication.getInstance().getMemoryImageLoader().loadImage(url, ImageListeners.createImageListener(viewHolder.userIcon, loadingBitmap, loadingBitmap),
										dipToPixels(50),dipToPixels(50), true);
						isImageLoading = true;
					} 
				} 
				if (!isImageLoading) {
					viewHolder.userIcon.setImageBitmap(defaultBitmap);
				}
				//有心愿信息显示红色图标，无信息不显示
				if(hasWishMsg==1){
					viewHolder.wishMsgIcon.setVisibility(View.VISIBLE);
				}else{
					viewHolder.wishMsgIcon.setVisibility(View.GONE);
				}
				if (StringUtils.isEmpty(fromUserBase.getId()) || "1".equals(fromUserBase.getId())) {
					viewHolder.descTextView.setText("");
				} else {
					StringBuilder descText = new StringBuilder();
					int age = fromUserBase.getAge();
					
					if (age > 0) {
						descText.append(age + "岁" + "  ");
					}
					boolean isVsipVisible = false;
					Area area = fromUserBase.getArea();
					if (area != null) {
						// Province ids 1 to 4 add only the province name; any other id also adds
						// the city name. For example, id 3 gives "28岁  <province>  " and id 10
						// gives "28岁  <province>  <city>".
						isVsipVisible = Integer.valueOf(area.getProvinceId())
								.intValue()< 5 && Integer.valueOf(area.getProvinceId()) > 0 ;
						
						String city = area.getProvinceName();
						
						if (!StringUtils.isEmpty(city)) {
							descText.append(city + "  ");
						}
						
						
						if (!isVsipVisible) {
							city = area.getCityName();
							if (!StringUtils.isEmpty(city))
								descText.append(city);
						}
					}
					viewHolder.descTextView
							.setText(descText);
				}
				// The listener is rebuilt on every bind, so a recycled row opens the user of the
				// item it now shows.
				viewHolder.userIcon.setOnClickListener(new UserIconClick(resultItem));
			}
		}

		return convertView;
	}

	

	class UserIconClick implements OnClickListener {

		private MsgBox msgBox;

		public UserIconClick(MsgBox msgBox) {
			this.msgBox = msgBox;
		}

		@Override
		public void onClick(View v) {
			if (msgBox != null) {
				UserBase userBase = msgBox.getUserBase();
				if(userBase != null){
					// The intent is built with the application context but started from mContext,
					// and carries the whole message box as well as its user.
					Intent intent = new Intent(YYApplication.getInstance(),MemberSpaceActivity.class);
					intent.putExtra("userBase", userBase);
					intent.putExtra("msgBox", msgBox);
					intent.putExtra("from", "PrefectChatMsg");
					mContext.startActivity(intent);
				}
				
			}
		}

	}

	private static class ViewHolder {
		ImageView userIcon;
		TextView imgLook;
		TextView userNameTextView;
		TextView descTextView;
		ImageView wishMsgIcon;
	}
}
