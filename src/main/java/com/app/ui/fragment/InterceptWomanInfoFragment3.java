/*
 * Offers six stature choices as buttons labelled from DataPool's stature list, and on a tap hands
 * the tapped button's label text to the host activity before asking it to show the next step.
 * onAttach captures the host as ActivityCallback, onCreateView binds the buttons and fills their
 * text, and onClick maps each button id back to its own label. The value sent is the visible text,
 * so whatever initViewText wrote (or the layout's own text, if the list was null or empty) is what
 * the host receives.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.app.R;
import com.app.listener.ActivityCallback;
import com.app.data.DataPool;
import com.app.model.IdNamePair;
import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;

public class InterceptWomanInfoFragment3 extends Fragment implements OnClickListener{

	private Button stature1;
	private Button stature2;
	private Button stature3;
	private Button stature4;
	private Button stature5;
	private Button stature6;
	
	private ActivityCallback callBack;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must implement ActivityCallback, or this cast throws ClassCastException.
		callBack = (ActivityCallback) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.interceptwomaninfo_step3_fragment, container, false);
		// initViewText writes into the buttons looked up by initView, so these two calls cannot be
		// swapped.
		initView(view);
		initViewText();
		return view;
	}

	private void initView(View view) {
		stature1 = (Button) view.findViewById(R.id.interceptwomaninfo_step3_fragment_btn1);
		stature2 = (Button) view.findViewById(R.id.interceptwomaninfo_step3_fragment_btn2);
		stature3 = (Button) view.findViewById(R.id.interceptwomaninfo_step3_fragment_btn3);
		stature4 = (Button) view.findViewById(R.id.interceptwomaninfo_step3_fragment_btn4);
		stature5 = (Button) view.findViewById(R.id.interceptwomaninfo_step3_fragment_btn5);
		stature6 = (Button) view.findViewById(R.id.interceptwomaninfo_step3_fragment_btn6);
		
		stature1.setOnClickListener(this);
		stature2.setOnClickListener(this);
		stature3.setOnClickListener(this);
		stature4.setOnClickListener(this);
		stature5.setOnClickListener(this);
		stature6.setOnClickListener(this);
	}
	
	private void initViewText() {
		// getActivity() is available here because onCreateView runs only after onAttach.
		ArrayList<IdNamePair> statures = DataPool.getInstance(getActivity()).getStatureList();
		// Only null and empty lists are ruled out, but the reads below use indices 1 through 6.
		// The list therefore needs at least seven entries, or get() throws
		// IndexOutOfBoundsException. Entry 0 is never shown.
		if(statures != null && statures.size() != 0) {
			// A null name becomes an empty label, which onClick would then pass on as "".
			stature1.setText(statures.get(1).getName() == null? "" : statures.get(1).getName());
			stature2.setText(statures.get(2).getName() == null? "" : statures.get(2).getName());
			stature3.setText(statures.get(3).getName() == null? "" : statures.get(3).getName());
			stature4.setText(statures.get(4).getName() == null? "" : statures.get(4).getName());
			stature5.setText(statures.get(5).getName() == null? "" : statures.get(5).getName());
			stature6.setText(statures.get(6).getName() == null? "" : statures.get(6).getName());
		}
	}
	
	/**
	 * 回传身高参数
	 * @param name
	 */
	private void goFragment4(String name) {
		// The stature text is delivered before the fragment swap is requested.
		callBack.setStature(name);
		callBack.replaceFragment(R.id.intercepterwomaninfo_step_4);
	}
	
	@Override
	public void onClick(View v) {
		UmsAgent.onEvent(getActivity(), "listItemClick");
		// Each branch sends that button's label and then highlights it; no branch clears a
		// highlight left by an earlier tap.
		if(R.id.interceptwomaninfo_step3_fragment_btn1 == v.getId()) {
			goFragment4(stature1.getText().toString());
			stature1.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			stature1.setTextColor(getResources().getColor(R.color.white));
		} else if(R.id.interceptwomaninfo_step3_fragment_btn2 == v.getId()) {
			goFragment4(stature2.getText().toString());
			stature2.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			stature2.setTextColor(getResources().getColor(R.color.white));
		} else if(R.id.interceptwomaninfo_step3_fragment_btn3 == v.getId()) {
			goFragment4(stature3.getText().toString());
			stature3.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			stature3.setTextColor(getResources().getColor(R.color.white));
		} else if(R.id.interceptwomaninfo_step3_fragment_btn4 == v.getId()) {
			goFragment4(stature4.getText().toString());
			stature4.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			stature4.setTextColor(getResources().getColor(R.color.white));
		} else if(R.id.interceptwomaninfo_step3_fragment_btn5 == v.getId()) {
			goFragment4(stature5.getText().toString());
			stature5.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			stature5.setTextColor(getResources().getColor(R.color.white));
		} else if(R.id.interceptwomaninfo_step3_fragment_btn6 == v.getId()) {
			goFragment4(stature6.getText().toString());
			stature6.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			stature6.setTextColor(getResources().getColor(R.color.white));
		}
	}
}
