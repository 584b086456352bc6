/*
 * Binds a list of Tweet records to list rows. Each row shows the poster's avatar, name, age and
 * province, the post time, a topic tag, expandable text and a horizontal strip of images. getView
 * inflates a row or reuses one, caching its child views in a ViewHodler, and then bindDataItem
 * resets and refills each part so a recycled row does not show another tweet's content. Clicks
 * leave the adapter in three ways: the greeting button goes to the AttentionClickCallBack, a long
 * press on an image goes to the long-click listener, and avatar, image and text-span clicks start
 * activities directly. The tweet list and the per-position collapse map persist between calls, so
 * data must be set before the list asks for rows.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.YYApplication;
import com.app.R;
import com.app.event.MyJoinNewthingCommentEvent;
import com.app.event.MyJoinNewthingPraisEvent;
import com.app.util.EventBusHelper;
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
import com.app.ui.activity.WebViewActivity;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.ui.adapter.viewholder.listener.LongItemListener;
import com.app.util.prefs.AppPreferences;
import com.app.widget.expandabletextview.ExpandableTextView;
import com.wbtech.ums.UmsAgent;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;
import java.util.List;

public class MyJoinTweetAdapter extends BaseAdapter{

    private Context mContext;
    private List<Tweet> list ;

    /**
     * Keyed by row position and handed to ExpandableTextView.setText, so each row's expanded or
     * collapsed state outlives view recycling.
     */
    private final SparseBooleanArray mCollapsedStatus;

    /**
     * Receives the tweet and the row position captured when the greeting button was bound, not the
     * position at click time.
     */
    public interface AttentionClickCallBack {
        void clickEvent(Tweet tweet, int position);
    }

    private AttentionClickCallBack callBack;

    public void setCallBack(AttentionClickCallBack callBack) {
        this.callBack = callBack;
    }

    public MyJoinTweetAdapter(Context context) {
        mContext = context;
        mCollapsedStatus = new SparseBooleanArray();
        // 37 dip converted to pixels for the current display.
        image3Witdth = (int) BitmapUtils.applyDimension(mContext, TypedValue.COMPLEX_UNIT_DIP, 37.0F);
        // One third of the stored screen width, used as both sides of a square, so 1080 px gives
        // 360 x 360. It sets the image strip height and is passed on to the preview screen.
        defaultWidth = AppPreferences.getInstance().getScreenWidth() / 3;
        defaultHeight = defaultWidth;
        // Decoded once and shared as both the placeholder and the error image for every avatar.
        defaultBitmap = BitmapFactory.decodeResource(YYApplication.getInstance().getResources(), R.drawable.yf_new_ui_image_def_bg);
        // Captured once at construction. The gender comparison in bindDataItem uses this snapshot,
        // so a different signed-in user is seen only by a new adapter.
        currentUser = YYApplication.getInstance().getUser();
    }
    
    public List<Tweet> getList() {
		return list;
	}


    /**
     * Appends to the current list, creating it on the first call, and ignores null. It does not
     * call notifyDataSetChanged, so the caller must refresh the list.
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
	 * Despite its name, this replaces the list with the caller's own object without copying it, so
	 * later changes to that list show up in the adapter. Passing null makes getCount return 0.
	 */
	public void addAll(List<Tweet> list) {
		this.list = list;
	}


	/**
	 * Expects a non-null list and an in-range position. It refreshes the list view at once.
	 */
	public void deleteItem(int position) {
		list.remove(position);
		notifyDataSetChanged();
	}

	@Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Tweet getItem(int position) {
        // Returns null for a null or empty list. On a non-empty list an out-of-range position
        // still throws from List.get.
        return list != null && list.size() > 0 ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler = null;
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = View.inflate(YYApplication.getInstance(), R.layout.my_newthing_item_layout, null);
            hodler.selectIv =(ImageView) convertView.findViewById(R.id.new_thing_selected_iv);
            hodler.userPhoto = (ImageView) convertView.findViewById(R.id.user_photo);
            hodler.userName = (TextView) convertView.findViewById(R.id.user_name);
            hodler.userAge = (TextView) convertView.findViewById(R.id.user_age);
            hodler.timeTv = (TextView) convertView.findViewById(R.id.user_time);
            hodler.tagTv = (TextView) convertView.findViewById(R.id.user_tag);
            hodler.textTv = (ExpandableTextView) convertView.findViewById(R.id.more_view);
            hodler.myParticipationTag = (TextView) convertView.findViewById(R.id.text_tag);
            hodler.commentNumTv = (TextView) convertView.findViewById(R.id.user_comment);
            hodler.bottomLine = convertView.findViewById(R.id.new_thing_bottom_line);
            hodler.recyclerView = (RecyclerView) convertView.findViewById(R.id.grid_view);
			// Existing layout params are changed in place so the image strip is full width and one
			// square thumbnail tall.
			ViewGroup.LayoutParams params = hodler.recyclerView
					.getLayoutParams();
			if (params == null) {
				params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight);
			} else {
				params.width = ViewGroup.LayoutParams.MATCH_PARENT;
				params.height = defaultHeight;
			}
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        // The divider is made visible first because a recycled view may last have been the final
        // row, where the divider is hidden.
        if (hodler.bottomLine != null) {
            hodler.bottomLine.setVisibility(View.VISIBLE);
            if (position == getCount() - 1) {
                hodler.bottomLine.setVisibility(View.GONE);
            }
        }
        
        bindDataItem(hodler, position, convertView);
        return convertView;
    }

    private int image3Witdth;
    private int defaultWidth;
    private int defaultHeight;
    private Bitmap defaultBitmap;
    private User currentUser;

    private void bindDataItem(ViewHodler hodler, int Position, View convertView) {
        Tweet tweet = getItem(Position);
        if (tweet == null) {
            return;
        }
        
            // The selection icon is always hidden in this list.
            hodler.selectIv.setVisibility(View.GONE);
            UserBase userBase = tweet.getUserBase();

            if (userBase != null) {
                setUserHeadPhoto(hodler.userPhoto, userBase, Position);
                String userName = userBase.getNickName();
                hodler.userName.setText(StringUtils.isEmpty(userName) ? "" : userName);
                // The age text is written only when the user has an area, and it takes the form
                // "<age>岁  <province>".
                String ageString = userBase.getAge() + "岁";
                Area area = userBase.getArea();

                if (area != null) {
                    ageString = ageString + "  " + area.getProvinceName();
                    hodler.userAge.setText(ageString);
                }

                // Each bind first resets the greeting button to enabled with the accent color,
                // then the branches below override it. With the same gender as the current user,
                // the text is always grey and the button is enabled only if not yet greeted.
                // Otherwise it turns grey and disabled only when getIsSayHello() is 1. Either way,
                // a value of 1 shows "已打招呼" with the grey icon.
                hodler.commentNumTv.setEnabled(true);
                hodler.commentNumTv.setTextColor(YYApplication.getInstance().getResources().getColor(R.color.color_f25e3d));
                //当前用户不为空且与发帖人性别相同时，文字颜色为灰色
                if(currentUser != null && userBase.getGender() == currentUser.getGender()){
                    hodler.commentNumTv.setEnabled(false);
                    hodler.commentNumTv.setTextColor(YYApplication.getInstance().getResources().getColor(R.color.color_c0c0c0));
                    if(tweet.getIsSayHello() == 1){
                        hodler.commentNumTv.setEnabled(false);
                        hodler.commentNumTv.setText("已打招呼");
                        //将图标变为灰色
                        hodler.commentNumTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.say_hello_icon_gray, 0, 0, 0);

                    } else {
                        hodler.commentNumTv.setEnabled(true);
                        hodler.commentNumTv.setText("打招呼");
                        hodler.commentNumTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.say_hello_completed_icon_nor, 0, 0, 0);
                    }
                } else {
                    if (tweet.getIsSayHello() == 1) {
                        hodler.commentNumTv.setEnabled(false);
                        hodler.commentNumTv.setText("已打招呼");
                        hodler.commentNumTv.setTextColor(YYApplication.getInstance().getResources().getColor(R.color.color_c0c0c0));
                        //将图标变为灰色
                        hodler.commentNumTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.say_hello_icon_gray, 0, 0, 0);
                    } else {
                        hodler.commentNumTv.setEnabled(true);
                        hodler.commentNumTv.setText("打招呼");
                        hodler.commentNumTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.say_hello_completed_icon_nor, 0, 0, 0);
                    }
                }

                // A fresh listener per bind replaces the one from the view's previous tweet.
                hodler.commentNumTv.setOnClickListener(new AttentionClick(tweet, Position));
            }
            String timeString = tweet.getTime();

            // The time view is updated only for a non-empty time string; DateUtils turns the raw
            // value into display text.
            if (!StringUtils.isEmpty(timeString)) {
                hodler.timeTv.setText(DateUtils.formatTime(timeString));
            }
            // Cleared first so a row without a tag does not keep a recycled one.
            hodler.tagTv.setText("");
            Tag tag = tweet.getTag();
            // A tag is shown only when the tweet has a topic id above zero and non-empty tag text.
            if (tag != null && tweet.getTopicId() > 0) {
                String tagText = tag.getText();
                if (!StringUtils.isEmpty(tagText)) {
                    tagText = "来自  " + tagText;
                    SpannableStringBuilder stringTag = new SpannableStringBuilder(
                            tagText);
                    ForegroundColorSpan What = new ForegroundColorSpan(
                            YYApplication
                            .getInstance().getResources()
                            .getColor(
                            R.color.color_3b3b3b));
                    // The span runs from index 3 to the end of the prefixed text. For a tag "abc",
                    // the text "来自  abc" has length 7, so indices 3 to 7 take the dark color and
                    // the first three characters keep the default color.
                    stringTag.setSpan(What, 3, tagText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    hodler.tagTv.setText(stringTag);
                }

            }
            // Cleared and hidden before binding so an empty-text row does not show recycled text
            // or tag.
            hodler.textTv.setText("");
            hodler.textTv.setVisibility(View.GONE);
            hodler.myParticipationTag.setVisibility(View.GONE);
            hodler.textTv.setClickable(true);
            // A new span listener per bind, so topic clicks use this row's tweet.
            hodler.textTv.setSpanClicklistener(new TextSpanClicklistener(tweet));

            // A tweet without text leaves the text view hidden.
            String text = tweet.getText() != null ? tweet.getText().trim() : "";
            Logger.d("commentText =======>>>>>>>>> " + text);
            if (!StringUtils.isEmpty(text)) {
                // Text containing both markers is split at the first '['. The part before it goes
                // to the text view, and the part from after '[' up to, but not including, the last
                // character goes to the separate tag view. For example, "hello[xyz]" shows "hello"
                // plus the tag "xyz".
                if(text.contains("标签") && text.contains("匹配问答")){
                    //获取首个[的位置
                    int startString = text.indexOf("[");
                    if (startString > - 1){
                        String strText = text.substring(0,startString);
                        String strMyParticipationTag = text.substring(startString + 1,text.length() - 1);

                        hodler.myParticipationTag.setText(strMyParticipationTag);
                        hodler.myParticipationTag.setVisibility(View.VISIBLE);
                        // Passing the collapse map and position lets the expandable view restore
                        // this row's expanded state.
                        hodler.textTv.setText(strText, mCollapsedStatus, Position);
                    } else {
                        hodler.myParticipationTag.setVisibility(View.GONE);
                        hodler.textTv.setText(text, mCollapsedStatus, Position);
                    }

                } else {

                    hodler.myParticipationTag.setVisibility(View.GONE);
                    hodler.textTv.setText(text, mCollapsedStatus, Position);
                }
                hodler.textTv.setVisibility(View.VISIBLE);
            }

            if (hodler.recyclerView != null) {

                // Hidden by default; shown only when the tweet has at least one image.
                hodler.recyclerView.setVisibility(View.GONE);
                final ArrayList<Image> listImage = tweet.getListImage();
                if (listImage != null && listImage.size() > 0) {
                    hodler.recyclerView.setVisibility(View.VISIBLE);
                    // A new layout manager and a new ItemImageAdapter are built on each bind.
                    // stopScroll halts any fling left over from the recycled row before the
                    // adapter is swapped.
                    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(YYApplication.getInstance());
                    mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    hodler.recyclerView.setLayoutManager(mLinearLayoutManager);
                    hodler.recyclerView.setHasFixedSize(true);
                    ItemImageAdapter mRecyclerViewAdapter = new ItemImageAdapter(tweet, listImage);
                    hodler.recyclerView.stopScroll();
                    hodler.recyclerView.setAdapter(mRecyclerViewAdapter);
                    mRecyclerViewAdapter.setOnItemListener(new ItemListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Opens the preview at the tapped image's index with the square
                            // default size.
                            showBigImagePreview(position, listImage, defaultWidth, defaultHeight);
                        }
                    });
                    mRecyclerViewAdapter.setOnLongListener(new LongItemListener() {
                        @Override
                        public void onItemLongClick(View view, int position) {
                            // The listener fires only when the pressed item view carries a Tweet
                            // under tag_obj. It then receives that tweet and the row position
                            // captured at bind time, and nothing happens if no listener is set.
                            Object obj = view.getTag(R.id.tag_obj);
                            if (obj instanceof Tweet){
                                Tweet longTweet = (Tweet) obj;
                                if (onjointweetlongclicklistebter != null){
                                    onjointweetlongclicklistebter.OnJoinTweetLongClick(longTweet,Position);
                                }
                            }
                        }
                    });

                }

            }

        }


    /**
     * Starts the preview from the application context, which needs FLAG_ACTIVITY_NEW_TASK. It
     * passes the zoom animations, the start index, the image size, a source flag and the whole
     * image list.
     */
    private void showBigImagePreview(int position, ArrayList<Image> listImage, int defaultWidth, int defaultHeight) {
        Intent intent = new Intent(YYApplication.getInstance(), ImagePreviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_open_anim_in", R.anim.zoom_enter);
        intent.putExtra("extra_close_anim_out", R.anim.zoom_exit);
        intent.putExtra("imagePosition", position);

        intent.putExtra("imageWidth", defaultWidth);
        intent.putExtra("imageHeight", defaultHeight);
        intent.putExtra("userTweetDetailsActivity", true);
        intent.putExtra("listImage", listImage);
        YYApplication.getInstance().startActivity(intent);
    }

    private void setUserHeadPhoto(ImageView iv, UserBase userBase, final int position) {
        if (userBase != null) {
            // The user is kept on the view's tag so the click handler reads whoever was bound most
            // recently, not the user captured when the listener was made.
            iv.setTag(R.id.tag_obj, userBase);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserBase user = (UserBase) v.getTag(R.id.tag_obj);
                    // Opens the member's space only for a non-null user whose lock flag is not 1;
                    // locked users do nothing on tap.
                    if (user!=null&&user.getIsLock() !=1) {
                        Intent intent = new Intent(YYApplication.getInstance(),
                                MemberSpaceActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("userBase", user);
                        intent.putExtra("position", position);
                        // The current analytics page id is passed as the source screen.
                        intent.putExtra("from", UmsAgent.getPageId());
                        YYApplication.getInstance().startActivity(intent);
                    }
                }
            });

            Image iamge = userBase.getImage();
            if (iamge != null) {

                String url = iamge.getThumbnailUrl();

                // The plain tag holds the URL, which the image listener can use to drop results
                // for a view already rebound to another row. If the user has no image, the tag is
                // cleared and the default picture shown.
                iv.setTag(url);
                YYApplication.getInstance()
                        .getDiskImageLoader()
                        .loadImage(url,
                                ImageListeners
                                        .createImageListener(iv,
                                                defaultBitmap,
                                                defaultBitmap),
                                iv.getWidth(), iv.getHeight(), 10.0F);
            } else {
                iv.setTag(null);
                iv.setImageBitmap(defaultBitmap);
            }

        }

    }

    /**
     * Caches a row's child views so findViewById runs only when a row is first inflated.
     */
    static class ViewHodler {
        ImageView selectIv,userPhoto,userPhotoLock;
        View bottomLine;
        TextView userName,userAge,timeTv;
        ImageView leftTagHead;
        TextView tagTv;
        ExpandableTextView textTv;
        TextView myParticipationTag;
        TextView commentNumTv;
        RecyclerView recyclerView;
    }

    /**
     * Forwards a greeting tap to the registered callback; with no callback set the tap is ignored.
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
     * Posts a praise event with the tweet and its position on the shared event bus for a
     * subscriber to handle.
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
            EventBusHelper.getInstance().post(new MyJoinNewthingPraisEvent(tweet,position));
        }
    }


    /**
     * Keeps the row view so its on-screen position can be measured at click time rather than at
     * bind time.
     */
    class CommentNumTvClick implements View.OnClickListener {
        private Tweet tweet;
        private View convertView;
        private int position;

        public CommentNumTvClick(Tweet tweet, View convertView, int position) {
            this.tweet = tweet;
            this.convertView = convertView;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            int[] iitem = new int[2];
            // Fills x at index 0 and y at index 1; only the y value is sent, along with the row
            // view, tweet, position and a true flag.
            convertView.getLocationOnScreen(iitem);
            Logger.log("CommentNumTvClick", "CommentNumTvClick iitem locationY =" + iitem[1]);
            EventBusHelper.getInstance().post(
                    new MyJoinNewthingCommentEvent(true, convertView, tweet,
                            position, iitem[1]));
        }
    }

    /**
     * Handles taps on spans inside the expandable text. URL spans open a web view, and any other
     * span is treated as a topic id.
     */
    class TextSpanClicklistener implements ExpandableTextView.OnSpanClickListener {

        private Tweet tweet;

        public TextSpanClicklistener(Tweet tweet2) {
            this.tweet = tweet2;
        }

        @Override
        public void onClick(String text, boolean isWebUrl) {
            if (isWebUrl) {
                Intent intent = new Intent(YYApplication.getInstance(),
                        WebViewActivity.class);
                intent.putExtra("url", text);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                YYApplication.getInstance().startActivity(intent);
            } else {
                // Builds a Topic from the span text as its id, plus the title, reply count and
                // text stored on the tweet. It then opens the official topic list with
                // FLAG_ACTIVITY_NEW_TASK so the start works from any context, and records an
                // analytics event.
                Intent intent = new Intent(mContext,
                        OfficialTopicListActivity.class);
                Topic topic = new Topic();
                topic.setId(text);
                topic.setName(tweet.getTopicTitle());
                topic.setReplyNum(tweet.getTopicReplyNum());
                topic.setText(tweet.getTopicText());
                intent.putExtra("officialTopic", topic);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                UmsAgent.onEvent(mContext, "myJoinTweetItemTopic");
            }
        }
    }


    /**
     * Stays null until set; image long presses are then ignored.
     */
    private OnJoinTweetLongClickListebter onjointweetlongclicklistebter;

    public interface OnJoinTweetLongClickListebter{

        void OnJoinTweetLongClick(Tweet tweet, int Position);

    }
    public void setOnJoinTweetLongClickListebter(OnJoinTweetLongClickListebter onjointweetlongclicklistebter){
        this.onjointweetlongclicklistebter = onjointweetlongclicklistebter;
    }

}
