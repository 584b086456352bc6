/*
 * Inflates a title bar holding a title, two left buttons, a right button and a right search area,
 * then lets the host set text, icons, colours, margins and click callbacks. Each view's click
 * handler reads its listener field at click time, so listeners set after inflation still take
 * effect. Initial title and button labels or icons come from arguments written by newInstance,
 * where -1 leaves a view unchanged. The setters use view fields that are assigned in onCreateView,
 * so they need the view to exist first.
 */
package com.yy.ui.fragment;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.BaseApplication;
import com.yy.ResourceIds;
import com.yy.util.ToastUtil;
import com.yy.widget.BadgeView;

public class ActionBarFragment extends Fragment {
	private TextView titleView;
	private TextView leftButton;
	private TextView leftSecondButton;
	private TextView rightButton;
	private View titleLayout;
	private LinearLayout rightSearchLayout;

	/**
	 * -1 means no colour is stored; onCreateView applies any other stored value once the layout
	 * exists.
	 */
	private int titleBackgroundColor = -1;

	private BadgeView badgeView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(ResourceIds.LayoutRes.action_bar_title, container, false);

		titleLayout = v.findViewById(ResourceIds.IdRes.title_layout);

		// Covers setTitleBackgroundColor being called before inflation, when titleLayout was still
		// null and only the field was saved.
		if (titleBackgroundColor != -1 && titleLayout != null) {
			setTitleBackgroundColor(titleBackgroundColor);
		}

		// On API 19 and above the spacer is sized to the status bar height and shown, pushing the
		// title content below the status bar. If it has no layout params, it is shown at its
		// layout height.
		if (Build.VERSION.SDK_INT >= 19) { // android 4.4 or higher
			View paddingView = v.findViewById(ResourceIds.IdRes.title_bar_top_padding);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) paddingView.getLayoutParams();
			if (params != null) {
				params.height = ToastUtil.getStatusBarHeight(BaseApplication.getInstance());
			}

			paddingView.setVisibility(View.VISIBLE);
		}

		leftButton = (TextView) v.findViewById(ResourceIds.IdRes.btn_left);
		// The listener is read on each click, not captured here, so it can be set or replaced at
		// any time.
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (leftClickListener != null) {
					leftClickListener.onClick(v);
				}
			}
		});
		leftSecondButton = (TextView) v.findViewById(ResourceIds.IdRes.btn_left_2);
		leftSecondButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (secondLeftClickListener != null) {
					secondLeftClickListener.onClick(v);
				}
			}
		});
		titleView = (TextView) v.findViewById(ResourceIds.IdRes.title_name);
		titleView.setOnClickListener(new View.OnClickListener() {// the title is clickable too
			@Override
			public void onClick(View v) {
				if (titleClickListener != null) {
					titleClickListener.onClick(v);
				}
			}
		});

		rightButton = (TextView) v.findViewById(ResourceIds.IdRes.btn_right);
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rightClickListener != null) {
					rightClickListener.onClick(v);
				}
			}
		});

		rightSearchLayout = (LinearLayout) v.findViewById(ResourceIds.IdRes.btn_right_search_layout);
		// The search area and the right button share rightClickListener, so setting either one's
		// listener replaces the other's.
		rightSearchLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rightClickListener != null) {
					rightClickListener.onClick(v);
				}
			}
		});

		// A fragment built without newInstance has no arguments, and the layout's defaults stay.
		Bundle args = getArguments();
		if (args != null) {
			int titleRes = args.getInt("title", -1);
			// Only values above -1 are applied. For example newInstance(title, icon, icon) stores
			// -1 for both names, so neither button's text changes.
			if (titleRes > -1) {
				titleView.setText(titleRes);
			}

			int leftBtnNameRes = args.getInt("leftBtnName", -1);
			if (leftBtnNameRes > -1) {
				leftButton.setText(leftBtnNameRes);
				leftButton.setVisibility(View.VISIBLE);
			}
			int leftBtnImageRes = args.getInt("leftBtnImage", -1);
			if (leftBtnImageRes > -1) {
				// The image goes on the right of the button text, and the button is made visible
				// even if no name was given.
				leftButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, leftBtnImageRes, 0);
				leftButton.setVisibility(View.VISIBLE);
			}
			int rightBtnNameRes = args.getInt("rightBtnName", -1);
			if (rightBtnNameRes > -1) {
				rightButton.setText(rightBtnNameRes);
				rightButton.setVisibility(View.VISIBLE);
			}
			int rightBtnImageRes = args.getInt("rightBtnImage", -1);
			if (rightBtnImageRes > -1) {
				rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightBtnImageRes, 0);
				rightButton.setVisibility(View.VISIBLE);
			}
		}

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Passes -1 for both button names, so only the title and the icons are applied.
	 */
	public static ActionBarFragment newInstance(int title, int leftBtnImage, int rightBtnImage) {
		return newInstance(title, -1, leftBtnImage, -1, rightBtnImage);
	}

	/**
	 * All five keys are always written. Callers pass -1 to skip a slot, because onCreateView
	 * applies only values above -1.
	 */
	public static ActionBarFragment newInstance(int title, int leftBtnName, int leftBtnImage, int rightBtnName, int rightBtnImage) {
		ActionBarFragment actionFragment = new ActionBarFragment();
		Bundle args = new Bundle();
		args.putInt("title", title);
		args.putInt("leftBtnName", leftBtnName);
		args.putInt("leftBtnImage", leftBtnImage);
		args.putInt("rightBtnName", rightBtnName);
		args.putInt("rightBtnImage", rightBtnImage);
		actionFragment.setArguments(args);

		return actionFragment;
	}

	/**
	 * A null title is ignored, and the current text stays.
	 */
	public void setTitle(String title) {
		if (title != null) {
			titleView.setText(title);
		}
	}

	public void setTitle(int titleResId) {
		titleView.setText(titleResId);
	}

	public void setTitleAppearance(int titleAppResId) {
		titleView.setTextAppearance(getActivity(), titleAppResId);
	}

	public void setRightTextAppearance(int rightButtonAppearance) {
		rightButton.setTextAppearance(getActivity(), rightButtonAppearance);
	}

	public void setRightTextColor(ColorStateList colorState) {
		rightButton.setTextColor(colorState);
	}

	public void setRightEnabled(boolean isEnabled) {
		rightButton.setEnabled(isEnabled);
	}

	public void setRightBackgroundResource(int resId) {
		rightButton.setBackgroundResource(resId);
	}

	/**
	 * Does nothing when getView() is null. The margin goes on the btn_right_layout container, not
	 * on the button, and setLayoutParams is called again so the change is laid out.
	 */
	public void setRightMargin(int rightMargin) {
		if (getView() != null) {
			RelativeLayout rightLayout = (RelativeLayout) getView().findViewById(ResourceIds.IdRes.btn_right_layout);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightLayout.getLayoutParams();
			if (params != null) {
				params.setMargins(0, 0, rightMargin, 0);
				rightLayout.setLayoutParams(params);
			}
		}
	}
	
	public void setRightPadding(int left, int top, int right, int bottom) {
		rightButton.setPadding(left, top, right, bottom);
	}

	public void setRightText(String rightText) {
		rightButton.setText(rightText);
	}

	/**
	 * Shows the button and replaces the shared right listener. A null listener makes later clicks
	 * do nothing.
	 */
	public void setRightButton(String buttonText, RightClickListener listener) {
		rightButton.setText(buttonText);
		if (rightButton.getVisibility() != View.VISIBLE)
			rightButton.setVisibility(View.VISIBLE);
		rightClickListener = listener;
	}

	public void setRightButton(int buttonTextRes, RightClickListener listener) {
		rightButton.setText(buttonTextRes);
		if (rightButton.getVisibility() != View.VISIBLE)
			rightButton.setVisibility(View.VISIBLE);
		rightClickListener = listener;
	}
	
	public TextView getRightButton(){
		return rightButton;
	}

	public void setRightClickListener(RightClickListener listener) {
		rightClickListener = listener;
	}

	/**
	 * The icon is placed on the right of the text, and the existing text is kept.
	 */
	public void setRightIcon(int iconRes, RightClickListener listener) {
		rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
		if (rightButton.getVisibility() != View.VISIBLE)
			rightButton.setVisibility(View.VISIBLE);
		rightClickListener = listener;
	}
	
	public void setRightVisibility(int visibility) {
		rightButton.setVisibility(visibility);
	}

	/**
	 * The value goes to setBackgroundColor as a colour int. It is stored so that onCreateView can
	 * apply it if the view is not inflated yet.
	 */
	public void setTitleBackgroundColor(int titleBakLayoutId) {
		this.titleBackgroundColor = titleBakLayoutId;
		if (titleLayout != null) {
			titleLayout.setBackgroundColor(this.titleBackgroundColor);
		}
	}

	/**
	 * A null listener means the matching click is ignored. The title listener has no setter here,
	 * so title clicks stay ignored.
	 */
	private LeftClickListener leftClickListener;
	private SecondLeftClickListener secondLeftClickListener;
	private RightClickListener rightClickListener;
	private TitleClickListener titleClickListener;

	public void setSecondLeftButton(String buttonText, SecondLeftClickListener listener) {
		leftSecondButton.setText(buttonText);
		if (leftSecondButton.getVisibility() != View.VISIBLE)
			leftSecondButton.setVisibility(View.VISIBLE);
		secondLeftClickListener = listener;
	}

	public void setSecondLeftTextAppearance(int rightButtonAppearance) {
		leftSecondButton.setTextAppearance(getActivity(), rightButtonAppearance);
	}

	public void setLeftTextColor(ColorStateList colorState) {
		leftButton.setTextColor(colorState);
	}

	public void setLeftBackgroundResource(int resId) {
		leftButton.setBackgroundResource(resId);
	}

	/**
	 * Same as setRightMargin, but sets only the left margin of btn_left_layout.
	 */
	public void setLeftMargin(int leftMargin) {
		if (getView() != null) {
			RelativeLayout leftLayout = (RelativeLayout) getView().findViewById(ResourceIds.IdRes.btn_left_layout);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
			if (params != null) {
				params.setMargins(leftMargin, 0, 0, 0);
				leftLayout.setLayoutParams(params);
			}
		}
	}
	
	public void setLeftPadding(int left, int top, int right, int bottom) {
		leftButton.setPadding(left, top, right, bottom);
	}

	/**
	 * The icon goes on the right of the text, while the three-argument overload puts it on the
	 * left.
	 */
	public void setLeftButton(int iconRes, LeftClickListener listener) {
		leftButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
		if (leftButton.getVisibility() != View.VISIBLE)
			leftButton.setVisibility(View.VISIBLE);
		leftClickListener = listener;
	}

	/**
	 * Shows the search area and takes over the listener used by the right button too.
	 */
	public void setRightSearchButton(RightClickListener listener) {
		if (rightSearchLayout.getVisibility() != View.VISIBLE) {
			rightSearchLayout.setVisibility(View.VISIBLE);
		}
		rightClickListener = listener;
	}

	/**
	 * The icon goes on the left of the label here.
	 */
	public void setLeftButton(int iconRes, String buttonText, LeftClickListener listener) {
		leftButton.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
		leftButton.setText(buttonText);
		if (leftButton.getVisibility() != View.VISIBLE)
			leftButton.setVisibility(View.VISIBLE);
		leftClickListener = listener;
	}
	
	public void hideLeftButton(){
		setLeftVisibility(View.GONE);
	}

	public void setLeftVisibility(int visibility) {
		leftButton.setVisibility(visibility);
	}

	/**
	 * Unlike setTitleBackgroundColor, this has no null check and is not replayed in onCreateView,
	 * so the view must exist first.
	 */
	public void setTitleBackgroundResource(int resId) {
		titleLayout.setBackgroundResource(resId);
	}

	public void setLeftClickListener(LeftClickListener listener) {
		leftClickListener = listener;
	}

	public interface LeftClickListener {
		void onClick(View btn);
	}

	public interface SecondLeftClickListener {
		void onClick(View btn);
	}

	public interface RightClickListener {
		void onClick(View btn);
	}

	public interface TitleClickListener {
		void onClick(View btn);
	}

	/**
	 * Any listener set earlier on titleLayout is replaced.
	 */
	public void disableTitleClick() {// the title bar consumes clicks with an empty listener
		if (titleLayout != null) {
			titleLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
		}
	}

	/**
	 * Hides the spacer shown in onCreateView. It has no effect below API 19 or before the view
	 * exists.
	 */
	public void hideStatusBarPadding() {
		if (Build.VERSION.SDK_INT >= 19) { // android 4.4 or higher
			if (getView() != null) {
				View paddingView = getView().findViewById(ResourceIds.IdRes.title_bar_top_padding);
				paddingView.setVisibility(View.GONE);
			}
		}
	}
}
