/*
 * Offers nine hobby choices as buttons whose labels are taken from chosen positions in DataPool's
 * hobby list, and on a tap passes the tapped label text to the host activity and asks it to show
 * the next step. onAttach keeps the host as ActivityCallback, onCreateView binds the buttons and
 * then labels them, and onClick turns a button id back into its label. The buttons do not follow
 * list order, and some list entries are never shown. If the list is null or empty, the layout's
 * own text is what gets sent.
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

public class InterceptWomanInfoFragment5 extends Fragment implements OnClickListener{

	private ActivityCallback callBack;
	
	private Button hobby1;
	private Button hobby2;
	private Button hobby3;
	private Button hobby4;
	private Button hobby5;
	private Button hobby6;
	private Button hobby7;
	private Button hobby8;
	private Button hobby9;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must implement ActivityCallback, or this cast throws ClassCastException.
		callBack = (ActivityCallback) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.interceptwomaninfo_step5_fragment, container, false);
		// initViewText writes into the buttons bound by initView, so the calls must stay in this
		// order.
		initView(view);
		initViewText();
		return view;
	}

	private void initView(View view) {
		hobby1 = (Button) view.findViewById(R.id.interceptwomaninfo_step5_fragment_btn1);
		hobby2 = (Button) view.findViewById(R.id.interceptwomaninfo_step5_fragment_btn2);
		hobby3 = (Button) view.findViewById(R.id.interceptwomaninfo_step5_fragment_btn3);
		hobby4 = (Button) view.findViewById(R.id.interceptwomaninfo_step5_fragment_btn4);
		hobby5 = (Button) view.findViewById(R.id.interceptwomaninfo_step5_fragment_btn5);
		hobby6 = (Button) view.findViewById(R.id.interceptwomaninfo_step5_fragment_btn6);
		hobby7 = (Button) view.findViewById(R.id.interceptwomaninfo_step5_fragment_btn7);
		hobby8 = (Button) view.findViewById(R.id.interceptwomaninfo_step5_fragment_btn8);
		hobby9 = (Button) view.findViewById(R.id.interceptwomaninfo_step5_fragment_btn9);
		
		hobby1.setOnClickListener(this);
		hobby2.setOnClickListener(this);
		hobby3.setOnClickListener(this);
		hobby4.setOnClickListener(this);
		hobby5.setOnClickListener(this);
		hobby6.setOnClickListener(this);
		hobby7.setOnClickListener(this);
		hobby8.setOnClickListener(this);
		hobby9.setOnClickListener(this);
	}
	
	private void initViewText() {
		// getActivity() is available here because onCreateView runs only after onAttach.
		ArrayList<IdNamePair> patterns = DataPool.getInstance(getActivity()).getHobbyList();
		// Only null and empty lists are excluded, yet the highest index read is 17. The list needs
		// at least eighteen entries, or get() throws IndexOutOfBoundsException.
		if(patterns != null && patterns.size() != 0) {
			// Buttons 1 to 9 show entries 16, 12, 13, 4, 0, 5, 2, 3 and 17 in that order; for
			// example, button 5 shows entry 0 and button 9 shows entry 17. Entries 1, 6 to 11, 14
			// and 15 never appear. A null name becomes an empty label.
			hobby1.setText(patterns.get(16).getName() == null? "" : patterns.get(16).getName());
			hobby2.setText(patterns.get(12).getName() == null? "" : patterns.get(12).getName());
			hobby3.setText(patterns.get(13).getName() == null? "" : patterns.get(13).getName());
			hobby4.setText(patterns.get(4).getName() == null? "" : patterns.get(4).getName());
			hobby5.setText(patterns.get(0).getName() == null? "" : patterns.get(0).getName());
			hobby6.setText(patterns.get(5).getName() == null? "" : patterns.get(5).getName());
			hobby7.setText(patterns.get(2).getName() == null? "" : patterns.get(2).getName());
			hobby8.setText(patterns.get(3).getName() == null? "" : patterns.get(3).getName());
			hobby9.setText(patterns.get(17).getName() == null? "" : patterns.get(17).getName());
		}
	}
	
	/**
	 * 回传目标性趣参数
	 * @param name
	 */
	private void goFragment6(String name) {
		// The hobby text is delivered before the page replacement is requested.
		callBack.setHobby(name);
		callBack.replaceFragment(R.id.intercepterwomaninfo_step_6);
	}
	
	@Override
	public void onClick(View v) {
		UmsAgent.onEvent(getActivity(), "listItemClick");
		// The host receives the button's visible label, not a list id, so what is sent depends on
		// the index mapping in initViewText. Every branch sends first and then highlights the
		// tapped button, and no branch clears an earlier highlight.
		if(R.id.interceptwomaninfo_step5_fragment_btn1 == v.getId()) {
			goFragment6(hobby1.getText().toString());
			hobby1.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			hobby1.setTextColor(getResources().getColor(R.color.white));
		} else if(R.id.interceptwomaninfo_step5_fragment_btn2 == v.getId()) {
			goFragment6(hobby2.getText().toString());
			hobby2.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			hobby2.setTextColor(getResources().getColor(R.color.white));
		} else if(R.id.interceptwomaninfo_step5_fragment_btn3 == v.getId()) {
			goFragment6(hobby3.getText().toString());
			hobby3.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			hobby3.setTextColor(getResources().getColor(R.color.white));
		} else if(R.id.interceptwomaninfo_step5_fragment_btn4 == v.getId()) {
			goFragment6(hobby4.getText().toString());
			hobby4.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			hobby4.setTextColor(getResources().getColor(R.color.white));
		} else if(R.id.interceptwomaninfo_step5_fragment_btn5 == v.getId()) {
			goFragment6(hobby5.getText().toString());
			hobby5.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			hobby5.setTextColor(getResources().getColor(R.color.white));
		} else if(R.id.interceptwomaninfo_step5_fragment_btn6 == v.getId()) {
			goFragment6(hobby6.getText().toString());
			hobby6.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			hobby6.setTextColor(getResources().getColor(R.color.white));
		} else if(R.id.interceptwomaninfo_step5_fragment_btn7 == v.getId()) {
			goFragment6(hobby7.getText().toString());
			hobby7.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			hobby7.setTextColor(getResources().getColor(R.color.white));
		} else if(R.id.interceptwomaninfo_step5_fragment_btn8 == v.getId()) {
			goFragment6(hobby8.getText().toString());
			hobby8.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			hobby8.setTextColor(getResources().getColor(R.color.white));
		} else if(R.id.interceptwomaninfo_step5_fragment_btn9 == v.getId()) {
			goFragment6(hobby9.getText().toString());
			hobby9.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			hobby9.setTextColor(getResources().getColor(R.color.white));
		}
	}
}
