/*
 * Lists recent contacts with an avatar, nickname, a description built from age, formatted user
 * info, province and marital status, plus an optional time and unread marker. setData appends to
 * the adapter's list, and onRefreshUpData swaps in the caller's list. When a row is inflated, the
 * application's linkman message count decides which of two view stubs is used. Clicking a row
 * opens the message screen and lowers that shared unread count. Clicking an avatar opens the
 * member space.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.data.DataPool;
import com.app.model.Area;
import com.app.model.Contact;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.util.ToastUtil;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

public class RecentlyContactAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Avatar load size in pixels, read from dimension resources once in the constructor.
	 */
	private int imageW = 0;
	private int imageH = 0;
	private ArrayList<Contact> arrayList;

	public RecentlyContactAdapter(Context context) {
		mContext = context;
		Resources res = context.getResources();
		imageW = (int) res.getDimension(AppResourceIds.Dimen.personal_msg_item_image_w);
		imageH = (int) res.getDimension(AppResourceIds.Dimen.personal_msg_item_image_h);
	}

	/** 设置数据 */
	public void setData(ArrayList<Contact> result) {
		// The list is created on first use and each call appends, so repeated calls without
		// clearing duplicate contacts.
		if (this.arrayList == null) {
			this.arrayList = new ArrayList<Contact>();
		}
		if (result != null) {
			this.arrayList.addAll(result);
		}
	}
	
	/**
	 * Replaces the list reference instead of copying it, so the adapter then shares the caller's
	 * list, and a null argument empties the view.
	 */
	public void onRefreshUpData(ArrayList<Contact> result) {
		this.arrayList =result;
	}    

	@Override
	public int getCount() {
		if (arrayList != null && arrayList.size() > 0) {
			return arrayList.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		if (arrayList != null && arrayList.size() > 0) {
			return arrayList.get(position);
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
			convertView = View.inflate(mContext, AppResourceIds.Layout.recently_contact_item_layout, null);
			holder.viewStubChat = (ViewStub) convertView.findViewById(AppResourceIds.Id.id_stub_adapter_chat);
			holder.viewStubImmediately = (ViewStub) convertView.findViewById(AppResourceIds.Id.id_stub_adapter_immediately);
			// The stub is chosen only when a row is first inflated. A count of zero or more
			// inflates the immediately stub and finds the time and unread views. A negative count
			// inflates the chat stub and leaves those two fields null.
			if (YYApplication.getInstance().getLinkmanMsgCount() >=0) {
				holder.viewStubImmediately.inflate();
				holder.showTime = (TextView) convertView.findViewById(AppResourceIds.Id.show_time);
				holder.imgLook = (ImageView)convertView.findViewById(AppResourceIds.Id.img_look);
			}
			else {
				holder.viewStubChat.inflate();
			}
			// These views are looked up after the stub is inflated, so they are found whether they
			// sit in the base layout or in the stub.
			holder.userImg = (ImageView) convertView.findViewById(AppResourceIds.Id.user_icon);
			holder.nickNameTextView = (TextView) convertView.findViewById(AppResourceIds.Id.nick_name);
			holder.descTextView = (TextView) convertView.findViewById(AppResourceIds.Id.desc_text_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The placeholder is reset on every bind by the user's gender. With no logged-in user, a
		// recycled icon keeps its old image until the load replaces it.
		User u = YYApplication.getInstance().getUser();
		if (u!=null) {
			if (u.getGender() == 0) {
				holder.userImg.setImageResource(AppResourceIds.Drawable2.woman_user_icon_default);
			} else {
				holder.userImg.setImageResource(AppResourceIds.Drawable2.man_user_icon_default);
			}
		}
		if (arrayList != null && arrayList.size() > 0) {
			Contact contact = arrayList.get(position);
			UserBase userbase = contact.getUserBase();
			if (userbase != null) {
				StringBuilder desc = new StringBuilder();
				String name = userbase.getNickName();
				if (!StringUtils.isEmpty(name)) {
					holder.nickNameTextView.setText(name);
				} else {
					holder.nickNameTextView.setText("");
				}
				int age = userbase.getAge();
				if (age > 0) {
					desc.append(age + "");
				}
				// Unlike the age check above, the height is passed through unfiltered. For
				// example, age 30, info s, province p and marital name m give "30" + s + "  " + p
				// + "  " + m.
				String s = ToastUtil.formatUserInfo(userbase.getAge(),userbase.getHeight(),userbase.getIncome());
				if (!StringUtils.isEmpty(s)) {
					desc.append(s + "  ");
				}
				Area area = userbase.getArea();
				if (area != null) {
					String pro = area.getProvinceName();
					if (!StringUtils.isEmpty(pro)) {
						desc.append(pro + "  ");
					}
				}
				
				DataPool dataPool = DataPool.getInstance();
				// The marital status code is mapped to its display name through the DataPool list,
				// and an empty result is skipped.
				String str = dataPool.lookupName(dataPool.getMaritalStatusList(), userbase.getMaritalStatus());
				if (!StringUtils.isEmpty(str)) {
					desc.append(str);
				}
				
				holder.descTextView.setText(desc);
				
				// Row click carries this bind's holder and contact, so it hides the marker of the
				// row it came from.
				convertView.setOnClickListener(new WriteLetterClickListener(holder, contact));
				
				Image img = userbase.getImage();
				if (img != null) {
					String url = img.getThumbnailUrl();
					holder.userImg.setTag(url);
					if (!StringUtils.isEmpty(url)) {
						// Contact avatars use a separate image loader at the resource-defined
						// width and height.
						YYApplication.getInstance().getContactImageLoader().loadImage(url,ImageListeners.createImageListener(holder.userImg),imageW,imageH,true,12.0f);
					}
				}
				
				holder.userImg.setOnClickListener(new UserIconClick(userbase));
			
				// The time and unread marker are handled only when the count is not negative,
				// matching the stub choice at inflation. An empty time leaves the previous text in
				// place.
				if (YYApplication.getInstance().getLinkmanMsgCount() >=0) {
					holder.showTime.setVisibility(View.VISIBLE);
					String time = contact.getTime();
					if (!StringUtils.isEmpty(time)) {
						String remindStr = "";	
						if (DateUtils.isToday(time)) {
							remindStr = "";
						}else if(DateUtils.isYesterday(time))
						{
							remindStr = "";
						}
						holder.showTime.setText(DateUtils.formatTime(time, remindStr));
					}		
					// An isRead of 1 hides the unread marker, and any other value shows it.
					if(contact.getIsRead() == 1)
					{
						holder.imgLook.setVisibility(View.GONE);
					}
				   else {
					holder.imgLook.setVisibility(View.VISIBLE);
				}
				}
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
				Intent intent = new Intent(mContext,MemberSpaceActivity.class);
				intent.putExtra("userBase", ub);
				// The "from" extra is the current page id reported by UmsAgent.
				intent.putExtra("from", com.wbtech.ums.UmsAgent.getPageId());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			}
		}
	}



	private class WriteLetterClickListener implements View.OnClickListener {
		private Contact contact;
		private ViewHolder mholder;
		public WriteLetterClickListener(ViewHolder holder, Contact contact) {
			this.contact = contact;
			this.mholder = holder;
		}

		@Override
		public void onClick(final View view) {
			// For an unread contact while counting is on, the marker is hidden and the shared
			// count drops by one, floored at zero. For example, 3 becomes 2, and both 1 and 0
			// become 0. INVISIBLE keeps the marker's space in the layout.
			if (contact.getIsRead()==0 
					&& YYApplication.getInstance().getLinkmanMsgCount()!=-1) {
				mholder.imgLook.setVisibility(View.INVISIBLE);
			   	int count = YYApplication.getInstance().getLinkmanMsgCount()-1 > 0 ? YYApplication.getInstance().getLinkmanMsgCount() -1:0; 
			    YYApplication.getInstance().setLinkmanMsgCount(count);
			}
			// This starts without FLAG_ACTIVITY_NEW_TASK, so mContext needs to be an Activity
			// context.
			Intent i = new Intent(mContext, MessageContentActivity.class);
			i.putExtra("userBase", contact.getUserBase());
			i.putExtra("IsConformMatcher", contact.getIsConformMatcher());
			i.putExtra("from", "recentlyContactActivity");
			mContext.startActivity(i);
		}
	}

	/**
	 * Caches row views. showTime and imgLook are set only for rows inflated with the immediately
	 * stub.
	 */
	private static class ViewHolder {
		ImageView userImg;
		TextView nickNameTextView;
		TextView descTextView;
		ViewStub viewStubChat;
		ViewStub viewStubImmediately;
		TextView showTime;
		ImageView imgLook;
	}

}
