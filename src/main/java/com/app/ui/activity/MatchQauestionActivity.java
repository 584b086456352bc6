package com.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.model.User;
import com.app.model.request.GetMatchQaListRequest;
import com.app.model.response.GetMatchQaListResponse;
import com.app.model.response.TaMatchQa;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.TaMatchQaAdapter;
import com.app.util.ToastUtil;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;

import java.util.ArrayList;

/**
 * Match page after answering someone's questions: the questions both have answered, with her
 * answer and one's own side by side ("user" extra: the other user).
 */
public class MatchQauestionActivity extends YYBaseActivity implements ResponseListener {

    private static final int PAGE_SIZE = 20;

    private User user;
    private TaMatchQaAdapter adapter;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.match_qa_layout);
        user = (User) getIntent().getSerializableExtra("user");
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(AppResourceIds.Id.action_bar_fragment);
        actionBarFragment.setTitle("匹配度");
        actionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleView = (TextView) findViewById(AppResourceIds.Id.ta_matche_qa_title);
        ListView listView = (ListView) findViewById(AppResourceIds.Id.list_view);
        adapter = new TaMatchQaAdapter(mContext, new ArrayList<TaMatchQa>(), user);
        listView.setAdapter(adapter);
        if (user != null) {
            titleView.setText("你和" + user.getNickName() + "的问答匹配");
            ApiClient.getInstance().getMatchQaList(new GetMatchQaListRequest(user.getId(), 1, PAGE_SIZE),
                    GetMatchQaListResponse.class, this);
        }
    }

    @Override
    public void onResponeStart(String url) {
        showLoadingDialog("正在加载...");
    }

    @Override
    public void onLoading(String url, long count, long current) {
    }

    @Override
    public void onSuccess(String url, Object result) {
        dismissLoadingDialog();
        if (result instanceof GetMatchQaListResponse) {
            ArrayList<TaMatchQa> list = ((GetMatchQaListResponse) result).getListMatchQa();
            adapter.setData(list != null ? list : new ArrayList<TaMatchQa>());
            adapter.notifyDataSetChanged();
            if (list == null || list.isEmpty()) {
                titleView.setText("你们还没有共同回答过的问题");
            }
        }
    }

    @Override
    public void onFailure(String url, Throwable error, int errorType, String msg) {
        dismissLoadingDialog();
        ToastUtil.showToast(TextUtils.isEmpty(msg) ? "加载失败" : msg);
    }
}
