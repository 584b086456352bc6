/*
 * Shows a NotificationInfo as a frameless, translucent dialog fragment with an optional icon,
 * title, HTML message, description and a row of buttons. newInstance puts the info and an optional
 * message colour in the arguments. setButtons must run before the view is built for buttons and a
 * listener to exist. onCreateView reads both and builds the content, and button taps and cancels
 * go to the NotificationDialogListener. Button labels survive recreation through the saved state,
 * but the listener lives only in a field. show and dismiss fall back to state-loss-tolerant
 * transactions.
 */
package com.yy.widget;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.yy.BaseApplication;
import com.yy.ResourceIds;
import com.yy.model.NotificationInfo;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;

/**
 * 系统统一样式对话框
 * 
 */
public class NotificationDialog extends DialogFragment {

	/**
	 * Restored from the "listButtonText" key in both onCreate and onCreateView.
	 */
	private ArrayList<String> buttonTexts;
	private NotificationDialogListener listener;

	/**
	 * 对话框按钮监听器
	 */
	public interface NotificationDialogListener {
		void OnClick(NotificationDialog dialog, NotificationInfo info, View view, int whichButtonId);
		void onCancel(NotificationDialog dialog) ;
	}

	/**
	 * 获取对话框实例
	 * 
	 * @param notification
	 *            对话框数据
	 */
	public static NotificationDialog newInstance(NotificationInfo notification) {
		return newInstance(notification, 0);
	}

	/**
	 * 获取对话框实例
	 * 
	 * @param notification
	 *            对话框数据
	 * @param msgColor
	 *            消息文本颜色
	 */
	public static NotificationDialog newInstance(NotificationInfo notification, int msgColor) {
		NotificationDialog dialog = new NotificationDialog();
		Bundle args = new Bundle();
		args.putSerializable("notification", notification);
		// A colour of 0 is not stored, and onCreateView reads 0 back as its default, so 0 means
		// the layout's own colour is kept.
		if (msgColor != 0) {
			args.putInt("msgTextColor", msgColor);
		}
		dialog.setArguments(args);
		return dialog;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("WrongCall")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
			buttonTexts = savedInstanceState.getStringArrayList("listButtonText");
		}
		final NotificationInfo info = (NotificationInfo) getArguments().getSerializable("notification");
		final int msgColor = getArguments().getInt("msgTextColor", 0);
		
		final View view = inflater.inflate(ResourceIds.LayoutRes.notification_dialog_layout, container, false);
				
		final RecyclingImageView iconView = (RecyclingImageView) view.findViewById(ResourceIds.IdRes.dialog_msg_icon);
		// The icon is requested as a square whose side is the dialog_icon_width dimension; on
		// failure only the icon stays hidden and the rest of the dialog is shown.
		if (!StringUtils.isEmpty(info.getIconUrl()) ) {
			// keep the dialog hidden until the icon has loaded or failed
			view.setVisibility(View.GONE);
			int iconWidth = (int)getResources().getDimension(ResourceIds.DimenRes.dialog_icon_width);
			BaseApplication.getInstance().getDiskImageLoader().loadImage(info.getIconUrl(), new ImageLoader.ImageListener() {
				
				@Override
				public void onErrorResponse(VolleyError error) {
					iconView.setVisibility(View.GONE);
					view.setVisibility(View.VISIBLE);
				}
				
				@Override
				public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
					iconView.setImageBitmap(imageContainer.getBitmap());
					iconView.setVisibility(View.VISIBLE);
					view.setVisibility(View.VISIBLE);
				}
			}, iconWidth, iconWidth, true);
		}

		TextView titleText = (TextView) view.findViewById(ResourceIds.IdRes.dialog_title);
		TextView messageText = (TextView) view.findViewById(ResourceIds.IdRes.dialog_message);
		if (msgColor != 0) {
			messageText.setTextColor(msgColor);
		}
		String title = info.getTitle();
		if (!StringUtils.isEmpty(title)) {
			titleText.setText(title);
			titleText.setVisibility(View.VISIBLE);
			
			view.findViewById(ResourceIds.IdRes.dialog_title_divider).setVisibility(View.VISIBLE);
		}
		String message = info.getMessage();
		if (!StringUtils.isEmpty(message)) {
			// Message and description are parsed as HTML; with autoLink set, links of all kinds in
			// the message become clickable.
			messageText.setText(Html.fromHtml(message));
			messageText.setVisibility(View.VISIBLE);
			
			if(info.isAutoLink()){
				messageText.setAutoLinkMask(Linkify.ALL);
				messageText.setMovementMethod(LinkMovementMethod.getInstance());
			}			
		}
		
		String description = info.getDescription();
		if(!StringUtils.isEmpty(description)){
			TextView descriptionText = (TextView) view.findViewById(ResourceIds.IdRes.dialog_desc);
			descriptionText.setText(Html.fromHtml(description));
			descriptionText.setVisibility(View.VISIBLE);
		}

		// Without setButtons or saved labels, no buttons are added.
		if (buttonTexts != null) {
			LinearLayout rootView = (LinearLayout) view.findViewById(ResourceIds.IdRes.button_layout);
			int count = buttonTexts.size();
			int index = 0;
			// The background follows position i in the list, but the tag counts buttons actually
			// added. ["Cancel","OK"] gives tags 0 and 1 with left and right backgrounds. ["",
			// "OK"] still has count 2, so "OK" gets tag 0 and the right background. A single entry
			// gets tag 0 and is centred.
			for (int i = 0; i < count; i++) {
				String btnTxt = buttonTexts.get(i);
				if (!StringUtils.isEmpty(btnTxt)) {
					Button button = (Button) inflater.inflate(ResourceIds.LayoutRes.dialog_button, null);
					button.setText(btnTxt);
					
					rootView.addView(button);
					// The listener receives this tag as whichButtonId.
					button.setTag(index);
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (listener != null) {
								listener.OnClick(NotificationDialog.this, info, v, (Integer) v.getTag());
							}
						}
					});
					// The button has LinearLayout params because addView has already run. Weight 1
					// makes the buttons share the row equally, each at a fixed height.
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
					layoutParams.weight=1.0f;
					int height = (int) getResources().getDimension(ResourceIds.DimenRes.regist_age_picker_selector_title_high); 
					layoutParams.height = height;
					if(count > 1){
						if(i == 0){
							button.setBackgroundResource(ResourceIds.DrawableRes.common_dialog_left_btn_selector);
						}else{
							button.setBackgroundResource(ResourceIds.DrawableRes.common_dialog_right_btn_selector);
						}
						index++;
					}else{
						button.setGravity(Gravity.CENTER);
						button.setBackgroundResource(ResourceIds.DrawableRes.common_dialog_right_btn_selector);
					}
				}
			}
		}
		// A touch outside the bounds of the root's first child counts as a tap outside the
		// content; returning false leaves the event unconsumed.
		view.setOnTouchListener(new View.OnTouchListener() {
		
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// a touch outside the content closes the dialog unless close type is 1
				if (info.getCloseType() != 1 && v instanceof ViewGroup) {
					View contentView = ((ViewGroup) v).getChildAt(0);
					if (contentView != null) {
						float y = event.getY();
						float x = event.getX();
						Rect rect = new Rect(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
						// The listener hears onCancel before the dialog is dismissed.
						if (!rect.contains((int) x, (int) y)) {
							 if( listener!=null ){
								 listener.onCancel(NotificationDialog.this) ;
							 }
							 
							NotificationDialog.this.dismiss();
						}
						rect.setEmpty();
					}
				}
				return false;
			}
		});
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			buttonTexts = savedInstanceState.getStringArrayList("listButtonText");
		}
		// The style is set in onCreate because it must be in place before the dialog is created.
		setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			// Saving the labels lets a recreated dialog rebuild its buttons; the listener must be
			// set again with setButtons.
			outState.putStringArrayList("listButtonText", buttonTexts);
		}
	}

	@Override
	public void dismiss() {
		try{
			// dismissAllowingStateLoss is tried first so dismissing after the state is saved does
			// not throw; plain dismiss is only the fallback.
			super.dismissAllowingStateLoss();
		}catch (Exception e) {
			e.printStackTrace();
			
			super.dismiss();
		}
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		try{
			// If showing throws IllegalStateException, the fragment is added with
			// commitAllowingStateLoss instead, and any further error is only printed.
			super.show(manager, tag);
		}catch(IllegalStateException e){
			e.printStackTrace();
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.add(this, tag);
			try{
				transaction.commitAllowingStateLoss();
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		
	}

	/**
	 * 设置对话框按钮
	 * 
	 * @param buttonTexts
	 *            按钮文案列表
	 * @param listener
	 *            按钮点击监听器
	 */
	public void setButtons(ArrayList<String> buttonTexts, NotificationDialogListener listener) {
		// Both are kept by reference and take effect only if set before onCreateView builds the
		// buttons.
		this.buttonTexts = buttonTexts;
		this.listener = listener;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Cancelling the dialog, for example with the back key, also reports onCancel to the
		// listener.
		super.onCancel(dialog);
		if (listener != null) {
			listener.onCancel(this);
		}
	}

}
