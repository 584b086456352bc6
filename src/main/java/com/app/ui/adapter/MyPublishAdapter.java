/*
 * Backs a dated timeline of the user's own posts. getView builds or reuses a row holder, then
 * checks the neighbouring posts to decide whether to show a date header and connecting lines. It
 * then fills the source line, the expandable text with an optional tag label, and a horizontal
 * strip of thumbnails. Each post's previousDate is written as its row is bound, and the next row
 * reads it. Tapping a thumbnail opens a full-screen preview, tapping a text span opens a web page
 * or topic list, and long-pressing a thumbnail reports the row to the registered
 * OnTweetLongClickListebter.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.YYApplication;
import com.app.AppResourceIds;
import com.app.event.EventDeleteItem;
import com.app.util.EventBusHelper;
import com.app.util.prefs.AppPreferences;
import com.app.model.Image;
import com.app.model.Tag;
import com.app.model.Topic;
import com.app.model.Tweet;
import com.app.model.UserBase;
import com.app.model.db.DBMyTweet;
import com.app.ui.activity.ImagePreviewActivity;
import com.app.ui.activity.OfficialTopicListActivity;
import com.app.ui.activity.WebViewActivity;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.ui.adapter.viewholder.listener.LongItemListener;
import com.app.widget.expandabletextview.ExpandableTextView;
import com.wbtech.ums.UmsAgent;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布适配器
 */

public class MyPublishAdapter extends BaseAdapter {

	private Context mContext;

	private List<DBMyTweet> list;
	/**
	 * Expanded or collapsed state of each row's text, keyed by position and handed to
	 * ExpandableTextView so the state survives view recycling.
	 */
	private final SparseBooleanArray mCollapsedStatus;
	// 回调的动态item
	private OnTweetLongClickListebter onTweetLongClickListener;
	/**
	 * Side of one square thumbnail cell in pixels; the image strip is one cell high and the
	 * preview receives it as both width and height.
	 */
	private int defaultWidth = 0;
	private int defaultHeight = 0;

	public MyPublishAdapter(Context context) {
		this.mContext = context;
		mCollapsedStatus = new SparseBooleanArray();
		// A third of the screen width left after a 24 dp margin: on a 1080 px screen where that
		// margin is 72 px, each cell is (1080 - 72) / 3 = 336 px.
		int remiderWidth = (int) BitmapUtils.dpToPx(mContext, 1, 24);
		int screenWidth = AppPreferences.getInstance().getScreenWidth();
		defaultWidth = (screenWidth - remiderWidth) / 3;
		defaultHeight = defaultWidth;

	}

	public List<DBMyTweet> getList() {
		return list;
	}

	/**
	 * Appends to the current list, creating it on first use; a null argument is ignored and no
	 * refresh is triggered.
	 */
	public void setData(List<DBMyTweet> list) {
		if (list != null) {
			if (this.list == null) {
				this.list = new ArrayList<DBMyTweet>();
			}
			this.list.addAll(list);
		}
	}

	/**
	 * Replaces the list with the caller's own list object, so changes the caller makes to it
	 * appear after the next refresh.
	 */
	public void addAll(List<DBMyTweet> list) {
		this.list = list;
	}

	/**
	 * Positions at or past the end are skipped, but the list is refreshed either way.
	 */
	public void deleteItem(int position){
		if(position < list.size()){
			list.remove(position);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * 更新数据
	 * 
	 * @param tweet
	 */
	public void updateTweet(Tweet tweet) {
		// Copies praise, comment and selection state from the first post with a matching id,
		// refreshes once and stops.
		if (list != null && tweet != null) {
			for (DBMyTweet data : list) {
				if (data != null) {
					if (data.getId().equals(tweet.getId())) {
						data.setIsPraise(tweet.getIsPraise());
						data.setPraiseNum(tweet.getPraiseNum());
						data.setCommentNum(tweet.getCommentNum());
						data.setIsSelect(tweet.getIsSelect());
						notifyDataSetChanged();
						break;
					}
				}
			}
		}
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list != null ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHodler viewHodler = null;
		// A new row inflates the layout and caches its views in a holder stored as the view's tag;
		// a recycled row reads the holder back.
		if (convertView == null) {
			viewHodler = new ViewHodler();
			convertView = View.inflate(mContext,
					AppResourceIds.Layout.my_publish_list_item,
					null);
			viewHodler.fromTagText = (TextView) convertView
					.findViewById(AppResourceIds.Id.from_tag_text);
			viewHodler.myPublicTime = (TextView) convertView
					.findViewById(AppResourceIds.Id.my_public_time);
			viewHodler.myPublicTimeMoth = (TextView) convertView
					.findViewById(AppResourceIds.Id.my_public_time_1);
			viewHodler.currentTimeLine = (View) convertView
					.findViewById(AppResourceIds.Id.current_time_line);

			viewHodler.topViewLine = (View) convertView
					.findViewById(AppResourceIds.Id.top_view_line);

			viewHodler.expandView = (ExpandableTextView) convertView
					.findViewById(AppResourceIds.Id.more_view);
			viewHodler.myTextTag = (TextView) convertView
					.findViewById(AppResourceIds.Id.text_tag);

			viewHodler.recyclerView = (RecyclerView) convertView
					.findViewById(AppResourceIds.Id.recycler_view);

			viewHodler.bottomView = (View) convertView
					.findViewById(AppResourceIds.Id.bottom_line);

			ViewGroup.LayoutParams parentParams = viewHodler.recyclerView.getLayoutParams();
			if (parentParams == null) {
				parentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						defaultWidth);
			} else {
				// Existing layout parameters are edited in place, making the strip full width and
				// one cell high.
				parentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				parentParams.height = defaultWidth;
			}
			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}

		if (list != null && list.size() > 0) {

			DBMyTweet tweetData = list.get(position);
			if (tweetData != null) {
				// Reset on every bind because a recycled row may still show the month;
				// getSpannableTime turns it back on only for stamps that contain a month.
				viewHodler.myPublicTimeMoth.setVisibility(View.GONE);
				String tweetTime = tweetData.getTime();

				// Each later row compares its day with the previous post's previousDate, or with
				// that post's time if none is recorded yet. This relies on the row above having
				// been bound first.
				if (position > 0) {
					DBMyTweet preTweetData = list.get(position - 1);
					String tweetPreTime = preTweetData.getPreviousDate();
					if (StringUtils.isEmpty(tweetPreTime)) {
						tweetPreTime = preTweetData.getTime();
					}
					// Same day: INVISIBLE hides the date but keeps the column's width, and the top
					// line is removed so the row joins the one above.
					if (DateUtils.isSameDay(tweetTime, tweetPreTime)) {
						tweetData.setPreviousDate(tweetTime);
						viewHodler.myPublicTime.setVisibility(View.INVISIBLE);
						viewHodler.topViewLine.setVisibility(View.GONE);
						setCurrentLineIsShow(position, tweetTime, viewHodler);
					} else {
						String stamp = DateUtils.formatMonthDay(tweetTime);
						getSpannableTime(stamp, viewHodler.myPublicTimeMoth,
								viewHodler.myPublicTime);
						viewHodler.myPublicTime.setVisibility(View.VISIBLE);
						viewHodler.topViewLine.setVisibility(View.VISIBLE);
						setCurrentLineIsShow(position, tweetTime, viewHodler);
						tweetData.setPreviousDate(tweetTime);
					}
				} else {
					String stamp = DateUtils.formatMonthDay(tweetTime);
					getSpannableTime(stamp, viewHodler.myPublicTimeMoth,
							viewHodler.myPublicTime);
					setCurrentLineIsShow(position, tweetTime, viewHodler);
					viewHodler.myPublicTime.setVisibility(View.VISIBLE);
					viewHodler.topViewLine.setVisibility(View.VISIBLE);
					tweetData.setPreviousDate(tweetTime);
				}

				setTime(viewHodler, tweetData);

				viewHodler.expandView.setVisibility(View.GONE);
				viewHodler.expandView.setClickable(true);
				// Each bind installs a listener tied to this post, so span taps on a recycled row
				// refer to the current post.
				viewHodler.expandView.setSpanClicklistener(new TextSpanClicklistener(tweetData));
				String text = tweetData.getText();
				int startTagLabel = -1;
				// A tweet without text counts as empty.
				String textContent = text != null ? text.trim() : "";
				if (StringUtils.isEmpty(textContent)) {
					viewHodler.myTextTag.setVisibility(View.GONE);
					viewHodler.expandView.setText("");
				} else {
					// Text containing both markers is split at the first '['. The part before it
					// goes to the expandable text. The part between '[' and the dropped last
					// character goes to the tag label. For "你好[标签 匹配问答]" the body is "你好" and the
					// tag "标签 匹配问答".
					if (textContent.contains("标签") && textContent.contains("匹配问答")) {
						startTagLabel = textContent.indexOf("[");

						if (startTagLabel > -1) {
							String tweetContent = textContent.substring(0, startTagLabel);
							String textTag = textContent.substring(startTagLabel + 1,
									textContent.length() - 1);
							viewHodler.myTextTag.setText(textTag);
							viewHodler.myTextTag.setVisibility(View.VISIBLE);
							viewHodler.expandView.setText(tweetContent, mCollapsedStatus,
									position);
						} else {
							viewHodler.myTextTag.setVisibility(View.GONE);
							viewHodler.expandView.setText(textContent, mCollapsedStatus, position);
						}
					} else {
						viewHodler.myTextTag.setVisibility(View.GONE);
						viewHodler.expandView.setText(textContent, mCollapsedStatus, position);
					}
				}
				setImageList(viewHodler, tweetData, position);
			}

			// The last row always ends with the bottom line, because setCurrentLineIsShow has no
			// next post to compare with.
			if (list.size() - 1 == position) {
				viewHodler.currentTimeLine.setVisibility(View.GONE);
				viewHodler.bottomView.setVisibility(View.VISIBLE);
			}
		}

		return convertView;
	}

	/**
	 * If the next post is on the same day, shows the connecting line and hides the bottom line;
	 * otherwise does the reverse. For the last post nothing changes here.
	 */
	private void setCurrentLineIsShow(int position, String tweetTime, ViewHodler viewHodler) {
		if (list.size() > position + 1) {
			DBMyTweet nextTweetData = list.get(position + 1);
			String nextTweetTime = nextTweetData.getTime();
			if (DateUtils.isSameDay(tweetTime, nextTweetTime)) {
				viewHodler.currentTimeLine.setVisibility(View.VISIBLE);
				viewHodler.bottomView.setVisibility(View.GONE);
			} else {
				viewHodler.currentTimeLine.setVisibility(View.GONE);
				viewHodler.bottomView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Source line: the formatted time, followed by "  来自  " and the tag text when the post has a
	 * tag with text and a positive topic id. An empty time leaves the label untouched.
	 */
	private void setTime(ViewHodler viewHodler, DBMyTweet tweetData) {
		String time = tweetData.getTime();
		if (!StringUtils.isEmpty(time)) {

			StringBuffer stringBFromTime = new StringBuffer(DateUtils.formatTime(time));

			Tag tag = tweetData.getTag();
			if (tag != null && tweetData.getTopicId() > 0) {
				String topicTitle = tag.getText();
				if (!StringUtils.isEmpty(topicTitle)) {
					String str = "" + "  来自" + "  " + topicTitle;
					SpannableStringBuilder style = new SpannableStringBuilder(str);
					// The span starts at index 4, just after "  来自", and covers the two spaces and
					// the title: for title "旅行" it covers indices 4 to 8.
					style.setSpan(
							new ForegroundColorSpan(mContext.getResources().getColor(
									AppResourceIds.ColorIds.color_cf9a8f)), 2 + 2, str.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					stringBFromTime.append(style);
				}

			}
			viewHodler.fromTagText.setText(stringBFromTime);
		}
	}


	/**
	 * Splits a month-day stamp at '月' and '日': for "3月15日" the month view gets "3月" and the day
	 * view "15". A stamp without '月' goes whole to the day view.
	 */
	private void getSpannableTime(String stamp, TextView month, TextView day) {
		if (stamp.contains("月")) {
			month.setVisibility(View.VISIBLE);
			int monthStart = stamp.indexOf("月");
			int dayStart = stamp.indexOf("日");
			String spanMonth = stamp.substring(0, monthStart + 1);// 月
			String spanDay = stamp.substring(monthStart + 1, dayStart);// 日

			day.setText(spanDay);
			month.setText(spanMonth);
		} else {
			day.setText(stamp);
		}
	}

	/**
	 * Hides the strip unless the post has images. Otherwise it gets a new horizontal layout
	 * manager and a new ItemImageAdapter on every bind, with scrolling stopped before the adapter
	 * is swapped.
	 */
	private void setImageList(ViewHodler viewHodler, DBMyTweet tweetData, int position) {
		if (viewHodler.recyclerView != null) {
			viewHodler.recyclerView.setVisibility(View.GONE);
			final ArrayList<Image> arrayList = tweetData.getListImage();
			if (arrayList != null && arrayList.size() > 0) {
				viewHodler.recyclerView.setVisibility(View.VISIBLE);
				LinearLayoutManager mLayoutManager = new LinearLayoutManager(
						YYApplication.getInstance());
				mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
				viewHodler.recyclerView.setLayoutManager(mLayoutManager);
				viewHodler.recyclerView.setHasFixedSize(true);
				ItemImageAdapter itemImageAdapter = new ItemImageAdapter(tweetData, arrayList);
				viewHodler.recyclerView.stopScroll();
				viewHodler.recyclerView.setAdapter(itemImageAdapter);
				itemImageAdapter.setOnItemListener(new ItemListener() {
					@Override
					public void onItemClick(View view, int position) {
						showBigImagePreview(position, arrayList, defaultWidth, defaultHeight);
					}
				});
				final int clickTweetPosition = position;
				itemImageAdapter.setOnLongListener(new LongItemListener() {
					@Override
					public void onItemLongClick(View view, int position) {
						// Reported only when the pressed view carries a DBMyTweet under tag_obj
						// and a listener is set. The position sent is the row's, captured at bind
						// time, not the image index.
						Object obj = view.getTag(AppResourceIds.Id.tag_obj);
						if (obj instanceof DBMyTweet) {
							DBMyTweet tweet = (DBMyTweet) obj;
							if (onTweetLongClickListener != null) {
								onTweetLongClickListener.OnTweetLongClick(tweet, clickTweetPosition);
							}
						}
					}
				});
			}

		}
	}

	static class ViewHodler {

		public View bottomView;
		public ExpandableTextView expandView;
		public View currentTimeLine;
		public View topViewLine;
		public TextView fromTagText;
		public TextView myPublicTime;
		public TextView myPublicTimeMoth;
		public TextView myTextTag;
		public RecyclerView recyclerView;
	}

	class ImageViewClick implements View.OnClickListener {
		private int position;

		private ArrayList<Image> images;
		private int defaultWidth = 0;
		private int defaultHeight = 0;

		public ImageViewClick(int position, ArrayList<Image> images, int defaultWidth,
				int defaultHeight) {
			this.position = position;
			this.images = images;
			this.defaultWidth = defaultWidth;
			this.defaultHeight = defaultHeight;
		}

		@Override
		public void onClick(View v) {
			showBigImagePreview(position, images, defaultWidth, defaultHeight);
		}
	}

	/**
	 * Stamps the current user's id on the post as a new UserBase, then posts an EventDeleteItem
	 * with the row position through the event bus.
	 */
	class DeleteViewClick implements View.OnClickListener {
		private int position;
		private DBMyTweet tweet;

		public DeleteViewClick(int position, DBMyTweet tweet) {
			this.position = position;
			this.tweet = tweet;
		}

		@Override
		public void onClick(View v) {
			UserBase userBase = new UserBase();
			userBase.setId(YYApplication.getInstance().getUser().getId());
			tweet.setUserBase(userBase);
			EventDeleteItem eventDeleteItem = new EventDeleteItem(true, position,
					tweet);
			EventBusHelper.getInstance().post(
					eventDeleteItem);
		}
	}

	/**
	 * 显示图片预览
	 * 
	 * @param localPosition
	 * @param width
	 * @param height
	 */
	private void showBigImagePreview(int localPosition, ArrayList<Image> images, int width,
			int height) {
		// FLAG_ACTIVITY_NEW_TASK lets the start work when mContext is not an Activity.
		Intent intent = new Intent(mContext, ImagePreviewActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("extra_open_anim_in", AppResourceIds.Anims.zoom_enter);
		intent.putExtra("extra_close_anim_out", AppResourceIds.Anims.zoom_exit);
		intent.putExtra("imagePosition", localPosition);
		intent.putExtra("imageWidth", width);
		intent.putExtra("imageHeight", height);
		intent.putExtra("userTweetDetailsActivity", true);
		intent.putExtra("listImage", images);
		mContext.startActivity(intent);
	}

	/**
	 * A title span opens its string as a URL in WebViewActivity. Any other span treats its string
	 * as a topic id, builds a Topic from this post's topic fields, opens OfficialTopicListActivity
	 * and records an analytics event.
	 */
	class TextSpanClicklistener implements ExpandableTextView.OnSpanClickListener {

		private DBMyTweet tweet;

		public TextSpanClicklistener(DBMyTweet tweet) {
			this.tweet = tweet;
		}

		@Override
		public void onClick(String str, boolean isTitle) {
			if (isTitle) {
				Intent intentWeb = new Intent(YYApplication.getInstance(), WebViewActivity.class);
				intentWeb.putExtra("url", str);
				intentWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				YYApplication.getInstance().startActivity(intentWeb);
			} else {
				Intent intent = new Intent(mContext, OfficialTopicListActivity.class);
				Topic topic = new Topic();
				topic.setId(str);
				topic.setName(tweet.getTopicTitle());
				topic.setReplyNum(tweet.getTopicReplyNum());
				topic.setText(tweet.getTopicText());
				intent.putExtra("officialTopic", topic);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
				UmsAgent.onEvent(mContext, "mySendTweetItemTopic");
			}
		}
	}

	// 设置长按回调
	public void setOnTweetLongClickListebter(OnTweetLongClickListebter onTweetLongClickListener) {
		// Only one listener is kept; a later call replaces it.
		this.onTweetLongClickListener = onTweetLongClickListener;
	}

	public interface OnTweetLongClickListebter {
		public void OnTweetLongClick(DBMyTweet tweet, int position);
	}
}
