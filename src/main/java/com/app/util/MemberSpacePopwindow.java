/*
 * Shows a drop-down menu on a member profile with a blacklist toggle and a report action. Each
 * action is sent to whichever of MemberSpaceActivity, MessageContentActivity or HomeActivity hosts
 * the menu. showPopupWindow first copies the member's follow and blacklist flags into static
 * fields shared across calls. It then builds a new PopupWindow, sizes it, shows it under the
 * anchor view and wires the two buttons.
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

import com.app.R;
import com.app.model.User;
import com.app.model.UserA;
import com.app.model.UserBase;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.widget.dialog.ReportDialog;
import com.wbtech.ums.UmsAgent;

public class MemberSpacePopwindow {
	
	private static int isFollow;
	private static int isBlackList;
	private static UserA userA;
	/**
	 * 选项框
	 * @param context 上下文
	 * @param view 选项框显示的下坠位置的view
	 */
	public static void showPopupWindow(final Context context,
			View view,final UserBase member) {
		// Only User and UserA carry the flags, so for null or any other UserBase subtype, isFollow
		// and isBlackList keep the values from an earlier call.
		if(member instanceof User){
			User user=(User)member;
			MemberSpacePopwindow.isFollow=user.getIsFollow();
			MemberSpacePopwindow.isBlackList=user.getIsBlackList();
		}else if(member instanceof UserA){
			// userA is only set in this branch. HomeActivity actions use the member of this call.
			MemberSpacePopwindow.userA=(UserA)member;
			MemberSpacePopwindow.isFollow=userA.getIsFollow();
			MemberSpacePopwindow.isBlackList=userA.getIsBlackList();
		}
		// This is null when the member is a User or null, and in that case HomeActivity's
		// getDragBlackList receives null.
		final UserA memberA = member instanceof UserA ? (UserA) member : null;

		final PopupWindow window = new PopupWindow(context);
		View mMenuView = LayoutInflater.from(context).inflate(
				R.layout.popwindow_top_view, null);
		// These 1024 by 1024 params go on the content view only, and the window's own width and
		// height are set separately below.
		WindowManager.LayoutParams params=new WindowManager.LayoutParams(1024, 1024);
		mMenuView.setLayoutParams(params);
		window.setContentView(mMenuView);
		// A touch outside the first child's bounds, in the content view's coordinates, dismisses
		// the window. A tap at x=5 when the child's left edge is 10 closes the menu. Returning
		// false lets the touch reach other handlers.
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (v instanceof ViewGroup) {
					ViewGroup parentView = (ViewGroup) v;
					View layoutView = parentView.getChildAt(0);
					if (layoutView != null) {
						float y = event.getY();
						float x = event.getX();
						Rect rect = new Rect(layoutView.getLeft(), layoutView
								.getTop(), layoutView.getRight(), layoutView.getBottom());
						if (!rect.contains((int) x, (int) y)) {
								window.dismiss();
						}
						rect.setEmpty();
					}
				}
				return false;
			}

		});
		// The int cast truncates the dimension before doubling, so 40.5 px gives a height of 80.
		int le = (int) context.getResources().getDimension(
				R.dimen.popwindow_top_height)
				* 2;
		int w = (int) context.getResources().getDimension(
				R.dimen.popwindow_top_weight);
		final ColorDrawable dw = new ColorDrawable();
		window.setBackgroundDrawable(dw);
		window.setHeight(le);
		window.setWidth(w);
		window.update();
		window.setOutsideTouchable(true);
		window.setFocusable(true);
		// Zero offsets place the menu at the anchor's bottom-left corner.
		window.showAsDropDown(view, 0, 0);
		TextView neglectNotRead = null, upgradedMembers = null;
		neglectNotRead = (TextView) mMenuView.findViewById(R.id.neglect_not_read);//加入黑名单
		upgradedMembers = (TextView) mMenuView.findViewById(R.id.upgraded_members);//投诉
		
		if (member != null) {
			// This reads the static flag, which matches this member only when the member is a User
			// or UserA.
			neglectNotRead.setText(isBlackList == 1 ? "取消拉黑" : "拉黑");
		}
		neglectNotRead.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each supported host activity handles blacklisting itself. Only HomeActivity
				// receives the member as a UserA.
				if(context instanceof MemberSpaceActivity){
					((MemberSpaceActivity) context).getDragBlackList();
				}else if(context instanceof MessageContentActivity){
					
					((MessageContentActivity) context).getDragBlackList();
				}else if(context instanceof HomeActivity){
					
					((HomeActivity) context).getDragBlackList(memberA);
				}
				window.dismiss();

			}
		});
		upgradedMembers.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UmsAgent.onCBtn(context,"reportBtnClick");
				// The dialog is created before the host checks, so on any other host it is built
				// but never shown.
				ReportDialog newFragment = ReportDialog.newInstance();
				// Member-space and message hosts need a non-null member before a report opens. The
				// HomeActivity branch also checks member.
				if (member != null && (context instanceof MemberSpaceActivity||context instanceof MessageContentActivity)) {
					newFragment.setReportName(member
							.getNickName());
					if (context instanceof MemberSpaceActivity) {
						newFragment.show(((MemberSpaceActivity) context)
								.getSupportFragmentManager(), "dialog");
					} else if(context instanceof MessageContentActivity){
						newFragment.show(((MessageContentActivity) context)
								.getSupportFragmentManager(), "dialog");
					}
				}else if(member != null && context instanceof HomeActivity){
					newFragment.setReportName(member
							.getNickName());
					newFragment.show(((HomeActivity) context)
							.getSupportFragmentManager(), "dialog");
					// The arguments are set after show has been called, with the member as a UserA
					// under the key "user".
					Bundle bundle=new Bundle();
					bundle.putSerializable("user", memberA);
					newFragment.setArguments(bundle);
				}
				
				// The window is dismissed on every tap, whether or not a dialog was shown.
				window.dismiss();

			}
		});
	}
}
