/*
 * Binds a list of received message boxes to rows that show the sender's nickname, avatar, lock
 * badge, a short age, info and province summary, the message time and an unread marker. setData
 * appends to an adapter-owned list and clearData empties it. getCount, getItem and getView all
 * read that list, and rows are reused through a ViewHolder stored in the view tag. Tapping an
 * avatar opens the member space screen when the sender is unlocked, and otherwise shows a toast.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Area;
import com.app.model.Image;
import com.app.model.MsgBox;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.util.ToastUtil;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;
import java.util.List;

public class ReceiveQAListAdapter extends BaseAdapter{
	private Context mContext;
	private List<MsgBox> result;
	/**
	 * Placeholder avatar picked in the constructor from the logged-in user's gender. It stays null
	 * when no user is available, and setting a null bitmap clears the icon.
	 */
	private Bitmap defaultBitmap = null;
	public ReceiveQAListAdapter(Context context) {
		mContext = context;
		User u = YYApplication.getInstance().getUser();
		if (u!=null) {
			// Gender 0 picks the woman placeholder and any other value picks the man placeholder.
			if (u.getGender() == 0) {
				defaultBitmap = BitmapFactory.decodeResource(mContext.getResources(), AppResourceIds.Drawable2.woman_user_icon_default);
			} else {
				defaultBitmap = BitmapFactory.decodeResource(mContext.getResources(), AppResourceIds.Drawable2.man_user_icon_default);
			}
		}
	}

	/** 设置数据 */
	public void setData(List<MsgBox> result) {
		// The list is created on the first call and later calls append to it, so a refresh needs
		// clearData first or rows are duplicated.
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
     * Converts density-independent pixels to whole pixels for the current display. For example, 50
     * dip at density 2.0 gives 100.
     */
    private int dipToPixels(int dip) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, mContext.getResources().getDisplayMetrics());
	}

	public int getCount() {
		if (result != null && result.size() > 0) {
			return result.size();
		} else {
			return 0;
		}
	}

	public MsgBox getItem(int position) {
		// An empty or missing list yields null, which getView checks before binding.
		if (result != null && result.size() > 0) {
			return result.get(position);
		}
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh row is inflated and has its child views looked up. A recycled row reuses
		// the holder saved in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, AppResourceIds.Layout.receive_qa_chat_message_layout, null);
			holder.userIcon = (ImageView) convertView.findViewById(AppResourceIds.Id.user_icon);
			holder.userIconLock = (ImageView) convertView.findViewById(AppResourceIds.Id.user_icon_lock);
			holder.imgLook = (ImageView)convertView.findViewById(AppResourceIds.Id.img_look);
			holder.userNameTextView = (TextView) convertView.findViewById(AppResourceIds.Id.user_name);
			holder.descTextView = (TextView) convertView.findViewById(AppResourceIds.Id.desc_text_view);
			holder.showTimeView = (TextView) convertView.findViewById(AppResourceIds.Id.show_time);
			holder.layout = (LinearLayout)convertView.findViewById(AppResourceIds.Id.look_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MsgBox msg = getItem(position);
		if (msg != null) {
			UserBase user = msg.getUserBase();
			if (user != null) {
				holder.userNameTextView.setText(user.getNickName());
				if (user.getIsLock() == 1) {
					holder.userIconLock.setVisibility(View.VISIBLE);		
				}else {
					holder.userIconLock.setVisibility(View.GONE);		
				}
				// The placeholder is set before each load so a recycled row never keeps the
				// previous user's avatar while the new one downloads.
				holder.userIcon.setImageBitmap(defaultBitmap);
				Image img = user.getImage();
				if (img != null) {
					String url = img.getThumbnailUrl();
					// The URL is stored on the icon even when it is empty, replacing the tag left
					// by the row's previous binding.
					holder.userIcon.setTag(url);
					if (!StringUtils.isEmpty(url)) {
						YYApplication.getInstance().getImageLoader().loadImage(url,
								ImageListeners.createImageListener(holder.userIcon,defaultBitmap,defaultBitmap),
								dipToPixels(50), dipToPixels(50), true,12.0f);
					}
				}
				StringBuilder desc = new StringBuilder();
				// Users with an empty id or the id "1" get a blank description.
				if (StringUtils.isEmpty(user.getId()) || "1".equals(user.getId())) {
					holder.descTextView.setText("");
				} else {
					int age = user.getAge();
					if (age > 0) {
						// The parts are concatenated in order. For example, age 25, formatted info
						// s and province p give "25" + s + "  " + p + "  ".
						desc.append(age + "");
					}
					// A height that is empty or "0" is passed as an empty string, so the formatter
					// gets no height.
					String s = ToastUtil.formatUserInfo(user.getAge(),StringUtils.isEmpty(user.getHeight())||"0".equals(user.getHeight())?"":user.getHeight(),user.getIncome());
					if (!StringUtils.isEmpty(s)) {
						desc.append(s + "  ");
					}
					Area area = user.getArea();
					if (area != null) {
						String pro = area.getProvinceName();
						if (!StringUtils.isEmpty(pro)) {
							desc.append(pro + "  ");
						}
					}
					holder.descTextView.setText(desc);
				}
				String time = msg.getTime();
				String remindStr = "";
				// Every branch leaves the reminder prefix empty, so formatTime receives "" for any
				// date.
				if (DateUtils.isToday(time)) {
					remindStr = "";
				}else if(DateUtils.isYesterday(time))
				{
					remindStr = "";
				}
				holder.showTimeView.setText(DateUtils.formatTime(time, remindStr));
				// An isRead of 0 shows the unread marker. Any other value hides it and sets the
				// look layout's top margin to 15 dip.
				if (msg.getIsRead() == 0 )  {
					//未读
					holder.imgLook.setVisibility(View.VISIBLE);
				}else {
					holder.imgLook.setVisibility(View.GONE);
					// The cast requires look_layout to sit inside a RelativeLayout, or it throws
					// ClassCastException.
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.layout.getLayoutParams();
					if (layoutParams!=null) {
						layoutParams.topMargin = dipToPixels(15);
						holder.layout.setLayoutParams(layoutParams);
					}
				}
			}
			if (user != null) {
				// A new listener is attached on each bind, so a recycled icon opens the user of
				// its current row.
				holder.userIcon.setOnClickListener(new UserIconClick(user));
			}
		}
		return convertView;
	}
	
	class UserIconClick implements View.OnClickListener
	{
		private UserBase ub;
		public UserIconClick(UserBase ub) {
			this.ub = ub;
		}
		
		@Override
		public void onClick(View v) {
			if (null!=ub) {
				// Only an isLock of 0 opens the member space, with the praise button hidden and
				// the "from" extra set to "messageChat". Locked senders get a toast instead.
				if (ub.getIsLock() == 0) {
					Intent intent = new Intent(mContext,
							MemberSpaceActivity.class);
					intent.putExtra("userBase", ub);
					intent.putExtra("ShowSpacePraiseButton", false);

					// This flag lets startActivity succeed when mContext is not an Activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("from", "messageChat");
					mContext.startActivity(intent);
				} else {
					ToastUtil.showToast("回复即可揭晓对方真实身份");
				}
			}
		
			
		}
		
	}


	/**
	 * Caches the row's child views so findViewById runs only once per inflated row.
	 */
	private static class ViewHolder {
		ImageView userIcon;
		ImageView userIconLock;
	    private ImageView imgLook;
	    private LinearLayout layout;
		TextView userNameTextView;
		TextView descTextView;
		TextView showTimeView;
	}

}
