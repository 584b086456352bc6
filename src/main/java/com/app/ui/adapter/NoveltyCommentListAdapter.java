/*
 * Binds comments on the user's posts to RecyclerView rows. Each row shows the commenter's avatar
 * and nickname, the comment text with emoji, a preview of the commented post and a formatted time.
 * The adapter keeps the caller's list object, so deleteUpdate removes from that same list and
 * returns the index for the caller to report. Default bitmaps and the emoji parser are built once
 * in the constructor and reused on every bind.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.NewComment;
import com.app.model.UserBase;
import com.app.ui.adapter.viewholder.CommentLisViewHolder;
import com.app.widget.EmojiManager;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.image.ImageListeners;

import java.util.List;

public class NoveltyCommentListAdapter extends BaseRecyclerAdapter {
    private List<NewComment> mNewComments;
    /**
     * Target size in pixels for both avatar and post-image loads, read from dimension resources.
     */
    private int imageWidht;
    private int imageHeight;
    /**
     * Decoded once and used as both placeholder and error image, so binds never decode them again.
     */
    private Bitmap defaultImg, defaultImgIcon;
    private EmojiManager mSmileyParser;

    public NoveltyCommentListAdapter(List<NewComment> newComments, Context context) {
        this.mNewComments = newComments;
        imageWidht = (int) context.getResources().getDimension(AppResourceIds.Dimen.message_user_image_width);
        imageHeight = (int) context.getResources().getDimension(AppResourceIds.Dimen.message_user_image_height);
        defaultImg = BitmapFactory.decodeResource(context.getResources(), AppResourceIds.Drawable2.user_icon_default);
        defaultImgIcon = BitmapFactory.decodeResource(context.getResources(), AppResourceIds.Drawable2.nearby_new_msg_right_bg);
        mSmileyParser = EmojiManager.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return mNewComments != null ? mNewComments.size() : 0;
    }

    /**
     * Removes the first comment whose post id equals tweetId and returns its index, or -1 when
     * none matches. position is advanced before the test, so the first element is index 0. tweetId
     * must not be null, since equals is called on it.
     */
    public int deleteUpdate(String tweetId) {

        int position = -1;

        for (NewComment comment : mNewComments) {
            position++;

            if (tweetId.equals(comment.getTweetId())) {
                mNewComments.remove(position);
                return position;
            }
        }

        return -1;
    }

    /**
     * Returns null rather than throwing for an index outside the list or when the list is null or
     * empty.
     */
    public NewComment getItem(int i) {
        return mNewComments != null && mNewComments.size() > 0 && i > -1 && i < mNewComments.size() ? mNewComments.get
                (i) : null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(YYApplication.getInstance(), AppResourceIds.Layout.nearby_new_comment_list_item_layout, null);
        return new CommentLisViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (mNewComments != null && mNewComments.size() > 0 && holder instanceof CommentLisViewHolder) {

            CommentLisViewHolder h = (CommentLisViewHolder) holder;
            NewComment comment = mNewComments.get(position);
            UserBase userBase = comment.getUserBase();

            if (userBase != null) {
                Image image = userBase.getImage();
                String imageUrl = "";

                if (image != null) {
                    imageUrl = image.getThumbnailUrl();
                }

                Logger.debug("imageUrl ===// 头像 position == " + position + " ===>>>>" + imageUrl);

                // 显示图像
                h.userImageView.setImageBitmap(defaultImg);

                // The avatar was just reset to the default, so a recycled row never shows the
                // previous commenter's picture when this comment has no URL or while the new one
                // loads.
                if (!StringUtils.isEmpty(imageUrl)) {

                    // The tag records which URL this view was last asked to show.
                    h.userImageView.setTag(imageUrl);

                    YYApplication.getInstance().getImageLoader().loadImage(imageUrl, ImageListeners.getImageListener(h.userImageView, defaultImg, defaultImg), imageWidht, imageHeight, true);
                }

                // 设置用户昵称
                String nickName = userBase.getNickName();
                if (!StringUtils.isEmpty(nickName)) {
                    h.nickTextView.setText(nickName);
                } else {
                    // Cleared rather than left alone, since the holder may still show another
                    // comment's nickname.
                    h.nickTextView.setText("");
                }
            }

            // 显示评论
            String text = comment.getText();
            if (!StringUtils.isEmpty(text)) {

                h.commentTextView.setVisibility(View.VISIBLE);
                h.commentTextView.setText(mSmileyParser.replaceWithEmoji((CharSequence) text));
            } else {

                // Hidden here and made visible again in the text branch, because holders are
                // recycled.
                h.commentTextView.setVisibility(View.GONE);
            }

            // 显示动态，优先显示动态图片
            h.noveltyTextView.setBackgroundResource(AppResourceIds.Drawable2.nearby_new_msg_right_bg);
            String imgUrl = comment.getTweetImgUrl();
            Logger.debug("imgUrl === // 优先显示图片 position == " + position + " ===>>>>" + imgUrl);

            // A post image takes precedence, and post text is shown only when there is no image
            // URL. The extra 10f argument goes with the rounded-corner load.
            if (!StringUtils.isEmpty(imgUrl)) {

                h.noveltyTextView.setTag(imgUrl);
                // 加载圆角图片
                YYApplication.getInstance().getImageLoader().loadImage(imgUrl, ImageListeners.getImageListener(h.noveltyTextView, defaultImgIcon, defaultImgIcon),

                        imageWidht, imageHeight, true, 10f);
            } else {
                String tweetText = comment.getTweetText();
                if (!StringUtils.isEmpty(tweetText)) {

                    h.noveltyTextView.setText(tweetText);
                } else {
                    h.noveltyTextView.setText("");
                }
            }

            String time = comment.getTime();
            if (!StringUtils.isEmpty(time)) {
                h.timeTextView.setText(DateUtils.formatCommentTime(time));
            } else {
                h.timeTextView.setText("");
            }
            // The divider is hidden only under the last row; every other row sets it visible
            // again, because holders are reused.
            if (position == mNewComments.size() - 1) {
                h.lineView.setVisibility(View.INVISIBLE);
            } else {
                h.lineView.setVisibility(View.VISIBLE);
            }
        }
    }

}
