/*
 * Backs a message-box ListView whose rows are MsgBox objects in one shared list: directory rows
 * (item types 5, 8, 9, 12, 13, 14) sit at the top and letter rows (type 2) follow. Rows arrive
 * through setData, and getView binds each one into one of two layouts, keeping its views in a
 * holder so a recycled row is rebound field by field. appendDirItem rebuilds the directory rows
 * from the stored gender and, for HomeActivity, its visitor and notice counters, then inserts them
 * at index 0. A star tap on a letter row opens a confirm dialog, flips the follow flag at once,
 * sends it to the server and saves the list through MessageStore. A failed or refused request
 * reverses the flag through undoSignUser.
 */
package com.app.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.event.UpdateMsgCountEvent;
import com.app.model.Image;
import com.app.model.MsgBox;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.UploadSignUserRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.UploadGeTuiIdResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.HomeActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;
import java.util.List;

/**
 * getCount, getItem and getItemViewType all read the single models list, so every mutator below
 * changes what the ListView shows once notifyDataSetChanged runs.
 */
@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
public class PersonalLetterV2ListAdapter extends BaseAdapter {
	/**
	 * 推荐状态失效的时长，单位为秒
	 */
	private static final long RECOMMEND_EXPIRE_TIME = 5 * 60;
	/**
	 * 在线状态失效的时长，单位为秒
	 */
	private static final long ONLINE_EXPIRE_TIME = 30 * 60;

	/**
	 * 第一项：这里有你喜欢的对象
	 */
	public static final int DIR_NEW_THING_POSITION = 0;

	/**
	 * 第二项：收到写字信
	 */
	public static final int DIR_MESSAG_POSITION = 1;
	/**
	 * 第三项：谁看了我的信
	 */
	public static final int DIR_READ_MESSAGE_POSITION = 2;

	/**
	 * 第四项：完美的对象
	 */
	public static final int DIR_PERFECT_OBJECT_POSITION = 3;

	/**
	 * 第五项：谁来看过我
	 */
	public static final int DIR_VISITOR_ME_POSITION = 4;

	/**
	 * 第六项：系统通知
	 */
	public static final int DIR_ADMIN_MSG_POSITION = 5;

	// Read by the list callbacks, the directory rebuild, the follow rollback loop and the bulk
	// saves to MessageStore; directory rows and letter rows live in this same list.
	private ArrayList<MsgBox> models = new ArrayList<MsgBox>();
	// mContext is the application instance and serves inflation, resources and toasts. The follow
	// dialog is built from contextDialog, so setContextDialog must be called before any star on a
	// letter row is tapped.
	private Context mContext, contextDialog;
	// Square avatar size requested from the image loader; both sides come from one dimension
	// resource read in the constructor.
	private int imageW = 0, imageH = 0;
	// loadingBitmap is the placeholder while an avatar loads and the image the listener is given
	// for both of its slots; defaultBitmap replaces the avatar when there is no usable URL.
	private Bitmap defaultBitmap = null, loadingBitmap = null;
	private BitmapUtils mImageUtil = null;
	private User mUser;
	// Feature switches copied from the server config in the constructor. They stay false when the
	// config or its other section is missing, which turns off every heart and heartbeat-text
	// branch in getView.
	private boolean mHeartEnable = false, readNotShowHeartMsg = false,
			mHeartbeatDescEnable = false;
	private boolean mHeartAndDescEnable = false;

	// The directory rows currently inserted at the head of models, kept so appendDirItem can
	// remove the previous set before building a new one.
	private ArrayList<MsgBox> dirs = null;

	// Item types drawn here go up to 14, so a count of 16 keeps every type used below the number
	// of recycle bins the ListView allocates.
	private final int VIEW_TYPE_COUNT = 16;

	// Appends without clearing and without calling notifyDataSetChanged, so the caller must
	// refresh the list; passing the same rows twice adds them twice.
	public void setData(ArrayList<MsgBox> infos) {
		models.addAll(infos);

	}

	public void setContextDialog(Context mContentDialog) {
		this.contextDialog = mContentDialog;
	}

	// Reads everything getView needs exactly once: avatar size, both bitmaps, the signed-in user
	// and the config switches. A later change to the stored gender or the config is seen only by a
	// newly created adapter.
	public PersonalLetterV2ListAdapter() {
		mContext = com.app.YYApplication.getInstance();
		imageW = (int) mContext
				.getResources()
				.getDimension(
						AppResourceIds.Dimen.personal_msg_item_image_wh);
		imageH = imageW;
		this.mUser = YYApplication.getInstance().getUser();
		loadingBitmap = BitmapUtils.loadBitmap(YYApplication
				.getInstance(),
				AppResourceIds.Drawable2.loading_user_icon_default);
		// Stored gender 0 picks the woman round icon as the fallback avatar; any other value picks
		// the man icon.
		if (AppPreferences.getInstance().getGender() == 0) {
			defaultBitmap = BitmapUtils
					.loadBitmap(
							YYApplication.getInstance(),
							AppResourceIds.Drawable2.woman_user_round_icon_default);
		} else {
			defaultBitmap = BitmapUtils
					.loadBitmap(
							YYApplication.getInstance(),
							AppResourceIds.Drawable2.man_user_round_icon_default);
		}

		mImageUtil = new BitmapUtils(YYApplication.getInstance());
		GetConfigInfoResponse configInfo = YYApplication.getInstance()
				.getConfigInfo();
		// Both the config and its other section are checked, so a missing section leaves all four
		// switches at false instead of throwing.
		if (configInfo != null && configInfo.getOtherCfg() != null) {
			mHeartEnable = configInfo.getOtherCfg().isMsgListHeartEnable();
			readNotShowHeartMsg = configInfo.getOtherCfg()
					.isReadNotShowHeartMsg();
			mHeartbeatDescEnable = configInfo.getOtherCfg()
					.isMsgListHeartEnable();
			mHeartAndDescEnable = configInfo.getOtherCfg()
					.isMsgListHeartAndDescEnable();
			if (Logger.enabled)
				Logger.info("test", "mHeartEnable = " + mHeartEnable
						+ ", mHeartbeatDescEnable = " + mHeartbeatDescEnable
						+ ", readNotShowHeartMsg = " + readNotShowHeartMsg);
		} else {
			if (Logger.enabled)
				Logger.info("test", "otherCfg为null！");
		}
	}

	// Removes the first row equal to msgBox. Nothing is refreshed here, so the caller must call
	// notifyDataSetChanged.
	public void deleteMsgBox(MsgBox msgBox) {
		if (models != null && models.contains(msgBox)) {
			models.remove(msgBox);
		}
	}

	// Directory rows are removed too, since they live in models; dirs still holds them afterwards.
	public void clearData() {
		models.clear();
	}

	// Empties the list and rebuilds only the directory rows. When asked to, it then counts unread
	// messages in the background and posts the total as an UpdateMsgCountEvent.
	public void clearUserMsgBoxData(final boolean updateUnreadMsgCount,
			Activity activity) {
		models.clear();
		appendDirItem(activity);
		if (updateUnreadMsgCount) {
			// 更新未读消息数
			MessageStore.getInstance().getUnreadMsgCountByMode(
					new MessageStore.DataCallback<Integer>() {
						@Override
						public void callBack(Integer totalCount) {
							EventBusHelper.getInstance().post(
									new UpdateMsgCountEvent(totalCount));
						}
					});
		}
	}

	// Synchronized on the adapter, like setDirItem, so two rebuilds cannot interleave their clear
	// and add steps on dirs and models.
	public synchronized void appendDirItem(Activity activity) {
		if (dirs == null) {
			dirs = new ArrayList<MsgBox>();
		}
		// On the first call dirs is empty, so 0 >= 0 holds and removeAll does nothing. With two
		// old directory rows among five models, the old pair is removed. After clearData, models
		// size 0 is below 2, so the removal is skipped because there is nothing left to remove.
		if (models.size() >= dirs.size()) {
			// 已设置过dirs了
			models.removeAll(dirs);
		}
		// Cleared only after removeAll, so the old row objects are still available to match
		// against in models.
		dirs.clear();

		if (Logger.enabled)
			Logger.debug("models size " + models.size() + ", dirs " + dirs);

		// Stored gender 1 gets two fixed directory rows with count 0. Other genders get visitor
		// and notice rows only when the caller is a HomeActivity, whose counters supply the badge
		// counts; any other activity yields no directory rows at all.
		if (1 == AppPreferences.getInstance().getGender()) {
			// 谁看了我的信、特别关注
			setDirItem(0, 12, DIR_READ_MESSAGE_POSITION);
			setDirItem(0, 13, DIR_PERFECT_OBJECT_POSITION);
		} else {
			if (activity instanceof HomeActivity) {
				HomeActivity homeActivity = (HomeActivity) activity;
				// 谁来看过我、系统通知
				setDirItem(homeActivity.getSeeMeNum(),
						14,
						DIR_VISITOR_ME_POSITION);
				setDirItem(homeActivity.getNotifyNum(),
						8, DIR_ADMIN_MSG_POSITION);
			}
		}
		// Rows go in at index 0 in dirs order. When no directory row was built,
		// notifyDataSetChanged is skipped here even if old rows were removed above.
		if (dirs.size() > 0) {
			models.addAll(0, dirs);
			notifyDataSetChanged();
		}
		// Debug dump that logs non-null rows until one at index 10 or later has been written, then
		// stops.
		if (Logger.enabled)
			try {
				for (int i = 0; i < models.size(); i++) {
					MsgBox msgBox = models.get(i);
					if (msgBox != null) {
						Logger.debug("userJson " + msgBox.getUserJson()
								+ ", msgType " + msgBox.getItemType());
						if (i >= 10) {
							break;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	@Override
	public int getCount() {
		if (models == null || models.size() <= 0) {
			return 0;
		} else {
			return models.size();
		}
	}

	@Override
	public MsgBox getItem(int position) {
		// Returns null only for an empty list; any other out-of-range position throws from
		// ArrayList.get.
		if (models == null || models.size() <= 0) {
			return null;
		} else {
			return models.get(position);
		}
	}

	// Builds one directory row of the given type and puts the count into the field getView reads
	// for that type. Types 8 and 14 both use the dir message count, and that count is the only one
	// getView turns into the unread marker.
	private synchronized void setDirItem(int count, int type, int position) {

		if (Logger.enabled) {
			// Stack frame 1 is the caller of setDirItem, so the log names the call site rather
			// than this method.
			StackTraceElement traceElement = new Throwable().getStackTrace()[1];
			Logger.verbose(String.format("[%s] %s", traceElement.getFileName()
					+ "->" + traceElement.getMethodName() + "->"
					+ traceElement.getLineNumber() + ":", "setDirItem count "
					+ count + ", type " + type + ", position " + position
					+ ", models.size " + models.size() + ", dirs.size() "
					+ dirs.size()));
		}

		MsgBox dirItem = new MsgBox();
		dirItem.setItemType(type);
		switch (type) {
		case 5:
			dirItem.setNewThingMsgCount(count);
			break;
		case 8:
			dirItem.setDirMsgCount(count);
			break;
		case 9:
			dirItem.setSayHelloMsgCount(count);
			break;
		case 12:
			dirItem.setReadMessageCount(count);
			break;
		case 13:
			dirItem.setQAMsgCount(count);
			break;
		case 14:
			dirItem.setDirMsgCount(count);
			break;
		default:
			break;
		}

		// Covers a call made before appendDirItem has created the list.
		if (dirs == null) {
			dirs = new ArrayList<MsgBox>();
		}
		dirs.add(dirItem);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever directory rows are inserted or a
		// row is deleted.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		// Reads models directly, so the position must be in range. A null row reports -1, which
		// getView's switch sends to default.
		MsgBox msgItem = models.get(position);
		if (msgItem == null) {
			return -1;
		} else {
			return msgItem.getItemType();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The type picks both the layout and the binding. A type missing from the two case groups
		// draws nothing and returns convertView as passed, which may be null.
		int type = getItemViewType(position);
		View resultView = convertView;
		MsgBox item = getItem(position);
		switch (type) {
		// 目录条目
		case 12:
		case 13:
		case 5:
		case 9:
		case 8:
		case 14:
			// The ListView only hands back a recycled view of the same view type, so for these
			// types the tag is always this holder.
			ReceiveSayHelloCountViewHolder receiveSayHelloCountViewHolder = null;
			if (resultView == null) {
				receiveSayHelloCountViewHolder = new ReceiveSayHelloCountViewHolder();
				resultView = View
						.inflate(
								mContext,
								AppResourceIds.Layout.personal_letter_list_item_receive_count_v2_layout,
								null);
				receiveSayHelloCountViewHolder.countTextView = (TextView) resultView
						.findViewById(AppResourceIds.Id.receive_message_count);
				receiveSayHelloCountViewHolder.descTextView = (TextView) resultView
						.findViewById(AppResourceIds.Id.desc_text_view);
				receiveSayHelloCountViewHolder.icon = (ImageView) resultView
						.findViewById(AppResourceIds.Id.icon);
				receiveSayHelloCountViewHolder.imgLook = (TextView) resultView
						.findViewById(AppResourceIds.Id.img_look);
				resultView.setTag(receiveSayHelloCountViewHolder);
			} else {
				receiveSayHelloCountViewHolder = (ReceiveSayHelloCountViewHolder) resultView
						.getTag();
			}
			if (item != null) {
				String countTip = "", desTip = "";
				int msgCount = 0;
				// Types 5 and 13 use fixed texts and leave msgCount at 0, so their unread marker
				// stays hidden. Type 9 falls through to the say-hello texts in the final else
				// branch.
				if (type == 5) {
					countTip = mContext
							.getResources()
							.getString(
									AppResourceIds.StringResourceIds.str_receive_newthing_title);
					desTip = "最近传纸条的人";
					// Every branch here tries the BitmapUtils drawable first and falls back to the
					// plain resource id when mImageUtil is null.
					if (mImageUtil != null) {
						receiveSayHelloCountViewHolder.icon
								.setImageDrawable(mImageUtil
										.getDrawable(AppResourceIds.Drawable2.msgbox_newthing_icon));
					} else {
						receiveSayHelloCountViewHolder.icon
								.setImageResource(AppResourceIds.Drawable2.msgbox_newthing_icon);
					}
				} else if (type == 13) {
					countTip = "特别关注";
					desTip = "查看我加星标的人";
					if (mImageUtil != null) {
						receiveSayHelloCountViewHolder.icon
								.setImageDrawable(mImageUtil
										.getDrawable(AppResourceIds.Drawable2.msgbox_collection_icon));
					} else {
						receiveSayHelloCountViewHolder.icon
								.setImageResource(AppResourceIds.Drawable2.msgbox_collection_icon);
					}
				} else if (type == 12) {
					countTip = mContext
							.getResources()
							.getString(AppResourceIds.StringResourceIds.str_read_msg_title);
					desTip = mContext
							.getResources()
							.getString(AppResourceIds.StringResourceIds.str_read_msg_desc);
					if (mImageUtil != null) {
						receiveSayHelloCountViewHolder.icon
								.setImageDrawable(mImageUtil
										.getDrawable(AppResourceIds.Drawable2.msgbox_read_msg_icon));
					} else {
						receiveSayHelloCountViewHolder.icon
								.setImageResource(AppResourceIds.Drawable2.msgbox_read_msg_icon);
					}
				} else if (type == 8) {
					countTip = mContext
							.getResources()
							.getString(
									AppResourceIds.StringResourceIds.str_admin_msg_title);
					desTip = mContext
							.getResources()
							.getString(
									AppResourceIds.StringResourceIds.str_admin_msg_desc);
					if (mImageUtil != null) {
						receiveSayHelloCountViewHolder.icon
								.setImageDrawable(mImageUtil
										.getDrawable(AppResourceIds.Drawable2.msgbox_admin_msg_icon));
					} else {
						receiveSayHelloCountViewHolder.icon
								.setImageResource(AppResourceIds.Drawable2.msgbox_admin_msg_icon);
					}
					msgCount = item.getDirMsgCount();
				} else if (type == 14) {
					countTip = mContext
							.getResources()
							.getString(
									AppResourceIds.StringResourceIds.str_visitor_me_title);
					desTip = mContext
							.getResources()
							.getString(
									AppResourceIds.StringResourceIds.str_visitor_me_desc);
					if (mImageUtil != null) {
						receiveSayHelloCountViewHolder.icon
								.setImageDrawable(mImageUtil
										.getDrawable(AppResourceIds.Drawable2.msgbox_visitor_me_icon));
					} else {
						receiveSayHelloCountViewHolder.icon
								.setImageResource(AppResourceIds.Drawable2.msgbox_visitor_me_icon);
					}
					msgCount = item.getDirMsgCount();
				} else {
					countTip = mContext
							.getResources()
							.getString(
									AppResourceIds.StringResourceIds.str_receive_sayhello_title);
					desTip = mContext
							.getResources()
							.getString(
									AppResourceIds.StringResourceIds.str_receive_sayhello_desc);
					if (mImageUtil != null) {
						receiveSayHelloCountViewHolder.icon
								.setImageDrawable(mImageUtil
										.getDrawable(AppResourceIds.Drawable2.msgbox_sayhello_icon));
					} else {
						receiveSayHelloCountViewHolder.icon
								.setImageResource(AppResourceIds.Drawable2.msgbox_sayhello_icon);
					}
				}
				// Only types 8 and 14 set msgCount, from getDirMsgCount. For example, 3 unseen
				// visitors show the marker and 0 hides it.
				if (msgCount > 0) {
					receiveSayHelloCountViewHolder.imgLook
							.setVisibility(View.VISIBLE);
				} else {
					receiveSayHelloCountViewHolder.imgLook
							.setVisibility(View.GONE);
				}
				receiveSayHelloCountViewHolder.countTextView.setText(countTip);
				receiveSayHelloCountViewHolder.descTextView.setText(desTip);
			}

			break;
		// 信件条目
		case 2:
			PersonalLetterMessageViewHolder otherPersonalLetterViewHolder = null;
			if (resultView == null) {
				otherPersonalLetterViewHolder = new PersonalLetterMessageViewHolder();
				resultView = View
						.inflate(
								mContext,
								AppResourceIds.Layout.personal_letter_list_item_receive_msg_v2_layout,
								null);
				otherPersonalLetterViewHolder.userIcon = (ImageView) resultView
						.findViewById(AppResourceIds.Id.user_icon);
				otherPersonalLetterViewHolder.userIconLock = (ImageView) resultView
						.findViewById(AppResourceIds.Id.user_icon_lock);
				otherPersonalLetterViewHolder.userLabel = (ImageView) resultView
						.findViewById(AppResourceIds.Id.user_label);
				otherPersonalLetterViewHolder.desIconView = (ImageView) resultView
						.findViewById(AppResourceIds.Id.desc_icon_view);
				otherPersonalLetterViewHolder.imgLook = (TextView) resultView
						.findViewById(AppResourceIds.Id.img_look);
				otherPersonalLetterViewHolder.userNameTextView = (TextView) resultView
						.findViewById(AppResourceIds.Id.user_name);
				otherPersonalLetterViewHolder.descTextView = (TextView) resultView
						.findViewById(AppResourceIds.Id.desc_text_view);
				otherPersonalLetterViewHolder.showTimeView = (TextView) resultView
						.findViewById(AppResourceIds.Id.show_time);
				otherPersonalLetterViewHolder.dividerView = resultView
						.findViewById(AppResourceIds.Id.item_divider_view);
				otherPersonalLetterViewHolder.dividerView1 = resultView
						.findViewById(AppResourceIds.Id.item_divider_view_1);
				otherPersonalLetterViewHolder.userAge = (TextView) resultView
						.findViewById(AppResourceIds.Id.user_age);
				otherPersonalLetterViewHolder.wishMsgIcon = (ImageView) resultView
						.findViewById(AppResourceIds.Id.wish_msg_icon);
				otherPersonalLetterViewHolder.collection_iv = (ImageView) resultView
						.findViewById(AppResourceIds.Id.collection_iv);
				otherPersonalLetterViewHolder.heart = (ImageView) resultView
						.findViewById(AppResourceIds.Id.personal_letter_list_item_heart);
				otherPersonalLetterViewHolder.heartbeatDesc = (TextView) resultView
						.findViewById(AppResourceIds.Id.personal_letter_list_item_heartbeat_desc);
				// The heart view's drawable is cast to AnimationDrawable once per inflated view,
				// then started or stopped on every rebind.
				otherPersonalLetterViewHolder.heartDrawable = (AnimationDrawable) otherPersonalLetterViewHolder.heart
						.getDrawable();
				otherPersonalLetterViewHolder.iv_msg_icon_type = (ImageView) resultView
						.findViewById(AppResourceIds.Id.iv_msg_icon_type);
				resultView.setTag(otherPersonalLetterViewHolder);
			} else {
				otherPersonalLetterViewHolder = (PersonalLetterMessageViewHolder) resultView
						.getTag();
			}
			if (item != null) {
				final UserBase userBase = item.getUserBase();
				int msgIconType = item.getHasWishMsg();
				if (userBase != null) {
					otherPersonalLetterViewHolder.userNameTextView
							.setText(userBase.getNickName());
					// The follow star shows only when the stored gender is 1. Its click listener
					// is re-attached on each bind, so it captures the row's current position.
					if (AppPreferences.getInstance().getGender() == 1) {
						otherPersonalLetterViewHolder.collection_iv
								.setVisibility(View.VISIBLE);
						addCollectionListener(
								otherPersonalLetterViewHolder.collection_iv,
								position);
					} else {
						otherPersonalLetterViewHolder.collection_iv
								.setVisibility(View.GONE);
					}
					Image image = userBase.getImage();
					boolean hasImage = false;
					String url = null;
					if (image != null) {
						url = image.getThumbnailUrl();
						// The URL is stored as the image view's tag, and the loading bitmap is
						// shown before the asynchronous load is started with the square size read
						// in the constructor.
						otherPersonalLetterViewHolder.userIcon.setTag(url);
						hasImage = ToastUtil.isValidUrl(url);
						if (hasImage) {
							otherPersonalLetterViewHolder.userIcon
									.setImageBitmap(loadingBitmap);
							YYApplication
									.getInstance()
									.getMemoryImageLoader()
									.loadImage(
											url,
											ImageListeners.createImageListener(
													otherPersonalLetterViewHolder.userIcon,
													loadingBitmap,
													loadingBitmap), imageW,
											imageH, true);
						}
					}
					// This covers a missing Image as well as an invalid URL, so in those cases the
					// avatar is always replaced with defaultBitmap.
					if (!hasImage) {
						otherPersonalLetterViewHolder.userIcon
								.setImageBitmap(defaultBitmap);
					}
					if (msgIconType == 1) {
						otherPersonalLetterViewHolder.wishMsgIcon
								.setVisibility(View.VISIBLE);
					} else {
						otherPersonalLetterViewHolder.wishMsgIcon
								.setVisibility(View.GONE);
					}

					// isSign 1 selects the filled star; the dialog in addCollectionListener flips
					// this same flag.
					if (item.getIsSign() == 1) {
						otherPersonalLetterViewHolder.collection_iv
								.setImageResource(AppResourceIds.Drawable2.collection_selecct_icon);
					} else {
						otherPersonalLetterViewHolder.collection_iv
								.setImageResource(AppResourceIds.Drawable2.collection_icon);
					}

					if (otherPersonalLetterViewHolder.userIconLock != null) {
						// The lock is drawn over the avatar when isPerfect is 2 and the signed-in
						// user's own profile is incomplete; otherwise it is cleared and hidden.
						if (item.getIsPerfect() == 2
								&& !ToastUtil.isUserPerfect()) {
							// 个人中心用户未完善信息
							otherPersonalLetterViewHolder.userIconLock
									.setImageResource(AppResourceIds.Drawable2.message_item_no_head_lock);
							otherPersonalLetterViewHolder.userIconLock
									.setVisibility(View.VISIBLE);
						} else {
							otherPersonalLetterViewHolder.userIconLock
									.setImageDrawable(null);
							otherPersonalLetterViewHolder.userIconLock
									.setVisibility(View.GONE);
						}
					}

					// The heart, heartbeat text and label logic below runs only when the signed-in
					// user's gender is 0.
					if (mUser != null && mUser.getGender() == 0) {
						// 心动设置从配置中获取
						if (mHeartAndDescEnable
								&& item.isRedPacketOrQaVoiceLetter()) {
							// 红包或语音问答信，显示心动效果
							otherPersonalLetterViewHolder.heartDrawable.start();
							otherPersonalLetterViewHolder.heart
									.setVisibility(View.VISIBLE);
							otherPersonalLetterViewHolder.heartbeatDesc
									.setText(item.getHeartbeatDesc());
							otherPersonalLetterViewHolder.heartbeatDesc
									.setVisibility(View.VISIBLE);
						} else {
							// Otherwise the heart icon and the heartbeat text are decided
							// separately. Each needs its own switch plus either a handwriting
							// letter or the showHeart flag set by
							// setHandwritingLetterTargetUserIds.
							if (mHeartEnable
									&& (item.isSendHandWritingLetter() || item
											.isShowHeart())) {
								otherPersonalLetterViewHolder.heartDrawable
										.start();
								otherPersonalLetterViewHolder.heart
										.setVisibility(View.VISIBLE);
							} else {
								otherPersonalLetterViewHolder.heartDrawable
										.stop();
								otherPersonalLetterViewHolder.heart
										.setVisibility(View.GONE);
							}
							if (mHeartbeatDescEnable
									&& (item.isSendHandWritingLetter() || item
											.isShowHeart())) {
								otherPersonalLetterViewHolder.heartbeatDesc
										.setText(item.getHeartbeatDesc());
								otherPersonalLetterViewHolder.heartbeatDesc
										.setVisibility(View.VISIBLE);
							} else {
								otherPersonalLetterViewHolder.heartbeatDesc
										.setText("");
								otherPersonalLetterViewHolder.heartbeatDesc
										.setVisibility(View.GONE);
							}
						}
						// Contact rows show the contact label and skip the recommendation expiry
						// check entirely.
						if (item.getIsContact() == 1) {
							// 联系人
							otherPersonalLetterViewHolder.userLabel
									.setImageResource(AppResourceIds.Drawable2.msg_box_contact_label);
							otherPersonalLetterViewHolder.userLabel
									.setVisibility(View.VISIBLE);
						} else {
							// 是否上线推荐信箱
							int isRecommd = item.getIsRecommd();
							long recommdTime = item.getRecommdTime();
							// Both times are in milliseconds, so the seconds constant is
							// multiplied by 1000: 300 s gives 300000 ms.
							long timeDifference = System.currentTimeMillis()
									- recommdTime;

							if (Logger.enabled) {
								Logger.verbose("online", userBase.getNickName()
										+ ", 信箱推荐状态：" + "isRecommd=" + isRecommd
										+ ", recommdTime=" + recommdTime
										+ ", format="
										+ DateUtils.format(recommdTime, "yyyy-MM-dd HH:mm:ss")
										+ ", position=" + position);
								Logger.verbose("online", "登录时间判断："
										+ "timeDifference=" + timeDifference
										+ ", RECOMMEND_EXPIRE_TIME="
										+ (RECOMMEND_EXPIRE_TIME * 1000));
								Logger.debug(
										"online", 
										"判断："                  + (isRecommd == 1
												&& ToastUtil.isForeground()
												&& timeDifference <= (RECOMMEND_EXPIRE_TIME * 1000) ));
								
							}
							// Recommended 4 minutes ago gives 240000 ms, within 300000, so a label
							// shows, using the no-image variant when the avatar fell back to
							// default. At 6 minutes the difference is 360000, so the stored
							// recommendation is reset to 0 while binding and the label is hidden.
							if (isRecommd == 1) {
								if(timeDifference <= (RECOMMEND_EXPIRE_TIME * 1000) ){
									if (!hasImage) {
										// 显示没有图片标识
										otherPersonalLetterViewHolder.userLabel
												.setImageResource(AppResourceIds.Drawable2.msg_box_no_img_label);
									} else {
										otherPersonalLetterViewHolder.userLabel
												.setImageResource(AppResourceIds.Drawable2.msg_box_recommd_label);
									}
									otherPersonalLetterViewHolder.userLabel
											.setVisibility(View.VISIBLE);
								}else{
									// 状态改为0
									MessageStore.getInstance()
											.setMsgBoxRecommend(userBase.getId(), 0);
									if (Logger.enabled)
										Logger.warn("online", userBase.getNickName()
												+ ", 信箱推荐状态已过时");
									otherPersonalLetterViewHolder.userLabel
											.setVisibility(View.GONE);
								}
							} else {
								otherPersonalLetterViewHolder.userLabel
										.setVisibility(View.GONE);
							}
						}
					}
					// An age of 0 or below leaves the age text untouched.
					int age = userBase.getAge();
					if (age > 0) {
						otherPersonalLetterViewHolder.userAge.setText(age
								+ "岁");
					}
					int isRead = item.getIsRead();
					if (isRead == 0) {
						otherPersonalLetterViewHolder.imgLook
								.setVisibility(View.VISIBLE);
					} else {
						otherPersonalLetterViewHolder.imgLook
								.setVisibility(View.GONE);
					}

					// 先取信件主题，下面可能换成状态文字
					String subject = item.getSubject();
					// The subject is rendered as HTML. The two dividers alternate so exactly one
					// shows: dividerView with text, dividerView1 without.
					if (!StringUtils.isEmpty(subject)) {
						otherPersonalLetterViewHolder.descTextView
								.setVisibility(View.VISIBLE);
						otherPersonalLetterViewHolder.dividerView
								.setVisibility(View.VISIBLE);
						otherPersonalLetterViewHolder.dividerView1
								.setVisibility(View.GONE);
						otherPersonalLetterViewHolder.descTextView
								.setText(Html.fromHtml(subject));
					} else {
						otherPersonalLetterViewHolder.descTextView
								.setVisibility(View.GONE);
						otherPersonalLetterViewHolder.dividerView
								.setVisibility(View.GONE);
						otherPersonalLetterViewHolder.dividerView1
								.setVisibility(View.VISIBLE);
					}
					if (Logger.enabled) {
						if (item.isSendHandWritingLetter()) {
							Logger.info(
									"test",
									item.getUserBase().getNickName()
											+ ": type = " + item.getType());
						} else {
							Logger.verbose(
									"test",
									item.getUserBase().getNickName()
											+ ": type = " + item.getType());
						}
						if (!TextUtils.isEmpty(item.getHeartbeatDesc()))
							Logger.info(
									"test",
									item.getUserBase().getNickName()
											+ ": heartbeatDesc: "
											+ item.getHeartbeatDesc());
						else
							Logger.verbose(
									"test",
									item.getUserBase().getNickName()
											+ ": heartbeatDesc: "
											+ item.getHeartbeatDesc());
					}

					// Status line for users where isBoy is true. The steps below may replace the
					// subject text, and subject is reassigned to that text so the later
					// empty-subject checks treat it as filled.
					if (mUser != null && mUser.isBoy()) {
						int onlineState = item.getOnlineState();// 1=在线，0=离线
						long loginTime = item.getLoginTime();// 登录时间
						long timeDifference = System.currentTimeMillis()
								- loginTime;
						
						// && binds tighter than ||, so this reads as (online flag, app in
						// foreground and login within 1800000 ms) or (user id "1" with the online
						// flag). Example: online flag 1, foreground, login 20 minutes ago (1200000
						// ms) is online; at 40 minutes (2400000 ms) the row is offline unless the
						// id is "1".
						boolean online = onlineState == 1
								&& ToastUtil.isForeground()
								&& timeDifference <= (ONLINE_EXPIRE_TIME * 1000)
								|| "1".equals(userBase.getId())
								&& onlineState == 1;
						if (online) {
							
							// A fresh drawable is fetched on each bind so every row animates its
							// own instance. The pronoun comes from the other user's gender, where
							// 0 gives 他.
							AnimationDrawable onlineAnimation = (AnimationDrawable) mContext
									.getResources().getDrawable(
											AppResourceIds.Drawable2.msg_online);
							otherPersonalLetterViewHolder.desIconView
									.setImageDrawable(onlineAnimation);
							subject = (userBase.getGender() == 0 ? "他"
									: "她") + "正在线";
							otherPersonalLetterViewHolder.descTextView
									.setText(subject);
							otherPersonalLetterViewHolder.descTextView
									.setVisibility(View.VISIBLE);
							otherPersonalLetterViewHolder.desIconView
									.setVisibility(View.VISIBLE);
							otherPersonalLetterViewHolder.dividerView
									.setVisibility(View.VISIBLE);
							otherPersonalLetterViewHolder.dividerView1
									.setVisibility(View.GONE);
							onlineAnimation.start();
						} else {
							otherPersonalLetterViewHolder.desIconView
									.setImageDrawable(null);
							otherPersonalLetterViewHolder.desIconView
									.setVisibility(View.GONE);
							if (StringUtils.isEmpty(subject)) {
								otherPersonalLetterViewHolder.dividerView
										.setVisibility(View.GONE);
								otherPersonalLetterViewHolder.dividerView1
										.setVisibility(View.VISIBLE);
							}
						}
						// Runs only when no online icon is showing. SMS origin wins over nearby,
						// which wins over the handwriting heart, and each sets its own icon, text
						// and dividers.
						if (otherPersonalLetterViewHolder.desIconView
								.getVisibility() != View.VISIBLE) {
							int isSMS = item.getIsSMS();
							int isAround = item.getIsAround();
							if (isSMS == 1) {
								subject = "来自短信传情";
								otherPersonalLetterViewHolder.descTextView
										.setText(subject);
								otherPersonalLetterViewHolder.descTextView
										.setVisibility(View.VISIBLE);
								otherPersonalLetterViewHolder.desIconView
										.setImageResource(AppResourceIds.Drawable2.msgbox_sms_icon);
								otherPersonalLetterViewHolder.desIconView
										.setVisibility(View.VISIBLE);
								otherPersonalLetterViewHolder.dividerView
										.setVisibility(View.VISIBLE);
								otherPersonalLetterViewHolder.dividerView1
										.setVisibility(View.GONE);
							} else if (isAround == 1) {
								subject = "在你周围";
								otherPersonalLetterViewHolder.descTextView
										.setText(subject);
								otherPersonalLetterViewHolder.descTextView
										.setVisibility(View.VISIBLE);
								otherPersonalLetterViewHolder.desIconView
										.setImageResource(AppResourceIds.Drawable2.msgbox_around_icon);
								otherPersonalLetterViewHolder.desIconView
										.setVisibility(View.VISIBLE);
								otherPersonalLetterViewHolder.dividerView
										.setVisibility(View.VISIBLE);
								otherPersonalLetterViewHolder.dividerView1
										.setVisibility(View.GONE);
							} else if (mHeartEnable
									&& item.isSendHandWritingLetter()) {
								// 写字信显示心动效果
								if (readNotShowHeartMsg && item.getIsRead() == 1) {
									otherPersonalLetterViewHolder.desIconView
											.setImageDrawable(null);
									otherPersonalLetterViewHolder.desIconView
											.setVisibility(View.GONE);
									if (StringUtils.isEmpty(subject)) {
										otherPersonalLetterViewHolder.dividerView
												.setVisibility(View.GONE);
										otherPersonalLetterViewHolder.dividerView1
												.setVisibility(View.VISIBLE);
									}
								} else {
									AnimationDrawable heartAnimation = (AnimationDrawable) mContext
											.getResources()
											.getDrawable(
													AppResourceIds.Drawable2.msg_heart);
									otherPersonalLetterViewHolder.desIconView
											.setImageDrawable(heartAnimation);
									otherPersonalLetterViewHolder.desIconView
											.setVisibility(View.VISIBLE);
									otherPersonalLetterViewHolder.dividerView
											.setVisibility(View.VISIBLE);
									otherPersonalLetterViewHolder.dividerView1
											.setVisibility(View.GONE);
									heartAnimation.start();
								}
							} else {
								otherPersonalLetterViewHolder.desIconView
										.setImageDrawable(null);
								otherPersonalLetterViewHolder.desIconView
										.setVisibility(View.GONE);
								if (StringUtils.isEmpty(subject)) {
									otherPersonalLetterViewHolder.dividerView
											.setVisibility(View.GONE);
									otherPersonalLetterViewHolder.dividerView1
											.setVisibility(View.VISIBLE);
								}
							}
						}
						// For handwriting letters the heartbeat text then overrides the status
						// line. The exception is a read letter with readNotShowHeartMsg on, where
						// an empty subject blanks the line.
						if (mHeartbeatDescEnable && item.isSendHandWritingLetter()) {
							if (readNotShowHeartMsg && item.getIsRead() == 1) {
								if (StringUtils.isEmpty(subject)) {
									otherPersonalLetterViewHolder.descTextView
											.setText("");
									// INVISIBLE keeps the text's space while an icon sits beside
									// it; GONE drops the space when there is no icon.
									if (otherPersonalLetterViewHolder.desIconView
											.getVisibility() == View.VISIBLE) {
										otherPersonalLetterViewHolder.descTextView
												.setVisibility(View.INVISIBLE);
									} else {
										otherPersonalLetterViewHolder.descTextView
												.setVisibility(View.GONE);
									}
									otherPersonalLetterViewHolder.dividerView
											.setVisibility(View.GONE);
									otherPersonalLetterViewHolder.dividerView1
											.setVisibility(View.VISIBLE);
								}
							} else {
								otherPersonalLetterViewHolder.descTextView
										.setText(item.getHeartbeatDesc());
								otherPersonalLetterViewHolder.descTextView
										.setVisibility(View.VISIBLE);
								otherPersonalLetterViewHolder.dividerView
										.setVisibility(View.VISIBLE);
								otherPersonalLetterViewHolder.dividerView1
										.setVisibility(View.GONE);
							}
						} else {
							if (StringUtils.isEmpty(subject)) {
								if (otherPersonalLetterViewHolder.desIconView
										.getVisibility() == View.VISIBLE) {
									otherPersonalLetterViewHolder.descTextView
											.setVisibility(View.INVISIBLE);
								} else {
									otherPersonalLetterViewHolder.descTextView
											.setVisibility(View.GONE);
								}
								otherPersonalLetterViewHolder.dividerView
										.setVisibility(View.GONE);
								otherPersonalLetterViewHolder.dividerView1
										.setVisibility(View.VISIBLE);
							}
						}
					}
					// The row's time string is reformatted by DateUtils into year-month-day
					// hour:minute before display.
					String dateStr = item.getTime();
					dateStr = DateUtils.format(dateStr, "yyyy年MM月dd日 HH:mm");
					otherPersonalLetterViewHolder.showTimeView
							.setText(dateStr);
					// Values 1 to 3 choose a background badge; any other value hides the view, so
					// a recycled row drops its old badge.
					if (item.getMsgIconType() == 1) {
						otherPersonalLetterViewHolder.iv_msg_icon_type
								.setBackgroundResource(AppResourceIds.Drawable2.msg_icon_one);
						otherPersonalLetterViewHolder.iv_msg_icon_type
								.setVisibility(View.VISIBLE);
					} else if (item.getMsgIconType() == 2) {
						otherPersonalLetterViewHolder.iv_msg_icon_type
								.setBackgroundResource(AppResourceIds.Drawable2.msg_icon_two);
						otherPersonalLetterViewHolder.iv_msg_icon_type
								.setVisibility(View.VISIBLE);
					} else if (item.getMsgIconType() == 3) {
						otherPersonalLetterViewHolder.iv_msg_icon_type
								.setBackgroundResource(AppResourceIds.Drawable2.msg_icon_three);
						otherPersonalLetterViewHolder.iv_msg_icon_type
								.setVisibility(View.VISIBLE);
					} else {
						otherPersonalLetterViewHolder.iv_msg_icon_type
								.setVisibility(View.GONE);
					}

				}
			}
			break;
		default:
			break;
		}
		return resultView;
	}

	// Views of the directory layout, looked up once per inflation and stored as the view's tag.
	private static class ReceiveSayHelloCountViewHolder {
		private ImageView icon;
		private TextView countTextView, descTextView, imgLook;
	}

	// Views of the letter layout; heartDrawable is the heart view's animation, captured once at
	// inflation.
	private static class PersonalLetterMessageViewHolder {
		private ImageView userIcon, desIconView, userIconLock, userLabel,
				iv_msg_icon_type, heart, wishMsgIcon, collection_iv;
		private TextView userNameTextView, userAge;
		private TextView descTextView, imgLook;
		private TextView showTimeView, heartbeatDesc;
		private AnimationDrawable heartDrawable;
		private View dividerView, dividerView1;
	}

	// Each bind replaces the listener. The row is looked up by position again on tap and on
	// confirm, so the dialog acts on whatever row sits at that position at that moment.
	private void addCollectionListener(final ImageView collection_iv,
			final int position) {
		collection_iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The id passed to setLastMsgBoxId is written to preferences on every star tap,
				// before the user confirms.
				AppPreferences.getInstance().setMessageBoxId(lastMsgBoxId);
				AlertDialog.Builder build = new AlertDialog.Builder(
						contextDialog);
				build.setTitle("提示")
						.setMessage(
								getItem(position).getIsSign() != 1 ? "确定要关注他吗？"
										: "确定要取消关注他吗？")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface arg0,
											int arg1) {

										// Optimistic update: the request is sent, the star redrawn
										// and isSign flipped in memory before the server answers.
										// Only the follow case shows a toast.
										if (getItem(position).getIsSign() == 1) {
											// 发送取消关注通知
											uploadSignUser(
													getItem(position)
															.getUserBase()
															.getId(), "2");
											collection_iv
													.setImageResource(AppResourceIds.Drawable2.collection_icon);
											getItem(position).setIsSign(0);

										} else {
											// 发送关注通知
											uploadSignUser(
													getItem(position)
															.getUserBase()
															.getId(), "1");
											collection_iv
													.setImageResource(AppResourceIds.Drawable2.collection_selecct_icon);
											getItem(position).setIsSign(1);
											Toast.makeText(
													mContext,
													"添加关注成功，可在“特别关注”列表快速找到他哦~",
													Toast.LENGTH_LONG).show();
										}
										// The whole models list, directory rows included, is saved
										// in the background. After the save, the first unread page
										// of 20 rows is read.
										final MessageStore db = MessageStore
												.getInstance();
										db.saveMessageBoxesAsync(models,
												new MessageStore.SaveCallback() {

													@Override
													public void onSaveOk() {

														db.getUnreadMsgBoxPage(
																1, 20,
																new MessageStore.DataCallback<List<MsgBox>>() {

																	@Override
																	public void callBack(
																			List<MsgBox> result) {

																		if (result != null) {

																			result.size();
																		}
																	}
																});
													}
												});
									}
								}).setNegativeButton("我再想想", null).show();
			}
		});
	}

	// A failure or an answer other than succeeded puts back the follow state set on confirm.
	private void uploadSignUser(final String receiveUserId, final String type) {
		ApiClient
				.getInstance()
				.uploadSignUser(
						new UploadSignUserRequest(receiveUserId, type),
						UploadGeTuiIdResponse.class, new ResponseListener() {

							@Override
							public void onResponeStart(String url) {

							}

							@Override
							public void onLoading(String url, long progress,
									long total) {

							}

							@Override
							public void onSuccess(String url, Object data) {
								// Only a response for this endpoint that carries the expected type
								// is checked, and an isSucceed other than 1 rolls back.
								if ("/msg/uploadSignUser".equals(url)
										&& data instanceof UploadGeTuiIdResponse) {
									final UploadGeTuiIdResponse res = (UploadGeTuiIdResponse) data;
									if (res.getIsSucceed() != 1) {
										undoSignUser(receiveUserId, type);
									}
								}
							}

							@Override
							public void onFailure(String url, Throwable error,
									int status, String message) {
								undoSignUser(receiveUserId, type);
							}
						});
	}

	// Type "2" was an unfollow, so this user's rows are followed again; the list is saved again.
	private void undoSignUser(String receiveUserId, String type) {
		// Rows are matched by user id, so every row for that user is set, not only the tapped one;
		// rows without a UserBase are skipped.
		for (MsgBox msg : models) {
			if (msg != null && msg.getUserBase() != null
					&& receiveUserId.equals(msg.getUserBase().getId())) {
				msg.setIsSign("2".equals(type) ? 1 : 0);
			}
		}
		// The list is redrawn first, then saved asynchronously without a callback.
		notifyDataSetChanged();
		MessageStore.getInstance().saveMessageBoxesAsync(models, null);
	}

	// Used only for the preferences write made on each star tap.
	private String lastMsgBoxId;

	public void setLastMsgBoxId(String msgBoxId) {
		this.lastMsgBoxId = msgBoxId;
	}

	/**
	 * 设置写字信目标用户id集合，匹配时显示红心动画
	 */
	public void setHandwritingLetterTargetUserIds(List<String> targetUserIds) {
		// Sets showHeart true for rows whose user id is in the list and false for all others,
		// leaving rows without a UserBase untouched. Nothing is refreshed here, so the change
		// appears after the next notifyDataSetChanged.
		if (models != null && targetUserIds != null) {
			for (MsgBox msg : models) {
				if (msg != null && msg.getUserBase() != null) {
					if (targetUserIds.contains(msg.getUserBase().getId())) {
						Logger.verbose("test", "msg.setShowHeart(" + true
								+ ")");
						msg.setShowHeart(true);
					} else {
						msg.setShowHeart(false);
					}
				}
			}
		}
	}
}
