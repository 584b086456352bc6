/*
 * Lists the question-and-answer records the user has answered, page by page, under a header that
 * shows the answered count and a button to answer more. requestData advances pageNum and asks the
 * API for that page. onSuccess takes the page number from the response, switches between the list
 * and an empty layout, fills the adapter, and either offers load-more or attaches a no-more
 * footer. onRefresh and a successful MatchingQaEvent both restart from page one, and a failed list
 * request steps pageNum back. The event bus registration made in onCreate is removed in onDestroy.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.ChangeInfoEvent;
import com.app.event.MatchingQaEvent;
import com.app.model.Image;
import com.app.model.QaRecord;
import com.app.model.Topic;
import com.app.model.User;
import com.app.model.request.GetMyQAListRequest;
import com.app.model.response.GetMyQAListResponse;
import com.app.model.response.UploadImgResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.MyMatchQaAdapter;
import com.app.ui.fragment.QaAskLifeHabitFragment;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.dialog.CommonDiaLog;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;
import com.yy.widget.pullrefresh.TowHeadRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的匹配问答界面
 */
public class MyMatchingQaActivity extends YYBaseActivity implements View.OnClickListener,
        ResponseListener, TowHeadRefreshListView.RefreshListener {

    private MyMatchQaAdapter adapter;
    private View emptyfooterView;
    private TowHeadRefreshListView mListView;
    /**
     * 我的匹配问答
     */
    private ActionBarFragment actionBarFragment;

    /**
     * 当前列表页码
     */
    private int pageNum;

    /**
     * 当前列表页码个数
     */
    private int pageSize = 20;

    /**
     * Total record count from the last successful list response, compared with the adapter size to
     * decide whether more pages exist.
     */
    private int totalCount;

    /**
     * True while the no-more footer is attached, so it is added at most once until onRefresh
     * removes it.
     */
    private boolean isAddPaddingBottomVie = false;

    private TextView qaCountView;

    private LinearLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.my_space_new_matching_qa_layout);
        // Needed for onEventMainThread to receive MatchingQaEvent; onDestroy unregisters.
        EventBusHelper.getInstance().register(this);
        initData();

    }

    private void initData() {
        initActionBarView();
        mListView = (TowHeadRefreshListView) findViewById(AppResourceIds.Id.qa_listview);
        mListView.setXListViewListener(this);
        adapter = new MyMatchQaAdapter(getApplicationContext());
        // Pull refresh and load-more start disabled; onSuccess turns load-more on only when more
        // records remain.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
        View headerView = View.inflate(getApplicationContext(),
                AppResourceIds.Layout.my_space_new_matching_qa_header, null);
        qaCountView = (TextView) headerView.findViewById(AppResourceIds.Id.matching_qa_count);
        TextView qaGoView = (TextView) headerView.findViewById(AppResourceIds.Id.matching_qa_go);
        qaGoView.setOnClickListener(this);
        mListView.addHeaderView(headerView);
        mListView.setAdapter(adapter);

        emptyLayout = (LinearLayout) findViewById(AppResourceIds.Id.matching_qa_no_answered);
        TextView qaGoNoneView = (TextView) findViewById(AppResourceIds.Id.matching_qa_none_btn);
        qaGoNoneView.setOnClickListener(this);

        requestData();

    }

    private void requestData() {
        // Incrementing first means pageNum names the page being requested, and onFailure undoes it
        // so a retry asks for the same page. Starting from 0, the first call requests page 1 with
        // 20 records per page.
        pageNum++;
        GetMyQAListRequest matchRequest = new GetMyQAListRequest(pageNum, pageSize);
        ApiClient.getInstance().getMyQAList(matchRequest, GetMyQAListResponse.class, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * initView
     */
    private void initActionBarView() {
        actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(
                AppResourceIds.Id.my_space_matching_qa_fragment);
        actionBarFragment.setTitle(getResources().getString(AppResourceIds.StringResourceIds.str_myreceive_qa_title));
        actionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector,
                new ActionBarFragment.LeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        UmsAgent.onEvent(mContext, "btnBack");
                        finish();
                    }
                });
    }

    @Override
    public void onResponeStart(String apiName) {

        if ("/ugcQa/getMyQAList".equals(apiName)) {
            // Only the first page shows the loading dialog, so load-more fetches stay silent.
            if (pageNum == 1)
                showLoadingDialog("正在获取匹配问答...");
        } else if ("/photo/uploadImg".equals(apiName)) {
            showLoadingDialog("正在上传头像...");
        }

    }

    @Override
    public void onLoading(String apiName, long count, long current) {
        
    }

    @Override
    public void onSuccess(String apiName, Object data) {
        // The dialog is dismissed for every response, including ones handled by neither branch
        // below.
        dismissLoadingDialog();
        if (data instanceof GetMyQAListResponse) {
            // 获取到数据的处理
            GetMyQAListResponse response = (GetMyQAListResponse) data;

            // 设置问答人数
            if (qaCountView != null)
                qaCountView.setText(String.format(getResources().getString(
                        AppResourceIds.StringResourceIds.str_matching_qa_answered_count), response.getTotalCount()));

            // The server's page number replaces the local counter, so the next load-more continues
            // from the page the server reports.
            pageNum = response.getPageNum(); // 页数
            totalCount = response.getTotalCount(); // 总条数

            // The empty layout appears only for an empty first page; a later page with no records
            // keeps the list visible.
            if (pageNum == 1 && totalCount == 0) {
                mListView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                mListView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }

            ArrayList<QaRecord> datas = response.getQaRecordList();
            // A null or empty record list leaves the adapter as it is, even on page 1.
            if (datas != null && datas.size() > 0) {
                if (pageNum == 1) {
                    adapter.clear();
                }

                adapter.setData(datas);
                adapter.notifyDataSetChanged();
            }

            // With totalCount 45 and 20 items in the adapter, load-more stays on; once the adapter
            // count reaches 45, load-more is turned off and the footer is attached.
            if (totalCount > adapter.getCount()) {
                mListView.setPullLoadEnable(true);
                mListView.setPullLoadFooterView(true);
            } else {
                mListView.setPullLoadEnable(false);
                mListView.setPullLoadFooterView(false);

                if (!isAddPaddingBottomVie) {
                    if (emptyfooterView == null) {
                        emptyfooterView = LayoutInflater.from(YYApplication.getInstance()).inflate(
                                AppResourceIds.Layout.new_thing_not_more_footer_layout, null);
                    }
                    mListView.addFooterView(emptyfooterView);
                    isAddPaddingBottomVie = true;
                }
            }
        } else if (data instanceof UploadImgResponse) {

            UploadImgResponse response = (UploadImgResponse) data;
            // Stores the uploaded image as the user's avatar and appends it to the user's image
            // list, creating the list if absent. It then saves the thumbnail URL in preferences
            // and posts a ChangeInfoEvent with true.
            if (response != null && response.getImage() != null) {
                // 处理上传图片成功
                Image image = response.getImage();
                if (image != null) {
                    User memberInfo = YYApplication.getInstance().getUser();
                    if (memberInfo != null) {
                        memberInfo.setImage(image);
                        AppPreferences.getInstance().setImageUrl(image.getThumbnailUrl());

                    	/*添加List中图片数据*/
                        List<Image> imageList = memberInfo.getListImage();
                        if (imageList == null)
                            imageList = new ArrayList<Image>();

                        imageList.add(image);
                        memberInfo.setListImage(imageList);
                    }

                    AppPreferences.getInstance().setImageUrl(image.getThumbnailUrl());
                    ToastUtil.showToast("上传成功");
                    EventBusHelper.getInstance().post(new ChangeInfoEvent(true));
                }
            }
        }
    }

    @Override
    public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
        dismissLoadingDialog();
        if ("/ugcQa/getMyQAList".equals(apiName)) {
            // Steps back the increment made in requestData, so the next request repeats the page
            // that failed.
            pageNum--;
        }
        ToastUtil.showToast(strMsg);

    }

    @Override
    protected boolean canShowHeadMenu() {
        // Hides the head menu for a gender tag of 1 and shows it for any other value.
        if(AppPreferences.getInstance().getTagGender() == 1)
            return false;
        else
            return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResourceIds.Id.matching_qa_go || v.getId() == AppResourceIds.Id.matching_qa_none_btn) {
            // With version open equal to 1, a gender-0 user who is not a VIP (isVip()) gets the
            // membership prompt instead of the question screen.
            if (com.app.YYApplication.getInstance().isVersionOpen() == 1 && !ToastUtil.isVip() && AppPreferences.getInstance().getTagGender() == 0) {
                CommonDiaLog.newInstance(5, new String[]{"提示", "开通会员才能找到匹配的TA", "", "确定", "取消"}, new CommonDiaLog.OnDialogClickListener() {
                    @Override
                    public void onClickOk() {
                        Intent intent = new Intent(mContext, MemberCenterActivity.class);

                        startActivity(intent);
                    }

                    @Override
                    public void onClickCancal() {

                    }
                }).show(getSupportFragmentManager(), "dialog");
            } else {
                // Opens the ask screen with an empty Topic and the life-habit fragment class
                // passed as extras.
                Intent intent = new Intent(mContext, QAAskActivity.class);
                intent.putExtra("topic", new Topic());
                intent.putExtra("clas", QaAskLifeHabitFragment.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Drops the no-more footer and resets its flag, so a new last page can add it again.
        // Setting pageNum to 0 makes requestData fetch page 1.
        if (emptyfooterView != null && mListView != null) {
            mListView.removeFooterView(emptyfooterView);
            isAddPaddingBottomVie = false;
        }
        pageNum = 0;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Fetches the page after the one in pageNum, which holds the last page number the server
        // reported.
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    public void onEventMainThread(MatchingQaEvent event) {
        if (event.isMatchingQaIsSuccess()) {
            //重新刷新数据
            pageNum = 0;
            requestData();
        }
    }
}
