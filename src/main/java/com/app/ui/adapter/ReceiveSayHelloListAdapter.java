/*
 * Shows received say-hello messages as rows with an avatar, an age and location line, an unread
 * dot and a reply button. Avatars show a loading bitmap while a valid URL downloads, and a gender
 * default otherwise. The reply button's UserIconClick sends a replyCall request through ApiClient
 * and is also that request's ResponseListener. On start it shows the activity's loading dialog. On
 * a successful reply it marks the user as greeted, saves the message box to MessageStore,
 * refreshes the list and shows a completion dialog. On a failed result or a network failure it
 * toasts and dismisses the dialog, and in both cases it cancels the task.
 */
package com.app.ui.adapter;

import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.model.Area;
import com.app.model.Image;
import com.app.model.MsgBox;
import com.app.model.UserBase;
import com.app.model.request.ReplyCallRequest;
import com.app.model.response.ReplyCallResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.ReceiveSayHelloListActivity;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;
import java.util.List;

public class ReceiveSayHelloListAdapter extends BaseAdapter {
	/**
	 * Kept as the concrete activity type because the reply listener calls its loading and
	 * completion dialog methods.
	 */
	private ReceiveSayHelloListActivity mContext;
	private List<MsgBox> result;
	private Bitmap loadingBitmap = null;
	/**
	 * Shown when no download starts. Chosen from the stored gender preference, where 0 picks the
	 * woman icon.
	 */
	private Bitmap defaultBitmap = null;

	public ReceiveSayHelloListAdapter(ReceiveSayHelloListActivity context) {
		mContext = context;
		loadingBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.loading_user_icon_default);
		if(AppPreferences.getInstance().getGender() == 0){
			defaultBitmap = BitmapUtils.loadBitmap(
					YYApplication.getInstance(),
					AppResourceIds.Drawable2.woman_user_round_icon_default);
		} else {
			defaultBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(),
					AppResourceIds.Drawable2.man_user_round_icon_default);
		}
	}

	/** 设置数据 */
	public void setData(List<MsgBox> result) {
		// The list is created on first use and later calls append to it, so callers clear it
		// before reloading.
		if (this.result == null) {
			this.result = new ArrayList<MsgBox>();
		}
		if (result != null) {
			this.result.addAll(result);
		}
	}

	public void clearData() {
		if (result != null) {
			result.clear();
		}
	}

	/**
	 * Converts dip to whole pixels. For example, 50 dip at density 3.0 gives 150.
	 */
	private int dipToPixels(int dip) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dip, mContext.getResources().getDisplayMetrics());
	}

	@Override
	public int getCount() {
		if (result != null && result.size() > 0) {
			return result.size();
		} else {
			return 0;
		}
	}

	@Override
	public MsgBox getItem(int position) {
		if (result != null && result.size() > 0) {
			return result.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Rows are inflated with the application context, not the activity.
			convertView = View
					.inflate(
							YYApplication.getInstance(),
							AppResourceIds.Layout.personal_letter_list_item_receive_sayhello_msg_layout,
							null);
			holder.userIcon = (ImageView) convertView
					.findViewById(AppResourceIds.Id.user_icon);
			holder.imgLook = (TextView) convertView
					.findViewById(AppResourceIds.Id.img_look);
			holder.ivMsgRead = (ImageView) convertView
					.findViewById(AppResourceIds.Id.iv_msg_read);
			holder.userNameTextView = (TextView) convertView
					.findViewById(AppResourceIds.Id.user_name);
			holder.descTextView = (TextView) convertView
					.findViewById(AppResourceIds.Id.desc_text_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MsgBox msg = getItem(position);
		if (msg != null) {

			UserBase user = msg.getUserBase();
			if (user != null) {
				holder.userNameTextView.setText(user.getNickName());

				Image img = user.getImage();
				// Tracks whether a download was started. If none was, the gender default is shown,
				// so a null image or an invalid URL never leaves a recycled row with the previous
				// avatar.
				boolean isLoadBitmap = false;
				if (img != null) {
					String url = img.getThumbnailUrl();
					holder.userIcon.setTag(url);
					if (ToastUtil.isValidUrl(url)) {
						holder.userIcon.setImageBitmap(loadingBitmap);
						isLoadBitmap = true;
						// The loading bitmap serves as both the placeholder and the error image,
						// at 50 by 50 dip.
						YYApplication
								.getInstance()
								.getImageLoader()
								.loadImage(url,
										ImageListeners.createImageListener(
												holder.userIcon, loadingBitmap,
												loadingBitmap), dipToPixels(50),
										dipToPixels(50), true);
					}
				}

				if (!isLoadBitmap) {
					holder.userIcon.setImageBitmap(defaultBitmap);
				}

				StringBuilder desc = new StringBuilder();
				// An empty id or the id "1" gives a blank description.
				if (StringUtils.isEmpty(user.getId())
						|| "1".equals(user.getId())) {
					holder.descTextView.setText("");
				} else {
					int age = user.getAge();
					if (age > 0) {
						desc.append(age + "");
					}

					Area area = user.getArea();
					if (area != null) {
						// Province ids 1 through 4 show only the province name, and others also
						// append the city. For example, id "3" with age 28 gives "28" + province +
						// "  ", while id "10" adds the city after that.
						boolean isChuanAndHenan = false;
						// The province id must be a numeric string, because Integer.valueOf throws
						// NumberFormatException otherwise.
						if (Integer.valueOf(area.getProvinceId()) < 5
								&& Integer.valueOf(area.getProvinceId()) > 0) {
							isChuanAndHenan = true;
						}
						String pro = area.getProvinceName();
						if (!StringUtils.isEmpty(pro)) {
							desc.append(pro + "  ");
						}

						if (!isChuanAndHenan) {
							String city = area.getCityName();
							if (!StringUtils.isEmpty(city)) {
								desc.append(city);
							}
						}
					}
					holder.descTextView.setText(desc);
				}

				// An isRead of 1 hides the unread dot, and any other value shows it.
				if (msg.getIsRead() == 1) {
					holder.ivMsgRead.setVisibility(View.GONE);
				} else {
					holder.ivMsgRead.setVisibility(View.VISIBLE);
				}
				
				// A greeted user's button is disabled, so it ignores clicks even if a listener
				// from an earlier binding is still attached.
				if (user.isSayHello()) {
					holder.imgLook.setEnabled(false);
				} else {
					holder.imgLook.setEnabled(true);
					holder.imgLook.setOnClickListener(new UserIconClick(msg,mContext));
				}
				
			}
		}
		return convertView;
	}

	class UserIconClick implements View.OnClickListener,ResponseListener {
        private MsgBox msgBox;
        private ReceiveSayHelloListActivity context;
		public UserIconClick(MsgBox msgBox,ReceiveSayHelloListActivity context) {
			this.msgBox = msgBox;
			this.context = context;
		}

		@Override
		public void onClick(View v) {
			if (null != msgBox) {
				UserBase ub = msgBox.getUserBase();
				if (ub != null) {
					// The greeted flag is checked again at click time, so a user already marked as
					// greeted is never sent a second request.
					if (!ub.isSayHello()) {
					ReplyCallRequest request = new ReplyCallRequest(ub.getId());
					ApiClient.getInstance().replyCall(request, ReplyCallResponse.class, this);
					}
				}
			}
		}
		
		@Override
		public void onResponeStart(String tag) {
			// The dialog is tied to the replyCall tag only, and is skipped when no activity was
			// supplied.
			if ("/msg/replyCall".equals(tag) && context!=null) {
				context.showLoadingDialog("");
			}
		}
		
		@Override
		public void onLoading(String tag, long count, long current) {
			
		}
		
		@Override
		public void onSuccess(String tag, Object obj) {
			if ("/msg/replyCall".equals(tag)) {
				ReplyCallResponse response = (ReplyCallResponse) obj;
				// Only an isSucceed of 1 with non-empty content updates the user and the store.
				// Any other isSucceed shows the server message.
				if (response.getIsSucceed() == 1) {
					if (!StringUtils.isEmpty(response.getContent())) {
						UserBase user = msgBox.getUserBase();
						if (user!=null) {
							user.setSayHello(true);
						}
						MessageStore.getInstance().saveMsgBox(msgBox);
						// Rebinding makes getView see the greeted flag and disable this row's
						// button.
						ReceiveSayHelloListAdapter.this.notifyDataSetChanged();
						// The completion dialog uses the adapter's activity, not the listener's
						// own context field.
						mContext.onCompleteLoadingDialog(mContext.getResources().getString(AppResourceIds.StringResourceIds.str_sayed_hello_message), mContext.getResources().getDrawable(AppResourceIds.Drawable2.say_hello_completed_icon));
					}
				}else {
					ToastUtil.showToast(response.getMsg());
					if (context!=null) {
						context.dismissLoadingDialog();
					}
				}
			}
			// The task is cancelled after any response, whether or not its tag matched.
			ApiClient.getInstance().forceCancelTask(this, tag);
		}
		
		@Override
		public void onFailure(String tag, Throwable error, int code, String msg) {
			// Network or server failure: the error message is toasted and the loading dialog is
			// closed.
			ToastUtil.showToast(msg);
			if (context!=null) {
				context.dismissLoadingDialog();
			}
			ApiClient.getInstance().forceCancelTask(this, tag);
		}
		
	}

	private static class ViewHolder {
		private ImageView userIcon;
		private TextView imgLook;
		private LinearLayout layout;
		private TextView userNameTextView;
		private TextView descTextView;
		private ImageView ivMsgRead;
	}
}
