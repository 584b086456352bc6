/*
 * Binds CompletedNewInfo entries into a RecyclerView, using a voice row layout for type 2 and one
 * shared image/video row layout for types 1 and 3. setData stores the list, getItemViewType reads
 * each entry's type, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills
 * the question text, state label, view count and click handlers. Voice rows ask for playback by
 * posting YuanFenVoiceEvent through EventBusHelper, and ToastUtil's shared playingPosition,
 * voiceAnimation and currentVoiceView decide which row animates. Edit clicks open a
 * SetPositionDialog for the row's CheckInMsg, while image and video clicks first post a stop event
 * and then open ImagePreviewActivity or VideoActivity.
 */
package com.yy.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.YYApplication;
import com.app.event.YuanFenVoiceEvent;
import com.app.model.CheckInMsg;
import com.app.model.CompletedNewInfo;
import com.app.model.Image;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.ImagePreviewActivity;
import com.app.ui.activity.VideoActivity;
import com.app.ui.adapter.BaseRecyclerAdapter;
import com.app.ui.adapter.viewholder.BaseViewHolder;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.dialog.SetPositionDialog;
import com.wbtech.ums.UmsAgent;
import com.renmevo.yyhl.R;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;

/**
 * Rows must be supplied through setData before they appear, and the caller is responsible for
 * refreshing the view afterwards.
 */
public class CompletedPersonalityInfoAdapter extends BaseRecyclerAdapter {

    /**
     * Used to inflate rows, read string resources, start activities and show the edit dialog
     * through its support fragment manager.
     */
    private final YYBaseActivity mContext;
    /**
     * Built once in the constructor and set as the background of every video row that has no cover
     * image URL.
     */
    private final GradientDrawable mGradientDrawable;
    /**
     * Null until setData is called, and every count and lookup method checks for that case.
     */
    private ArrayList<CompletedNewInfo> mlist;
    /**
     * Decoded once and shared by all image loads as both the placeholder and the error image, and
     * used directly when an image row has no URL.
     */
    private final Bitmap defaultBitmap;

    /**
     * Both drawables are built here rather than per bind, so scrolling does not decode a bitmap or
     * allocate a drawable for each row.
     */
    public CompletedPersonalityInfoAdapter(YYBaseActivity context) {
        this.mContext = context;
        defaultBitmap = BitmapUtils.decodeResource(YYApplication.getInstance(), R.drawable.my_tweet_bg);
        mGradientDrawable = getGradientDrawable();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before any data arrives.
        return mlist != null ? mlist.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // An empty or missing list skips binding entirely.
        if (mlist != null && mlist.size() > 0) {
            final CompletedNewInfo completedNewInfo = mlist.get(position);
            // The holder class was chosen by onCreateViewHolder from the entry's type, so it
            // decides which branch fills the row.
            if (holder instanceof PersonalityVoiceHolder) {
                final PersonalityVoiceHolder imageHolder = (PersonalityVoiceHolder) holder;

                if (completedNewInfo != null) {
                    CheckInMsg checkInMsg = completedNewInfo.getCheckInMsg();
                    if (checkInMsg != null) {
                        String msg = checkInMsg.getMsg();
                        if (!StringUtils.isEmpty(msg)) {
                            imageHolder.idPersonalityVoiceProblem.setText(msg);
                        }
                    }

                    int state = completedNewInfo.getState();
                    // A state of 0 shows the state label; any other value hides it, so recycled
                    // rows do not keep a stale label.
                    imageHolder.idPersonalityVoiceState.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
                    final String voiceUrl = completedNewInfo.getVoiceUrl();
                    // Only the row whose position matches ToastUtil.playingPosition shows the running
                    // animation, and only while playback is active. Rebinding that row moves
                    // ToastUtil.currentVoiceView to this view, so the animation stays on the visible row after
                    // scrolling.
                    if (position == ToastUtil.playingPosition && ToastUtil.isVoicePlaying()) {
                        imageHolder.idPersonalityVoiceLeftPlay.setImageDrawable(ToastUtil.voiceAnimation);
                        ToastUtil.voiceAnimation.start();
                        ToastUtil.currentVoiceView = imageHolder.idPersonalityVoiceLeftPlay;
                    } else {
                        imageHolder.idPersonalityVoiceLeftPlay.setImageResource(R.drawable.dynamic_item_voice_3);
                    }
                    // The URL is kept in the view tag and read back on click, so the listener
                    // always sends the URL from this row's latest bind.
                    imageHolder.idPersonalityVoiceItem.setTag(voiceUrl);
                    imageHolder.idPersonalityVoiceItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String voiceUrl = (String) imageHolder.idPersonalityVoiceItem.getTag();
                            // The event carries the URL, the play icon to animate and the row
                            // position, which matches the playingPosition check used above when
                            // rows are rebound.
                            EventBusHelper.getInstance().post(new YuanFenVoiceEvent(voiceUrl, imageHolder.idPersonalityVoiceLeftPlay, position));

                        }
                    });

                    int showNum = completedNewInfo.getShowNum();
                    // The view count is substituted into the format resource, for example showNum
                    // 7 fills the resource's placeholder with 7.
                    imageHolder.idPersonalityVoiceWatch.setText(
                            String.format(mContext.getResources().getString(com.app.R.string.personality_voice_watch_text), showNum));
                    // The tag may be null when the entry has no CheckInMsg, in which case the
                    // click only records the analytics event and opens nothing.
                    imageHolder.idPersonalityVoiceRightEdit.setTag(checkInMsg);
                    imageHolder.idPersonalityVoiceRightEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Records a "clickEditButton" event through UmsAgent before the dialog
                            // opens.
                            UmsAgent.onCBtn(mContext, "clickEditButton");
                            CheckInMsg tag = (CheckInMsg) view.getTag();
                            if (tag != null) {
                                showDialog(tag);
                            }
                        }
                    });
                    // A duration of 15 shows "15秒"; zero or negative values leave the text as it
                    // was.
                    long time = completedNewInfo.getTime();
                    if (time > 0) {
                        imageHolder.idPersonalityVoiceTime.setText(String.valueOf(time) + "秒");
                    }
                }

            } else if (holder instanceof PersonalityVideoHolder) {
                // This branch serves both image entries (type 1) and video entries (type 3), which
                // share one layout.
                PersonalityVideoHolder videoHolder = (PersonalityVideoHolder) holder;

                int type = completedNewInfo.getType();
                CheckInMsg checkInMsg = completedNewInfo.getCheckInMsg();
                if (checkInMsg != null) {
                    String msg = checkInMsg.getMsg();
                    if (!StringUtils.isEmpty(msg)) {
                        videoHolder.idPersonalityVoiceProblem.setText(msg);
                    }
                }

                int state = completedNewInfo.getState();
                videoHolder.idPersonalityVideoState.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
                String imgUrl = completedNewInfo.getImgUrl();
                if (type == 1) { //图片资料
                    if (!StringUtils.isEmpty(imgUrl)) {
                        videoHolder.idPersonalityVideoImage.setTag(imgUrl);
                        videoHolder.idPersonalityVideoImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //停掉播放语音内容
                                YuanFenVoiceEvent yuanFenVoiceEvent = new YuanFenVoiceEvent();
                                // Posting a stop event first halts any voice playback before the
                                // preview screen opens.
                                yuanFenVoiceEvent.setIsStop(true);
                                EventBusHelper.getInstance().post(yuanFenVoiceEvent);
                                //展示大图
                                String imgUrl = (String) view.getTag();
                                if (!StringUtils.isEmpty(imgUrl)) {
                                    // The preview gets a one-element list that holds only this
                                    // row's image, so position 0 is passed.
                                    ArrayList<Image> images = new ArrayList<Image>();
                                    Image image = new Image();
                                    image.setImageUrl(imgUrl);
                                    images.add(image);
                                    showBigImagePreview(0, images);
                                }
                            }
                        });
                        // The loader is given the view's current measured width and height and a
                        // 12.0f argument, with defaultBitmap shown while loading and on failure.
                        YYApplication.getInstance().getImageLoader().get(imgUrl, ImageListeners.getImageListener(videoHolder.idPersonalityVideoImage, defaultBitmap, defaultBitmap), videoHolder.idPersonalityVideoImage.getMeasuredWidth(), videoHolder.idPersonalityVideoImage.getMeasuredHeight(), false, 12.0f);
                    } else {
                        // Without a URL the default bitmap is set as the background and no click
                        // listener is attached.
                        videoHolder.idPersonalityVideoImage.setBackgroundDrawable(new BitmapDrawable(defaultBitmap));
                    }
                } else if (type == 3) {//视频资料
                    // The video URL is captured as a final local, and the click listener starts
                    // VideoActivity with it as the "videoUrl" extra.
                    final String videoUrl = completedNewInfo.getVideoUrl();
                    if (!StringUtils.isEmpty(videoUrl)) {
                        videoHolder.idPersonalityVideoImageShape.setTag(videoUrl);
                        // The overlay is made visible only for video entries that have a URL; no
                        // branch here hides it again.
                        videoHolder.idPersonalityVideoImageShape.setVisibility(View.VISIBLE);
                        videoHolder.idPersonalityVideoImageShape.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //停掉播放语音内容
                                YuanFenVoiceEvent yuanFenVoiceEvent = new YuanFenVoiceEvent();
                                yuanFenVoiceEvent.setIsStop(true);
                                EventBusHelper.getInstance().post(yuanFenVoiceEvent);
                                //播放视频
                                Intent intent = new Intent(mContext, VideoActivity.class);
                                intent.putExtra("videoUrl", videoUrl);
                                mContext.startActivity(intent);
                            }
                        });
                        // A video row shows its cover image when one is given and otherwise falls
                        // back to the shared grey rounded drawable.
                        if (!StringUtils.isEmpty(imgUrl)) {
                            YYApplication.getInstance().getImageLoader().get(imgUrl, ImageListeners.getImageListener(videoHolder.idPersonalityVideoImage, defaultBitmap, defaultBitmap), videoHolder.idPersonalityVideoImage.getMeasuredWidth(), videoHolder.idPersonalityVideoImage.getMeasuredHeight(), false, 12.0f);
                        } else {
                            videoHolder.idPersonalityVideoImage.setBackgroundDrawable(mGradientDrawable);
                        }
                    }
                }
                int showNum = completedNewInfo.getShowNum();
                videoHolder.idPersonalityVoiceWatch.setText(
                        String.format(mContext.getResources().getString(com.app.R.string.personality_voice_watch_text), showNum));

                // The same edit handling as the voice row: a null CheckInMsg tag means the click
                // opens no dialog.
                videoHolder.idPersonalityVoiceRightEdit.setTag(checkInMsg);
                videoHolder.idPersonalityVoiceRightEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UmsAgent.onCBtn(mContext, "clickEditButton");
                        CheckInMsg tag = (CheckInMsg) view.getTag();
                        if (tag != null) {
                            showDialog(tag);
                        }
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        // Types 2, 1 and 3 get a holder; 0 and any other value leave this null.
        RecyclerView.ViewHolder viewHolder = null;
        if (itemType > 0) {
            if (itemType == 2) {//语音资料
                viewHolder = new PersonalityVoiceHolder(View.inflate(mContext, R.layout.personality_voice_layout, null));
            } else if (itemType == 1 || itemType == 3) {//图片和视频资料
                viewHolder = new PersonalityVideoHolder(View.inflate(mContext, R.layout.personality_video_layout, null));
            }
        }

        return viewHolder;
    }

    /**
     * 视频边框
     */
    private GradientDrawable getGradientDrawable() {
        // A grey rectangle with 8 dp rounded corners, converted to pixels through ToastUtil.dp2px.
        final GradientDrawable mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        mGradientDrawable.setCornerRadius(ToastUtil.dp2px(8));
        mGradientDrawable.setColor(Color.parseColor("#C8C8C8"));
        return mGradientDrawable;
    }

    public void setData(ArrayList<CompletedNewInfo> listMsg) {
        // Only the reference is stored and no notify call is made, so the caller must refresh the
        // adapter after calling this.
        mlist = listMsg;
    }

    @Override
    public int getItemViewType(int position) {
        // Stays 0 when no list is set; otherwise the entry's own type value becomes the view type.
        int itemViewType = 0;
        if (mlist != null) {
            CompletedNewInfo response = mlist.get(position);
            itemViewType = response.getType();
        }
        return itemViewType;
    }

    /**
     * Holds the voice row views, which are looked up once when the holder is created.
     */
    class PersonalityVoiceHolder extends BaseViewHolder {
        public TextView idPersonalityVoiceProblem;
        public RelativeLayout idPersonalityVoiceItem;
        public ImageView idPersonalityVoiceLeftPlay;
        public TextView idPersonalityVoiceState;
        public TextView idPersonalityVoiceTime;
        public TextView idPersonalityVoiceWatch;
        public TextView idPersonalityVoiceRightEdit;

        public PersonalityVoiceHolder(View itemView) {
            super(itemView);
            assignViews(itemView);
        }

        private void assignViews(View itemView) {
            idPersonalityVoiceProblem = (TextView) itemView.findViewById(R.id.id_personality_voice_problem);
            idPersonalityVoiceItem = (RelativeLayout) itemView.findViewById(R.id.id_personality_voice_item);
            idPersonalityVoiceLeftPlay = (ImageView) itemView.findViewById(R.id.id_personality_voice_left_play);
            idPersonalityVoiceTime = (TextView) itemView.findViewById(R.id.id_personality_voice_time);
            idPersonalityVoiceState = (TextView) itemView.findViewById(R.id.id_personality_voice_state);
            idPersonalityVoiceWatch = (TextView) itemView.findViewById(R.id.id_personality_voice_watch);
            idPersonalityVoiceRightEdit = (TextView) itemView.findViewById(R.id.id_personality_voice_right_edit);
        }
    }

    /**
     * Holds the views of the image/video row; idPersonalityVideoImage is a TextView whose
     * background shows the picture.
     */
    class PersonalityVideoHolder extends BaseViewHolder {
        private TextView idPersonalityVoiceProblem;
        private RelativeLayout idPersonalityVideoItem;
        private TextView idPersonalityVideoImage;
        private TextView idPersonalityVideoState;
        private TextView idPersonalityVoiceWatch;
        private TextView idPersonalityVoiceRightEdit;
        public ImageView idPersonalityVideoImageShape;

        public PersonalityVideoHolder(View itemView) {
            super(itemView);
            assignViews(itemView);
        }

        private void assignViews(View itemView) {
            idPersonalityVoiceProblem = (TextView) itemView.findViewById(R.id.id_personality_voice_problem);
            idPersonalityVideoItem = (RelativeLayout) itemView.findViewById(R.id.id_personality_video_item);
            idPersonalityVideoImage = (TextView) itemView.findViewById(R.id.id_personality_video_image);
            idPersonalityVideoState = (TextView) itemView.findViewById(R.id.id_personality_video_state);
            idPersonalityVoiceWatch = (TextView) itemView.findViewById(R.id.id_personality_voice_watch);
            idPersonalityVoiceRightEdit = (TextView) itemView.findViewById(R.id.id_personality_voice_right_edit);
            idPersonalityVideoImageShape = (ImageView) itemView.findViewById(R.id.id_personality_video_image_shape);
        }
    }

    private void showDialog(CheckInMsg checkInMsg) {
        // The dialog takes a list, so the single message is wrapped in a one-element list and
        // shown centred with a fixed title and two false flags.
        ArrayList<CheckInMsg> checkInMsgs = new ArrayList<CheckInMsg>();
        checkInMsgs.add(checkInMsg);
        SetPositionDialog mDialog = SetPositionDialog.newInstance(checkInMsgs, false, false, "选择回答方式", Gravity.CENTER);
        mDialog.show(mContext.getSupportFragmentManager(), "");
    }

    //打开大图显示界面
    private void showBigImagePreview(int position, ArrayList<Image> listImage) {
        // Adds the zoom enter and exit animations, the start position and two boolean flags, and
        // puts the image list in only when it is non-null.
        Intent intent = new Intent(mContext, ImagePreviewActivity.class);
        intent.putExtra("extra_open_anim_in", R.anim.zoom_enter);
        intent.putExtra("extra_close_anim_out", R.anim.zoom_exit);
        intent.putExtra("imagePosition", position);
        intent.putExtra("userTweetDetailsActivity", true);
        intent.putExtra("SwipeFlingAdapter", true);
        if (listImage != null) {
            intent.putExtra("listImage", listImage);
        }
        mContext.startActivity(intent);
    }

}
