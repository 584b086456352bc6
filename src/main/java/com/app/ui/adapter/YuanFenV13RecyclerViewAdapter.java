/*
 * Renders the media of one feed entry in a form fixed by the constructor's type: types 0 to 3 show
 * the first image plus a "more" icon when there are several, type 4 a voice clip with its play
 * state, type 5 a row of coloured tags. getItemCount never exceeds 1, so only the first list
 * element is bound. getItemViewType returns TYPE, the same value onCreateViewHolder and
 * onBindViewHolder switch on, so holder class and bind branch stay in step. The voice cell matches
 * parentPosition against ToastUtil's shared playback state and reports taps as a YuanFenVoiceEvent
 * on the event bus.
 */
package com.app.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.YuanFenVoiceEvent;
import com.app.model.Image;
import com.app.ui.adapter.viewholder.YuanFenV13RecyclerViewHolder;
import com.app.ui.adapter.viewholder.YuanFenV13RecyclerViewTagHolder;
import com.app.ui.adapter.viewholder.YuanFenV13RecyclerVoiceHolder;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class YuanFenV13RecyclerViewAdapter extends BaseRecyclerAdapter {

    private List<Image> mList;
    private Bitmap defaultBitmap;
    /**
     * Picks both the layout and the bind branch; a value outside 0 to 5 leaves onCreateViewHolder
     * returning null.
     */
    private int TYPE = -1;
    /**
     * Maximum decode size for image requests: the screen width and the str_dynamic_img_h
     * dimension.
     */
    private int defaultWidth;
    private int defaultHeight;
    private final int TYPE_ITEM_0 = 0;
    private final int TYPE_ITEM_1 = 1;
    private final int TYPE_ITEM_2 = 2;
    private final int TYPE_ITEM_3 = 3;
    private final int TYPE_ITEM_4 = 4;
    private final int TYPE_ITEM_5 = 5;
    private Drawable moreImgIconDraw = null;
    /**
     * Position of the enclosing row, compared with ToastUtil.playingPosition; -1 until
     * setParentPosition is called.
     */
    private int parentPosition = -1;

    private int image3Witdth;
    /**
     * Tag margins and height in pixels, converted once in the constructor from 5 dp, 10 dp and 28
     * dp.
     */
    private int tagItemRight;
    private int tagItemLeft;
    private int tagItemHeight;

    /**
     * Needs to be set before a voice cell is bound, since the play state and the posted event both
     * use it.
     */
    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public YuanFenV13RecyclerViewAdapter(int type, List<Image> list) {
        TYPE = type;
        this.mList = list;
        image3Witdth = (int) BitmapUtils.dpToPx(YYApplication.getInstance(), TypedValue.COMPLEX_UNIT_DIP, 60);
        tagItemRight = (int) BitmapUtils.dpToPx(YYApplication.getInstance(), TypedValue.COMPLEX_UNIT_DIP, 5.0F);
        tagItemLeft = (int) BitmapUtils.dpToPx(YYApplication.getInstance(), TypedValue.COMPLEX_UNIT_DIP, 10);
        tagItemHeight = (int) BitmapUtils.dpToPx(YYApplication.getInstance(), TypedValue.COMPLEX_UNIT_DIP, 28);
        defaultWidth = AppPreferences.getInstance().getScreenWidth();
        defaultHeight = (int) YYApplication.getInstance().getResources().getDimension(AppResourceIds.Dimen.str_dynamic_img_h);
        defaultBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.my_tweet_bg);
        // One Drawable instance is set on every "more" icon this adapter binds.
        moreImgIconDraw = YYApplication.getInstance().getResources().getDrawable(AppResourceIds.Drawable2.more_img_icon);
    }

    public List<Image> getList() {
        return mList;
    }

    /**
     * Swaps the reference only; the caller notifies the adapter.
     */
    public void setList(List<Image> list) {
        mList = list;
    }

    @Override
    public int getItemCount() {
        // the whole list is shown as a single item
        int count = 0;
        if (mList != null && mList.size() > 0) {
            count = 1;
        }
        return count;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Branches on TYPE, not on the holder's view type; the instanceof checks below skip a
        // holder of another class.
        switch (TYPE) {
            case TYPE_ITEM_0:
            case TYPE_ITEM_1:
            case TYPE_ITEM_2:
            case TYPE_ITEM_3:

                if (getItemCount() > 0) {
                    if (holder instanceof YuanFenV13RecyclerViewHolder) {

                        final YuanFenV13RecyclerViewHolder recyclerViewHolder = (YuanFenV13RecyclerViewHolder) holder;
                        // Hide the icon and image first, so a recycled holder shows neither unless
                        // this bind sets them again.
                        recyclerViewHolder.moreImage.setImageDrawable(null);
                        recyclerViewHolder.moreImage.setVisibility(View.GONE);
                        recyclerViewHolder.imageView.setVisibility(View.GONE);
                        Object oldRequest = recyclerViewHolder.imageView.getTag();
                        // Cancelling the earlier request before starting the next keeps its reply
                        // from painting this recycled view.
                        if (oldRequest instanceof ImageLoader.ImageContainer) {
                            ((ImageLoader.ImageContainer) oldRequest).cancelRequest();
                        }
                        // position is always 0 here, since getItemCount is at most 1.
                        Image image = mList.get(position);
                        if (image != null) {

                            String imgUrl = image.getImageUrl();
                            recyclerViewHolder.imageView.setImageBitmap(defaultBitmap);
                            // The request's container is kept in the image view's tag so the
                            // request is cancelled when the holder is rebound.
                            ImageLoader.ImageContainer imageRequest = YYApplication.getInstance().getMemoryImageLoader().get(imgUrl, new ImageLoader.ImageListener() {
                                @Override
                                public void onResponse(ImageLoader.ImageContainer response, boolean immediate) {
                                    // On a cache miss Volley first calls back immediately with a
                                    // null bitmap, so the default image stays until the real reply
                                    // arrives.
                                    Bitmap bitmap = response.getBitmap();
                                    if (bitmap != null) {
                                        recyclerViewHolder.imageView.setImageBitmap(bitmap);
                                    } else {
                                        recyclerViewHolder.imageView.setImageBitmap(defaultBitmap);
                                    }
                                }

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    recyclerViewHolder.imageView.setImageBitmap(defaultBitmap);
                                }
                            }, defaultWidth, defaultHeight);
                            // Stored after get returns; an immediate reply from cache has already
                            // been drawn by then.
                            recyclerViewHolder.imageView.setTag(imageRequest);
                            recyclerViewHolder.imageView.setVisibility(View.VISIBLE);
                        }

                        // Only the first image is shown; with three images the first appears with
                        // the "more" icon over it.
                        if (mList.size() > 1) {
                            recyclerViewHolder.moreImage.setImageDrawable(moreImgIconDraw);
                            recyclerViewHolder.moreImage.setVisibility(View.VISIBLE);
                        }

                    }


                }

                break;

            case TYPE_ITEM_4:
                if (getItemCount() > 0) {
                    if (holder instanceof YuanFenV13RecyclerVoiceHolder) {

                        final YuanFenV13RecyclerVoiceHolder yuanFenV13RecyclerVoiceHolder = (YuanFenV13RecyclerVoiceHolder) holder;
                        final Image image = mList.get(position);
                        if (image != null) {

                            // The thumbnail URL serves as the clip address put into the tag and
                            // the posted event; when it is empty nothing here is bound and the
                            // views keep their earlier content.
                            final String url = image.getThumbnailUrl();
                            if (!StringUtils.isEmpty(url)) {

                                // The Image's text is shown as the clip's time label.
                                String timeStr = image.getText();
                                yuanFenV13RecyclerVoiceHolder.timeTextView.setText(timeStr);
                                // When this row is the one playing, the shared animation moves
                                // onto this button and the button is recorded as
                                // ToastUtil.currentVoiceView, so a rebound playing row keeps
                                // animating; otherwise a still frame is shown.
                                if (parentPosition == ToastUtil.playingPosition && ToastUtil.isVoicePlaying()) {
                                    yuanFenV13RecyclerVoiceHolder.userVoiceButton.setImageDrawable(ToastUtil.voiceAnimation);
                                    ToastUtil.voiceAnimation.start();
                                    ToastUtil.currentVoiceView = yuanFenV13RecyclerVoiceHolder.userVoiceButton;
                                } else {
                                    yuanFenV13RecyclerVoiceHolder.userVoiceButton.setImageResource(AppResourceIds.Drawable2.dynamic_item_voice_3);
                                }

                                // Kept on the item view so the click reads the URL of whatever the
                                // holder is bound to at click time.
                                yuanFenV13RecyclerVoiceHolder.itemView.setTag(url);

                                yuanFenV13RecyclerVoiceHolder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        String tag = (String) yuanFenV13RecyclerVoiceHolder.itemView.getTag();
                                        // The event carries the URL, this row's voice button and
                                        // parentPosition, all read when the tap happens.
                                        EventBusHelper.getInstance().post(new YuanFenVoiceEvent(tag, yuanFenV13RecyclerVoiceHolder.userVoiceButton, parentPosition));

                                    }
                                });
                            }
                        }


                    }


                }

                break;

            case TYPE_ITEM_5:
                if (getItemCount() > 0) {
                    if (holder instanceof YuanFenV13RecyclerViewTagHolder) {

                        final YuanFenV13RecyclerViewTagHolder yuanFenV13RecyclerViewTagHolder = (YuanFenV13RecyclerViewTagHolder) holder;
                        // Cleared first so a recycled holder doesn't pile up tags from earlier
                        // binds.
                        yuanFenV13RecyclerViewTagHolder.tagViewLayout.removeAllViews();
                        Image mImage = mList.get(position);

                        ArrayList<String> listTag = mImage.getListTag();
                        // A null tag list leaves the row empty.
                        if (listTag != null) {
                            int size = listTag.size();
                            for (int i = 0; i < size; i++) {
                                String tag = listTag.get(i);
                                // The inflated layout's root must be a TextView for this cast to
                                // hold.
                                TextView tagFlag = (TextView) View.inflate(YYApplication.getInstance().getApplicationContext(), AppResourceIds.Layout.dynamic_tag_item, null);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, tagItemHeight);

                                tagFlag.setText(tag);

                                int resId = 0;
                                // Backgrounds cycle through four shapes by index, so the fifth tag
                                // (i = 4) gets bg_1 again; since i is never negative, resId is
                                // always set.
                                switch (i % 4) {
                                    case 0:
                                        resId = AppResourceIds.Drawable2.dynamic_tag_bg_1_shape;
                                        break;
                                    case 1:
                                        resId = AppResourceIds.Drawable2.dynamic_tag_bg_2_shape;
                                        break;
                                    case 2:
                                        resId = AppResourceIds.Drawable2.dynamic_tag_bg_3_shape;
                                        break;
                                    case 3:
                                        resId = AppResourceIds.Drawable2.dynamic_tag_bg_4_shape;
                                        break;
                                }

                                tagFlag.setBackgroundResource(resId);
                                // Only the first tag gets the left indent; each tag gets the right
                                // gap.
                                if (i == 0) {
                                    layoutParams.leftMargin = tagItemLeft;
                                }
                                layoutParams.rightMargin = tagItemRight;
                                yuanFenV13RecyclerViewTagHolder.tagViewLayout.addView(tagFlag, layoutParams);

                            }
                        }
                    }


                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a TYPE outside 0 to 5.
        RecyclerView.ViewHolder holder = null;
        switch (TYPE) {
            case TYPE_ITEM_0:
            case TYPE_ITEM_1:
            case TYPE_ITEM_2:
            case TYPE_ITEM_3:
                // Inflated against the parent but not attached, so the root's layout params are
                // generated for the RecyclerView.
                View view1 = LayoutInflater.from(YYApplication.getInstance()).inflate(AppResourceIds.Layout.my_new_thing_image_item_layout_1, parent, false);
                holder = new YuanFenV13RecyclerViewHolder(view1);
                break;

            case TYPE_ITEM_4:
                View view2 = LayoutInflater.from(YYApplication.getInstance()).inflate(AppResourceIds.Layout.yuanfen_list_item_voice_layout, parent, false);
                holder = new YuanFenV13RecyclerVoiceHolder(view2);
                break;

            case TYPE_ITEM_5:
                View view3 = LayoutInflater.from(YYApplication.getInstance()).inflate(AppResourceIds.Layout.yuanfen_list_item_v13_tag_layout, parent, false);
                holder = new YuanFenV13RecyclerViewTagHolder(view3);
                break;
        }
        return holder;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, which is 0 for the only item.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // Every item has view type TYPE, so all holders this adapter creates share one view type.
        return TYPE;
    }
}
