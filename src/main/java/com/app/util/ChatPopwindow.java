/*
 * Shows a small drop-down menu for a chat message box with a blacklist toggle and a report action.
 * getPopwindow keeps one static PopupWindow across calls and inflates fresh content into it each
 * time. It then sizes and shows the window, and init wires the buttons, whose handlers call
 * MessageContentActivity and dismiss the shared window.
 */
package com.app.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.R;
import com.app.model.MsgBox;
import com.app.ui.activity.MessageContentActivity;
import com.app.widget.dialog.ReportDialog;
import com.wbtech.ums.UmsAgent;

public class ChatPopwindow {
	private static PopupWindow mWindow;

	public static PopupWindow getPopwindow(final Context mContext, View v,
			final MsgBox msgBox) {
		// If any argument is null, null is returned and the shared window is left untouched, so
		// callers must handle a null result.
		if (msgBox == null || v == null || mContext == null) {
			return null;
		}
		if (mWindow == null) {
			mWindow = new PopupWindow();
		}
		View mMenuView = View.inflate(mContext, R.layout.popwindow_top_view,
				null);
		mWindow.setContentView(mMenuView);
		// The int cast truncates before doubling, so a dimension of 40.5 px gives a height of 80.
		int le = (int) mContext.getResources().getDimension(
				R.dimen.popwindow_top_height)
				* 2;
		int w = (int) mContext.getResources().getDimension(
				R.dimen.popwindow_top_weight);
		// An empty ColorDrawable background is set so the outside-touchable, focusable window can
		// be closed by touching outside it.
		ColorDrawable dw = new ColorDrawable();
		mWindow.setBackgroundDrawable(dw);
		mWindow.setHeight(le);
		mWindow.setWidth(w);
		mWindow.update();
		mWindow.setOutsideTouchable(true);
		mWindow.setFocusable(true);
		// The menu is shifted dp2px(111) to the left and dp2px(10) up from the anchor's
		// bottom-left corner.
		mWindow.showAsDropDown(v, -ToastUtil.dp2px(111), -ToastUtil.dp2px(10));
		init(mContext, mMenuView, msgBox);
		return mWindow;
	}

	private static void init(final Context mContext, View mMenuView,
			final MsgBox msgBox) {
		TextView neglectNotRead = null, upgradedMembers = null;
		neglectNotRead = (TextView) mMenuView.findViewById(R.id.neglect_not_read);
		upgradedMembers = (TextView) mMenuView.findViewById(R.id.upgraded_members);
		if (msgBox != null) {
			// Shows the un-blacklist label when getIsBlackList returns 1, and the blacklist label
			// for any other value.
			neglectNotRead.setText(msgBox.getIsBlackList() == 1 ? "取消拉黑"
					: "拉黑");
		}
		neglectNotRead.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mContext instanceof MessageContentActivity) {
					((MessageContentActivity) mContext).getDragBlackList();
				}
				mWindow.dismiss();

			}
		});
		upgradedMembers.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UmsAgent.onCBtn(mContext, "reportBtnClick");
				if (mContext instanceof MessageContentActivity
						&& msgBox.getUserBase() != null) {
					ReportDialog newFragment = ReportDialog.newInstance();
					newFragment.setReportName(msgBox
							.getUserBase().getNickName());
					if (mContext instanceof MessageContentActivity) {
						newFragment.show(
								((MessageContentActivity) mContext)
										.getSupportFragmentManager(), "dialog");
					}
				}
				mWindow.dismiss();

			}
		});
	}
}
