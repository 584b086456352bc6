/*
 * Shows a frameless dialog that the back key cannot close. It rotates five title strings every 3
 * s, starts a bubble animation on a BubbleView every second, and closes itself after
 * ToastUtil.randomInRange(25, 35) seconds. All timing runs on one Handler created in onCreate, and
 * the two repeating Runnables reschedule themselves through it while it is non-null. onDestroyView
 * clears every pending callback and nulls the handler, which stops both loops and the pending
 * auto-dismiss. While registered it shows counts from UpdateNumberEvent, and on dismissal it posts
 * a HeartEnergyEvent.
 */
package com.app.widget.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.R;
import com.app.event.HeartEnergyEvent;
import com.app.event.UpdateNumberEvent;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.BubbleView;

import java.util.ArrayList;

public class HeartEnergyDialog extends DialogFragment {
	private Handler handler;
	private TextView titleView;
	private ArrayList<String> titleTexts;
	private int titleIndex;
	private BubbleView bubbleView;
	private ArrayList<Drawable> icons;
	private ArrayList<Drawable> secondIcons;
	private TextView numberView;

	public static HeartEnergyDialog newInstance() {
		Bundle args = new Bundle();
		HeartEnergyDialog fragment = new HeartEnergyDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBusHelper.getInstance().register(this);
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AgePickerTheme);
		// Created on the thread running onCreate, so every posted Runnable and the auto-dismiss
		// run there.
		handler = new Handler();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.heart_energy_layout, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Consuming the back key keeps the user from closing the dialog before it
				// dismisses itself.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		// initData must run first, because the title and bubble Runnables started by initViews
		// read titleTexts and icons.
		initData();
		initViews(view);
	}

	private void initData() {
		titleTexts = new ArrayList<String>();
		titleTexts.add(getResources().getString( R.string.heart_energy_title_text_one));
		titleTexts.add(getResources().getString( R.string.heart_energy_title_text_two));
		titleTexts.add(getResources().getString( R.string.heart_energy_title_text_three));
		titleTexts.add(getResources().getString( R.string.heart_energy_title_text_four));
		titleTexts.add(getResources().getString( R.string.heart_energy_title_text_six));
		icons = new ArrayList<Drawable>();
		icons.add(getResources().getDrawable(R.drawable.dynamic_praise_foc_icon_one));
		icons.add(getResources().getDrawable(R.drawable.dynamic_praise_foc_icon_two));
		icons.add(getResources().getDrawable(R.drawable.dynamic_praise_foc_icon_three));
		icons.add(getResources().getDrawable(R.drawable.dynamic_praise_foc_icon_four));
		icons.add(getResources().getDrawable(R.drawable.dynamic_praise_foc_icon_five));
		icons.add(getResources().getDrawable(R.drawable.dynamic_praise_foc_icon_six));
		
		secondIcons = new ArrayList<Drawable>();
		secondIcons.add(getResources().getDrawable(R.drawable.dynamic_praise_foc_icon_one));
		secondIcons.add(getResources().getDrawable(R.drawable.dynamic_praise_foc_icon_two));
		secondIcons.add(getResources().getDrawable(R.drawable.dynamic_praise_foc_icon_three));
		secondIcons.add(getResources().getDrawable(R.drawable.dynamic_praise_foc_icon_four));
		secondIcons.add(getResources().getDrawable(R.drawable.dynamic_praise_foc_icon_five));
		secondIcons.add(getResources().getDrawable(R.drawable.dynamic_praise_foc_icon_six));
		
		// Seconds are multiplied by 1000 because postDelayed takes milliseconds;
		// dismissAllowingStateLoss lets the close go through even after the activity's state is
		// saved.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				dismissAllowingStateLoss();
			}
		}, ToastUtil.randomInRange(25, 35)*1000);
	}

	private void initViews(View view) {
		bubbleView = (BubbleView) view.findViewById(R.id.id_heart_energy_center_heart_one);
		startBubbles();
		titleView = (TextView) view.findViewById(R.id.id_heart_energy_title);
		// The field initializers have already run, so both checks pass and the first title shows
		// at once.
		if(handler != null && titleRotator != null){
			handler.post(titleRotator);
		}
		numberView = (TextView) view.findViewById(R.id.group_chat_person_number);
	}
	
	private void startBubbles(){
		// Posted so the view is configured after layout, when the width and height read by
		// bubbleRefresher are set.
		bubbleView.post(new Runnable() {
			@Override
			public void run() {
				if(bubbleView != null){
					bubbleView.setDrawableList(icons);
					bubbleView.setDuration(2000);
					bubbleView.setHeartSize(ToastUtil.dpToPx(18.0F));
					bubbleView.setMaxHeartNum(3);
					bubbleView.setOrigin(ToastUtil.dpToPx(10.0F), ToastUtil.dpToPx(10.0F));
				}
				if(handler != null && bubbleRefresher != null){
					handler.post(bubbleRefresher);
				}
			}
		});
	}

	Runnable titleRotator = new Runnable() {
		
		@Override
		public void run() {
			// Wraps around: after the fifth title titleIndex is 5, equal to the size, so it resets
			// to 0 and the first title shows again.
			if (titleIndex >= titleTexts.size()) {
				titleIndex = 0;
			}
			String title = titleTexts.get(titleIndex);
			titleView.setText(title);
			titleIndex ++;
			// Reschedules itself every 3000 ms while the handler exists; once onDestroyView nulls
			// it, the cycle ends.
			if(handler != null && titleRotator != null){
				handler.postDelayed(titleRotator, 3000);
			}
		}
	};

	Runnable bubbleRefresher = new Runnable() {
		
		@Override
		public void run() {
			if(bubbleView != null){
				// Starts a new bubble animation each second using the view's current width and
				// height.
				bubbleView.startAnimation(bubbleView.getWidth(), bubbleView.getHeight());
			}
			if(handler != null && bubbleRefresher != null){
				handler.postDelayed(bubbleRefresher, 1000);
			}
		}
	};

	/**
	 * Replaces the number text with each count delivered while the dialog is registered.
	 */
	public void onEventMainThread(UpdateNumberEvent event) {
		if (event != null) {
			int number = event.getNumber();
			numberView.setText(String.valueOf(number));
		}
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Posted on every dismissal, whether from the timer or elsewhere, so listeners learn the
		// dialog has closed.
		HeartEnergyEvent event = new HeartEnergyEvent();
		EventBusHelper.getInstance().post(event);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBusHelper.getInstance().unregister(this);
		if(handler != null){
			// Passing null removes every pending Runnable and message, including the auto-dismiss;
			// nulling the field makes both Runnables stop rescheduling.
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
	}
}
