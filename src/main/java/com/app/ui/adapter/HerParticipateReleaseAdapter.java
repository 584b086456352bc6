/*
 * Binds a list of tweets into timeline rows that show a year header, a day label, an optional
 * thumbnail and the tweet text. getView compares each tweet's time with the date stored on the
 * previous tweet, so the year header appears only where the year changes and the day label only
 * where the day changes. Binding writes that comparison date back into each Tweet through
 * setPreviousDate, which the next row then reads, so rows are expected to be bound in list order.
 * Tweet text is either split into a description and a tag label or parsed as HTML with its links
 * restyled, and thumbnails go through the application's disk image loader.
 */
package com.app.ui.adapter;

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

public class HerParticipateReleaseAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the caller's list itself, so the add and clear methods change the caller's data too.
     */
    private ArrayList<Tweet> tweets;
    /**
     * Width and height both come from the same photo_size dimension, so requested thumbnails are
     * square.
     */
    private int imageWidht;
    private int imageHeight;
    /**
     * Decoded once and reused as the placeholder and error image for every row.
     */
    private Bitmap defaultImage;

    public HerParticipateReleaseAdapter(Context context, ArrayList<Tweet> tweets) {
        this.tweets = tweets;
        this.context = context;
        imageWidht = (int) this.context.getResources().getDimension(AppResourceIds.Dimen.photo_size);
        imageHeight = (int) this.context.getResources().getDimension(AppResourceIds.Dimen.photo_size);
        defaultImage = BitmapFactory.decodeResource(context.getResources(), AppResourceIds.Drawable2.my_tweet_bg);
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
        // Uses the row position as its id, so ids are not stable once the list is cleared or
        // appended to.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolderHerParticipate holder;
        // Inflates and looks up the child views only for a new row; a recycled row reuses the
        // holder kept in its tag.
        if (view == null) {
            view = View.inflate(context,
                    AppResourceIds.Layout.her_participate_list_item,
                    null);
            holder = new ViewHolderHerParticipate();
            holder.tv_her_par_item_date = (TextView) view
                    .findViewById(AppResourceIds.Id.tv_her_par_item_date);
            holder.iv_her_par_item_head = (ImageView) view
                    .findViewById(AppResourceIds.Id.iv_her_par_item_head);
            holder.ll_her_par_item_year = (LinearLayout) view.findViewById(AppResourceIds.Id.ll_her_par_item_year);
            holder.ll_participation_tag = (LinearLayout) view.findViewById(AppResourceIds.Id.ll_publish_text);
            holder.tv_her_par_item_des = (TextView) view
                    .findViewById(AppResourceIds.Id.tv_her_par_item_des);
            holder.participationTextTag = (TextView) view.findViewById(AppResourceIds.Id.text_tag);
            holder.tv_her_par_item_year = (TextView) view
                    .findViewById(AppResourceIds.Id.tv_her_par_item_year);
            holder.topView = view
                    .findViewById(AppResourceIds.Id.top_line);
            holder.topViewOne = view.findViewById(AppResourceIds.Id.top_line_one);
            view.setTag(holder);
        } else {
            holder = (ViewHolderHerParticipate) view.getTag();
        }
        Tweet tweet = tweets.get(position);
        if (tweet != null) {
            String time = tweet.getTime();
            // A tweet without a time has no date grouping: its day label is hidden but keeps its
            // space, and the separator line above it is shown.
            if(StringUtils.isEmpty(time)){
                holder.tv_her_par_item_date.setVisibility(View.INVISIBLE);
                holder.ll_her_par_item_year.setVisibility(View.GONE);
                holder.topView.setVisibility(View.VISIBLE);
            }else{
                // The year header text is set on every row with a time, but the header is only
                // made visible when the year differs from the previous row's.
                holder.tv_her_par_item_year.setText(DateUtils.format(time, "yyyy年"));
                if(position>0){
                    Tweet previousTweet = getItem(position -1);
                    // The previous tweet's stored date is only present once that row has been
                    // bound; until then its own time stands in.
                    String previousDate = previousTweet.getPreviousDate();
                    if(StringUtils.isEmpty(previousDate)){
                        previousDate = previousTweet.getTime();
                    }
                    boolean isYearSameDay = DateUtils.isSameYear(time, previousDate);
                    if(isYearSameDay){
                        holder.ll_her_par_item_year.setVisibility(View.GONE);
                    }else{
                        holder.ll_her_par_item_year.setVisibility(View.VISIBLE);
                    }
                    boolean isSameDay = DateUtils.isSameDay(time, previousDate);
                    if(isSameDay){

                        // Passes the earlier date forward, so a run of same-day tweets keeps
                        // comparing against the first tweet of that day.
                        tweet.setPreviousDate(previousDate);
                        holder.tv_her_par_item_date.setVisibility(View.INVISIBLE);
                        holder.topView.setVisibility(View.GONE);
                    }else{
                        // First tweet of a new day: the date is formatted, then the month and day
                        // characters are resized by getSpannableTime.
                        holder.tv_her_par_item_date.setText(DateUtils.formatDate(time));

                        Spannable s = getSpannableTime(holder.tv_her_par_item_date.getText());
                        if(s != null){
                            holder.tv_her_par_item_date.setText(s);
                        }
                        holder.tv_her_par_item_date.setVisibility(View.VISIBLE);
                        holder.topView.setVisibility(View.VISIBLE);
                        tweet.setPreviousDate(time);
                    }

                }else{
                    // The first row always shows its date with no separator line above it and
                    // starts the chain of stored dates.
                    holder.tv_her_par_item_date.setText(DateUtils.formatDate(time));

                    Spannable s = getSpannableTime(holder.tv_her_par_item_date.getText());
                    if(s != null){
                        holder.tv_her_par_item_date.setText(s);
                    }
                    holder.tv_her_par_item_date.setVisibility(View.VISIBLE);
                    holder.topView.setVisibility(View.GONE);
                    tweet.setPreviousDate(time);
                }
            }

            ArrayList<Image> imageList = tweet.getListImage();
            String thumbUrl = null;
            // Only the first image of a tweet is used as its thumbnail.
            if (imageList != null && imageList.size() > 0) {
                Image image = imageList.get(0);
                thumbUrl = image.getThumbnailUrl();
            }
            // Without a thumbnail the text gets a grey background with 5 units of padding
            // converted to pixels; with one it gets a white background and no padding, so both
            // branches reset what a recycled row may carry.
            if (StringUtils.isEmpty(thumbUrl)) {
                holder.iv_her_par_item_head.setVisibility(View.GONE);
                holder.ll_participation_tag.setBackgroundResource(AppResourceIds.ColorIds.color_f1f1f1);
                holder.tv_her_par_item_des.setBackgroundResource(AppResourceIds.ColorIds.color_f1f1f1);
                int c = (int) BitmapUtils.dpToPx(context, 1, 5.0F);
                holder.tv_her_par_item_des.setPadding(c,c,c,c);
            } else {
                setImageByUrl(holder.iv_her_par_item_head, thumbUrl,
                        imageWidht, imageHeight);
                holder.iv_her_par_item_head.setVisibility(View.VISIBLE);
                holder.tv_her_par_item_des.setBackgroundResource(AppResourceIds.ColorIds.white);
                holder.ll_participation_tag.setBackgroundResource(AppResourceIds.ColorIds.transparent);
                holder.tv_her_par_item_des.setPadding(0,0,0,0);
            }

            String matchStr = tweet.getText() != null ? tweet.getText() : "";
            // Text holding both marker words and a "[" is split at the first "[": the part before
            // it becomes the description and the rest, minus the final character, becomes the tag,
            // so "abc[xyz]" gives "abc" and "xyz".
            if(matchStr.contains("标签") && matchStr.contains("匹配问答")){
                int index = matchStr.indexOf("[");
                if(index > -1 ){
                    String trend = matchStr.substring(0,index);
                    String text = matchStr.substring(index+1,matchStr.length()-1);
                    holder.participationTextTag.setText(text);
                    holder.participationTextTag.setVisibility(View.VISIBLE);
                    holder.tv_her_par_item_des.setText(trend);
                }else{
                    holder.participationTextTag.setVisibility(View.GONE);
                    // Without a "[" the text falls back to HTML parsing, but unlike the other
                    // branch its links are not restyled.
                    holder.tv_her_par_item_des.setText(Html.fromHtml(matchStr));
                }
            }else{
                holder.participationTextTag.setVisibility(View.GONE);
                holder.tv_her_par_item_des.setText(Html.fromHtml(matchStr));
                // Replaces the parsed HTML with a copy whose link ranges also carry the restyling
                // span; a null result keeps the plain parsed text.
                Spannable s = getSpannable(holder.tv_her_par_item_des.getText());
                if(s != null){
                    holder.tv_her_par_item_des.setText(s);
                }
            }
            
            
            // Only the first row shows this top line, and it is hidden on every other row,
            // including recycled ones.
            if(position==0){
            	holder.topViewOne.setVisibility(View.VISIBLE);
            }else{
            	holder.topViewOne.setVisibility(View.GONE);
            }
        }

        return view;
    }

    /**
     * Appends without calling notifyDataSetChanged, so the caller has to refresh the list
     * afterwards.
     */
    public void addHerParticipatess(List<Tweet> nears) {
        tweets.addAll(nears);
    }

    public void clearHerParticipates() {
        // Clearing empties the caller's list and refreshes the view at once.
        if (tweets != null) {
            tweets.clear();
            notifyDataSetChanged();
        }
    }

    public String getResString(int resID) {
        return context.getResources().getString(resID);
    }

    /**
     * Forwards with a corner value of 0.0F, which the five-argument method does not read.
     */
    public void setImageByUrl(ImageView iv, String imageUrl, int weight,
                              int height) {
        setImageByUrl(iv, imageUrl, weight, height, 0.0F);
    }

    /**
     * 设置图片
     *
     * @param iv
     * @param imageUrl
     * @param weight
     * @param height
     * @param round_dimen
     */
    public void setImageByUrl(ImageView iv, String imageUrl, int weight,
                              int height, float round_dimen) {
        // Only URLs starting with "http" are loaded; any other value shows the default bitmap at
        // once. The URL is stored as the view's tag before loading, and a null URL would throw
        // here.
        if (imageUrl.startsWith("http")) {
            iv.setTag(imageUrl);
            YYApplication.getInstance().getDiskImageLoader().loadImage(imageUrl,
                    ImageListeners.createImageListener(iv, defaultImage, defaultImage, false),
                    weight, height);
        } else {
            iv.setImageBitmap(defaultImage);
        }

    }

    /**
     * Sets link colour, clears underline and background, and does nothing when clicked.
     */
    private class NewClickableSpan extends ClickableSpan{

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            ds.bgColor = 0;
            ds.setColor(context.getResources().getColor(AppResourceIds.ColorIds.color_cf9a8f));
        }

        @Override
        public void onClick(View widget) {

        }
    }

    /**
     * Copies the text and adds a NewClickableSpan over the exact range of each URLSpan, leaving
     * the URLSpans in place; any exception is printed and yields null.
     */
    private Spannable getSpannable(CharSequence trends){
        Spannable s = null;
        try{
            s = new SpannableString(trends);
            URLSpan[] spans = s.getSpans(0,trends.length(),URLSpan.class);
            for(URLSpan us : spans){
                int start = s.getSpanStart(us);
                int end = s.getSpanEnd(us);
                s.setSpan(new NewClickableSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            }
        }catch(Exception e){
            e.printStackTrace();
            s = null;
        }
        return s;
    }

    /**
     * Sets the month character and the day character to 30 pixels each, so for "3月5日" the spans
     * cover index 1 and index 3; text with no month character is returned unstyled.
     */
    private Spannable getSpannableTime(CharSequence time){
        String s = time.toString();
        Spannable spannable = new SpannableString(time);

        if(s.contains("月")){
            int indexMonth = s.indexOf("月");
            int indexDay = s.indexOf("日");
            spannable.setSpan(new AbsoluteSizeSpan(30), indexMonth, indexMonth+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(30), indexDay, indexDay+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is inflated.
     */
    public static class ViewHolderHerParticipate {
        TextView tv_her_par_item_year;
        TextView tv_her_par_item_date;
        ImageView iv_her_par_item_head;
        LinearLayout ll_participation_tag;
        TextView tv_her_par_item_des;
        TextView participationTextTag;
        LinearLayout ll_her_par_item_year;
        View topView;
        View topViewOne;
    }

}
