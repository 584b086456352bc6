/*
 * Caches the voice button image and the time text of a voice item, each found once by id. A null
 * view fails here, since no check guards the lookups.
 */
package com.app.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;

public class YuanFenV13RecyclerVoiceHolder extends BaseViewHolder {

    public ImageView userVoiceButton;
    public TextView timeTextView;
    public YuanFenV13RecyclerVoiceHolder(View view) {
        super(view);
        userVoiceButton=(ImageView)view.findViewById(AppResourceIds.Id.user_voice_button);
        timeTextView=(TextView)view.findViewById(AppResourceIds.Id.time_text_view);
    }
}
