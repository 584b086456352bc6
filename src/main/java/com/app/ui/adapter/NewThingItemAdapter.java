/*
 * Backs a list of tweets: setData fills or appends to an in-memory list, and getView turns each
 * entry into a row. Two resource flags read at construction pick either a transcript layout with a
 * large picture or a regular layout with read state and counters, and fix that choice for the
 * adapter's lifetime. Row clicks start activities from the application context, while praise and
 * comment taps post events on the event bus for subscribers to handle. Tweet text is rendered as
 * HTML, and text that starts with "<a" has its links rerouted so web URLs open a web view and
 * anything else opens a topic list.
 */
package com.app.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.event.AttentionClickEvent;
import com.app.event.EventUpdateDBTweet;
import com.app.event.NewThingItemEvent;
import com.app.event.NewThingItemPrais;
import com.app.model.Area;
import com.app.model.Image;
import com.app.model.PraiseState;
import com.app.model.Topic;
import com.app.model.Tweet;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.ui.activity.DynamicDetailActivity;
import com.app.ui.activity.ImagePreviewActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.OfficialTopicListActivity;
import com.app.ui.activity.WebViewActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.TopCropImageView;
import com.app.widget.expandabletextview.ExpandableTextView;
import com.wbtech.ums.UmsAgent;
import com.yy.util.Logger;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;
import java.util.Iterator;

public class NewThingItemAdapter extends BaseAdapter {

    /**
     * Fallback avatar used when a user has no image or its URL fails ToastUtil.isValidUrl; picked
     * once by the stored tag gender.
     */
    private  Bitmap defaultBitmap;

    /**
     * Placeholder and error image for the large picture in transcript rows.
     */
    private  Bitmap transcriptLoadingBitmap;
    /**
     * Placeholder and error image while a head photo is loading.
     */
    private  Bitmap loadingBitmap;

    /**
     * Snapshot of the application's user, taken once when the adapter is built, so a later change
     * of user is not seen here.
     */
    private User currentUser;

    /**
     * Equal to defaultWidth, so the derived size is square.
     */
    private int defaultHeight;
    /**
     * Half of the screen width left after the 60dp inset; e.g. a 1080px screen at density 3 gives
     * 60dp = 180px and (1080 - 180) / 2 = 450.
     */
    private int defaultWidth;
    private int image3Witdth;

    private static final int NO_QAQUESTION = 2;

    private static final int QAQUESTION = 1;

    private final int MAX_ITEM_COUNT = 3;

    private Drawable askHobbyDraw ;
    private Drawable askLoveDraw ;
    private Drawable askLifeDraw ;
    private Drawable askChaDraw ;
    private Drawable askWorthDraw ;

    /**
     * Stays null until the first non-empty setData; getCount and getItem treat null as an empty
     * list.
     */
    private ArrayList<Tweet> listTweets;

    private StringBuilder stringBuilder;

    /**
     * When this flag or isVersionLrxq is true, getView inflates the transcript layout and uses the
     * transcript binding.
     */
    private final boolean isVersionLasp;

    private final boolean isVersionLrxq;

    // 折叠
    private SparseBooleanArray mCollapsedStatus = new SparseBooleanArray();

    /**
     * Loads every resource through the application instance, so no Activity context is needed;
     * gender and screen width come from AppPreferences, so those values must be stored before
     * construction.
     */
    public NewThingItemAdapter() {
        askHobbyDraw = YYApplication.getInstance().getResources().getDrawable(AppResourceIds.Drawable2.new_tweet_hobby_icon);
        askLoveDraw = YYApplication.getInstance().getResources().getDrawable(AppResourceIds.Drawable2.new_tweet_love_icon);
        askLifeDraw = YYApplication.getInstance().getResources().getDrawable(AppResourceIds.Drawable2.new_tweet_life_icon);
        askChaDraw = YYApplication.getInstance().getResources().getDrawable(AppResourceIds.Drawable2.new_tweet_cha_icon);
        askWorthDraw = YYApplication.getInstance().getResources().getDrawable(AppResourceIds.Drawable2.new_tweet_worth_icon);

        currentUser = YYApplication.getInstance().getUser();

        loadingBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(),AppResourceIds.Drawable2.loading_user_icon_default);

        transcriptLoadingBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(),AppResourceIds.Drawable2.loading_user_icon_transcript_default);

        // A tag gender of 0 selects the woman default avatar; any other value selects the man one.
        int tagGender = AppPreferences.getInstance().getTagGender();
        if(tagGender == 0){
            defaultBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(),AppResourceIds.Drawable2.woman_user_round_icon_default);
        }else{
            defaultBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(),AppResourceIds.Drawable2.man_user_round_icon_default);
        }

        image3Witdth = (int)BitmapUtils.dpToPx(YYApplication.getInstance(),TypedValue.COMPLEX_UNIT_DIP,60);
        defaultWidth = (AppPreferences.getInstance().getScreenWidth() - image3Witdth )/2;
        defaultHeight = defaultWidth;

        isVersionLasp = YYApplication.getInstance().getResources().getBoolean(AppResourceIds.Ids.yyw_lasq_version);


        isVersionLrxq = YYApplication.getInstance().getResources().getBoolean(AppResourceIds.Ids.yyw_lrxq_version);
    }

    /**
     * Replaces the entry in place and needs a list that already holds this position; rows redraw
     * only after notifyDataSetChanged, which this method does not call.
     */
    public void refreshListTweet(int position,Tweet tweet){
        listTweets.set(position,tweet);
    }

    public void setData(ArrayList<Tweet> tweets) {
        // Replaces the current contents rather than appending.
        setData(tweets,true);
    }

    /**
     * Null or empty input is ignored as a whole, so even with isClear true the old list is kept;
     * with isClear false new tweets are appended after the existing ones.
     */
    public void setData(ArrayList<Tweet> tweets,boolean isClear) {
        if(tweets!=null&&tweets.size()>0){
            if(listTweets==null){
                listTweets = new ArrayList<Tweet>();
            }
            if(isClear){
                listTweets.clear();
            }
            listTweets.addAll(tweets);
        }
    }

    public void clearData(){
        if(listTweets!=null){
            listTweets.clear();
        }
    }

    /**
     * Finds the first entry with the same id and copies only the praise flag, praise count,
     * comment count and select flag; text, user and images stay as they were, then the list is
     * redrawn.
     */
    public void updateTweet(Tweet tweet){
        if(listTweets==null||tweet==null){
            return;
        }
        for(Tweet item : listTweets){
            if(item!=null&&item.getId().equals(tweet.getId())){
                item.setIsPraise(tweet.getIsPraise());
                item.setPraiseNum(tweet.getPraiseNum());
                item.setCommentNum(tweet.getCommentNum());
                item.setIsSelect(tweet.getIsSelect());
                NewThingItemAdapter.this.notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * Skips entries with an empty id and copies only the praise flag and count; no redraw is
     * triggered here, so visible rows keep their old values until the next notifyDataSetChanged.
     */
    public void updateTweet(PraiseState praiseState){
        if(listTweets==null||praiseState==null){
            return;
        }
        for(Tweet item : listTweets){
            if(item!=null&&!StringUtils.isEmpty(item.getId())&&item.getId().equals(praiseState.getTweetId())){
                item.setIsPraise(praiseState.getIsPraise());
                item.setPraiseNum(praiseState.getPraiseNum());
                break;
            }
        }
    }

    @Override
    public int getCount() {
        return listTweets != null ? listTweets.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listTweets != null ? listTweets.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 viewHolder1 = null;
        if (convertView == null) {
            viewHolder1 = new ViewHolder1();
            // The transcript layout fills only the item view, photo, large picture, name, age and
            // info fields; the other holder fields stay null and the transcript binding never
            // touches them.
            if(isVersionLasp || isVersionLrxq){
                convertView = View.inflate(YYApplication.getInstance(), AppResourceIds.Layout.like_list_transcript_item, null);
                viewHolder1.itemView = (RelativeLayout)convertView.findViewById(AppResourceIds.Id.user_item_view);
                viewHolder1.userPhoto = (ImageView)convertView.findViewById(AppResourceIds.Id.user_photo);
                viewHolder1.userImage = (TopCropImageView) convertView.findViewById(AppResourceIds.Id.id_user_image);
                viewHolder1.userName = (TextView)convertView.findViewById(AppResourceIds.Id.user_name);
                viewHolder1.userAge = (TextView)convertView.findViewById(AppResourceIds.Id.user_age);
                viewHolder1.info = (TextView)convertView.findViewById(AppResourceIds.Id.id_user_text);
            }else{
                // The regular layout leaves userImage null, so only bindDataItem may be used with
                // these rows.
                convertView = View.inflate(YYApplication.getInstance(), AppResourceIds.Layout.like_list_item, null);
                viewHolder1.userPhoto = (ImageView)convertView.findViewById(AppResourceIds.Id.user_photo);
                viewHolder1.userName = (TextView)convertView.findViewById(AppResourceIds.Id.user_name);
                viewHolder1.userAge = (TextView)convertView.findViewById(AppResourceIds.Id.user_age);
                viewHolder1.userFrom = (TextView) convertView.findViewById(AppResourceIds.Id.user_from);
                viewHolder1.info = (TextView)convertView.findViewById(AppResourceIds.Id.more_view);
                viewHolder1.isRead = (ImageView)convertView.findViewById(AppResourceIds.Id.like_left_unread);
                viewHolder1.iconPicView = (ImageView)convertView.findViewById(AppResourceIds.Id.icon_pic_vid);
                viewHolder1.isNew = (ImageView)convertView.findViewById(AppResourceIds.Id.is_new);
                viewHolder1.itemView = (RelativeLayout)convertView.findViewById(AppResourceIds.Id.item_view);
                viewHolder1.praiseNumTv = (TextView)convertView.findViewById(AppResourceIds.Id.user_fresh_praise);
                viewHolder1.commentNumTv = (TextView)convertView.findViewById(AppResourceIds.Id.user_fresh_comment);
            }
            convertView.setTag(viewHolder1);
        } else {
            viewHolder1 = (ViewHolder1) convertView.getTag();
        }
        if(isVersionLasp || isVersionLrxq){
            bindTranscriptDataItem(viewHolder1,position);
        }else{
            bindDataItem(viewHolder1, position, convertView);
        }
        return convertView;
    }

    public ArrayList<Tweet> getData() {
        // Returns the live list, or null when no data was ever set, so changes made by callers
        // alter what the adapter shows.
        return listTweets != null ? listTweets : null;
    }


    /**
     * Returns early when the tweet or its user is null, leaving a recycled row with the content of
     * the row it showed before.
     */
    private void bindDataItem(ViewHolder1 viewHolder1,int position,View convertView) {
        Tweet tweet = (Tweet) getItem(position);
        if(tweet==null){
            return;
        }
        UserBase ub = tweet.getUserBase();
        if(ub==null){
            return;
        }
        // An isRead of 1 means read; any other value shows the unread marker and the "new" badge.
        if(tweet.getIsRead()==1){
            viewHolder1.isRead.setBackgroundResource(AppResourceIds.Drawable2.like_left_read);
            viewHolder1.isNew.setVisibility(View.GONE);
        }else{
            viewHolder1.isRead.setBackgroundResource(AppResourceIds.Drawable2.like_left_unread);
            viewHolder1.isNew.setVisibility(View.VISIBLE);
        }
        setItemView(viewHolder1.itemView,tweet);
        setUserHeadPhoto(viewHolder1.userPhoto,ub);
        viewHolder1.praiseNumTv.setText("赞 " + tweet.getPraiseNum());
        viewHolder1.commentNumTv.setText("评论 " + tweet.getCommentNum());
        // Listeners are created on every bind so a recycled row acts on the tweet and position it
        // shows now, not the ones it showed first.
        viewHolder1.praiseNumTv.setOnClickListener(new PraiseNumTvClick(tweet, position));
        viewHolder1.commentNumTv.setOnClickListener(new CommentNumTvClick(tweet, convertView, position));

        String name = ub.getNickName();
        viewHolder1.userName.setText(StringUtils.isEmpty(name)?"":name);
        String age = String.valueOf(ub.getAge());
        viewHolder1.userAge.setText(StringUtils.isEmpty(age)?"":age+"岁");

        // A tweet without text shows the no-text line.
        String text = tweet.getText() != null ? tweet.getText().trim() : "";

        // Text that is empty after trimming shows the fixed no-text string instead.
        if(StringUtils.isEmpty(text)){
            viewHolder1.info.setText(AppResourceIds.StringResourceIds.str_like_no_text);
        }else{
            viewHolder1.info.setText(Html.fromHtml(text.toString()));

            // Only text whose trimmed form starts with "<a" gets clickable links; other rows clear
            // the movement method because a recycled TextView may still hold LinkMovementMethod
            // from an earlier link row.
            if (text.startsWith("<a"))
            {
                viewHolder1.info.setMovementMethod(LinkMovementMethod.getInstance());

                try
                {
                    // The text is read back from the TextView so the spans built by Html.fromHtml
                    // can be edited; if the view does not hold it as a Spannable, the links keep
                    // their default URLSpan behaviour.
                    CharSequence txtStr = viewHolder1.info.getText();
                    if (txtStr instanceof Spannable)
                    {
                        Spannable s = (Spannable) txtStr;
                        URLSpan[] spans = s.getSpans(0, txtStr.length(), URLSpan.class);
                        for (URLSpan span : spans)
                        {
                            // Start and end are captured before removeSpan, since a removed span
                            // no longer has a position in the text.
                            int start = s.getSpanStart(span);
                            int end = s.getSpanEnd(span);
                            s.removeSpan(span);
                            // Each URLSpan is swapped for a RedirectURLSpan, whose onClick hands the
                            // link to the tweet's TextSpanClicklistener.
                            span = new RedirectURLSpan(span.getURL(), new TextSpanClicklistener(tweet));
                            s.setSpan(span, start, end, 0);
                            // A second span over the same range gives the link the plain text
                            // look: no underline, no highlight and the main text colour.
                            s.setSpan(new NewClickableSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // Setting the edited Spannable again makes the view pick up the replaced
                        // spans.
                        viewHolder1.info.setText(s);
                    }
                }
                catch (Exception t)
                {
                    // Any failure while rewriting spans is only printed, and the text stays as
                    // Html.fromHtml produced it.
                    t.printStackTrace();
                }
            }else{
                viewHolder1.info.setMovementMethod(null);
            }
        }
    }

    /**
     * Same text and link handling as bindDataItem, plus the first tweet image as a large picture
     * and one line joining age and area; there is no read marker or counter here.
     */
    private void bindTranscriptDataItem(ViewHolder1 viewHolder1,int position) {
        Tweet tweet = (Tweet) getItem(position);
        if(tweet==null){
            return;
        }
        UserBase ub = tweet.getUserBase();
        if(ub==null){
            return;
        }
        setItemView(viewHolder1.itemView,tweet);
        setUserHeadPhoto(viewHolder1.userPhoto,ub);

        String name = ub.getNickName();
        viewHolder1.userName.setText(StringUtils.isEmpty(name)?"":name);

        String text = tweet.getText() != null ? tweet.getText().trim() : "";

        if(StringUtils.isEmpty(text)){
            viewHolder1.info.setText(AppResourceIds.StringResourceIds.str_like_no_text);
        }else{
            viewHolder1.info.setText(Html.fromHtml(text.toString()));
            if (text.startsWith("<a"))
            {
                viewHolder1.info.setMovementMethod(LinkMovementMethod.getInstance());

                try
                {
                    CharSequence txtStr = viewHolder1.info.getText();
                    if (txtStr instanceof Spannable)
                    {
                        Spannable s = (Spannable) txtStr;
                        URLSpan[] spans = s.getSpans(0, txtStr.length(), URLSpan.class);
                        for (URLSpan span : spans)
                        {
                            int start = s.getSpanStart(span);
                            int end = s.getSpanEnd(span);
                            s.removeSpan(span);
                            span = new RedirectURLSpan(span.getURL(), new TextSpanClicklistener(tweet));
                            s.setSpan(span, start, end, 0);
                            s.setSpan(new NewClickableSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        viewHolder1.info.setText(s);
                    }
                }
                catch (Exception t)
                {
                    t.printStackTrace();
                }
            }else{
                viewHolder1.info.setMovementMethod(null);
            }

        }

        // The placeholder is set before loading so a recycled row does not show the previous
        // tweet's picture while the new one loads.
        viewHolder1.userImage.setImageBitmap(transcriptLoadingBitmap);
        ArrayList<Image> listImage = tweet.getListImage();
        if(listImage!=null){
            // Only the first image of the tweet is shown.
            Image image = listImage.get(0);
            if(image!=null){
                String imageUrl = image.getImageUrl();
                if(!StringUtils.isEmpty(imageUrl)){
                    YYApplication.getInstance().getMemoryImageLoader().loadImage(imageUrl,
                            ImageListeners.createImageListener(viewHolder1.userImage, transcriptLoadingBitmap, transcriptLoadingBitmap)  , viewHolder1.userImage.getWidth(), viewHolder1.userImage.getHeight(),false);
                }
            }
        }

        // Builds a line such as "25岁 " followed by the province; e.g. age 25 with province id "3"
        // and name N gives "25岁 N市".
        String age = String.valueOf(ub.getAge());
        StringBuffer itemMessageBuffer = new StringBuffer();
        itemMessageBuffer.append(StringUtils.isEmpty(age)?"":age+"岁");
        Area area = ub.getArea();
        if(area!=null){
            boolean isLocalArea = false;
            // Province ids 1 to 4 get the "市" suffix; any other id shows the province name as is,
            // or nothing when it is empty, though the separating space is still added.
            if(Integer.valueOf(area.getProvinceId())< 5 && Integer.valueOf(area.getProvinceId())>0){
                isLocalArea = true;
            }
            itemMessageBuffer.append(" ");
            if(isLocalArea){
                itemMessageBuffer.append(area.getProvinceName()+"市");
            }else{
                String locationStr = area.getProvinceName();
                if(!StringUtils.isEmpty(locationStr)){
                    itemMessageBuffer.append(locationStr);
                }
            }
        }
        viewHolder1.userAge.setText(itemMessageBuffer);
    }


    /**
     * Starts the image preview from the application context, so FLAG_ACTIVITY_NEW_TASK is needed;
     * it passes the start index, size, zoom animations and the whole image list as extras.
     */
    private void showBigImagePreview(int position, ArrayList<Image> listImage,int x,int y){

        Intent intent = new Intent(YYApplication.getInstance(), ImagePreviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("extra_open_anim_in", AppResourceIds.Anims.zoom_enter);
        intent.putExtra("extra_close_anim_out", AppResourceIds.Anims.zoom_exit);

        intent.putExtra("imagePosition", position);
        intent.putExtra("imageWidth", x);
        intent.putExtra("imageHeight", y);
        intent.putExtra("userTweetDetailsActivity", true);
        intent.putExtra("listImage", listImage);
        YYApplication.getInstance().startActivity(intent);
    }

    /**
     * The tweet is stored as a keyed tag and read back on click, so a recycled row opens the tweet
     * bound to it last. A click marks the tweet read, posts EventUpdateDBTweet once the store
     * reports the save, and opens the detail screen with the tweet in a bundle without waiting for
     * that save.
     */
    private void setItemView(RelativeLayout itemContentViewLayout,Tweet tweet){
        if(tweet!=null){
            itemContentViewLayout.setTag(AppResourceIds.Id.tag_obj,tweet);
            itemContentViewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tweet tweet = (Tweet)v.getTag(AppResourceIds.Id.tag_obj);
                    MessageStore.getInstance().markTweetRead(tweet.getId(), new MessageStore.SaveCallback() {
                        @Override
                        public void onSaveOk() {
                            EventBusHelper.getInstance().post(new EventUpdateDBTweet());
                        }
                    });
                    Intent intent = new Intent(YYApplication.getInstance(), DynamicDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("tweet", tweet);
                    intent.putExtras(bundle);
                    YYApplication.getInstance().startActivity(intent);
                }
            });
        }
    }



    /**
     * Shows the user's head photo, loading it from its URL when the URL is valid and otherwise
     * falling back to the default avatar; a click opens the member space for that user and records
     * a UmsAgent event with the user id. With a null user nothing is changed, so a recycled view
     * keeps its old image and listener.
     */
    private void setUserHeadPhoto(ImageView userPhoto,final UserBase userBase){
        boolean isUrlLoad = false;
        if(userBase!=null) {
            Image userImage = userBase.getImage();
            if (userImage != null) {
                String headUrl = userImage.getImageUrl();
                // The URL is stored as the view tag even when it fails validation or is null.
                userPhoto.setTag(headUrl);
                boolean isValidUrl = ToastUtil.isValidUrl(headUrl);
                if (isValidUrl) {
                    userPhoto.setImageBitmap(loadingBitmap);
                    YYApplication.getInstance().getMemoryImageLoader().loadImage(headUrl,
                            ImageListeners.createImageListener(userPhoto,   loadingBitmap, loadingBitmap)  , userPhoto.getWidth(), userPhoto.getHeight(),true);
                    isUrlLoad = true;
                }
            }
            // Covers both a missing image and an invalid URL.
            if (!isUrlLoad) {
                userPhoto.setImageBitmap(defaultBitmap);
            }

                userPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(YYApplication.getInstance(), MemberSpaceActivity.class);
                        intent.putExtra("userBase", userBase);
                        intent.putExtra("from", UmsAgent.getFrom());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        YYApplication.getInstance().startActivity(intent);
                        UmsAgent.onEventWithId(YYApplication.getInstance(), userBase.getId(), "YYman_NearbyView_photoclick");
                    }
                });
        }
    }



    /**
     * Field bundle for a tweet row with a left tag, expandable body text, an image RecyclerView,
     * counters, a try button and divider lines.
     */
    class ViewHolder {

        ImageView leftTagHead;//左边标签头像

        TextView tagTv;//左边标签名称

        RelativeLayout relative;//父类视图

        RelativeLayout itemContentViewLayout;//父类视图

        ImageView userPhoto;//用户头像

        ImageView userPhotoLock;//锁定用户头像

        TextView userName;//用户名称

        TextView userAge;//用户年龄

        TextView timeTv;//时间

        ExpandableTextView textTv;//消息正文

        TextView praiseNumTv;//点赞数

        Button tryButton;

        TextView commentNumTv;//评论数

        RecyclerView recyclerView;//图片

        TextView bottomText;

        TextView commentMessage;

        TextView textView_tag;

        ImageView selectIv;

        View line;

        View line2;//视图分割线
    }

    /**
     * Cached views of one row; which fields are set depends on the layout inflated in getView.
     */
    class ViewHolder1 {

        ImageView userPhoto;//用户头像

        TopCropImageView userImage;

        TextView userName;//用户名称

        TextView userAge;//用户年龄

        TextView info;

        ImageView isRead;//未读

        ImageView iconPicView;

        ImageView isNew;

        RelativeLayout itemView;

        TextView userFrom;

        TextView praiseNumTv;//点赞数

        TextView commentNumTv;//评论数

    }

    /**
     * A URL span whose click writes the URL to the log when logging is enabled and hands it to the
     * tweet's span listener.
     */
    private class RedirectURLSpan extends URLSpan
    {
        private String mUrl;
        private TextSpanClicklistener mListener;

        public RedirectURLSpan(String url, TextSpanClicklistener listener)
        {
            super(url);
            mUrl = url;
            mListener = listener;
        }

        @Override
        public void onClick(View widget)
        {
            if (Logger.enabled)
            {
                Logger.log("重定向url RedirectURLSpan " + mUrl);
            }
            mListener.onClick(mUrl, mUrl.startsWith("http://") || mUrl.startsWith("https://"));
        }
    }

    /**
     * Routes a tapped link: web URLs open WebViewActivity, anything else is taken as a topic id
     * and opens the topic list with a Topic built from the tweet's topic fields.
     */
    class TextSpanClicklistener implements ExpandableTextView.OnSpanClickListener{

        private Tweet tweet;

        public TextSpanClicklistener(Tweet tweet){
            this.tweet = tweet;
        }

        @Override
        public void onClick(String url, boolean isWebUrl) {
            if(isWebUrl){
                Intent intent = new Intent(YYApplication.getInstance(), WebViewActivity.class);
                intent.putExtra("url", url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                YYApplication.getInstance().startActivity(intent);
            }else{
                Intent intent = new Intent(YYApplication.getInstance(), OfficialTopicListActivity.class);
                Topic topic = new Topic();
                // The link text itself becomes the topic id; e.g. a link of "12" opens topic "12"
                // titled with the tweet's topic title.
                topic.setId(url);
                topic.setName(tweet.getTopicTitle());
                topic.setReplyNum(tweet.getTopicReplyNum());
                topic.setText(tweet.getTopicText());
                intent.putExtra("officialTopic", topic);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                YYApplication.getInstance().startActivity(intent);
                UmsAgent.onEvent(YYApplication.getInstance(),"newThingItemTopic");
            }

        }
    }

    /**
     * Adds no click action of its own; it only restyles the link range.
     */
    private class NewClickableSpan extends ClickableSpan
    {
        @Override
        public void onClick(View view)
        {
        }

        @Override
        public void updateDrawState(TextPaint ds)
        {
            // Removes the underline that link spans normally draw.
            ds.setUnderlineText(false);
            // A zero background colour is fully transparent, so the link gets no highlight.
            ds.bgColor = 0;
            int color = YYApplication.getInstance().getResources().getColor(AppResourceIds.ColorIds.main_text_color);
            ds.setColor(color);
            // linkColor is set too, because link spans colour their text from linkColor, and this
            // keeps the text the same colour whichever span draws last.
            ds.linkColor = color;
        }
    }

    /**
     * Posts NewThingItemPrais with the tweet and its bind-time position; the praise itself is
     * handled by a subscriber.
     */
    class PraiseNumTvClick implements View.OnClickListener{

        private Tweet tweet;
        private int position;

        public PraiseNumTvClick(Tweet tweet,int position) {
            this.tweet = tweet;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            EventBusHelper.getInstance().post(new NewThingItemPrais(tweet,position));
        }
    }

    /**
     * Posts AttentionClickEvent with the tweet and its bind-time position for a subscriber to act
     * on.
     */
    class AttentionClick implements View.OnClickListener{

        private Tweet tweet;
        private int position;

        public AttentionClick(Tweet tweet,int position) {
            this.tweet = tweet;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            EventBusHelper.getInstance().post(new AttentionClickEvent(tweet,position));
        }
    }

    /**
     * Reports a comment tap together with the row's on-screen position, so a subscriber can place
     * its input against the row.
     */
    class CommentNumTvClick implements View.OnClickListener{
        private Tweet tweet;
        private View convertView;
        private int position;
        public CommentNumTvClick(Tweet tweet,View convertView,int position) {
            this.tweet = tweet;
            this.convertView = convertView;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The location is read at click time rather than at bind time, so it reflects the
            // current scroll; only the y value in index 1 is sent.
            int[] location = new int[2];
            convertView.getLocationOnScreen(location);

            Logger.debug("CommentNumTvClick","CommentNumTvClick iitem locationY ="+location[1]);
            EventBusHelper.getInstance().post(new NewThingItemEvent(true,convertView,tweet,position,location[1]));
        }
    }
}
