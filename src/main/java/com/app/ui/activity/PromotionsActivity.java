/*
 * Shows the list of promotions, preferring the copy cached in MessageStore and falling back to the
 * server. initView creates the adapter first, so both initData's cache callback and the network
 * reply have somewhere to put their data. A server reply with entries fills the list, saves it
 * back to the cache and hides the empty-state text. An empty reply, or a failure that carries a
 * message, shows that text instead.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import com.app.R;
import com.app.net.ApiClient;
import com.app.db.MessageStore;
import com.app.model.Promotion;
import com.app.model.response.PromotionsResponse;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.PromotionsRecyclerAdapter;
import com.app.widget.HotFixRecyclerView;
import com.app.widget.recyclerview.InterpolatedItemAnimator;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动
 */
public class PromotionsActivity extends YYBaseActivity implements
        ResponseListener {
    private TextView actionEmpty;
    private PromotionsRecyclerAdapter actionRecyclerAdapter;
    /**
     * Holds the cached promotions. Server results go to the adapter directly and are not added
     * here.
     */
    private ArrayList<Promotion> promotions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotions_activity_layout);
        // Order matters: the adapter must exist before initData's callback can fill it.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        // Reads cached promotions with arguments 1 and 100. Any non-empty result is shown without
        // contacting the server.
        MessageStore.getInstance().getPromotionPage(1, 100, new MessageStore.DataCallback<List<Promotion>>() {
            @Override
            public void callBack(List<Promotion> data) {
                if (data != null && data.size() != 0) {
                    promotions.addAll(data);
                    if (actionRecyclerAdapter != null) {
                        actionRecyclerAdapter.setData(promotions);
                        actionRecyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A null or empty cache triggers the network request, whose result comes back
                    // through onSuccess or onFailure.
                    requestPromotionsData();
                }
            }
        });
    }

    private void requestPromotionsData() {
        ApiClient.getInstance().getPromotions(PromotionsResponse.class, this);
    }


    private void initView() {
        setHotFixRecycler((HotFixRecyclerView) findViewById(R.id.id_hr_action_list));
        actionEmpty = (TextView) findViewById(R.id.id_tv_action_empty);
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(R.id.action_bar_fragment);
        actionBarFragment.setLeftButton(R.drawable.btn_back_selector,
                new ActionBarFragment.LeftClickListener() {

                    @Override
                    public void onClick(View view) {
                        UmsAgent.onEvent(mContext,
                                "btnBack");
                        finish();
                    }
                });
        actionBarFragment.setTitle("活动");

    }

    private void setHotFixRecycler(HotFixRecyclerView hotFixRecyclerView) {
        hotFixRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        actionRecyclerAdapter = new PromotionsRecyclerAdapter(this);
        // OvershootInterpolator makes item animations pass their end point before settling back.
        hotFixRecyclerView.setItemAnimator(new InterpolatedItemAnimator(new OvershootInterpolator()));
        hotFixRecyclerView.setAdapter(actionRecyclerAdapter);

    }

    @Override
    public void onResponeStart(String callbackTag) {
        // The dialog opened here is closed in both onSuccess and onFailure.
        showLoadingDialog("正在加载");
    }

    @Override
    public void onLoading(String callbackTag, long count, long current) {

    }

    @Override
    public void onSuccess(String callbackTag, Object response) {
        dismissLoadingDialog();
        if ("/msg/getPromotions".equals(callbackTag)) {
            if (response instanceof PromotionsResponse) {
                PromotionsResponse promotionsResponse = (PromotionsResponse) response;
                ArrayList<Promotion> listPromotion = promotionsResponse.getListPromotion();
                // Only a non-empty list is shown and cached. An empty reply leaves the cache as it
                // was and shows the empty-state text.
                if (listPromotion != null && listPromotion.size() != 0) {
                    actionRecyclerAdapter.setData(listPromotion);
                    actionRecyclerAdapter.notifyDataSetChanged();
                    saveLocalityPomotionsdData(listPromotion);
                    actionEmpty.setVisibility(View.GONE);
                } else {
                    actionEmpty.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Writes the server list to MessageStore so a later visit can load it through initData.
     * Nothing is done when the save completes.
     */
    private void saveLocalityPomotionsdData(ArrayList<Promotion> promotions) {
        MessageStore.getInstance().savePromotions(promotions, new MessageStore.SaveCallback() {
            @Override
            public void onSaveOk() {

            }
        });
    }

    @Override
    public void onFailure(String callbackTag, Throwable error, int errorNo,
                          String strMsg) {
        dismissLoadingDialog();
        if ("/msg/getPromotions".equals(callbackTag)) {
            // The empty-state text and the toast appear only when the failure carries a message;
            // otherwise the screen stays as it was.
            if (!StringUtils.isEmpty(strMsg)) {
                actionEmpty.setVisibility(View.VISIBLE);
                Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
