/*
 * Caches the avatar, nickname, comment text, time, novelty text and divider line of a comment row,
 * each looked up by id once when the holder is built.
 */
package com.app.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;

public class CommentLisViewHolder extends BaseViewHolder {

    public TextView commentTextView;
    public TextView timeTextView;
    public TextView noveltyTextView;
    public TextView nickTextView;
    public ImageView userImageView;
    public View lineView;

    public CommentLisViewHolder(View view) {
        super(view);
        // The view is used without a null check, so the caller must pass an inflated row or the
        // lookups fail here.
        userImageView = (ImageView) view.findViewById(AppResourceIds.Id.comment_item_head);
        nickTextView = (TextView) view.findViewById(AppResourceIds.Id.tv_new_reply_item_name);
        commentTextView = (TextView) view.findViewById(AppResourceIds.Id.tv_new_reply_item_des);
        timeTextView = (TextView) view.findViewById(AppResourceIds.Id.tv_new_reply_item_time);
        noveltyTextView = (TextView) view.findViewById(AppResourceIds.Id.tv_new_reply_item_main_content);
        lineView = view.findViewById(AppResourceIds.Id.line);
    }
}
