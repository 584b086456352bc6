/*
 * Caches the photo, lock icon, info layout, name text, message text and voice icon of a group chat
 * row. Each is found once by id in the row view at construction.
 */
package com.app.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;

public class GroupChatMainViewHolder extends BaseViewHolder {
    public ImageView groupChatMainPhoto;
    public ImageView groupChatMainLock;
    public RelativeLayout groupChatMainInfo;
    public TextView groupChatMainName;
    public TextView groupChatMainText;
    public ImageView groupChatInfoVoice;

    public GroupChatMainViewHolder(View view) {
        super(view);
        assignViews(view);
    }

    /**
     * Called from the constructor after super. The view must be non-null, since no null check
     * guards the lookups, and an id missing from the layout leaves its field null.
     */
    private void assignViews(View view) {
        groupChatMainPhoto = (ImageView) view.findViewById(AppResourceIds.Id.group_chat_main_photo);
        groupChatMainLock = (ImageView) view.findViewById(AppResourceIds.Id.group_chat_main_lock);
        groupChatMainInfo = (RelativeLayout) view.findViewById(AppResourceIds.Id.group_chat_main_info);
        groupChatMainName = (TextView) view.findViewById(AppResourceIds.Id.group_chat_main_info_name);
        groupChatMainText = (TextView) view.findViewById(AppResourceIds.Id.group_chat_main_info_message);
        groupChatInfoVoice = (ImageView) view.findViewById(AppResourceIds.Id.group_chat_main_info_voice);
    }
}
