/*
 * Lists the users who praised on one date, where the date comes from a PraiseDate passed in the
 * intent. onCreate sends the list request for that date before building the views. onSuccess
 * stores the returned users and hands them to the adapter. Tapping a row opens that user's member
 * space with its praise button hidden.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.app.R;
import com.app.YYApplication;
import com.app.net.ApiClient;
import com.app.model.PraiseDate;
import com.app.model.User;
import com.app.model.UserPraise;
import com.app.model.request.PraiseListRequest;
import com.app.model.response.PraiseListResponse;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.PraiseDetailsListAdapter;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.util.ToastUtil;
import com.app.widget.HotFixRecyclerView;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.date.DateUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 点赞详情列表
 */
public class PraiseDetailsListActivity extends YYBaseActivity implements
		ResponseListener {

	/**
	 * Latest users returned by the server. Row clicks index into this list, so it has to stay in
	 * step with what the adapter shows.
	 */
	private ArrayList<UserPraise> listUser;
	private String time;
	private String timeDisplay;
	private PraiseDetailsListAdapter praiseDetailsListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.praise_details_list_layou);
		Intent intent = getIntent();
		if (intent != null) {
			// The extra is keyed by this class's name. Anything other than a PraiseDate leaves
			// time null, and no request is sent.
			Serializable extra = intent.getSerializableExtra("PraiseDetailsListActivity");
			if (extra instanceof PraiseDate) {
				PraiseDate praiseDate = (PraiseDate) extra;
				time = praiseDate.getTime();
                if (!StringUtils.isEmpty(time)) {
                    PraiseListRequest praiseListRequest = new PraiseListRequest();
                    praiseListRequest.setTime(time);
                    // The reply arrives later through onSuccess or onFailure, by which time
                    // initView has created the adapter.
                    ApiClient.getInstance().getPraiseList(praiseListRequest, PraiseListResponse.class, this);
                }
			}
		}
		initView();
	}

	private void initView() {
        // The same time string used for the request is formatted for the title bar.
        timeDisplay = DateUtils.formatTime(time);
		ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
				.findFragmentById(R.id.action_bar_fragment);
		actionBarFragment.setLeftButton(R.drawable.btn_back_selector, new ActionBarFragment.LeftClickListener() {

			@Override
			public void onClick(View view) {
                UmsAgent.onEvent(getApplicationContext(), "btnBack");
				finish();
			}
		});
        actionBarFragment.setTitle(timeDisplay);
		HotFixRecyclerView rv_praise_details_list = (HotFixRecyclerView) findViewById(R.id.id_rv_praise_details_list);
		rv_praise_details_list.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));
		praiseDetailsListAdapter = new PraiseDetailsListAdapter(getApplicationContext());
		rv_praise_details_list.setAdapter(praiseDetailsListAdapter);
		praiseDetailsListAdapter.setOnItemListener(new ItemListener() {
			@Override
			public void onItemClick(View v, int position) {
                if (listUser != null) {
                    // The adapter position is used directly as an index into listUser.
                    UserPraise userPraise = listUser.get(position);
                    if (userPraise != null) {
                        User userBase = userPraise.getUserBase();
                        if (userBase != null) {
                            Intent intent_member_space = new Intent(YYApplication.getInstance(), MemberSpaceActivity.class);
                            intent_member_space.putExtra("userBase", userBase);
                            intent_member_space.putExtra("from", UmsAgent.getPageId());
                            // The intent is started from the application context, which Android
                            // only allows with FLAG_ACTIVITY_NEW_TASK.
                            intent_member_space.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent_member_space.putExtra("ShowSpacePraiseButton", false);
                            YYApplication.getInstance().startActivity(intent_member_space);
                        }
                    }
                }
			}
		});
	}


	@Override
    protected void onDestroy() {
        super.onDestroy();
    }

	@Override
	public void onResponeStart(String callbackTag) {
		// The dialog opened here is closed in both onSuccess and onFailure.
		showLoadingDialog("正在加载...");
	}

	@Override
	public void onLoading(String callbackTag, long count, long current) {

	}

	@Override
	public void onSuccess(String callbackTag, Object response) {
        dismissLoadingDialog();
		if ("/msg/getPraiseList".equals(callbackTag)) {
			if (response instanceof PraiseListResponse) {
				PraiseListResponse praiseListResponse = (PraiseListResponse) response;
				// Replaces the whole list with whatever the server returned, and the adapter
				// receives that same list.
				listUser = praiseListResponse.getListUser();
				if (praiseDetailsListAdapter != null) {
					praiseDetailsListAdapter.setData(listUser);
					praiseDetailsListAdapter.notifyDataSetChanged();
				}
			}
		}

	}

	@Override
	public void onFailure(String callbackTag, Throwable error, int errorNo,
			String strMsg) {
		dismissLoadingDialog();
        // Empty messages are not shown, so a failure without text just leaves the list empty.
        if (!StringUtils.isEmpty(strMsg)) {
            ToastUtil.showToast(strMsg);
        }

	}

}
