/*
 * First step of a multi-step info flow. The user enters a nickname or draws random ones from the
 * application's tag list. The host activity, reached through ActivityCallback, then receives the
 * name and swaps in step 2. The field is prefilled from the current user's nickname or a random
 * tag, and entering and leaving the page are reported to UmsAgent.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.listener.ActivityCallback;
import com.app.model.User;
import com.app.util.ToastUtil;
import com.wbtech.ums.UmsAgent;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class InterceptWomanInfoFragment1 extends Fragment {
	private EditText nickName;
	private ActivityCallback callBack;
	private String tempNick;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement ActivityCallback, or this cast throws
		// ClassCastException.
		callBack = (ActivityCallback) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.interceptwomaninfo_step1_fragment, container, false);
		initView(rootView);
		return rootView;
	}

	private void initView(View view) {
		nickName = (EditText) view
				.findViewById(R.id.interceptwomaninfo_step1_fragment_input);
		TextView nextButton = (TextView) view.findViewById(R.id.change_next);
		final ArrayList<String> arrayList = YYApplication
				.getInstance().getTagList();
		User user = YYApplication.getInstance().getUser();
		String hint = null;
		if (null != user) {
			hint = user.getNickName();
		}
		// A random tag is used only when there is no nickname, for example when the user is null
		// or the nickname is empty, and tags exist.
		if (StringUtils.isEmpty(hint) && arrayList != null && arrayList.size() > 0) {
			hint = getRandomNick(arrayList);
		}
		if (!StringUtils.isEmpty(hint)) {
			nickName.setText(hint);
			// Places the cursor at the end of the prefilled text.
			nickName.setSelection(hint.length());
		}
		// Without tags the random button and its hint text are hidden, so the name must be typed
		// by hand.
		if (null != arrayList && arrayList.size() > 0) {
			nextButton.setVisibility(View.VISIBLE);
			nextButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					tempNick = nickName.getText().toString();
					String randomStr = ToastUtil.getRandomItem(arrayList);
					// Keeps drawing until the pick is non-empty and differs from the current text;
					// a list with no such entry leaves the text as it is.
					ArrayList<String> others = new ArrayList<String>(arrayList);
					// removeAll drops every copy of those values. For example, tags [A, A, B] with
					// text A leave [B], and the loop then repeats until it draws B.
					others.removeAll(Arrays.asList(tempNick, "", null));
					if (others.isEmpty()) {
						return;
					}
					while (StringUtils.isEmpty(randomStr)
							|| randomStr.equals(tempNick)) {
						randomStr = getRandomNick(arrayList);

					}
					nickName.setText(randomStr);
					nickName.setSelection(randomStr.length());
					// tempNick only holds the text for the duration of this click.
					tempNick = null;
				}
			});
		} else {
			nextButton.setVisibility(View.GONE);
			TextView hint_text_tv = (TextView) view
					.findViewById(R.id.hint_tv);
			hint_text_tv.setVisibility(View.GONE);
		}

	}

	private String getRandomNick(ArrayList<String> arrayList) {
		return ToastUtil.getRandomItem(arrayList);
	}

	/**
	 * Public entry with no View argument; it logs the click, then validates the name and moves on.
	 */
	public void onClick() {
		//统计点击下一步的事件
		UmsAgent.onEvent(getActivity(), "sureSaveClick");
		goFragment2();
	}
	
	/**
	 * 跳到下一个Fragment
	 */
	private void goFragment2() {
		String name = nickName.getText().toString();
		
		if (StringUtils.isEmpty(name)) {
			ToastUtil.showToast("请填写昵称");
			return;
		}
		// length() counts UTF-16 units, so "A" is rejected while any two-character name passes.
		if (name.length() < 2) {
			ToastUtil.showToast("昵称不能少于2个字符");
			return;
		}
		
		// The name is handed to the host before step 2 replaces this fragment.
		callBack.setNickName(name);
		callBack.replaceFragment(R.id.intercepterwomaninfo_step_2);
		
		// 关闭软键盘
		closeSoftInput();
		
	}
	
	/**
	 * 去掉软键盘
	 */
	private void closeSoftInput() {
		// 关闭软键盘
			View s = getActivity().getWindow().peekDecorView();
			// peekDecorView returns null when the window has no decor yet, and the hide call is
			// then skipped.
			if (s != null) {
				InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(s.getWindowToken(), 0);
			}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		//统计进入第1页
		UmsAgent.onResume(getActivity(),this);
	}


	@Override
	public void onDestroy() {
		// The matching pause is reported from onDestroy, so the tracked span lasts until the
		// fragment is destroyed rather than until it leaves the screen.
		super.onDestroy();
		//统计离开第1页
		UmsAgent.onPause(getActivity());
		
	}
}
