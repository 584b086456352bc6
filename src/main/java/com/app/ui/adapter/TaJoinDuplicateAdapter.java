/*
 * Lists the tweets one user has published as a timeline. getView binds each Tweet: a month-day
 * label and a year header that appear only when the date changes from the row above, then the
 * first image's thumbnail or a shaded text-only layout, then the text. The text is either split
 * into content and tag, or rendered from HTML with its links restyled. The date logic chains
 * through each Tweet's previousDate, which getView writes while binding and reads from the item
 * before, so a row's header depends on its predecessor having been bound. setData and
 * addHerParticipatess append, addAll replaces the list, and among these only clearHerParticipates
 * notifies.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.YYApplication;
import com.app.AppResourceIds;
import com.app.util.ToastUtil;
import com.app.model.Image;
import com.app.model.Tweet;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：Ta的发布的适配器
 */
public class TaJoinDuplicateAdapter extends BaseAdapter {
    /**
     * This list can be null until data is set; getItem does not check for null.
     */
    private ArrayList<Tweet> tweets;
    private Context context;
    /**
     * Target size for thumbnail loads. Both dimensions come from the same photo_size dimension, so
     * thumbnails are requested square.
     */
    private int imageHeight;
    private int imageWidht;

    /**
     * Passed to the image listener while thumbnails load, and shown directly for URLs that do not
     * start with http.
     */
    private Bitmap defaultImage;

    public TaJoinDuplicateAdapter(Context context) {
        super();
        this.context = context;
        // This constructor needs a non-null context, while the other one falls back to the
        // application.
        this.imageWidht = (int) this.context.getResources().getDimension(AppResourceIds.Dimen.photo_size);
        this.imageHeight = (int) this.context.getResources().getDimension(AppResourceIds.Dimen.photo_size);
        this.defaultImage = BitmapFactory.decodeResource(this.context.getResources(), AppResourceIds.Drawable2.my_tweet_bg);
    }

    public TaJoinDuplicateAdapter(Context context,ArrayList<Tweet> tweets) {
        super();
        this.tweets = tweets;
        this.context = context;

        Resources resources = null;
        // A null context falls back to the application instance. When no resources are available,
        // the sizes fall back to 53.3dp, so the adapter can still be built.
        if (null == this.context) {
            this.context = YYApplication.getInstance();
        }// [end if]

        if (null != this.context) {

            resources = this.context.getResources();
            if (null != resources) {

                this.imageWidht = (int) resources.getDimension(AppResourceIds.Dimen.photo_size);
                this.imageHeight = (int) resources.getDimension(AppResourceIds.Dimen.photo_size);

            } else {

                this.imageWidht = ToastUtil.dipToPxSize(53.3f);
                this.imageHeight = ToastUtil.dipToPxSize(53.3f);

            }// [end if]

        } else {

            this.imageWidht = ToastUtil.dipToPxSize(53.3f);
            this.imageHeight = ToastUtil.dipToPxSize(53.3f);

        }// [end if]

        // The placeholder is always decoded from the application's resources, whatever context was
        // passed.
        this.defaultImage = BitmapFactory.decodeResource(YYApplication
                .getInstance().getResources(),
                AppResourceIds.Drawable2.my_tweet_bg);

    }// [end TaJoinDuplicateAdapter]

    /**
     * Appends rather than replaces and creates the list on first use. A null argument is ignored,
     * and callers must notify the adapter themselves.
     */
    public void setData(List<Tweet> userAs) {
        if (userAs == null) {
            return;
        }
        if (tweets == null) {
            this.tweets = new ArrayList<Tweet>();
        }
        this.tweets.addAll(userAs);
    }

    public ArrayList<Tweet> getList(){
    	
    	// Returns the live list, so changes made through it affect the adapter directly.
    	return tweets;
    	
    }// [end getList]
    
    public void addAll(ArrayList<Tweet> userAs){
        // Swaps in the caller's own list instance, unlike setData, which copies items in. Passing
        // null makes the adapter empty.
        this.tweets = userAs;
    }

    @Override
    public int getCount() {
        return tweets == null ? 0 : tweets.size();
    }

    @Override
    public Tweet getItem(int position) {
        return tweets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolderHerParticipate holder = null;

        // A new row is inflated without a parent and its holder stored as the tag. A recycled row
        // reuses the holder from its tag.
        if (convertView == null) {
            convertView = View.inflate(context,
                    AppResourceIds.Layout.her_participate_list_item, null);
            holder = new ViewHolderHerParticipate();
            holder.tv_her_par_item_date = (TextView) convertView
                    .findViewById(AppResourceIds.Id.tv_her_par_item_date);
            holder.iv_her_par_item_head = (ImageView) convertView
                    .findViewById(AppResourceIds.Id.iv_her_par_item_head);
            holder.ll_publish_text = (LinearLayout) convertView
                    .findViewById(AppResourceIds.Id.ll_publish_text);
            holder.tv_her_par_item_des = (TextView) convertView
                    .findViewById(AppResourceIds.Id.tv_her_par_item_des);
            holder.publishTextTag = (TextView) convertView
                    .findViewById(AppResourceIds.Id.text_tag);
            holder.tv_her_par_item_year = (TextView) convertView
                    .findViewById(AppResourceIds.Id.tv_her_par_item_year);
            holder.ll_her_par_item_year = (LinearLayout) convertView
                    .findViewById(AppResourceIds.Id.ll_her_par_item_year);
            holder.topView = convertView.findViewById(AppResourceIds.Id.top_line);
            holder.topViewOne = convertView.findViewById(AppResourceIds.Id.top_line_one);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderHerParticipate) convertView.getTag();
        }

        // A null tweet leaves the recycled row exactly as it was last bound.
        Tweet ha = tweets.get(position);

        if (null != ha) {

            // 时间处理
            String time = ha.getTime();
            // Without a time, the date label keeps its space but is hidden, the year header is
            // removed and the top line is shown.
            if (StringUtils.isEmpty(time)) {
                holder.tv_her_par_item_date.setVisibility(View.INVISIBLE);
                holder.ll_her_par_item_year.setVisibility(View.GONE);
                holder.topView.setVisibility(View.VISIBLE);
            } else {
                // The year text is always set, but its header is shown only when the year differs
                // from the row above.
                holder.tv_her_par_item_year.setText(DateUtils.format(time, "yyyy年"));
                if (position > 0) {

                    // The date of the row above is its previousDate, written when that row was
                    // bound, or its own time if previousDate is still empty.
                    Tweet lastTweet = getItem(position - 1);
                    String lastTime = lastTweet.getPreviousDate();
                    if (StringUtils.isEmpty(lastTime)) {
                        lastTime = lastTweet.getTime();
                    }// [end if]

                    if (DateUtils.isSameYear(time, lastTime)) {
                        holder.ll_her_par_item_year.setVisibility(View.GONE);
                    } else {
                        holder.ll_her_par_item_year.setVisibility(View.VISIBLE);
                    }// [end if]

                    // 判断是否同一天发布
                    if (DateUtils.isSameDay(time, lastTime)) {
                        // 同一天，月 ，日设为 隐藏
                        ha.setPreviousDate(lastTime);
                        // On the same day, this item inherits the date above as its previousDate.
                        // In a run of same-day posts, each one compares against the run's date, so
                        // only the first shows the month-day label and top line.
                        holder.tv_her_par_item_date.setVisibility(View.INVISIBLE);
                        holder.topView.setVisibility(View.GONE);
                    } else {
                        // 不是同一天，月，设置
                        holder.tv_her_par_item_date.setText(DateUtils
                                .formatMonthDay(time));
                        // getSpannableTime never returns null, so this check only guards the call.
                        Spannable spannable = getSpannableTime(holder.tv_her_par_item_date
                                .getText());
                        if (null != spannable) {
                            holder.tv_her_par_item_date.setText(spannable);
                        }
                        holder.tv_her_par_item_date.setVisibility(View.VISIBLE);
                        holder.topView.setVisibility(View.VISIBLE);
                        // A new day starts here, so the next row compares against this item's
                        // time.
                        ha.setPreviousDate(time);
                    }// [end if]

                } else {
                    // 第一条
                    holder.tv_her_par_item_date.setText(DateUtils
                            .formatMonthDay(time));
                    Spannable spannable = getSpannableTime(holder.tv_her_par_item_date
                            .getText());
                    if (null != spannable) {
                        holder.tv_her_par_item_date.setText(spannable);
                    }
                    holder.tv_her_par_item_date.setVisibility(View.VISIBLE);
                    // The first row always shows its date but hides the top line.
                    holder.topView.setVisibility(View.GONE);
                    ha.setPreviousDate(time);
                }// [end if]
            }// [end if]

            // 处理照片
            String photoUrl = null;
            ArrayList<Image> listImage = ha.getListImage();
            // Only the thumbnail URL of the first image is used.
            if (listImage != null && listImage.size() > 0) {

                Image photo = listImage.get(0);
                photoUrl = photo
                        .getThumbnailUrl();
            }// [end if]

            // 设置图片显示
            if (StringUtils.isEmpty(photoUrl)) {
                // Text-only posts hide the thumbnail, shade both the text and its container, and
                // pad the text by 5dp on each side. The other branch undoes each of these, so
                // recycled rows switch cleanly between the two layouts.
                holder.iv_her_par_item_head.setVisibility(View.GONE);
                holder.tv_her_par_item_des.setBackgroundResource(AppResourceIds.ColorIds.color_f1f1f1);
                holder.ll_publish_text.setBackgroundResource(AppResourceIds.ColorIds.color_f1f1f1);
                int padding = (int) BitmapUtils.dpToPx(context,TypedValue.COMPLEX_UNIT_DIP,5);
                holder.tv_her_par_item_des.setPadding(padding, padding, padding, padding);
            } else {
                setImageByUrl(holder.iv_her_par_item_head,photoUrl, imageWidht, imageHeight);
                holder.iv_her_par_item_head.setVisibility(View.VISIBLE);
                holder.tv_her_par_item_des.setBackgroundResource(AppResourceIds.ColorIds.white);
                holder.ll_publish_text.setBackgroundResource(AppResourceIds.ColorIds.transparent);
                holder.tv_her_par_item_des.setPadding(0, 0, 0, 0);
            }// [end if]

            // 处理文字
            String text = ha.getText() != null ? ha.getText() : "";

            // Text containing both marker words is read as content followed by a bracketed tag.
            // The part before the first "[" goes to the description, and the part after it, minus
            // the final character, goes to the tag view; for example, "abc[xy]" gives content
            // "abc" and tag "xy". Without a "[", the text is shown as HTML.
            if (text.contains("标签") && text.contains("匹配问答")) {

                int aver = text.indexOf("[");
                if(aver>-1){
                    String content = text.substring(0, aver);
                    String tag = text.substring(aver + 1,text.length()-1);
                    holder.publishTextTag.setText(tag);
                    holder.publishTextTag.setVisibility(View.VISIBLE);
                    holder.tv_her_par_item_des.setText(content);
                }else{
                    holder.publishTextTag.setVisibility(View.GONE);
                    holder.tv_her_par_item_des.setText(Html.fromHtml(text));
                }

            } else {

                // Other text is parsed as HTML and its link spans are restyled. If restyling
                // returns null, the plain HTML result stays.
                holder.publishTextTag.setVisibility(View.GONE);

                holder.tv_her_par_item_des.setText(Html.fromHtml(text));

                Spannable spannable = getSpannable(holder.tv_her_par_item_des
                        .getText());
                if (null != spannable) {
                    holder.tv_her_par_item_des.setText(spannable);
                }

            }

            // The extra top line is shown only above the first row.
            if (position == 0) {

                holder.topViewOne.setVisibility(View.VISIBLE);

            } else {

                holder.topViewOne.setVisibility(View.GONE);

            }// [end if]

        }// [end if]

        return convertView;
    }// [end getView]

    /**
     * Appends without notifying and expects a list to be set already.
     */
    public void addHerParticipatess(List<Tweet> datas) {
        tweets.addAll(datas);
    }// [end addHerParticipatess]

    /**
     * Empties the list in place, which also empties a list handed over through addAll, and
     * refreshes the view.
     */
    public void clearHerParticipates() {
        if (null != tweets) {
            tweets.clear();
            this.notifyDataSetChanged();
        }// [end if]
    }// [end clearHerParticipates]

    public String getResString(int id) {
        return context.getResources().getString(id);
    }

    public static class ViewHolderHerParticipate {
        TextView tv_her_par_item_date;
        ImageView iv_her_par_item_head;
        TextView tv_her_par_item_des;
        TextView publishTextTag;
        TextView tv_her_par_item_year;
        View topView;
        View topViewOne;
        LinearLayout ll_her_par_item_year;
        LinearLayout ll_publish_text;
    }

    /**
     * Delegates with an angle of 0.
     */
    public void setImageByUrl(ImageView image, String imgUrl, int widht,int height) {
        setImageByUrl(image, imgUrl, widht, height, 0);
    }

    public void setImageByUrl(ImageView image, String imgUrl, int widht,int height, float angle) {
        // Only URLs starting with "http", which includes https, go to the disk image loader, with
        // defaultImage passed for both listener images; anything else shows the placeholder at
        // once. The URL is stored as the view's tag.
        if (imgUrl.startsWith("http")) {

        	image.setTag(imgUrl);

            YYApplication.getInstance().getDiskImageLoader().loadImage(imgUrl,
                    ImageListeners.createImageListener(image, defaultImage, defaultImage, false),widht,height);

        } else {
            image.setImageBitmap(defaultImage);

        }
    }

    /**
     * Sets the month and day characters to 28px with AbsoluteSizeSpan, while the digits keep the
     * view's text size. Text without that month character comes back unstyled.
     */
    private Spannable getSpannableTime(CharSequence source) {
        String content = source.toString();
        SpannableString spannableString = new SpannableString(source);
        if (content.contains("月")) {
            int monthIndex = content.indexOf("月");
            int dayIndex = content.indexOf("日");

            spannableString.setSpan(new AbsoluteSizeSpan(28), monthIndex, monthIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(28), dayIndex, dayIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Copies the text and lays a NewClickableSpan over each URLSpan's range, so links draw in the
     * app's link colour without an underline. Any exception returns null, and the caller then
     * keeps the unstyled text.
     */
    private Spannable getSpannable(CharSequence source) {

        SpannableString strUrl = null;
        try {

            strUrl = new SpannableString(source);
            URLSpan[] array = strUrl.getSpans(0, source.length(), URLSpan.class);
            for (URLSpan urlSpan : array) {
                int start = strUrl.getSpanStart(urlSpan);
                int end = strUrl.getSpanEnd(urlSpan);
                strUrl.setSpan(new NewClickableSpan(), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }// [end for]

        } catch (Exception e) {
            e.printStackTrace();
            strUrl = null;
        }// [end try]

        return strUrl;

    }// [end getSpannable]

    /**
     * Changes only how link text is drawn; clicking it does nothing.
     */
    private class NewClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            // A bgColor of 0 clears any highlight behind the link text.
            ds.bgColor = 0;
            ds.setColor(context.getResources().getColor(
                    AppResourceIds.ColorIds.color_cf9a8f));
        }// [end updateDrawState]

        @Override
        public void onClick(View widget) {
        }// [end onClick]

    }// [end NewClickableSpan]

}// [end class]
