/*
 * Fills a ListView with a timeline of tweets. Each row shows a year header and a day label only
 * when they differ from the row above, plus either the first image's thumbnail or a shaded text
 * box. Below that comes the tweet's HTML text with links recoloured. getView compares each tweet's
 * time with the preceding tweet's previousDate, which getView itself writes, and falls back to
 * that tweet's own time when the field is empty. getSpannableTime enlarges the month and day
 * markers in the date label, and getSpannable lays NewClickableSpan over each link. The list given
 * to the constructor is used directly and changed by the add and clear methods.
 */
package com.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.Tweet;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class HerParticipateListAdapter extends BaseAdapter {
	
	/**
	 * Backing list shared with the caller; getCount and getView require it non-null.
	 */
	private ArrayList<Tweet> tweets;

	private Context context;
	private int imageWidht;
	private int imageHeight;
	private Bitmap defaultImage;
	public HerParticipateListAdapter(Context context,
			ArrayList<Tweet> tweets) {
		this.tweets = tweets;
		this.context = context;
		// Thumbnails are requested at photo_size for both width and height.
		imageWidht = (int)context.getResources().getDimension(AppResourceIds.Dimen.photo_size);
		imageHeight = (int)context.getResources().getDimension(AppResourceIds.Dimen.photo_size);
		// Placeholder and error image for thumbnail loads, also shown for paths that do not start
		// with http.
		defaultImage = BitmapFactory.decodeResource(
				this.context.getResources(),
				AppResourceIds.Drawable2.my_tweet_bg);
	}
	
	
	
	@Override
	public int getCount() {
		return tweets.size();
	}

	@Override
	public Tweet getItem(int position) {
		return tweets.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow positions rather than tweets.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderHerParticipate holder;
		
		// Views are looked up once on inflation and kept in a holder set as the row's tag;
		// recycled rows reuse them.
		if(convertView == null) {
			convertView = View.inflate(context, AppResourceIds.Layout.her_participate_list_item, null);
			
			holder = new ViewHolderHerParticipate();
			
			holder.tv_her_par_item_date = (TextView) convertView.findViewById(AppResourceIds.Id.tv_her_par_item_date);
			holder.iv_her_par_item_head = (ImageView) convertView.findViewById(AppResourceIds.Id.iv_her_par_item_head);
			holder.tv_her_par_item_des = (TextView) convertView.findViewById(AppResourceIds.Id.tv_her_par_item_des);
			holder.tv_her_par_item_year = (TextView) convertView.findViewById(AppResourceIds.Id.tv_her_par_item_year);
			holder.ll_her_par_item_year = (LinearLayout) convertView.findViewById(AppResourceIds.Id.ll_her_par_item_year);
			holder.topView = convertView.findViewById(AppResourceIds.Id.top_line);
			holder.topViewOne = convertView.findViewById(AppResourceIds.Id.top_line_one);
			
			
			convertView.setTag(holder);
		}else {
			holder = (ViewHolderHerParticipate) convertView.getTag();
		}

		Tweet tweet = tweets.get(position);
		
		if(tweet != null) {
			
			String date =  tweet.getTime();
			// Empty time: the day label is made invisible but keeps its space, the year header is
			// hidden and the top line shown.
			if(StringUtils.isEmpty(date)) {
				holder.tv_her_par_item_date.setVisibility(View.INVISIBLE);
				holder.ll_her_par_item_year.setVisibility(View.GONE);
				holder.topView.setVisibility(View.VISIBLE);
			}else {
				holder.tv_her_par_item_year.setText(DateUtils.format(date, "yyyy年"));
				if(position > 0) {
					
					// Compares with the preceding tweet's previousDate, which is the time of the
					// first tweet of that day's run, or with its own time if it has not been bound
					// yet. Example: tweets at 09:00 and 15:00 on one day, then one on the day
					// before. The 15:00 row matches 09:00, hides its label and top line and
					// carries 09:00 forward. The third row differs and shows its date.
					Tweet beforeInfo = getItem(position-1);
					String beforeDay = beforeInfo.getPreviousDate();//上一个item的时间
					if(StringUtils.isEmpty(beforeDay)) {
						beforeDay = beforeInfo.getTime();
					}
					if(DateUtils.isSameYear(date, beforeDay)) {
						holder.ll_her_par_item_year.setVisibility(View.GONE);
					}else {
						holder.ll_her_par_item_year.setVisibility(View.VISIBLE);
					}
					if(DateUtils.isSameDay(date, beforeDay)) {
						tweet.setPreviousDate(beforeDay);
						holder.tv_her_par_item_date.setVisibility(View.INVISIBLE);
						holder.topView.setVisibility(View.GONE);
					}else {
						holder.tv_her_par_item_date.setText(DateUtils.formatDate(date));
						Spannable span = getSpannableTime(holder.tv_her_par_item_date.getText());
						if(span != null) {
							holder.tv_her_par_item_date.setText(span);
						}
						holder.tv_her_par_item_date.setVisibility(View.VISIBLE);
						holder.topView.setVisibility(View.VISIBLE);
						tweet.setPreviousDate(date);
					}
				}else {
					
					// The first row always shows its date with no top line and starts a run with
					// its own time.
					holder.tv_her_par_item_date.setText(DateUtils.formatDate(date));
					Spannable span = getSpannableTime(holder.tv_her_par_item_date.getText());
					if(span != null) {
						holder.tv_her_par_item_date.setText(span);
					}
					holder.tv_her_par_item_date.setVisibility(View.VISIBLE);
					holder.topView.setVisibility(View.GONE);
					tweet.setPreviousDate(date);
				}
			}
			
			// Only the first image's thumbnail is used.
			ArrayList<Image> images = tweet.getListImage();
			String imageUrl = null;
			if(images != null && images.size() > 0) {
				Image image = images.get(0);
				imageUrl = image.getThumbnailUrl();
			}
			// Without an image the text gets the light background and 5 dp padding on each side;
			// with one, the padding is cleared again because recycled rows may still carry it.
			if(StringUtils.isEmpty(imageUrl)) {
				holder.iv_her_par_item_head.setVisibility(View.GONE);
				holder.tv_her_par_item_des.setBackgroundResource(AppResourceIds.ColorIds.color_f1f1f1);
				int space = (int) BitmapUtils.dpToPx(context, 1, 5.0F);
				holder.tv_her_par_item_des.setPadding(space, space, space, space);
			}else {
				setImageByUrl(holder.iv_her_par_item_head, imageUrl, imageWidht,imageHeight);
				holder.iv_her_par_item_head.setVisibility(View.VISIBLE);
				holder.tv_her_par_item_des.setBackgroundResource(AppResourceIds.ColorIds.white);
				holder.tv_her_par_item_des.setPadding(0, 0, 0, 0);
			}
			// Html.fromHtml turns anchors into URLSpans, which getSpannable then restyles. A null
			// tweet text shows as empty.
			holder.tv_her_par_item_des.setText(Html.fromHtml(tweet.getText() != null ? tweet.getText() : ""));
			// getSpannable returns null only when building the spans throws, and the parsed text
			// then stays as set.
			Spannable span = getSpannable(holder.tv_her_par_item_des.getText());
			if(span != null) {
				holder.tv_her_par_item_des.setText(span);
			}
			// topViewOne shows only on the first row.
			if(position == 0) {
				holder.topViewOne.setVisibility(View.VISIBLE);
			}else {
				holder.topViewOne.setVisibility(View.GONE);
			}
			
		}
		
		return convertView;
	}
	
	/*************************************************************
	 * 
	 * @Description 添加数据
	 * 
	 *************************************************************/	
	public void addHerParticipatess(List<Tweet> mainContents) {
		// Appends without notifying; the caller must call notifyDataSetChanged.
		tweets.addAll(mainContents);
	
	}
	/*************************************************************
	 * 
	 * @Description 清空数据
	 * 
	 *************************************************************/	
	public void clearHerParticipates() {
		if(this.tweets != null){
			this.tweets.clear();
			notifyDataSetChanged();
		}
	
	}
	
	public String getResString(int id) {
		return context.getResources().getString(id);
	}
	
	public void setImageByUrl(ImageView imageView, String path,int width, int height) {
		setImageByUrl(imageView, path, width, height, 0);
	}
	/*********************************************************
	 * @Description 功能描述: 加载网络地址的图片
	 */
	public void setImageByUrl(ImageView imageView, String path,int width, int height, float roundPixelSize) {
		// Only http and https paths go to the disk image loader, with the path as the view's tag;
		// other paths get the default image. path must be non-null, and getView passes only
		// non-empty URLs.
		if (path.startsWith("http")) {
			imageView.setTag(path);
					YYApplication
					.getInstance()
					.getDiskImageLoader()
					.loadImage(path,
							ImageListeners.createImageListener(imageView,
									defaultImage, defaultImage, false),
									width, height);
		} else {
			imageView.setImageBitmap(defaultImage);
		}
	}


	public static class ViewHolderHerParticipate {
		TextView tv_her_par_item_year;
		TextView tv_her_par_item_date;
		ImageView iv_her_par_item_head;
		TextView tv_her_par_item_des;
		LinearLayout ll_her_par_item_year;
		View topView;
		View topViewOne;
		
	}
	
	
	/**
	 * Sets a 30-pixel AbsoluteSizeSpan on the first month marker and on the first day marker of
	 * the label. For a label with the month marker at index 1 and the day marker at index 3, the
	 * spans cover [1,2) and [3,4). A label without a month marker comes back unstyled, so the
	 * result is never null.
	 */
	private Spannable getSpannableTime(CharSequence msg) {
		String content = msg.toString();
		SpannableString spanString = new SpannableString(msg);
		if(content.contains("月")) {
			int startM = content.indexOf("月");
			int endM = content.indexOf("日");
			
			AbsoluteSizeSpan ass = new AbsoluteSizeSpan(30);
			spanString.setSpan(ass, startM, startM+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			AbsoluteSizeSpan ass_day_number = new AbsoluteSizeSpan(30);
			spanString.setSpan(ass_day_number, endM, endM+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spanString;
	}
	
	
	/**
	 * The SpannableString copies msg's spans, including the URLSpans made by Html.fromHtml. Each
	 * link's range gets an extra NewClickableSpan while the URLSpan stays; any exception is
	 * printed and null returned.
	 */
	private Spannable getSpannable(CharSequence msg) {
		Spannable span = null;
		try {
			SpannableString spanString = new SpannableString(msg);
			URLSpan[] urlSpans=spanString.getSpans(0,msg.length(), URLSpan.class);
			// Cover each link with a clickable span that is drawn without underline
			for (URLSpan urlSpan : urlSpans) {
				int spanStart = spanString.getSpanStart(urlSpan);
				int spanEnd = spanString.getSpanEnd(urlSpan);

				NewClickableSpan clickable = new NewClickableSpan();
				spanString.setSpan(clickable, spanStart, spanEnd,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			span = spanString;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return span;
	}
	/**
	 * Link style drawn over each URL range: no underline, no background colour, and text in
	 * color_cf9a8f.
	 */
	private class NewClickableSpan extends ClickableSpan {
		@Override
		public void onClick(View widget) {

		}
		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setUnderlineText(false);
			ds.bgColor = 0;
			ds.setColor(context.getResources().getColor(AppResourceIds.ColorIds.color_cf9a8f));
		}
	}
}
