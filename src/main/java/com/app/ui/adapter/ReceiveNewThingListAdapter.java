/*
 * Shows message boxes received from other users, each with avatar, nickname, profile summary,
 * time, unread marker and a follow toggle. setData appends to an internal list, clearData empties
 * it, and getView reads that list by position to bind each row. Tapping the follow icon asks for
 * confirmation, then flips the row's sign flag and icon at once, sends the request through
 * uploadSignUser and saves the whole list to MessageStore. If the request fails or the server
 * answers other than succeeded, undoSignUser resets the flag on that user's rows, redraws and
 * saves again.
 */
package com.app.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.model.Area;
import com.app.model.Image;
import com.app.model.MsgBox;
import com.app.model.UserBase;
import com.app.model.request.UploadSignUserRequest;
import com.app.model.response.UploadGeTuiIdResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;
import java.util.List;

public class ReceiveNewThingListAdapter extends BaseAdapter {

	private Context mContext;
	private List<MsgBox> result;
	private Bitmap loadingBitmap = null;
	private Bitmap defaultBitmap = null;
	/**
	 * Both sides come from one dimension resource, so avatars are always requested square.
	 */
	private int imageW = 0;
	private int imageH = 0;

	public ReceiveNewThingListAdapter(Context context) {
		mContext = context;
		imageW = (int) context.getResources().getDimension(
				AppResourceIds.Dimen.personal_msg_item_image_wh);
		imageH = imageW;
	
		loadingBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.loading_user_icon_default);
		// The fallback avatar is chosen once, from the stored gender at construction: 0 picks the
		// woman drawable, any other value the man drawable.
		if (AppPreferences.getInstance().getGender() == 0) {
			defaultBitmap =BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.woman_user_round_icon_default);
		} else {
			defaultBitmap =BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.man_user_round_icon_default);
		}
	}

	/**
	 * Appends rather than replaces: two calls with 10 items each leave 20 rows. A null argument
	 * still creates the empty list.
	 */
	public void setData(List<MsgBox> msgBoxes) {
		if (result == null) {
			result = new ArrayList<MsgBox>();
		}
		if (msgBoxes != null) {
			result.addAll(msgBoxes);
		}
	}

	public void clearData() {
		if (result != null) {
			result.clear();
		}
	}

	/**
	 * Converts dp to pixels with the display density; for example, 15 dp at density 2.0 gives 30
	 * px, truncated to int.
	 */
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
		// Returns null only for a null or empty list; otherwise the position goes straight to
		// List.get.
		return (result != null && result.size() > 0) ? result.get(position)
				: null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(mContext,AppResourceIds.Layout.receive_new_thing_chat_message_layout,
					null);
			viewHolder.userIcon = (ImageView) convertView.findViewById(AppResourceIds.Id.user_icon);
			viewHolder.userIconLock = (ImageView) convertView
					.findViewById(AppResourceIds.Id.user_icon_lock);
			viewHolder.imgLook = (TextView) convertView.findViewById(AppResourceIds.Id.img_look);
			viewHolder.userNameTextView = (TextView) convertView.findViewById(AppResourceIds.Id.user_name);
			viewHolder.descTextView = (TextView) convertView.findViewById(AppResourceIds.Id.desc_text_view);
			viewHolder.showTimeView = (TextView) convertView.findViewById(AppResourceIds.Id.show_time);
			viewHolder.layout = (LinearLayout) convertView.findViewById(AppResourceIds.Id.look_layout);
			viewHolder.wishMsgIcon = (ImageView) convertView.findViewById(AppResourceIds.Id.wish_msg_icon);
			viewHolder.collection_iv = (ImageView)convertView.findViewById(AppResourceIds.Id.collection_iv);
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
				// The listener is set again on every bind, so a recycled icon acts for the row it
				// now shows.
				addCollectionListener(viewHolder.collection_iv,position);
				// Records whether a network load started; if none did, the gender-based default
				// avatar is shown instead.
				boolean isImageLoading = false;
				Image image = fromUserBase.getImage();
				if (image != null) {
					String imageUrl = image.getThumbnailUrl();
					viewHolder.userIcon.setTag(imageUrl);
					String url = imageUrl;
					// The loading bitmap is shown at once, and the thumbnail is requested at
					// imageW by imageH.
					if (ToastUtil.isUrlValid(url)) {
						viewHolder.userIcon.setImageBitmap(loadingBitmap);
						YYApplication.getInstance().getMemoryImageLoader().loadImage(url, ImageListeners.createImageListener(viewHolder.userIcon, loadingBitmap, loadingBitmap),
										imageW, imageH, true);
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
				// isSign 1 shows the selected icon; addCollectionListener reads the same flag to
				// choose between the follow and unfollow dialog text.
				if(resultItem.getIsSign()==1){
					viewHolder.collection_iv.setImageResource(AppResourceIds.Drawable2.collection_selecct_icon);
				}else {
					viewHolder.collection_iv.setImageResource(AppResourceIds.Drawable2.collection_icon);
				}
				if (viewHolder.userIconLock != null) {
					if (resultItem.getIsPerfect() == 2
							&& !ToastUtil.isHeadLockDisabled()) {
						viewHolder.userIconLock
								.setImageResource(AppResourceIds.Drawable2.message_item_no_head_lock);
						viewHolder.userIconLock.setVisibility(View.VISIBLE);
					} else {
						viewHolder.userIconLock.setImageDrawable(null);
						viewHolder.userIconLock.setVisibility(View.GONE);
					}
				}
				// Rows whose user id is empty or "1" get no summary. Otherwise the summary joins,
				// each item followed by two spaces: the age with 岁 when it is above 0, the
				// formatted info when not empty, and the province name. For example, age 28 with
				// no info and no area gives "28岁  ".
				if (StringUtils.isEmpty(fromUserBase.getId()) || "1".equals(fromUserBase.getId())) {
					viewHolder.descTextView.setText("");
				} else {
					StringBuilder descText = new StringBuilder();
					int age = fromUserBase.getAge();
					
					if (age > 0) {
						descText.append(age + "岁" + "  ");
					}
					// A height of "0" is passed to formatUserInfo as empty.
					String height = !StringUtils.isEmpty(fromUserBase.getHeight()) && !"0".equals(fromUserBase.getHeight()) ? fromUserBase.getHeight() :"";
					
					String incom = ToastUtil.formatUserInfo(fromUserBase.getAge(), height,
									fromUserBase.getIncome());
					if (!StringUtils.isEmpty(incom)) {
						descText.append(incom + "  ");
					}
					Area area = fromUserBase.getArea();
					if (area != null) {
						String city = area.getProvinceName();
						if (!StringUtils.isEmpty(city)) {
							descText.append(city + "  ");
						}
					}
					viewHolder.descTextView
							.setText(descText);
				}
				String collectStr = "yyyy年MM月dd日 HH:mm";
				String publish = resultItem.getTime();
				viewHolder.showTimeView.setText(DateUtils.formatDate(publish, collectStr));
				
				// Unread rows (isRead 0) show the look marker; read rows hide it and set the look
				// layout's top margin to 15 dp.
				if (resultItem.getIsRead() == 0) {
					viewHolder.imgLook.setVisibility(View.VISIBLE);
				} else {
					viewHolder.imgLook.setVisibility(View.GONE);
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.layout.getLayoutParams();
					if (params != null) {
						params.topMargin = (int) dipToPixels(15);
						viewHolder.layout.setLayoutParams(params);;
					}
				}
			}
		}

		return convertView;
	}
	
    private void addCollectionListener(final ImageView collection_iv, final int position) {
    	// The dialog text depends on the current flag. On 确定 the flag, icon and local store change
    	// first and the server is told afterwards; uploadSignUser undoes the change if the request
    	// does not succeed. signType "2" unfollows and "1" follows.
    	collection_iv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 AppPreferences ap = AppPreferences.getInstance();
		         Editor editor = ap.getEditor();
		         ap.commitEditor(editor);
				 new AlertDialog.Builder(mContext).setTitle("提示")
				 .setMessage(getItem(position).getIsSign()!=1?"确定要关注他吗？":"确定要取消关注他吗？")
				 .setPositiveButton("确定", new DialogInterface.OnClickListener()
				 {
			            @Override
			            public void onClick(DialogInterface dialog, int which) {

			            	if(getItem(position).getIsSign()==1){
				            	uploadSignUser(getItem(position).getUserBase().getId(), "2");
				            	collection_iv.setImageResource(AppResourceIds.Drawable2.collection_icon);
				            	getItem(position).setIsSign(0);
			            	}else{
			            		uploadSignUser(getItem(position).getUserBase().getId(), "1");
			            		collection_iv.setImageResource(AppResourceIds.Drawable2.collection_selecct_icon);
			            		getItem(position).setIsSign(1);
			            		ToastUtil.showToast("添加关注成功，可在“特别关注”列表快速找到他哦~");
			            	}
			            	// The whole list, not only the changed row, is written back to
			            	// MessageStore after the flag changes.
			            	final MessageStore db = MessageStore.getInstance();
			            	db.saveMessageBoxesAsync(result, new MessageStore.SaveCallback(){
			            		@Override
			    			    public void onSaveOk() {
			            			db.getUnreadMsgBoxPage(1, 20, new MessageStore.DataCallback<List<MsgBox>>(){

										@Override
										public void callBack(List<MsgBox> data) {
											if(data!=null)data.size();
										}
			            				
			            			});
			    			    }
			            	});
			            	
			           }
				}).setNegativeButton("我再想想", null).show();
				
			}
		});
			
	}

	/**
	 * Opens the member space for the given user in a new task, with the praise button hidden and
	 * "messageChat" as the source.
	 */
	class UserIconClick implements OnClickListener {

		private UserBase userBase;

		public UserIconClick(UserBase userBase) {
			this.userBase = userBase;
		}

		@Override
		public void onClick(View v) {
			if (userBase != null) {
				Intent intent = new Intent(mContext,MemberSpaceActivity.class);
				intent.putExtra("userBase", userBase);
				intent.putExtra("ShowSpacePraiseButton", false);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("from", "messageChat");
				mContext.startActivity(intent);
			}
		}

	}

	/**
	 * Sends the follow/unfollow request. UI and local state were already changed by the caller;
	 * a failure or an answer other than succeeded puts them back.
	 */
	private void uploadSignUser(final String signUserId,final String signType){
		ApiClient.getInstance().uploadSignUser(new UploadSignUserRequest(signUserId,signType), UploadGeTuiIdResponse.class, new ResponseListener() {

					@Override
					public void onResponeStart(String url) {
					}

					@Override
					public void onLoading(String url, final long count,
							final long current) {
					}

					@Override
					public void onSuccess(String url, Object response) {
						// Only a response from this endpoint, of the expected type, is checked;
						// any other success callback leaves the optimistic change in place.
						if ("/msg/uploadSignUser".equals(url)
 &&(response instanceof UploadGeTuiIdResponse)) {
							UploadGeTuiIdResponse commResponse = (UploadGeTuiIdResponse) response;
 if (commResponse.getIsSucceed()!=1) {
								undoSignUser(signUserId, signType);
							}
						}
					}

					@Override
					public void onFailure(String url, Throwable error,
							int errorNo, String strMsg) {
						undoSignUser(signUserId, signType);
					}
				});
	}

	/**
	 * Puts back the follow state of this user's rows that the server did not take ("2" was an
	 * unfollow, so the rows are followed again) and saves the list again.
	 */
	private void undoSignUser(String signUserId, String signType) {
		// Resets every row with the same user id, not only the tapped one; for example, a failed
		// unfollow ("2") sets isSign back to 1.
		for (MsgBox msgBox : result) {
			if (msgBox.getUserBase() != null && signUserId.equals(msgBox.getUserBase().getId())) {
				msgBox.setIsSign("2".equals(signType) ? 1 : 0);
			}
		}
		// Redraws before saving so the icons match the restored flags at once.
		notifyDataSetChanged();
		MessageStore.getInstance().saveMessageBoxesAsync(result, null);
	}
	private static class ViewHolder {

		ImageView userIcon;
		ImageView userIconLock;
		TextView imgLook;
		TextView userNameTextView;
		TextView descTextView;
		TextView showTimeView;
		LinearLayout layout;
		ImageView wishMsgIcon;
		private ImageView collection_iv;
	}
}
