package com.app.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.db.MessageStore;
import com.app.model.UserBase;
import com.app.model.db.DBHeadMenu;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.google.gson.Gson;

import java.util.List;

/**
 * Message boxes shown at the top of a screen (the "head menu"): one row per stored DBHeadMenu,
 * an icon and a text. The unread-letters row (type 1) shows the number of unread letters and is
 * left out while there are none. A tap on a row removes it and opens what it tells of: the inbox
 * tab for letters and system messages, the user's chat for an online notice, the user's space
 * for the other notices.
 */
public class HeadMenuView extends FrameLayout {

    private LinearLayout boxesLayout;

    public HeadMenuView(Context context) {
        super(context);
        init(context);
    }

    public HeadMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(AppResourceIds.Layout.head_menu_layout, this);
        boxesLayout = (LinearLayout) findViewById(AppResourceIds.Id.mbx_contnet);
    }

    /**
     * Rebuilds the rows. The view is hidden when no row is left to show.
     *
     * @param total number of unread letters, put into the text of the type 1 row
     */
    public void refreshMenu(int total, List<DBHeadMenu> list) {
        boxesLayout.removeAllViews();
        if (list != null) {
            for (DBHeadMenu headMenu : list) {
                if (headMenu == null) {
                    continue;
                }
                String text = headMenu.getText();
                if (headMenu.getType() == 1) {
                    if (total <= 0) {
                        continue;
                    }
                    text = String.format(text, total);
                }
                if (TextUtils.isEmpty(text)) {
                    continue;
                }
                boxesLayout.addView(createRow(headMenu, text));
            }
        }
        setVisibility(boxesLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private View createRow(final DBHeadMenu headMenu, String text) {
        final View row = LayoutInflater.from(getContext()).inflate(AppResourceIds.Layout.head_menu_item, boxesLayout, false);
        ImageView icon = (ImageView) row.findViewById(AppResourceIds.Id.head_menu_icon);
        TextView textView = (TextView) row.findViewById(AppResourceIds.Id.head_menu_text);
        switch (headMenu.getType()) {
            case 1:
                icon.setImageResource(AppResourceIds.Drawable2.head_menu_icon_message);
                break;
            case 5:
                icon.setImageResource(AppResourceIds.Drawable2.head_menu_icon_notification);
                break;
            default:
                icon.setImageResource(AppResourceIds.Drawable2.head_menu_icon_visitor);
                break;
        }
        textView.setText(text);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boxesLayout.removeView(row);
                if (boxesLayout.getChildCount() == 0) {
                    setVisibility(View.GONE);
                }
                if (headMenu.getType() != 1) {
                    // the letters row is made up from the unread count and is not stored
                    MessageStore.getInstance().deleteHeadMenus(headMenu.getType(), new MessageStore.DataCallback<Void>() {
                        @Override
                        public void callBack(Void result) {
                        }
                    });
                }
                open(headMenu);
            }
        });
        return row;
    }

    private void open(DBHeadMenu headMenu) {
        Context context = getContext();
        UserBase userBase = null;
        if (!TextUtils.isEmpty(headMenu.getUserJson())) {
            try {
                userBase = new Gson().fromJson(headMenu.getUserJson(), UserBase.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent intent;
        switch (headMenu.getType()) {
            case 1:
                intent = new Intent(context, HomeActivity.class);
                intent.putExtra("from", "showMsgTab");
                break;
            case 5:
                intent = new Intent(context, HomeActivity.class);
                intent.putExtra("from", userBase != null ? "adminMessage" : "showMsgTab");
                intent.putExtra("userBase", userBase);
                break;
            case 10:
                if (userBase == null) {
                    return;
                }
                intent = new Intent(context, HomeActivity.class);
                intent.putExtra("from", "onlineMessage");
                intent.putExtra("userBase", userBase);
                break;
            default:
                if (userBase == null) {
                    return;
                }
                intent = new Intent(context, MemberSpaceActivity.class);
                intent.putExtra("userBase", userBase);
                break;
        }
        if (HomeActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }
}
