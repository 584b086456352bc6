/*
 * Intermediate step offering six like-type buttons. A tap logs a click event and passes the
 * button's fixed number, 1 to 6, to the host activity. It then asks the host to replace the
 * fragment and styles the tapped button. The host is reached through ActivityCallback.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.app.R;
import com.app.listener.ActivityCallback;
import com.wbtech.ums.UmsAgent;

public class InterceptWomanInfoFragment22 extends Fragment implements
		View.OnClickListener {
	private Button type1;
	private Button type2;
	private Button type3;
	private Button type4;
	private Button type5;
	private Button type6;

	/**
	 * Assigned in onAttach from the host activity, which must implement ActivityCallback or the
	 * cast throws.
	 */
	private ActivityCallback callBack;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		callBack = (ActivityCallback) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.interceptwomaninfo_step22_fragment, container, false);
		initView(rootView);
		return rootView;
	}

	private void initView(View view) {
		type1 = (Button) view
				.findViewById(R.id.interceptwomaninfo_step22_fragment_btn1);
		type2 = (Button) view
				.findViewById(R.id.interceptwomaninfo_step22_fragment_btn2);
		type3 = (Button) view
				.findViewById(R.id.interceptwomaninfo_step22_fragment_btn3);
		type4 = (Button) view
				.findViewById(R.id.interceptwomaninfo_step22_fragment_btn4);
		type5 = (Button) view
				.findViewById(R.id.interceptwomaninfo_step22_fragment_btn5);
		type6 = (Button) view
				.findViewById(R.id.interceptwomaninfo_step22_fragment_btn6);

		type1.setOnClickListener(this);
		type2.setOnClickListener(this);
		type3.setOnClickListener(this);
		type4.setOnClickListener(this);
		type5.setOnClickListener(this);
		type6.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		//统计点击每一项的事件
		UmsAgent.onEvent(getActivity(), "listItemClick");
		// The number depends only on which button was tapped, not on its label: btn1 gives 1 and
		// btn6 gives 6.
		if (R.id.interceptwomaninfo_step22_fragment_btn1 == v.getId()) {
			goFragment23(1);
			// The tapped button is restyled after the swap request, and earlier taps keep their
			// styling.
			type1.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			type1.setTextColor(getResources().getColor(R.color.white));

		} else if (R.id.interceptwomaninfo_step22_fragment_btn2 == v.getId()) {
			goFragment23(2);
			type2.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			type2.setTextColor(getResources().getColor(R.color.white));

		} else if (R.id.interceptwomaninfo_step22_fragment_btn3 == v.getId()) {
			goFragment23(3);
			type3.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			type3.setTextColor(getResources().getColor(R.color.white));

		} else if (R.id.interceptwomaninfo_step22_fragment_btn4 == v.getId()) {
			goFragment23(4);
			type4.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			type4.setTextColor(getResources().getColor(R.color.white));

		} else if (R.id.interceptwomaninfo_step22_fragment_btn5 == v.getId()) {
			goFragment23(5);
			type5.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			type5.setTextColor(getResources().getColor(R.color.white));

		} else if (R.id.interceptwomaninfo_step22_fragment_btn6 == v.getId()) {
			goFragment23(6);
			type6.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			type6.setTextColor(getResources().getColor(R.color.white));
		}
	}

	/**
	 * The like type is stored first; then the step 23 layout resource is passed as the replacement
	 * argument.
	 */
	private void goFragment23(int type) {
		callBack.setLikeType(type);
		callBack.replaceFragment(R.layout.interceptwomaninfo_step23_fragment);

	}
}
