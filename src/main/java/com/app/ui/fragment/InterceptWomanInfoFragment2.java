/*
 * Second step, with seven job buttons whose labels come from the first seven entries of the
 * DataPool job list. A tap sends the tapped button's visible label to the host activity as the job
 * and asks the host to show step 3. The tapped button is then styled as selected. The host is
 * reached through ActivityCallback, which the activity must implement or the cast in onAttach
 * throws.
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
import com.app.YYApplication;
import com.app.listener.ActivityCallback;
import com.app.data.DataPool;
import com.app.model.IdNamePair;
import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;

public class InterceptWomanInfoFragment2 extends Fragment implements
		View.OnClickListener {
	private Button job1;
	private Button job2;
	private Button job3;
	private Button job4;
	private Button job5;
	private Button job6;
	private Button job7;
	/**
	 * Set in onAttach; goFragment3 depends on it being present when a button is tapped.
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
				R.layout.interceptwomaninfo_step2_fragment, container, false);
		initView(rootView);
		// Runs after initView because it writes into the buttons that initView looks up.
		initViewText();
		return rootView;
	}

	private void initView(View view) {
		job1 = (Button) view
				.findViewById(R.id.interceptwomaninfo_step2_fragment_btn1);
		job2 = (Button) view
				.findViewById(R.id.interceptwomaninfo_step2_fragment_btn2);
		job3 = (Button) view
				.findViewById(R.id.interceptwomaninfo_step2_fragment_btn3);
		job4 = (Button) view
				.findViewById(R.id.interceptwomaninfo_step2_fragment_btn4);
		job5 = (Button) view
				.findViewById(R.id.interceptwomaninfo_step2_fragment_btn5);
		job6 = (Button) view
				.findViewById(R.id.interceptwomaninfo_step2_fragment_btn6);
		job7 = (Button) view
				.findViewById(R.id.interceptwomaninfo_step2_fragment_btn7);

		job1.setOnClickListener(this);
		job2.setOnClickListener(this);
		job3.setOnClickListener(this);
		job4.setOnClickListener(this);
		job5.setOnClickListener(this);
		job6.setOnClickListener(this);
		job7.setOnClickListener(this);
	}

	private void initViewText() {
		ArrayList<IdNamePair> jobs = DataPool.getInstance(
				YYApplication.getInstance()).getJobList();
		// Returns on a null list or one with fewer than 7 entries, leaving the layout's labels.
		if (null == jobs || jobs.size() < 7) {
			return;
		}
		// A null name shows as empty text rather than failing; entries past the seventh are
		// ignored.
		job1.setText(jobs.get(0).getName() == null ? "" : jobs.get(0).getName());
		job2.setText(jobs.get(1).getName() == null ? "" : jobs.get(1).getName());
		job3.setText(jobs.get(2).getName() == null ? "" : jobs.get(2).getName());
		job4.setText(jobs.get(3).getName() == null ? "" : jobs.get(3).getName());
		job5.setText(jobs.get(4).getName() == null ? "" : jobs.get(4).getName());
		job6.setText(jobs.get(5).getName() == null ? "" : jobs.get(5).getName());
		job7.setText(jobs.get(6).getName() == null ? "" : jobs.get(6).getName());
	}

	@Override
	public void onClick(View v) {
		//统计点击每一项的事件
		UmsAgent.onEvent(getActivity(), "listItemClick");
		// The job sent is the button's current text. With a short or null job list this is the
		// layout's own label, and with a null name it is an empty string. For example, a tap on
		// the third button sends the name of jobs.get(2).
		if (R.id.interceptwomaninfo_step2_fragment_btn1 == v.getId()) {
			goFragment3(job1.getText().toString());
			// Styling is applied after the host has been asked to move on, and buttons tapped
			// earlier keep their styling.
			job1.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			job1.setTextColor(getResources().getColor(R.color.white));
		} else if (R.id.interceptwomaninfo_step2_fragment_btn2 == v.getId()) {
			goFragment3(job2.getText().toString());
			job2.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			job2.setTextColor(getResources().getColor(R.color.white));
		} else if (R.id.interceptwomaninfo_step2_fragment_btn3 == v.getId()) {
			goFragment3(job3.getText().toString());
			job3.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			job3.setTextColor(getResources().getColor(R.color.white));
		} else if (R.id.interceptwomaninfo_step2_fragment_btn4 == v.getId()) {
			goFragment3(job4.getText().toString());
			job4.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			job4.setTextColor(getResources().getColor(R.color.white));
		} else if (R.id.interceptwomaninfo_step2_fragment_btn5 == v.getId()) {
			goFragment3(job5.getText().toString());
			job5.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			job5.setTextColor(getResources().getColor(R.color.white));
		} else if (R.id.interceptwomaninfo_step2_fragment_btn6 == v.getId()) {
			goFragment3(job6.getText().toString());
			job6.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			job6.setTextColor(getResources().getColor(R.color.white));
		} else if (R.id.interceptwomaninfo_step2_fragment_btn7 == v.getId()) {
			goFragment3(job7.getText().toString());
			job7.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			job7.setTextColor(getResources().getColor(R.color.white));
		}
	}

	/**
	 * 跳到下一个Fragment
	 */
	private void goFragment3(String text) {
		// The job is stored on the host before the fragment is replaced.
		callBack.setJob(text);
		callBack.replaceFragment(R.id.intercepterwomaninfo_step_3);
	}
}
