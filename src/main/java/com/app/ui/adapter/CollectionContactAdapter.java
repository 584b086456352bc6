/*
 * Lists message boxes of followed contacts in a ListView, with avatar, name, time, age and
 * province line, and state icons, and lets the user unfollow a contact from its row. Unfollowing
 * goes through a confirm dialog. It clears the sign flag on the MsgBox, saves it asynchronously
 * through MessageStore and sends an upload request through ApiClient with this adapter as the
 * response listener. It then removes the row from the list and redraws. The list given to setData
 * is the caller's own, and that removal changes it in place.
 */
package com.app.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.db.MessageStore;
import com.app.model.Area;
import com.app.model.Image;
import com.app.model.MsgBox;
import com.app.model.UserBase;
import com.app.model.request.UploadSignUserRequest;
import com.app.model.response.UploadGeTuiIdResponse;
import com.app.net.ApiClient;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;
import java.util.List;

public class CollectionContactAdapter extends BaseAdapter implements ResponseListener {
	private Context mContext;
	private List<MsgBox> result;
	/**
	 * Decoded once per adapter and shown both while an avatar loads and when loading fails.
	 */
	private Bitmap loadingBitmap = null;
	/**
	 * Chosen from the stored gender at construction, where gender 0 gets the woman placeholder and
	 * any other value the man one; used when a row has no valid image URL.
	 */
	private Bitmap defaultBitmap = null;

	public CollectionContactAdapter(Context mContext) {
		this.mContext = mContext;
		loadingBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.loading_user_icon_default);
		if (AppPreferences.getInstance().getGender() == 0) {
			defaultBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.woman_user_round_icon_default);
		} else {
			defaultBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.man_user_round_icon_default);
		}
	}

	public void setData(List<MsgBox> result) {
		this.result = result;
	}

	@Override
	public int getCount() {
		// A null or empty list counts as 0 rows.
		return (result != null) && (result.size() > 0) ? result.size() : 0;
	}

	@Override
	public MsgBox getItem(int position) {
		// Returns null for a null or empty list; otherwise an out-of-range position throws, as
		// List.get does.
		return (result != null) && (result.size() > 0) ? result.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Child views are looked up once per inflated row and cached in its tag, so a recycled row
		// must have every view's state set again on each bind.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, AppResourceIds.Layout.message_list_item, null);
			holder.user_name = (TextView) convertView.findViewById(AppResourceIds.Id.user_name);
			holder.user_age = (TextView) convertView.findViewById(AppResourceIds.Id.user_age);
			holder.show_time = (TextView) convertView.findViewById(AppResourceIds.Id.show_time);
			holder.user_icon = (ImageView) convertView.findViewById(AppResourceIds.Id.user_icon);
			holder.collection_iv = (ImageView) convertView.findViewById(AppResourceIds.Id.collection_iv);
			holder.new_msg_iv = (ImageView) convertView.findViewById(AppResourceIds.Id.new_msg_iv);
			holder.wish_msg_icon = (ImageView) convertView.findViewById(AppResourceIds.Id.wish_msg_icon);
			holder.userIconLock = (ImageView) convertView.findViewById(AppResourceIds.Id.user_icon_lock);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final MsgBox msgBox = getItem(position);
		// The listener is rebound on every call so the position it captures matches the row that
		// this recycled view now shows.
		addCollectionListener(holder.collection_iv, position);
		if (msgBox != null) {
			final UserBase userBase = msgBox.getUserBase();
			holder.user_name.setText(userBase.getNickName());
			holder.show_time.setText(msgBox.getTime());
			boolean isLoadIconImage = false;
			final Image image = userBase.getImage();
			if (image != null) {
				final String imgUrl = image.getThumbnailUrl();
				holder.user_icon.setTag(imgUrl);
				if (ToastUtil.isValidUrl(imgUrl)) {
					// The placeholder is set before the load starts, so a recycled row does not
					// keep showing the previous contact's avatar.
					holder.user_icon.setImageBitmap(loadingBitmap);
					// The image is requested at 50dp square, converted to pixels through
					// dipToPixels.
					YYApplication.getInstance().getMemoryImageLoader().loadImage(imgUrl, ImageListeners.createImageListener(holder.user_icon, loadingBitmap, loadingBitmap), dipToPixels(50), dipToPixels(50), true);
					isLoadIconImage = true;
				}
			}
			// This covers both a missing Image and a URL that fails isValidUrl.
			if (!isLoadIconImage) {
				holder.user_icon.setImageBitmap(defaultBitmap);
			}
			if (msgBox.getHasWishMsg() == 1) {
				holder.wish_msg_icon.setVisibility(View.VISIBLE);
			} else {
				holder.wish_msg_icon.setVisibility(View.GONE);
			}
			// isRead 1 hides the new-message dot and any other value shows it; isSign 1 below
			// likewise picks the selected follow icon.
			if (msgBox.getIsRead() == 1) {
				holder.new_msg_iv.setVisibility(View.GONE);
			} else {
				holder.new_msg_iv.setVisibility(View.VISIBLE);
			}
			if (msgBox.getIsSign() == 1) {
				holder.collection_iv.setImageResource(AppResourceIds.Drawable2.collection_selecct_icon);
			} else {
				holder.collection_iv.setImageResource(AppResourceIds.Drawable2.collection_icon);
			}
			if (holder.userIconLock != null) {
				// The lock overlay shows only when isPerfect is 2 and isMale() is false; the null
				// check lets layouts without a user_icon_lock view work.
				if (msgBox.getIsPerfect() == 2 && !ToastUtil.isMale()) {
					holder.userIconLock.setImageResource(AppResourceIds.Drawable2.message_item_no_head_lock);
					holder.userIconLock.setVisibility(View.VISIBLE);
				} else {
					holder.userIconLock.setImageDrawable(null);
					holder.userIconLock.setVisibility(View.GONE);
				}
			}
			// An empty id or id "1" gets a blank line. Other ids get, for example, age 25 as "25岁
			// " followed by the province name, each part ending in two spaces, and a part is left
			// out when the age is 0 or below or the province is missing.
			if (StringUtils.isEmpty(userBase.getId()) || "1".equals(userBase.getId())) {
				holder.user_age.setText("");
			} else {
				StringBuilder abstractString = new StringBuilder();
				int age = userBase.getAge();
				if (age > 0) {
					abstractString.append(age + "岁" + "  ");
				}
				Area area = userBase.getArea();
				if (area != null) {
					if (Integer.valueOf(area.getProvinceId()) < 5 && Integer.valueOf(area.getProvinceId()) > 0) {
					}
					String provinceName = area.getProvinceName();
					if (!StringUtils.isEmpty(provinceName)) {
						abstractString.append(provinceName + "  ");
					}
				}
				holder.user_age.setText(abstractString);
			}
		}
		return convertView;
	}

	private void addCollectionListener(final ImageView imageView, final int position) {
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing changes until the positive button is pressed; the negative button only
				// closes the dialog.
				new AlertDialog.Builder(mContext).setTitle("提示").setMessage("确定要取消关注他吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The item is read by position before result.remove, because after the
						// removal the same index points at the next row.
						getItem(position).setIsSign(0);
						List<MsgBox> list = new ArrayList<MsgBox>();
						list.add(getItem(position));
						final MessageStore db = MessageStore.getInstance();
						// The save runs asynchronously, and the row is removed below without
						// waiting for it to finish.
						db.saveMessageBoxesAsync(list, new MessageStore.SaveCallback() {
							@Override
							public void onSaveOk() {
								db.getUnreadMsgBoxPage(1, 20, new MessageStore.DataCallback<List<MsgBox>>() {
									@Override
									public void callBack(List<MsgBox> result) {
										int count = (result !=null)?result.size():0;
									}
								});
							}
						});
						// The upload is sent without waiting for the database save, and its
						// outcome arrives in onSuccess or onFailure of this adapter.
						uploadSignUser(getItem(position).getUserBase().getId(), "2");
						// remove(int) changes the caller's list in place, and notifyDataSetChanged
						// makes the ListView rebind so later rows move up and their listeners
						// capture the new positions.
						result.remove(position);
						notifyDataSetChanged();
					}
				}).setNegativeButton("我再想想", null).show();
			}
		});
	}

	/**
	 * Converts a dp value to pixels.
	 */
	private int dipToPixels(int dipValue) {
		// applyDimension multiplies by the display density; for example, 50dp at density 3.0 gives
		// 150.0, and the int cast drops any fraction.
		float reSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dipValue, mContext.getResources().getDisplayMetrics());
		return (int) reSize;
	}

	/**
	 * Cached child views of one row, stored as that row view's tag.
	 */
	private static class ViewHolder {
		TextView user_name;
		TextView user_age;
		TextView show_time;
		ImageView user_icon;
		ImageView collection_iv;
		ImageView new_msg_iv;
		ImageView wish_msg_icon;
		ImageView userIconLock;
	}

	private void uploadSignUser(String id, String insign) {
		//上传当前用户关注了哪些人
		UploadSignUserRequest signRequest = new UploadSignUserRequest(id, insign);
		ApiClient.getInstance().uploadSignUser(signRequest, UploadGeTuiIdResponse.class, this);
	}

	@Override
	public void onResponeStart(String url) {
	}

	@Override
	public void onLoading(String url, long count, long current) {
	}

	@Override
	public void onSuccess(String url, Object obj) {
		// Because this adapter is the listener, responses are told apart by request path.
		if ("/msg/uploadSignUser".equals(url)) {
			if (obj instanceof UploadGeTuiIdResponse) {
				UploadGeTuiIdResponse response = (UploadGeTuiIdResponse) obj;
				if (response.getIsSucceed() == 1) {
				}
			}
		}
	}

	@Override
	public void onFailure(String url, Throwable error, int errorNo, String strMsg) {

	}
}
