/*
 * Builds a chat timestamp row in code: a full-width, content-high, centered LinearLayout holding
 * one TextView that shows the time text in white 10sp type on the chat time background.
 */
package com.app.util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds;

public class ChatTimeTipView {
    public static View createTimeTip(Context context, String timeTip) {
        LinearLayout pLayout = new LinearLayout(context);
        pLayout.setGravity(Gravity.CENTER);
        // These padding values, and the ones on the TextView, are raw pixels, so the spacing
        // changes with screen density.
        pLayout.setPadding(40, 20, 40, 30);

        // AbsListView params let the returned view serve directly as a list row.
        AbsListView.LayoutParams pParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        pLayout.setLayoutParams(pParams);
        TextView timeTv = new TextView(context);


        timeTv.setBackgroundResource(AppResourceIds.Drawable2.message_chat_time_bg);
        timeTv.setPadding(8, 8, 8, 8);
        timeTv.setGravity(Gravity.CENTER);
        timeTv.setText(timeTip);
        timeTv.setTextColor(Color.parseColor("#ffffff"));
        timeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        pLayout.addView(timeTv);
        return pLayout;
    }
}
