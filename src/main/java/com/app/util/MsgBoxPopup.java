/*
 * Shows a drop-down menu under an anchor view for a message box, with block/unblock and report
 * buttons. One static PopupWindow is created on first use and reused; each show inflates a fresh
 * content view into it, sizes and shows it, then wires the buttons. Both buttons dismiss that
 * shared window, and their actions reach the screen only when the context is a
 * MessageContentActivity.
 */
package com.app.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.model.MsgBox;
import com.app.ui.activity.MessageContentActivity;
import com.app.widget.dialog.ReportDialog;
import com.wbtech.ums.UmsAgent;

public class MsgBoxPopup {
    private static PopupWindow popupWindow;

    public static PopupWindow show(final Context context, View v, final MsgBox msgBox) {
        // Any null argument returns null before the shared window is touched.
        if (msgBox == null || v == null || context == null) {
            return null;
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
        }
        final View view = View.inflate(context,
                AppResourceIds.Layout.popwindow_top_view,
                null);
        popupWindow.setContentView(view);
        // The int cast applies before the doubling: a 40.6px dimension gives 40 and so a height of
        // 80px. The width dimension is used without doubling.
        int height = (int) context.getResources().getDimension(AppResourceIds.Dimen.popwindow_top_height) * 2;
        int weight = (int) context.getResources().getDimension(AppResourceIds.Dimen.popwindow_top_weight);
        // A non-null background, here an empty ColorDrawable, is what lets older platform versions
        // dismiss the popup on an outside touch.
        ColorDrawable dw = new ColorDrawable();
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setHeight(height);
        popupWindow.setWidth(weight);
        popupWindow.update();
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(v, -ToastUtil.dpToPx(111f), -ToastUtil.dpToPx(10f));

        bindActions(context, view,msgBox);
        return popupWindow;
    }

    private static void bindActions(final Context context, View view,final MsgBox msgBox) {
        final TextView neglectView = (TextView) view.findViewById(AppResourceIds.Id.neglect_not_read);
        final TextView upgradedView = (TextView) view.findViewById(AppResourceIds.Id.upgraded_members);
        if (msgBox != null) {
            // An IsBlackList value of 1 labels the button unblock; any other value labels it
            // block.
            neglectView.setText(msgBox.getIsBlackList()==1?"取消拉黑":"拉黑");
        }
        neglectView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //拉黑
                if (context instanceof MessageContentActivity) {
                    ((MessageContentActivity) context).getDragBlackList();
                }
                popupWindow.dismiss();

            }
        });

        upgradedView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                UmsAgent.onEvent(context,"reportBtnClick");
                // Reporting also needs the message box's user base, whose nickname names the
                // report.
                if (context instanceof MessageContentActivity && msgBox.getUserBase() != null) {
                    ReportDialog reportDialog = ReportDialog.newInstance();
                    reportDialog.setReportName(msgBox.getUserBase().getNickName());
                    if (context instanceof MessageContentActivity) {
                        reportDialog.show(((MessageContentActivity) context).getSupportFragmentManager(), "dialog");
                    }
                }

                popupWindow.dismiss();

            }
        });
    }

}
