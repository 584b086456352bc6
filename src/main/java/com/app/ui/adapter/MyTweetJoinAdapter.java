/*
 * Shows a list of tweets the user took part in, one row per Tweet, with each row's child views
 * kept in a holder for reuse. getView inflates or reuses a row and hides the bottom divider on the
 * last row. bindDataItem then fills the row: the author header through setUserHeadPhoto, hello and
 * praise buttons whose state depends on the viewer's gender and the tweet's flags, a topic label,
 * expandable text and a horizontal image strip. Taps leave the adapter three ways: the
 * AttentionClickCallBack for the hello button, EventBus posts for praise, and activity starts for
 * the avatar, images and topic links. Because views are reused, each bind resets every piece of
 * row state it touches.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.event.MyJoinNewthingCommentEvent;
import com.app.event.MyJoinNewthingPraisEvent;
import com.app.model.Area;
import com.app.model.Image;
import com.app.model.Tag;
import com.app.model.Topic;
import com.app.model.Tweet;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.ui.activity.ImagePreviewActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.OfficialTopicListActivity;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.util.EventBusHelper;
import com.app.util.prefs.AppPreferences;
import com.app.widget.expandabletextview.ExpandableTextView;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户参与话题
 */
public class MyTweetJoinAdapter extends BaseAdapter {

	private List<Tweet> list;
	private Context mContext;
	private AttentionClickCallBack callBack;
	/**
	 * One shared expand/collapse store, handed to every row's ExpandableTextView together with
	 * that row's position.
	 */
	private final SparseBooleanArray mCollapsedStatus;
	/**
	 * Pixel size of 60dp, subtracted from the screen width before image cells are sized.
	 */
	private int image3Witdth;
	private int defaultWidth;
	private int defaultHeight;
	/**
	 * Decoded once and reused as both the placeholder and the error image for every avatar.
	 */
	private Bitmap defaultBitmap;
	/**
	 * Viewer read once at construction and compared with each author's gender in bindDataItem;
	 * when it is null the same-gender branch is never taken.
	 */
	private User currentUser;

	/**
	 * Only the hello button uses this callback; if none is set, taps on that button do nothing.
	 */
	public void setCallBack(AttentionClickCallBack callBack) {
		this.callBack = callBack;
	}

	public MyTweetJoinAdapter(Context context) {
		this.mContext = context;
		mCollapsedStatus = new SparseBooleanArray();
		image3Witdth = (int) BitmapUtils.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, 60);
		// Half of the screen width left after the 60dp margin, and the height is the same, so
		// cells are square: a 1080px screen at density 3 gives (1080 - 180) / 2 = 450px.
		defaultWidth = (AppPreferences.getInstance().getScreenWidth() - image3Witdth) / 2;
		defaultHeight = defaultWidth;
		defaultBitmap = BitmapFactory.decodeResource(YYApplication.getInstance().getResources(), R.drawable.yf_new_ui_image_def_bg);
		currentUser = YYApplication.getInstance().getUser();
	}

	public List<Tweet> getList() {
		return list;
	}

	/**
	 * Appends rather than replaces, creating the backing list on first use; a null argument is
	 * ignored, and callers still need notifyDataSetChanged to redraw.
	 */
	public void setData(List<Tweet> list) {
		if (list != null) {
			if (this.list == null) {
				this.list = new ArrayList<Tweet>();
			}
			this.list.addAll(list);
		}
	}

	/**
	 * Replaces the backing list with the caller's own list object, so later setData calls append
	 * into that same list.
	 */
	public void addAll(List<Tweet> list) {
		this.list = list;
	}

	/**
	 * 从父组件删除Item
	 * @param position
	 */
	public void deleteItem(int position) {
		// 只剩下最后一个提示空白的数据,即对象数量只有1个，不作删除操作
		if (position < (list.size()-1)) {
			// With 3 items only positions 0 and 1 are removed; the last entry is always kept.
			list.remove(position);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A missing list counts as empty, so the view shows no rows before data arrives.
		return list != null ? list.size() : 0;
	}

	@Override
	public Tweet getItem(int position) {
		// Null only when the list is missing or empty; bindDataItem binds nothing for a null
		// tweet.
		return list != null && list.size() > 0 ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHodler viewHodler;
		// First use of a row: every child is looked up once and kept in a ViewHodler stored as the
		// view's tag, so reused rows skip findViewById.
		if (convertView == null) {
			viewHodler = new ViewHodler();
			convertView = View.inflate(YYApplication.getInstance(), R.layout.new_thing_item_layout, null);
			viewHodler.selectIv = (ImageView) convertView.findViewById(R.id.new_thing_selected_iv);
			viewHodler.userPhoto = (ImageView) convertView.findViewById(R.id.user_photo);
			viewHodler.userName = (TextView) convertView.findViewById(R.id.user_name);
			viewHodler.userAge = (TextView) convertView.findViewById(R.id.user_age);
			viewHodler.timeTv = (TextView) convertView.findViewById(R.id.user_time);
			viewHodler.tagTv = (TextView) convertView.findViewById(R.id.user_tag);
			viewHodler.textTv = (ExpandableTextView) convertView.findViewById(R.id.more_view);
			viewHodler.commentNumTv = (TextView) convertView.findViewById(R.id.user_comment);
			viewHodler.praiseNumTv = (TextView) convertView.findViewById(R.id.user_praise);
			viewHodler.bottomLine = convertView.findViewById(R.id.new_thing_bottom_line);
			viewHodler.line = convertView.findViewById(R.id.line_1);
			viewHodler.line2 = convertView.findViewById(R.id.new_thing_text_between_image_empty_view);
			viewHodler.recyclerView = (RecyclerView) convertView.findViewById(R.id.grid_view);
			ViewGroup.LayoutParams lp = viewHodler.recyclerView.getLayoutParams();
			if (lp == null) {
				lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight);
			} else {
				// The image strip spans the row width and is as tall as one square cell.
				lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
				lp.height = defaultHeight;
			}
			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}
		// Reset before the check because a reused view may have been the last row earlier; only
		// the final row hides the divider.
		viewHodler.bottomLine.setVisibility(View.VISIBLE);
		if (position == getCount() - 1) {
			viewHodler.bottomLine.setVisibility(View.GONE);
		}
		bindDataItem(viewHodler, position, convertView);
		return convertView;
	}

	private void bindDataItem(ViewHodler vh, final int position, View convertView) {
		final Tweet tweet = getItem(position);
		if (tweet != null) {

			vh.selectIv.setVisibility(View.GONE);
			int isSelect = tweet.getIsSelect();
			// 是否被精髓选为话题内容，是则表示精华，否则为非精华
			if (isSelect == 1) {
				vh.selectIv.setVisibility(View.VISIBLE);
			}
			// 得到用户基本信息
			UserBase userBase = tweet.getUserBase();
			// 该消息对象属性,设置数据
			if (userBase != null) {
				// 用户头像
				setUserHeadPhoto(vh.userPhoto, userBase);

				// 设置昵称
				String nikeName = userBase.getNickName();
				vh.userName.setText(StringUtils.isEmpty(nikeName) ? "" : nikeName);

				// 设置年龄和地区
				String ageAndAddre = userBase.getAge() + "岁";

				Area a = userBase.getArea();
				if (a != null) {
					String provinceName = a.getProvinceName();
					String ageAndAddre1 = ageAndAddre + "  " + provinceName;
					vh.userAge.setText(ageAndAddre1);
				}

				long praiseNum = tweet.getPraiseNum();
				vh.praiseNumTv.setText("赞 " + String.valueOf(praiseNum));
				// Start from the enabled, orange state; the branches below overwrite it, because a
				// reused row may still carry the previous tweet's button state.
				vh.commentNumTv.setEnabled(true);
				vh.praiseNumTv.setEnabled(true);
				vh.commentNumTv.setTextColor(YYApplication.getInstance().getResources().getColor(R.color.color_f25e3d));
				// Same-gender author: praise ends up disabled and grey, and the hello button
				// follows getIsSayHello. A null currentUser skips this branch, so the author is
				// handled like the other gender.
				if (currentUser != null && userBase.getGender() == currentUser.getGender()) {
					vh.commentNumTv.setEnabled(false);
					vh.commentNumTv.setTextColor(YYApplication.getInstance().getResources().getColor(R.color.color_c0c0c0));
					if (tweet.getIsSayHello() == 1) {
						vh.commentNumTv.setTextColor(YYApplication.getInstance().getResources().getColor(R.color.color_c0c0c0));
						vh.commentNumTv.setEnabled(false);
						vh.commentNumTv.setText("已打招呼");
						vh.commentNumTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.say_hello_icon_gray, 0, 0, 0);
					} else {
						vh.commentNumTv.setTextColor(YYApplication.getInstance().getResources().getColor(R.color.color_f25e3d));
						vh.commentNumTv.setEnabled(true);
						vh.commentNumTv.setText("打招呼");
						vh.commentNumTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.say_hello_completed_icon_nor, 0, 0, 0);
					}
					vh.praiseNumTv.setEnabled(false);
					vh.praiseNumTv.setTextColor(YYApplication.getInstance().getResources().getColor(R.color.color_c0c0c0));
					vh.praiseNumTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_fresh_praise_n, 0, 0, 0);
				} else { //异性
					// Other gender: the hello button follows getIsSayHello, and praise keeps the
					// enabled state from above with the active icon unless the check below finds
					// it already praised.
					if (tweet.getIsSayHello() == 1) {
						vh.commentNumTv.setTextColor(YYApplication.getInstance().getResources().getColor(R.color.color_c0c0c0));
						vh.commentNumTv.setEnabled(false);
						vh.commentNumTv.setText("已打招呼");
						vh.commentNumTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.say_hello_icon_gray, 0, 0, 0);
					} else {
						vh.commentNumTv.setTextColor(YYApplication.getInstance().getResources().getColor(R.color.color_f25e3d));
						vh.commentNumTv.setEnabled(true);
						vh.commentNumTv.setText("打招呼");
						vh.commentNumTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.say_hello_completed_icon_nor, 0, 0, 0);
					}
					vh.praiseNumTv.setTextColor(YYApplication.getInstance().getResources().getColor(R.color.color_f25e3d));
					vh.praiseNumTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_fresh_praise_s, 0, 0, 0);
				}

				// Applies to either gender, so a tweet this viewer already praised cannot be
				// tapped again.
				if (tweet.getIsPraise() == 1) {
					vh.praiseNumTv.setEnabled(false);
					vh.praiseNumTv.setTextColor(YYApplication.getInstance().getResources().getColor(R.color.color_c0c0c0));
					vh.praiseNumTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_fresh_praise_n, 0, 0, 0);
				}

				// New listeners on every bind so they capture this row's tweet and position rather
				// than those of a recycled row.
				vh.praiseNumTv.setOnClickListener(new PraiseNumTvClick(tweet, position));
				vh.commentNumTv.setOnClickListener(new AttentionClick(tweet, position));
			}

			String createDate = tweet.getTime(); // 时间
			if (!StringUtils.isEmpty(createDate)) {
				vh.timeTv.setText(DateUtils.formatNewThingDetailTime(createDate));
			}

			// 话题
			vh.tagTv.setText("");
			// The label is cleared just above so a reused row shows no topic when this tweet has
			// none.
			Tag tag = tweet.getTag();
			// 来自官方话题：话题id大于0且有文字时显示
			if (tag != null && tweet.getTopicId() > 0) {
				String tagString = tag.getText(); // topic Text
				if (!StringUtils.isEmpty(tagString)) {
					String tagTextResut = "来自  " + tagString;
					SpannableStringBuilder style = new SpannableStringBuilder(tagTextResut);
					// Colors from index 3 to the end, covering the tag text after the prefix: for
					// tag "旅行" the string "来自  旅行" has length 6, so the span is 3 to 6.
					style.setSpan(new ForegroundColorSpan(YYApplication.getInstance().getResources().getColor(R.color.color_3b3b3b)), 3, tagTextResut.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					vh.tagTv.setText(style);
				}
			}
			//先设置无文字
			vh.textTv.setText("");
			vh.textTv.setVisibility(View.GONE);
			
			// 话题内容
			vh.textTv.setClickable(true);
			// Set even when the tweet has no text; a tapped link opens the official topic list
			// through TextSpanClicklistener.
			vh.textTv.setSpanClicklistener(new TextSpanClicklistener(tweet));
			// A tweet without text leaves the text view hidden.
			String commentText = tweet.getText() != null ? tweet.getText().trim() : "";
			Logger.verbose("commentText =======>>>>>>>>> "+commentText);

			if (!StringUtils.isEmpty(commentText)) {
				// The same SparseBooleanArray is passed for every row, keyed by the row position.
				vh.textTv.setText(commentText, mCollapsedStatus, position);
				vh.textTv.setVisibility(View.VISIBLE);
			}

			//显示图片前的隔断线
			vh.line.setVisibility(View.VISIBLE);

			//开始显示图片列表区域
			if (vh.recyclerView != null) {
				//先把所有图片都隐藏
				vh.recyclerView.setVisibility(View.GONE);

				//获取图片集合
				final ArrayList<Image> listImage = tweet.getListImage();
				if (listImage != null && listImage.size() > 0) {

					vh.recyclerView.setVisibility(View.VISIBLE); // 图片的显示
					vh.line.setVisibility(View.GONE); //隐藏图片上面的隔断线
					vh.line2.setVisibility(View.VISIBLE); //显示空白间隔

					//设置一个水平方向管理器，相当于listview
					LinearLayoutManager linearLayoutManager = new LinearLayoutManager(YYApplication.getInstance());
					// 设置布局管理器为LinearLayoutManager ,参数是上下文
					linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);// 设置为水平布局
					//设置布局管理器
					vh.recyclerView.setLayoutManager(linearLayoutManager);
					//固定item的大小
					vh.recyclerView.setHasFixedSize(true);

					// 图片列表适配器
					ItemImageAdapter adapter = new ItemImageAdapter(listImage);
					//停止滚动
					vh.recyclerView.stopScroll();
					//设置适配器
					vh.recyclerView.setAdapter(adapter);
					adapter.setOnItemListener(new ItemListener() {

						@Override
						public void onItemClick(View v, int position) {
							// Here position is the tapped image's index within listImage, not the
							// row position.
							showBigImagePreview(position, listImage, defaultWidth, defaultHeight);
						}
					});

				}
			}

		}
	}

	/**
	 * 显示大图
	 * @param position
	 * @param listImage
	 * @param width
	 * @param height
	 */
	private void showBigImagePreview(int position, ArrayList<Image> listImage, int width, int height) {
		Intent intent = new Intent(YYApplication.getInstance(), ImagePreviewActivity.class);
		// The activity is started from the application context, which Android allows only with
		// FLAG_ACTIVITY_NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("extra_open_anim_in", R.anim.zoom_enter);
		intent.putExtra("extra_close_anim_out", R.anim.zoom_exit);
		// The preview receives the whole image list with the start index, plus the square cell
		// size.
		intent.putExtra("imagePosition", position);
		intent.putExtra("imageWidth", width);
		intent.putExtra("imageHeight", height);
		intent.putExtra("userTweetDetailsActivity", true);
		intent.putExtra("listImage", listImage);
		YYApplication.getInstance().startActivity(intent);
	}

	/**
	 * 设置用户头像
	 * @param userHeadPhoto
	 * @param userBase
	 */
	private void setUserHeadPhoto(ImageView userHeadPhoto, final UserBase userBase) {
		if (userBase != null) {
			// The UserBase goes in a keyed tag slot, separate from the plain tag used for the URL
			// below, so the click handler reads whichever user the reused view now shows.
			userHeadPhoto.setTag(R.id.tag_obj, userBase);
			// 给用户头像设置监听器
			userHeadPhoto.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UserBase ub = (UserBase) v.getTag(R.id.tag_obj);
					if (ub != null && ub.getIsLock() != 1) { // 是否被用户加锁，不为1则表示未被加锁
						Intent intent = new Intent(YYApplication.getInstance(), MemberSpaceActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("userBase", ub);
						YYApplication.getInstance().startActivity(intent);
					}
				}
			});

			// 得到图片
			Image image = userBase.getImage();
			if (image != null) {
				// 获取用户头像Url
				String headUrl = image.getThumbnailUrl();
				// 设置用户头像的tag为头像路径
				userHeadPhoto.setTag(headUrl);
				// 设置用户头像
				YYApplication.getInstance().getImageLoader()
						.get(headUrl, ImageListeners.getImageListener(userHeadPhoto, defaultBitmap, defaultBitmap), userHeadPhoto.getWidth(), userHeadPhoto.getHeight(), 10.0F);
			} else {
				userHeadPhoto.setTag(null);
				userHeadPhoto.setImageBitmap(defaultBitmap);
			}
		}
	}

	/**
	 * Child views of one row, kept in the row's tag between binds.
	 */
	static class ViewHodler {
		ImageView selectIv;
		ImageView userPhoto;
		ImageView userPhotoLock;
		TextView userName;
		TextView userAge;
		TextView timeTv;
		TextView tagTv;
		ExpandableTextView textTv;
		TextView commentNumTv;
		TextView praiseNumTv;
		ImageView leftTagHead;
		View line;
		View line2;
		RecyclerView recyclerView;
		View bottomLine;
	}

	/**
	 * Hello-button tap: hands the tweet and the row position to the registered callback.
	 */
	class AttentionClick implements View.OnClickListener {
		private Tweet tweet;
		private int position;

		public AttentionClick(Tweet tweet, int position) {
			this.tweet = tweet;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (callBack != null) {
				callBack.clickEvent(tweet, position);
			}
		}
	}

	/**
	 * Posts a comment event with the row view, tweet, position and the row's on-screen Y
	 * coordinate, read with getLocationOnScreen at tap time.
	 */
	class CommentNumTvClick implements View.OnClickListener {
		private Tweet tweet;
		private int position;
		private View convertView;

		public CommentNumTvClick(Tweet tweet, View convertView, int position) {
			this.tweet = tweet;
			this.convertView = convertView;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			int[] location = new int[2];
			convertView.getLocationOnScreen(location);
			int posY = location[1];
			Logger.i("CommentNumTvClick", "CommentNumTvClick iitem locationY =" + posY);
			EventBusHelper.getInstance().post(new MyJoinNewthingCommentEvent(true, convertView, tweet, position, posY));
		}
	}

	/**
	 * Praise tap: goes out on EventBus rather than a callback, so any subscriber to
	 * MyJoinNewthingPraisEvent handles it.
	 */
	class PraiseNumTvClick implements View.OnClickListener {
		private Tweet tweet;
		private int position;

		public PraiseNumTvClick(Tweet tweet, int position) {
			this.tweet = tweet;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			EventBusHelper.getInstance().post(new MyJoinNewthingPraisEvent(tweet, position));
		}
	}

	/**
	 * 点击话题链接，跳转到官方话题列表
	 */
	class TextSpanClicklistener implements ExpandableTextView.OnSpanClickListener {

		private Tweet tweet;

		public TextSpanClicklistener(Tweet tweet) {
			this.tweet = tweet;
		}

		/**
		 * Builds a Topic from the tapped span id and the tweet's topic title, reply count and
		 * text, then opens the topic list; NEW_TASK lets mContext be a non-Activity context.
		 */
		@Override
		public void onClick(String id, boolean isWebUrl) {
			Intent i = new Intent(mContext, OfficialTopicListActivity.class);
			Topic t = new Topic();
			t.setId(id);
			t.setName(tweet.getTopicTitle()); // topic Title
			t.setReplyNum(tweet.getTopicReplyNum()); //topic ReplyNum
			t.setText(tweet.getTopicText());
			i.putExtra("officialTopic", t);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(i);
		}
	}

	/**
	 * 关注按钮回调
	 */
	public interface AttentionClickCallBack {
		/**
		 * Receives the tweet and row position from a hello-button tap.
		 */
		void clickEvent(Tweet tweet, int position);
	}

}
