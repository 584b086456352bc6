/*
 * Offers five income choices as buttons labelled from DataPool's income list, and on a tap passes
 * the tapped button's label text to the host activity and asks it to show the next step. onAttach
 * keeps the host as ActivityCallback, onCreateView binds the buttons and then fills their text,
 * and onClick turns a button id back into that button's label. If the list is null or empty, the
 * labels, and so the values sent, are the layout's own text.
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

public class InterceptWomanInfoFragment4 extends Fragment implements OnClickListener{

	private Button income1;
	private Button income2;
	private Button income3;
	private Button income4;
	private Button income5;
	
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
		View view = inflater.inflate(R.layout.interceptwomaninfo_step4_fragment, container, false);
		// initViewText relies on the button fields set here, so it must come second.
		initView(view);
		initViewText();
		return view;
	}

	private void initView(View view) {
		income1 = (Button) view.findViewById(R.id.interceptwomaninfo_step4_fragment_btn1);
		income2 = (Button) view.findViewById(R.id.interceptwomaninfo_step4_fragment_btn2);
		income3 = (Button) view.findViewById(R.id.interceptwomaninfo_step4_fragment_btn3);
		income4 = (Button) view.findViewById(R.id.interceptwomaninfo_step4_fragment_btn4);
		income5 = (Button) view.findViewById(R.id.interceptwomaninfo_step4_fragment_btn5);
		
		income1.setOnClickListener(this);
		income2.setOnClickListener(this);
		income3.setOnClickListener(this);
		income4.setOnClickListener(this);
		income5.setOnClickListener(this);
	}
	
	private void initViewText() {
		ArrayList<IdNamePair> incomes = DataPool.getInstance(getActivity()).getIncomeList();
		// Only null and empty lists are excluded; entries 0 through 4 are read, so a list with
		// fewer than five entries throws IndexOutOfBoundsException.
		if(incomes != null && incomes.size() != 0) {
			// A null name is shown as an empty label and would be sent as "" when tapped.
			income1.setText(incomes.get(0).getName() == null? "" : incomes.get(0).getName());
			income2.setText(incomes.get(1).getName() == null? "" : incomes.get(1).getName());
			income3.setText(incomes.get(2).getName() == null? "" : incomes.get(2).getName());
			income4.setText(incomes.get(3).getName() == null? "" : incomes.get(3).getName());
			income5.setText(incomes.get(4).getName() == null? "" : incomes.get(4).getName());
		}
	}
	
	/**
	 * 回传目标收入参数
	 * @param name
	 */
	private void goFragment5(String name) {
		// The income text reaches the host before the page replacement is requested.
		callBack.setIncome(name);
		callBack.replaceFragment(R.id.intercepterwomaninfo_step_5);
	}

	@Override
	public void onClick(View v) {
		UmsAgent.onEvent(getActivity(), "listItemClick");
		// The branch order does not matter because each button id is unique; every branch sends
		// the label first and then highlights the tapped button, and earlier highlights are never
		// cleared here.
		if(R.id.interceptwomaninfo_step4_fragment_btn1 == v.getId()) {
			goFragment5(income1.getText().toString());
			income1.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			income1.setTextColor(getResources().getColor(R.color.white));
		} else if(R.id.interceptwomaninfo_step4_fragment_btn2 == v.getId()) {
			goFragment5(income2.getText().toString());
			income2.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			income2.setTextColor(getResources().getColor(R.color.white));
		} else if(R.id.interceptwomaninfo_step4_fragment_btn3 == v.getId()) {
			goFragment5(income3.getText().toString());
			income3.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			income3.setTextColor(getResources().getColor(R.color.white));
		} else if(R.id.interceptwomaninfo_step4_fragment_btn4 == v.getId()) {
			goFragment5(income4.getText().toString());
			income4.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			income4.setTextColor(getResources().getColor(R.color.white));
		} else if(R.id.interceptwomaninfo_step4_fragment_btn5 == v.getId()) {
			goFragment5(income5.getText().toString());
			income5.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			income5.setTextColor(getResources().getColor(R.color.white));
		}
	}
}
