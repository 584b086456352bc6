/*
 * Binds group chat rows, each a FemaleMsgBox, into a RecyclerView. A row has an avatar with a lock
 * badge, a nickname, a bubble with a per-position background, and either HTML text with emoji or a
 * voice clip. The lock badge depends on a cached or asynchronously looked-up state.
 * onBindViewHolder fills each holder from mList, and createGradientDrawable supplies the bubble
 * backgrounds kept in gradientDrawables. Voice playback is coordinated across rows through the
 * mPrevious* fields, which remember the last tapped clip's player, animation, icon view and
 * position so that starting one clip stops the other. setData, addData and getData expose the
 * backing list without notifying the adapter.
 */
package com.app.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.model.FemaleMsgBox;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.ui.activity.GroupChatActivity;
import com.app.ui.adapter.viewholder.GroupChatMainViewHolder;
import com.app.util.ToastUtil;
import com.app.widget.EmojiManager;
import com.app.widget.dialog.CustomDialog;
import com.yy.net.MediaPlayerListener;
import com.yy.util.AudioPlayer;
import com.yy.util.text.StringUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

public class GroupChatMainAdapter extends BaseRecyclerAdapter {

    /**
     * Backing list; setData replaces it with the caller's own list, so later addData calls and
     * outside edits change that same object.
     */
    private ArrayList<FemaleMsgBox> mList = new ArrayList<FemaleMsgBox>();
    private final GroupChatActivity mContext;
    /**
     * Default avatar decoded once and used as both placeholder and error image for every thumbnail
     * load, and shown directly when a user has no image.
     */
    private final Bitmap bitmap;
    /**
     * Bubble backgrounds indexed by adapter position; an entry is created once and reused, so a
     * row keeps its colour across rebinds, and the list only grows.
     */
    private final ArrayList<GradientDrawable> gradientDrawables;
    /**
     * Palette of five colours from which createGradientDrawable picks one at random for each new
     * bubble.
     */
    private String[] colros = new String[]{
            "#62c270",
            "#6989c4",
            "#e89b62",
            "#e86b7d",
            "#53b7bb"
    };
    /**
     * Player of the voice clip last tapped in any row; stopped when a clip in another row is
     * tapped.
     */
    private AudioPlayer mPreviousPlaySound;
    /**
     * Animation set on the last tapped voice icon; restarted on rebind of that row if its player
     * is still playing.
     */
    private AnimationDrawable mPreviousAnimDrawable;
    /**
     * Icon view of the last tapped voice row; its background is reset to the static icon when
     * another row starts playing or another row is bound.
     */
    private ImageView mPreviousVoice;
    /**
     * Adapter position of the last tapped voice row, -1 before any tap; it is assigned only when a
     * different row is tapped.
     */
    private int mPreviousPosition = -1;
    private final EmojiManager mSmileyParser;

    public GroupChatMainAdapter(GroupChatActivity context) {
        this.mContext = context;
        bitmap = BitmapFactory.decodeResource(mContext.getResources(), AppResourceIds.Drawable2.man_user_square_icon_default);
        gradientDrawables = new ArrayList<>();
        mSmileyParser = EmojiManager.getInstance(context);
        initData();
    }

    private void initData() {

    }

    @Override
    public int getItemCount() {
        // A null list, possible after setData(null), counts as empty.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof GroupChatMainViewHolder) {
            final GroupChatMainViewHolder myHolder = (GroupChatMainViewHolder) holder;
            final FemaleMsgBox femaleMsgBox = mList.get(position);
            // Tags the photo with this row's item so the asynchronous state callback can check, by
            // reference, whether the holder still shows the same item.
            myHolder.groupChatMainPhoto.setTag(AppResourceIds.Id.tag_position, femaleMsgBox);
            if (null != femaleMsgBox) {
                GradientDrawable gradientDrawable;
                // Drawables are appended up to this position, so a row bound before earlier rows,
                // for example after a jump past unbound rows, still has its own entry.
                while (gradientDrawables.size() <= position) {
                    gradientDrawable = createGradientDrawable();
                    gradientDrawables.add(gradientDrawable);
                }
                // The colour belongs to the position, not the item, so inserting rows above shifts
                // which message gets which colour.
                gradientDrawable = gradientDrawables.get(position);
                myHolder.groupChatMainInfo.setBackgroundDrawable(gradientDrawable);
                final UserBase user = femaleMsgBox.getUserBase();
                if (null != user) {
                    final Image image = user.getImage();
                    if (null != image) {
                        final String thumbnailUrl = image.getThumbnailUrl();
                        // 1 hides the lock badge and 0 shows it. A negative value means unknown
                        // and triggers a MessageStore lookup, whose answer is stored on the item
                        // with setPerfectState so a later bind takes the 0 or 1 branch. When
                        // ToastUtil.isUnlockAll() is true, the state is taken as 1 without a
                        // lookup.
                        int perfectState = ToastUtil.isUnlockAll() ? 1 : femaleMsgBox.getPerfectState();
                        if (perfectState < 0) {
                            MessageStore.getInstance().isPerfectState(user.getId(), new MessageStore.DataCallback<Boolean>() {
                                @Override
                                public void callBack(Boolean isPerfect) {
                                    // The callback writes to myHolder as captured at bind time. If
                                    // the holder has been recycled for another row before the
                                    // callback runs, only the cached state is stored.
                                    if (myHolder.groupChatMainPhoto.getTag(AppResourceIds.Id.tag_position) != femaleMsgBox) {
                                        femaleMsgBox.setPerfectState(isPerfect ? 1 : 0);
                                        return;
                                    }
                                    // On a positive answer the badge is hidden and the thumbnail
                                    // loaded only for a non-empty URL; on a negative answer the
                                    // badge is shown and the load runs regardless.
                                    if (isPerfect) {
                                        femaleMsgBox.setPerfectState(1);
                                        if (!StringUtils.isEmpty(thumbnailUrl)) {
                                            myHolder.groupChatMainLock.setVisibility(View.GONE);
                                            YYApplication.getInstance().getMemoryImageLoader().loadImage(thumbnailUrl, ImageListeners.createImageListener(myHolder.groupChatMainPhoto, bitmap, bitmap),
                                                    myHolder.groupChatMainPhoto.getWidth(),
                                                    myHolder.groupChatMainPhoto.getHeight(), false);
                                        }
                                    } else {
                                        femaleMsgBox.setPerfectState(0);
                                        myHolder.groupChatMainLock.setVisibility(View.VISIBLE);
                                        YYApplication.getInstance().getMemoryImageLoader().loadImage(thumbnailUrl, ImageListeners.createImageListener(myHolder.groupChatMainPhoto, bitmap, bitmap),
                                                myHolder.groupChatMainPhoto.getWidth(),
                                                myHolder.groupChatMainPhoto.getHeight(), false);

                                    }
                                }
                            });

                        } else if (perfectState == 0) {
                            myHolder.groupChatMainLock.setVisibility(View.VISIBLE);
                            YYApplication.getInstance().getMemoryImageLoader().loadImage(thumbnailUrl, ImageListeners.createImageListener(myHolder.groupChatMainPhoto, bitmap, bitmap),
                                    myHolder.groupChatMainPhoto.getWidth(),
                                    myHolder.groupChatMainPhoto.getHeight(), false);
                        } else if (perfectState == 1) {
                            myHolder.groupChatMainLock.setVisibility(View.GONE);
                            YYApplication.getInstance().getMemoryImageLoader().loadImage(thumbnailUrl, ImageListeners.createImageListener(myHolder.groupChatMainPhoto, bitmap, bitmap),
                                    myHolder.groupChatMainPhoto.getWidth(),
                                    myHolder.groupChatMainPhoto.getHeight(), false);
                        }
                    } else {
                        // No image object: the default avatar is shown and no state lookup or
                        // badge change happens.
                        myHolder.groupChatMainPhoto.setImageBitmap(bitmap);
                    }

                    final String nickName = user.getNickName();
                    if (!StringUtils.isEmpty(nickName)) {
                        myHolder.groupChatMainName.setText(nickName);
                    }
                }
                // The listener reads getAdapterPosition at click time instead of the bound
                // position, so it opens the dialog for the item now at that place; -1 and
                // out-of-range values are ignored.
                myHolder.groupChatMainPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = myHolder.getAdapterPosition();
                        if (adapterPosition != -1 && adapterPosition < mList.size()) {
                            FemaleMsgBox maleMsgBox = mList.get(adapterPosition);
                            if (null != maleMsgBox) {
                                CustomDialog.obtainWithValue(29, maleMsgBox)
                                        .showIfNotAdded(mContext.getSupportFragmentManager());
                            }
                        }
                    }
                });

                // For the last tapped row, the remembered animation is restarted when its player
                // still plays but the animation has stopped; for any other row, the remembered
                // icon view is reset to the static icon.
                if (position == mPreviousPosition) {
                    if (mPreviousPlaySound != null && mPreviousPlaySound.isPlaying() && mPreviousAnimDrawable != null && !mPreviousAnimDrawable.isRunning()) {
                        mPreviousAnimDrawable.start();
                    }
                } else {
                    if (mPreviousVoice != null) {
                        mPreviousVoice.setBackgroundDrawable(mContext.getResources().getDrawable(AppResourceIds.Drawable2.group_chat_main_info_voice_three));
                    }
                }

                final String audioUrl = femaleMsgBox.getAudioUrl();
                String msg = femaleMsgBox.getMsg();
                if (!StringUtils.isEmpty(audioUrl)) {
                    // Each bind creates a fresh player and animation captured by this row's
                    // listeners. After a rebind, a tap uses the new player while the old one,
                    // still held in mPreviousPlaySound, may be playing, so the same-row branch
                    // checks and stops both.
                    final AudioPlayer mPlaySound = new AudioPlayer();
                    final AnimationDrawable currentAnimDrawable = (AnimationDrawable) mContext.getResources().getDrawable(AppResourceIds.Anims.play_voice_animation);
                    mPlaySound.setPlayerListener(new MediaPlayerListener.DefaultMediaPlayerListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            super.onCompletion(mp);
                            if (myHolder.groupChatInfoVoice != null) {
                                currentAnimDrawable.stop();
                                myHolder.groupChatInfoVoice.setBackgroundDrawable(mContext.getResources().getDrawable(AppResourceIds.Drawable2.group_chat_main_info_voice_three));

                            }

                        }
                    });

                    myHolder.groupChatInfoVoice.setVisibility(View.VISIBLE);
                    myHolder.groupChatMainText.setVisibility(View.GONE);
                    // Stores the bind position on the icon; the click handler reads it back into
                    // mPreviousPosition.
                    myHolder.groupChatInfoVoice.setTag(AppResourceIds.Id.tag_position, position);
                    myHolder.groupChatInfoVoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The animated drawable is set first in every branch, and the stop
                            // paths then replace it with the static icon.
                            myHolder.groupChatInfoVoice.setBackgroundDrawable(currentAnimDrawable);
                            // Same row as the last tap: start only if neither this bind's player
                            // nor the remembered one is playing; otherwise stop both and reset the
                            // icon, so a second tap acts as stop. Either way this bind's player,
                            // animation and icon become the remembered ones.
                            if (position == mPreviousPosition) {
                                if (!currentAnimDrawable.isRunning() && !mPlaySound.isPlaying()
                                        && (null == mPreviousPlaySound || !mPreviousPlaySound.isPlaying())) {
                                    currentAnimDrawable.start();
                                    mPlaySound.play(audioUrl);
                                } else {
                                    currentAnimDrawable.stop();
                                    mPlaySound.stop();
                                    if (null != mPreviousPlaySound && mPreviousPlaySound.isPlaying()) {
                                        mPreviousPlaySound.stop();
                                    }
                                    if (null != mPreviousAnimDrawable && mPreviousAnimDrawable.isRunning()) {
                                        mPreviousAnimDrawable.stop();
                                    }
                                    myHolder.groupChatInfoVoice.setBackgroundDrawable(mContext.getResources().getDrawable(AppResourceIds.Drawable2.group_chat_main_info_voice_three));
                                }
                                mPreviousAnimDrawable = currentAnimDrawable;
                                mPreviousPlaySound = mPlaySound;
                                mPreviousVoice = myHolder.groupChatInfoVoice;

                            } else {
                                // Another row: the remembered clip and animation are stopped and
                                // its icon reset before this row's clip is toggled. Example: with
                                // row 1 playing, a tap on row 3 stops row 1, restores row 1's
                                // icon, starts row 3 and sets mPreviousPosition to 3. A second tap
                                // on row 3 then takes the same-row branch and stops it.
                                if (null != mPreviousAnimDrawable && mPreviousAnimDrawable.isRunning()) {
                                    mPreviousAnimDrawable.stop();
                                }
                                if (null != mPreviousPlaySound && mPreviousPlaySound.isPlaying()) {
                                    mPreviousPlaySound.stop();
                                }
                                if (null != mPreviousVoice) {
                                    mPreviousVoice.setBackgroundDrawable(mContext.getResources().getDrawable(AppResourceIds.Drawable2.group_chat_main_info_voice_three));
                                }
                                if (!currentAnimDrawable.isRunning() && !mPlaySound.isPlaying()) {
                                    currentAnimDrawable.start();
                                    mPlaySound.play(audioUrl);
                                } else {
                                    currentAnimDrawable.stop();
                                    mPlaySound.stop();
                                    myHolder.groupChatInfoVoice.setBackgroundDrawable(mContext.getResources().getDrawable(AppResourceIds.Drawable2.group_chat_main_info_voice_three));
                                }
                                mPreviousAnimDrawable = currentAnimDrawable;
                                mPreviousPlaySound = mPlaySound;
                                mPreviousVoice = myHolder.groupChatInfoVoice;
                                mPreviousPosition = (int) v.getTag(AppResourceIds.Id.tag_position);
                            }
                        }
                    });
                    // Voice rows drop the name's top margin; the cast requires the name's layout
                    // params to be LinearLayout params.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) myHolder.groupChatMainName.getLayoutParams();
                    if (null != layoutParams) {
                        layoutParams.topMargin = 0;
                        myHolder.groupChatMainName.setLayoutParams(layoutParams);
                        myHolder.groupChatMainName.postInvalidate();
                    }
                } else if (!StringUtils.isEmpty(msg)) {
                    myHolder.groupChatInfoVoice.setVisibility(View.GONE);
                    myHolder.groupChatMainText.setVisibility(View.VISIBLE);
                    // Text rows parse the message as HTML and then pass it through
                    // EmojiManager.replaceWithEmoji before display.
                    myHolder.groupChatMainText.setText(mSmileyParser.replaceWithEmoji(Html.fromHtml(msg)));
                }
            }
        }
    }

    /**
     * Builds a bubble background: a rectangle with only its right-hand corners rounded by 5 dp,
     * filled with a random palette colour. The eight radii are x/y pairs for top-left, top-right,
     * bottom-right and bottom-left, so the zero pairs at each end keep the left corners square.
     */
    private GradientDrawable createGradientDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(ToastUtil.dp2px(5.0F));
        drawable.setCornerRadii(new float[]{
                0, 0,
                ToastUtil.dp2px(5.0F), ToastUtil.dp2px(5.0F),
                ToastUtil.dp2px(5.0F), ToastUtil.dp2px(5.0F), 0, 0});
        // The index is drawn by ToastUtil.randomInt between 0 and colros.length - 1.
        int i = ToastUtil.randomInt(0, colros.length - 1);
        String res = colros[i];
        drawable.setColor(Color.parseColor(res));
        return drawable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, AppResourceIds.Layout.adapter_group_chat_main_layout, null);
        return new GroupChatMainViewHolder(view);
    }


    /**
     * Keeps the caller's list by reference and sends no change notification; the caller must
     * notify the adapter.
     */
    public void setData(ArrayList<FemaleMsgBox> femaleMsgBoxes) {
        mList = femaleMsgBoxes;
    }

    /**
     * Appends into the current list, which after setData is the caller's own list; with a null
     * list the batch is dropped, and no notification is sent.
     */
    public void addData(ArrayList<FemaleMsgBox> maleMsgBoxes) {
        if (mList != null) {
            mList.addAll(maleMsgBoxes);
        }
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public ArrayList<FemaleMsgBox> getData() {
        return mList;
    }
}
