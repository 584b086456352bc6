/*
 * Lists the user's unanswered personality questions, with a count of completed ones and a view
 * count, fetched once on open with request type 3. Tapping a row's answer button remembers that
 * row and its position, then opens a dialog to choose how to answer. An upload result arrives as a
 * string on the event bus. It raises the completed count and collapses the remembered row, and the
 * question is removed from the list when the animation ends. Since only one row and position are
 * remembered, each completion applies to the most recently tapped row.
 */
package com.yy.video;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.model.CheckInMsg;
import com.app.model.request.GetNewInfoQRequest;
import com.app.model.response.GetNewInfoQResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.dialog.SetPositionDialog;
import com.wbtech.ums.UmsAgent;
import com.renmevo.yyhl.R;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;

import java.util.List;

/**
 * 我的个性资料填写页面
 */
public class MyPersonalityInfoActivity extends YYBaseActivity implements View.OnClickListener,
        ResponseListener, AnswerListAdapter.OnAnswerClickListener {

    private ListView questionListView;
    private AnswerListAdapter adapter;

    private LinearLayout completeQuestionsLayout;
    private TextView completeNumText;
    private TextView showNumText;

    /**
     * Derived on load as totalCount minus the number of unanswered questions returned, then raised
     * by one per upload event.
     */
    private long completedCount;
    private long totalCount;
    /**
     * View count from the server, shown as 查看人数.
     */
    private long showNum;

    /**
     * Unanswered questions from the response; passed to the adapter and the answer dialog, and
     * entries are removed from it after the collapse animation.
     */
    private List<CheckInMsg> questions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_personality_info);

        EventBusHelper.getInstance().register(this);

        UmsAgent.onViewEvent(mContext, "enterMyPersonalityInfoActivity");
        requestMyInfo();// 请求个性资料接口
        setupActionBar();// 初始化标题栏
        bindViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    private void requestMyInfo() {
        ApiClient.getInstance().getNewInfoQ(new GetNewInfoQRequest(3), GetNewInfoQResponse.class,
                this);
    }

    private void setupActionBar() {
        ActionBarFragment actionBar = (ActionBarFragment) getSupportFragmentManager().findFragmentById(
                R.id.info_bar_fragment);
        actionBar.setLeftButton(R.drawable.btn_back_selector, new ActionBarFragment.LeftClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.setTitleBackgroundColor(Color.parseColor("#71c3c8"));
        actionBar.setTitle("个性资料");
    }

    private void bindViews() {
        completeQuestionsLayout = (LinearLayout) findViewById(R.id.ll_completeQuestions);
        // Hidden until the response shows at least one completed question.
        completeQuestionsLayout.setVisibility(View.INVISIBLE);
        questionListView = (ListView) findViewById(R.id.question_listView);

        completeNumText = (TextView) findViewById(R.id.tv_completeNum);
        showNumText = (TextView) findViewById(R.id.tv_showNum);

        adapter = new AnswerListAdapter(this, this);
        questionListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 点击已完成问题
            case R.id.ll_completeQuestions:
                startActivity(new Intent(mContext, CompletedPersonalityInfoActivity.class));
                break;
        }
    }

    private static final String getNewInfoQ = "/setting/getNewInfoQ";

    /**
     * A loading dialog starts for every request and is closed on a successful question list or a failure.
     */
    @Override
    public void onResponeStart(String url) {
        showLoadingDialog("正在加载..");
    }

    @Override
    public void onLoading(String url, long total, long current) {

    }

    @Override
    public void onSuccess(String url, Object object) {
        if (getNewInfoQ.equals(url) && object instanceof GetNewInfoQResponse) {
            // 获取个人问题
            dismissLoadingDialog();
            GetNewInfoQResponse response = (GetNewInfoQResponse) object;
            questions = response.getListMsg();
            adapter.setItems(questions);
            showNum = response.getShowNum();
            totalCount = response.getTotalNum();
            // For example, totalCount 10 with 7 questions returned gives 3 completed and 已完成：3/10.
            // With 0 completed, the row is taken out of the layout (GONE) rather than just hidden.
            completedCount = totalCount - questions.size();
            if (completedCount == 0L) {
                completeQuestionsLayout.setVisibility(View.GONE);
            } else {
                completeQuestionsLayout.setVisibility(View.VISIBLE);
                completeNumText.setText("已完成：" + completedCount + "/" + totalCount);
            }
            showNumText.setText("查看人数：" + showNum);
        }

    }

    @Override
    public void onFailure(String url, Throwable error, int statusCode, String content) {
        dismissLoadingDialog();
        ToastUtil.showToast(content);
    }

    /**
     * Only the strings image and videoAndVoice count as finished uploads. Image also shows a
     * toast, and any other string is ignored.
     */
    public void onEventMainThread(String event) {
        if ("image".equals(event))
            ToastUtil.showToast("上传成功");
        else if ("videoAndVoice".equals(event)) {

        } else
            return;

        onUploadDone();
    }

    private void onUploadDone() {
        completedCount++;
        completeQuestionsLayout.setVisibility(View.VISIBLE);
        completeNumText.setText("已完成：" + completedCount + "/" + totalCount);
        // Acts on the row and position saved by the last onAnswerClick.
        removeWithAnimation(currentListItem, position);
    }

    /**
     * Set in onAnswerClick and read when an upload event arrives.
     */
    private View currentListItem;
    private int position;

    @Override
    public void onAnswerClick(View v, final int position) {
        UmsAgent.onEvent(mContext, "clickImmediateAnswerButton");
        this.currentListItem = v;
        this.position = position;
        // The dialog gets the full question list and the tapped position, so it offers answer
        // methods for that question.
        SetPositionDialog dialog = SetPositionDialog.newInstanceAtPosition(questions, position,
                false, false, "选择回答方式", Gravity.CENTER);
        dialog.show(getSupportFragmentManager(), null);
    }

    private void removeWithAnimation(final View v, final int position) {
        Animation.AnimationListener l = new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // The bounds check skips removal if the list has already shrunk below this
                // position.
                if (position < questions.size()) {
                    questions.remove(position);
                    // Marks the collapsed row's view holder as recycled, then redraws the list
                    // from the shortened questions.
                    AnswerListAdapter.AnswerViewHolder holder = (AnswerListAdapter.AnswerViewHolder) v.getTag();
                    holder.recycled = true;
                    adapter.notifyDataSetChanged();
                }
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };
        collapseView(v, l);
    }

    private void collapseView(final View v, Animation.AnimationListener l) {
        // The starting height is read once, before the animation runs.
        final int initialHeight = v.getMeasuredHeight();
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // Height shrinks linearly: a 200 px row is 150 px at interpolatedTime 0.25 and
                    // 100 px at 0.5. At exactly 1 the row is set to GONE instead of a height of 0.
                    v.getLayoutParams().height = initialHeight
                            - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        if (l != null) {
            anim.setAnimationListener(l);
        }
        // The collapse lasts 1.5 seconds, and the listener's removal runs only after it ends.
        anim.setDuration(1500);
        v.startAnimation(anim);
    }
}
