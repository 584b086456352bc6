/*
 * Hosts the question-and-answer flow for another user passed in the intent as "user". On creation
 * it requests that user's unmatched questions, showing a loading dialog while the request runs; on
 * success it keeps the list and adds the answer fragment to the container. Fragments read the user
 * and question list back through getUser and getList, and can swap in the answer screen or the
 * match result screen, which replace the container content with a slide animation.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.app.AppResourceIds;
import com.app.model.QaQuestion;
import com.app.model.User;
import com.app.model.request.GetUnMatchQaListRequest;
import com.app.model.response.GetUnMatchQaListResponse;
import com.app.model.response.SendQaAnswerResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.AnswerTaQuestionFragment;
import com.app.ui.fragment.SeeAnswerFragment;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;

import java.util.ArrayList;

/**
 * @describe : 提问提示页
 */
public class AnswerTaQuestionActivity extends YYBaseActivity implements ResponseListener {

    /**
     * Read from the "user" intent extra; its id keys the question request, so onCreate needs the
     * extra present.
     */
    private User user;
    private FragmentTransaction fragmentTransaction;
    private ArrayList<QaQuestion> listQuestion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(AppResourceIds.Layout.activity_qa_ask);

        user = (User) getIntent().getSerializableExtra("user");

        fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // Fragment标题
        final ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(AppResourceIds.Id.qa_action_bar_fragment);
        actionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector,
                new ActionBarFragment.LeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The back button goes through onBackPressed, so it behaves like the
                        // hardware back key.
                        AnswerTaQuestionActivity.this.onBackPressed();
                    }
                });
        actionBarFragment.setTitle(AppResourceIds.StringResourceIds.str_qa_ask);

        GetUnMatchQaListRequest request = new GetUnMatchQaListRequest(user.getId());
        ApiClient.getInstance().getUnMatchQaList(request, GetUnMatchQaListResponse.class, this);
    }

    /**
     * 第二次回答后，显示的匹配对象的页面
     */
    public void initMatcherFragment(SendQaAnswerResponse response) {

        SeeAnswerFragment instatnce = SeeAnswerFragment.getInstatnce(response);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(AppResourceIds.Anims.intercepterwomaninfo_fragment_in_right,
                AppResourceIds.Anims.intercepterwomaninfo_fragment_out_lift);
        // Replaces whatever fragment the container holds, so the answer screen is swapped out
        // rather than stacked.
        fragmentTransaction.replace(AppResourceIds.Id.container, instatnce).commit();

    }

    /**
     * 第一次回答页面
     */
    public void initAnswerFragment() {

        AnswerTaQuestionFragment answerfragment = new AnswerTaQuestionFragment();
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(AppResourceIds.Anims.intercepterwomaninfo_fragment_in_right,
                AppResourceIds.Anims.intercepterwomaninfo_fragment_out_lift);
        fragmentTransaction.replace(AppResourceIds.Id.container, answerfragment).commit();

    }

    @Override
    public void onResponeStart(String uri) {
        if ("/ugcQa/getUnMatchQaList".equals(uri)) {
            // Only this request shows the loading dialog; onSuccess and onFailure dismiss it for
            // any uri.
            showLoadingDialog("正在加载...");
        }
    }

    @Override
    public void onLoading(String uri, long count, long current) {

    }

    @Override
    public void onSuccess(String uri, Object obj) {
        if ("/ugcQa/getUnMatchQaList".equals(uri) && obj != null && obj instanceof GetUnMatchQaListResponse) {
            GetUnMatchQaListResponse response = (GetUnMatchQaListResponse) obj;
            listQuestion = response.getListQuestion();
            // A null list adds no fragment, leaving the container empty; an empty list still adds
            // one.
            if (listQuestion != null) {
                AnswerTaQuestionFragment fragment = new AnswerTaQuestionFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Allows committing after state is saved, since the response can arrive when the
                // activity is in the background.
                transaction.add(AppResourceIds.Id.container, fragment).commitAllowingStateLoss();
            }

        }
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(String uri, Throwable error, int status, String msg) {
        // A failure only dismisses the loading dialog, so the container stays empty.
        dismissLoadingDialog();

    }

    public User getUser() {
        return user;
    }

    public ArrayList<QaQuestion> getList() {
        // Null until the question request succeeds.
        return listQuestion;
    }
}
