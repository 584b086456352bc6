package com.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;

/**
 * Letter button at the top of the discover tab with a red badge holding the number of unread
 * messages; the badge is hidden while there are none and shows "99+" above 99.
 */
public class SuperMenu extends RelativeLayout {

    private TextView countView;

    public SuperMenu(Context context) {
        super(context);
        init(context);
    }

    public SuperMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SuperMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(AppResourceIds.Layout.layout_super_menu, this);
        countView = (TextView) findViewById(AppResourceIds.Id.super_menu_text);
        countView.setVisibility(View.GONE);
    }

    public void updateMsgCount(int count) {
        if (count <= 0) {
            countView.setVisibility(View.GONE);
        } else {
            countView.setText(count > 99 ? "99+" : String.valueOf(count));
            countView.setVisibility(View.VISIBLE);
        }
    }
}
