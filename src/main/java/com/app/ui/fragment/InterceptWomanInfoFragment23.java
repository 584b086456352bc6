/*
 * Shows the sub-options of the current user's care-about type as up to three buttons. On a tap it
 * reports the chosen sub-option's id to the host activity and asks the host to switch pages.
 * onCreateView reads the type from the application's User, and onClick later fetches the same
 * DataPool sub-type list again by that type, so each button's position maps to the list entry at
 * the same index. The third button stays hidden unless the type is 6 and its list has exactly
 * three entries.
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
import com.app.YYApplication;
import com.app.listener.ActivityCallback;
import com.app.data.DataPool;
import com.app.model.IdNamePair;
import com.app.model.User;
import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;

public class InterceptWomanInfoFragment23 extends Fragment implements OnClickListener{

	/**
	 * Codes are compared against getCareAbout().getType(); only code 6 permits a third sub-option
	 * button.
	 */
	private final int FIELD_ID_WAI_MAO = 1;			// 外貌
	private final int FIELD_ID_SHOU_RU = 2;			// 收入
	private final int FIELD_ID_SHEN_GAO = 3;		// 身高
	private final int FIELD_ID_GE_XING = 4;			// 个性
	private final int FIELD_ID_NENG_LI = 5;			// 能力
	private final int FIELD_ID_XING_QU = 6;			// 性趣
	/**
	 * Set in onCreateView before any button can be tapped, and used by both initViewText and
	 * onClick as the key into DataPool's sub-type lists.
	 */
	private int mLikeType;
	
	private Button subType1;	//子类型1
	private Button subType2;	//子类型2
	private Button subType3;	//子类型3
	
	private ActivityCallback callBack;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement ActivityCallback, or this cast throws
		// ClassCastException during attach.
		callBack = (ActivityCallback) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.interceptwomaninfo_step23_fragment, container, false);
		//初始化视图
		initView(view);
		//获取用户信息
		User mUser = YYApplication.getInstance().getUser();
		//得到用户喜好属性
		mLikeType = mUser.getCareAbout().getType();
		//设置文字
		initViewText();
		return view;
	}

	private void initView(View view) {
		subType1 = (Button) view.findViewById(R.id.interceptwomaninfo_step23_fragment_btn1);
		subType2 = (Button) view.findViewById(R.id.interceptwomaninfo_step23_fragment_btn2);
		subType3 = (Button) view.findViewById(R.id.interceptwomaninfo_step23_fragment_btn3);
		
		subType1.setOnClickListener(this);
		subType2.setOnClickListener(this);
		subType3.setOnClickListener(this);
	}
	
	/**
	 * 设置文字
	 */
	private void initViewText() {
		// Hidden before anything else so it stays hidden on every path except the type-6 branch
		// with a third entry, including the early return on a null list.
		subType3.setVisibility(View.GONE);
		//从单例模式获取数据
		DataPool.getInstance().initData();
		ArrayList<IdNamePair> list = null;
		list = DataPool.getInstance().getCareAboutSubTypes(mLikeType);
		// With no list, the buttons keep their layout text.
		if(list == null) {
			return;
		}
		switch(mLikeType) {
			case FIELD_ID_WAI_MAO: {
				// A list outside 1 to 2 entries is skipped entirely: size 1 labels only button 1,
				// size 2 labels buttons 1 and 2, and size 3 leaves both with their layout text.
				if(list.size() > 0 && list.size() <= 2) {
					subType1.setText(list.get(0).getName());
					if(list.size() > 1)
						subType2.setText(list.get(1).getName());
				}
				break;
			}
			case FIELD_ID_SHOU_RU: {
				if(list.size() > 0 && list.size() <= 2) {
					subType1.setText(list.get(0).getName());
					if(list.size() > 1)
						subType2.setText(list.get(1).getName());
				}
				break;
			}
			case FIELD_ID_SHEN_GAO: {
				if(list.size() > 0 && list.size() <= 2) {
					subType1.setText(list.get(0).getName());
					if(list.size() > 1)
						subType2.setText(list.get(1).getName());
				}
				break;
			}
			case FIELD_ID_GE_XING: {
				if(list.size() > 0 && list.size() <= 2) {
					subType1.setText(list.get(0).getName());
					if(list.size() > 1)
						subType2.setText(list.get(1).getName());
				}
				break;
			}
			case FIELD_ID_NENG_LI: {
				if(list.size() > 0 && list.size() <= 2) {
					subType1.setText(list.get(0).getName());
					if(list.size() > 1)
						subType2.setText(list.get(1).getName());
				}
				break;
			}
			case FIELD_ID_XING_QU: {
				// Only this type accepts three entries; with size 3 the third button is made
				// visible and labelled from entry 2.
				if(list.size() > 0 && list.size() <= 3) {
					subType1.setText(list.get(0).getName());
					if(list.size() > 1)
						subType2.setText(list.get(1).getName());
					if(list.size() > 2) {
						subType3.setVisibility(View.VISIBLE);
						subType3.setText(list.get(2).getName());
					}
				}
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		UmsAgent.onEvent(getActivity(), "listItemClick");
		//从单例模式获取数据
		DataPool.getInstance().initData();
		// The list is fetched again instead of being kept from initViewText, so its order must
		// match what the labels were built from, or a button sends another entry's id.
		ArrayList<IdNamePair> list = DataPool.getInstance().getCareAboutSubTypes(mLikeType);
		if(list == null)
			list = new ArrayList<IdNamePair>();
		if(R.id.interceptwomaninfo_step23_fragment_btn1 == v.getId()) {
			// The size guard keeps the index in range; with too few entries the tap only restyles
			// the button.
			if(list.size() > 0)
				goFragment3(Integer.valueOf(list.get(0).getId()));
			// Restyling runs after goFragment3 has already requested the replacement; earlier
			// highlighted buttons are never reset in this class.
			subType1.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			subType1.setTextColor(getResources().getColor(R.color.white));
		} else if(R.id.interceptwomaninfo_step23_fragment_btn2 == v.getId()) {
			if(list.size() > 1)
				goFragment3(Integer.valueOf(list.get(1).getId()));
			subType2.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			subType2.setTextColor(getResources().getColor(R.color.white));
		} else if(R.id.interceptwomaninfo_step23_fragment_btn3 == v.getId()) {
			if(list.size() > 2)
				goFragment3(Integer.valueOf(list.get(2).getId()));
			subType3.setBackgroundResource(R.drawable.login_action_area_login_btn_bg_selector);
			subType3.setTextColor(getResources().getColor(R.color.white));
		}
	}
	
	/**
	 * 回传所选子类型的id，并切换页面
	 */
	private void goFragment3(int stature) {
		// The selected id is handed to the host before the page change is requested.
		callBack.setOption(stature);
		callBack.replaceFragment(R.layout.ask_4_info_content_sayhello);
	}
}
