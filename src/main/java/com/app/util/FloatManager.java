/*
 * Manages one floating view added directly to the activity's window manager. The isDisplay flag
 * ensures createView and removeView each act only while the view is absent or present. Clicking
 * the view opens the online customer-service page in a web view, passing the stored user id and,
 * when known, the current user's mobile number.
 */
package com.app.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.app.YYApplication;
import com.app.listener.NoDoubleClickListener;
import com.app.model.User;
import com.app.ui.YYBaseActivity;
import com.app.util.cache.YYPreferences;
import com.app.widget.floatview.FloatView;
import com.yy.util.string.StringUtils;

/**
 * 浮动布局的管理者
 * 
 */
public class FloatManager {

	private Activity context = null;
	private WindowManager windowManager = null;
	private WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();

	private FloatView floatView = null;

	private boolean isDisplay = false;

	public FloatManager(final Activity context) {
		this.context = context;
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
	}

	@SuppressWarnings("unused")
	private Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			int msgId = msg.what;
		}
	};

	public void createView() {
		// A new FloatView is built on each create, and every one shares this manager's single
		// windowParams object.
		if (isDisplay == false) {
			floatView = new FloatView(context, windowParams, windowManager);
			floatView.setNoDuplicateClickListener(floatViewClick);
			windowManager.addView(floatView, windowParams);
			isDisplay = true;
		}
	}

	public void removeView() {
		if (isDisplay == true) {
			// The view's timer is cancelled before the view is removed from the window.
			floatView.cancelTimerCount();
			windowManager.removeView(floatView);
			isDisplay = false;
		}
	}

	/**
	 * floatView is null until the first createView, so this must be called after it.
	 */
	public void setVisible(boolean isShow) {
		if (isShow) {
			floatView.setVisibility(View.VISIBLE);
			floatView.startTimerCount();
		} else {
			floatView.setVisibility(View.INVISIBLE);
			floatView.cancelTimerCount();
		}
	}

	private NoDoubleClickListener floatViewClick = new NoDoubleClickListener() {

		@Override
		public void onNoDoubleClick(View v) {
			StringBuilder url = new StringBuilder();
			url.append("http://kf.service.example/chat/api/robot.html");
			// Uri.encode escapes the id and phone so characters such as & or + cannot break the
			// query string.
			url.append("?u=").append(Uri.encode(String.valueOf(YYPreferences.getInstance().getUserId())))
					.append("&s=4");
			User user = YYApplication.getInstance().getCurrentUser();
			if (user != null) {
				String phone = user.getMobile();
				if (!StringUtils.isEmpty(phone)) {
					url.append("&m=").append(Uri.encode(phone));
				}
			}
			((YYBaseActivity) context).showWebViewActivity(url.toString(),
					"在线客服");
		}

	};

}
