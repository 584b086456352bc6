/*
 * Shows a drop-down menu under an anchor view with block/unblock and report buttons for a user.
 * Each action goes to whichever of MemberSpaceActivity, MessageContentActivity or HomeActivity the
 * context is. Each call builds a new PopupWindow, sizes it from dimension resources, shows it and
 * then wires the buttons. Both buttons dismiss it, and so do touches outside the content's first
 * child. The block flag shown on the button lives in static fields filled from a User or UserA, so
 * any other UserBase reuses the values from the previous call.
 */
package com.app.util;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.model.User;
import com.app.model.UserA;
import com.app.model.UserBase;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.widget.dialog.ReportDialog;
import com.wbtech.ums.UmsAgent;

public class UserActionPopup {
    /**
     * Set only when the user is a UserA, and kept across calls.
     */
    private static UserA currentUser;

    private static int followStatus;
    private static int blackListStatus;

    public static void show(final Context context, View v, final UserBase userBase) {
        if (userBase instanceof User) {
            User tempUser = (User) userBase;
            followStatus = tempUser.getIsFollow();
            blackListStatus = tempUser.getIsBlackList();
        } else if (userBase instanceof UserA) {
            currentUser = (UserA) userBase;
            followStatus = currentUser.getIsFollow();
            blackListStatus = currentUser.getIsBlackList();
        }
        // Null unless the user is a UserA; HomeActivity receives this value for both actions.
        final UserA memberA = userBase instanceof UserA ? (UserA) userBase : null;
        final PopupWindow popupWindow = new PopupWindow(context);
        final View view = LayoutInflater.from(context).inflate(
                AppResourceIds.Layout.popwindow_top_view, null);

        // Gives the content view fixed params of 1024 by 1024 pixels; the window's own size is set
        // below from resources.
        view.setLayoutParams(new WindowManager.LayoutParams(1024, 1024));
        popupWindow.setContentView(view);
        // Dismisses the popup when a touch lands outside the first child's bounds. The touch point
        // and the child's bounds both use the content view's coordinates, because the child's
        // bounds are relative to its parent. Returning false leaves the event to normal handling.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) v;
                    View child = group.getChildAt(0);
                    if (child != null) {
                        float y = event.getY();
                        float x = event.getX();
                        Rect r = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                        if (r.contains((int) x, (int) y)) {
                        } else {
                            popupWindow.dismiss();
                        }
                        r.setEmpty();
                    }

                }
                return false;
            }
        });

        // The int cast applies before the doubling, so a 40.6px dimension yields an 80px height.
        int heigth = (int) context.getResources().getDimension(AppResourceIds.Dimen.popwindow_top_height) * 2;
        int weight = (int) context.getResources().getDimension(AppResourceIds.Dimen.popwindow_top_weight);

        ColorDrawable dw = new ColorDrawable();
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setHeight(heigth);
        popupWindow.setWidth(weight);
        popupWindow.update();
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // Zero offsets place the popup's top-left corner at the anchor's bottom-left corner.
        popupWindow.showAsDropDown(v, 0, 0);
        TextView neglectView = (TextView) view.findViewById(AppResourceIds.Id.neglect_not_read);
        TextView upgradedView = (TextView) view.findViewById(AppResourceIds.Id.upgraded_members);
        if (userBase != null) {
            // A block flag of 1 labels the button unblock and any other value labels it block; a
            // null user leaves the layout's own text.
            neglectView.setText(blackListStatus == 1 ? "取消拉黑" : "拉黑");
        }
        neglectView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //拉黑
                if (context instanceof MemberSpaceActivity) {
                    ((MemberSpaceActivity) context).getDragBlackList();
                }else if (context instanceof MessageContentActivity){
                    ((MessageContentActivity) context).getDragBlackList();
                } else if (context instanceof HomeActivity){
                    ((HomeActivity) context).getDragBlackList(memberA);
                }
                // Dismisses whether or not the context matched any of the three screens.
                popupWindow.dismiss();

            }
        });

        upgradedView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Logged on every report click, before any check on the context.
                UmsAgent.onEvent(context,"reportBtnClick");
                //举报
                ReportDialog reportDialog = ReportDialog.newInstance();
                // Both screens need a non-null userBase, since the next line dereferences it.
                if (userBase != null && (context instanceof MemberSpaceActivity||context instanceof MessageContentActivity)) {
                    reportDialog.setReportName(userBase.getNickName());
                    if (context instanceof MemberSpaceActivity){
                        reportDialog.show(((MemberSpaceActivity) context).getSupportFragmentManager(), "dialog");
                    }if (context instanceof MessageContentActivity){
                        reportDialog.show(((MessageContentActivity) context).getSupportFragmentManager(), "dialog");
                    }
                }else if (context instanceof HomeActivity){
                    if (userBase != null) {
                        reportDialog.setReportName(userBase.getNickName());
                    }
                    reportDialog.show(((HomeActivity) context).getSupportFragmentManager(), "dialog");

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user", memberA);
                    reportDialog.setArguments(bundle);
                }
                popupWindow.dismiss();

            }
        });
    }

}
