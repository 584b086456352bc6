/*
 * Shows two tab pages about one user in a ViewPager with a TabPageIndicator: a
 * TaJoinNewthingFragment built from the UserBase extra and a HerParticipateFragment built from the
 * userId extra. onCreate reads the extras, then runs initTitle, initData and initView in that
 * order. initData sets the title on the action bar fragment that initTitle found, and initView
 * binds the adapter that initData created. The gender in UserBase chooses the title and tab label
 * strings, and the index extra picks the starting tab.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.app.AppResourceIds;
import com.app.model.UserBase;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.PersonalLetterTabFragmentAdapter;
import com.app.ui.fragment.HerParticipateFragment;
import com.app.ui.fragment.TaJoinNewthingFragment;
import com.app.widget.indicator.TabPageIndicator;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.ui.fragment.MyFragment;

import java.util.ArrayList;

public class HisNewthingActivity extends YYBaseActivity {
	private ActionBarFragment actionBarFragment;
	private LinearLayout mCommentBar;
	private TabPageIndicator mIndicator;
	private ViewPager mPage;
	private PersonalLetterTabFragmentAdapter mAdapter;
	private UserBase mUserBase;
	private ArrayList<MyFragment> fragmentsList;
	private String[] tabContent = null;
	private String userId;
	/**
	 * Starting tab, 0 by default; 1 opens the second page.
	 */
	private int index =0;
	/**
	 * Returns null until initView has run.
	 */
	public LinearLayout getmCommentBar() {
		return mCommentBar;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUserBase = (UserBase) getIntent().getSerializableExtra("mUserBase");
		userId = getIntent().getStringExtra("userId");
		index = getIntent().getIntExtra("index", 0);
		setContentView(AppResourceIds.Layout.activity_my_tweet);
		initTitle();
		initData();
		initView();
	}

	private void initData() {
		// With no mUserBase, tabContent stays null and the title is not set, but both fragments
		// are still created.
		if(tabContent == null && mUserBase != null){
			// Gender 1 picks str_his_newthing_1 and the *_2 labels; any other value picks
			// str_his_newthing and the *_1 labels.
			if(mUserBase.getGender() == 1){
				actionBarFragment.setTitle(AppResourceIds.StringResourceIds.str_his_newthing_1);
				tabContent = new String[] {
						getResources().getString(AppResourceIds.StringResourceIds.str_member_space_publish_count_2),
						getResources().getString(AppResourceIds.StringResourceIds.str_member_space_join_count_2)
				};
			}else{
				actionBarFragment.setTitle(AppResourceIds.StringResourceIds.str_his_newthing);
				tabContent = new String[] {
						getResources().getString(AppResourceIds.StringResourceIds.str_member_space_publish_count_1),
						getResources().getString(AppResourceIds.StringResourceIds.str_member_space_join_count_1)
				};
			}
		}
		if (fragmentsList == null) {
			fragmentsList = new ArrayList<MyFragment>();
		}

		// Fragment order must match tabContent: the first label goes with this fragment and the
		// second with the next.
		fragmentsList.add(TaJoinNewthingFragment.getInstance(mUserBase));

		fragmentsList.add(HerParticipateFragment.newInstance(userId));
		
		mAdapter = new PersonalLetterTabFragmentAdapter(getSupportFragmentManager());
	}
	
	private void initTitle() {
		actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(AppResourceIds.Id.action_bar_fragment);
		actionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {
			@Override
			public void onClick(View v) {
				UmsAgent.onEvent(mContext, "btnBack");
				finish();
			}
		});
	}
	
	private void initView(){
		mCommentBar = (LinearLayout) findViewById(AppResourceIds.Id.comment_bar);
		mIndicator = (TabPageIndicator) findViewById(AppResourceIds.Id.indicator);
		mPage = (ViewPager) findViewById(AppResourceIds.Id.pager);
		
		setData();
	}
	
	private void setData(){
		mAdapter.setData(tabContent, fragmentsList);
		// An offscreen limit equal to the fragment count, 2 here, keeps both pages alive when the
		// user switches tabs.
		mPage.setOffscreenPageLimit(fragmentsList.size());
		mPage.setAdapter(mAdapter);
		mIndicator.setViewPager(mPage);
		// Called after setViewPager, so the indicator shows the chosen starting tab.
		mPage.setCurrentItem(index);
	}
}
