/*
 * Shows a circular head image decoded from a file path in the host activity's intent, lets the
 * user pick an answer and a second question from server-supplied lists, and submits them.
 * onCreateView starts the question-list request, and the click handlers use that list only after
 * onSuccess has stored it. On OK, if both selections are blank or the please-select placeholder,
 * only setDisturbState is sent. Otherwise setHelperQuestion is sent, and its success updates the
 * cached QA config and then sends setDisturbState. Every request reports back to this fragment,
 * which tells the responses apart by URL path.
 */
package com.app.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.RefreshMsgBoxEvent;
import com.app.model.DisturbCfg;
import com.app.model.QACfg;
import com.app.model.request.SetDisturbStateRequest;
import com.app.model.request.SetHelperQuestionRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetHelperQuestionResponse;
import com.app.model.response.SetDisturbStateResponse;
import com.app.model.response.SetHelperQuestionResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.FemaleRegHelpActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.dialog.CommonDiaLog;
import com.wbtech.ums.UmsAgent;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;

public class FemaleRegHelperFragment extends Fragment implements ResponseListener {
    /**
     * Host activity, cast in onCreate and used to show and dismiss the loading dialog; a host that
     * is not a YYBaseActivity throws ClassCastException there.
     */
    private YYBaseActivity activity;
    private View rootView;
    /**
     * Choice arrays for the two dialogs, rebuilt from the response lists only when still null or
     * when the list has more items than the cached array.
     */
    private String[] questionArr;
    private String[] question2Arr;
    private TextView questionTextView;
    private TextView question2TextView;
    /**
     * Stays null until the getHelperQuestion response arrives, and both question click handlers
     * show a toast and return while it is null.
     */
    private GetHelperQuestionResponse helperQuestionResponse;
    /**
     * Circular head bitmap kept so onDestroy can recycle it.
     */
    private Bitmap mBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = (YYBaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResourceIds.Layout.female_reg_help_layout,container,false);
        // Sent before the views are wired; the response may arrive after init returns, which is
        // why the click handlers check helperQuestionResponse for null.
        ApiClient.getInstance().getHelperQuestion(GetHelperQuestionResponse.class, this);
        init();
        return rootView;
    }

    private void init() {
        ImageView cameraheadiv = (ImageView) rootView.findViewById(AppResourceIds.Id.head);
        // The "location_url" extra is a file path; the bitmap is decoded at a size sampled to the
        // ImageView's layout-param width and height.
        String filePath = getActivity().getIntent().getStringExtra("location_url");
        mBitmap = BitmapUtils.decodeSampledPath(filePath,
                cameraheadiv.getLayoutParams().width, cameraheadiv.getLayoutParams().height);
        // A failed decode gives null, and the view then keeps whatever the layout sets.
        if(mBitmap != null){
            mBitmap = BitmapUtils.toCircleBitmap(mBitmap);
            cameraheadiv.setImageBitmap(mBitmap);
        }
        // focColor marks a view still showing the select placeholder, and defColor marks a real
        // choice.
        final int focColor = getResources().getColor(AppResourceIds.ColorIds.color_f25e3d);
        final int defColor = getResources().getColor(AppResourceIds.ColorIds.color_646464);
        questionTextView = (TextView) rootView.findViewById(AppResourceIds.Id.QA_type_select_tv);
        question2TextView = (TextView) rootView.findViewById(AppResourceIds.Id.QA_content_select_tv);
        // Prefills both views from the cached config, assuming getConfigInfo() is non-null. Only
        // non-empty values replace the layout text and switch it to the default color.
        QACfg qaCfg = YYApplication.getInstance().getConfigInfo().getQaCfg();
        if(qaCfg != null){
            String qaAnswer = qaCfg.getAnswer();
            if(!StringUtils.isEmpty(qaAnswer)){
                questionTextView.setText(qaAnswer);
                questionTextView.setTextColor(defColor);
            }
            String question2Cfg = qaCfg.getQuestion2();
            if(!StringUtils.isEmpty(question2Cfg)){
                question2TextView.setText(question2Cfg);
                question2TextView.setTextColor(defColor);
            }
        }
        questionTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change, including setText from the dialog: text equal to the
                // placeholder string gets focColor, and any other text gets defColor.
                String selectQuestion = YYApplication.getInstance().getResources()
                        .getString(AppResourceIds.StringResourceIds.rednquestions_q5_answer_select);
                if(selectQuestion.equals(s.toString())){
                    questionTextView.setTextColor(focColor);
                }else{
                    questionTextView.setTextColor(defColor);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        questionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three guards (no response, null list, empty list) each show the same toast and
                // open no dialog.
                if(helperQuestionResponse == null){
                    ToastUtil.showToast("没有找到问题数据");
                    return;
                }
                ArrayList<String> listQ1 = helperQuestionResponse.getListQ1();
                if(listQ1 == null){
                    ToastUtil.showToast("没有找到问题数据");
                    return;
                }
                int size = listQ1.size();
                if(size == 0){
                    ToastUtil.showToast("没有找到问题数据");
                    return;
                }
                // For example, a first click with 4 items builds a 4-element array, and later
                // clicks reuse it unless the list grows past 4.
                if(questionArr == null || size > questionArr.length){
                    questionArr = listQ1.toArray(new String[size]);
                }
                CommonDiaLog.newInstance(13, questionArr, new CommonDiaLog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(int id, String tag) {
                        // Only a different choice is applied, so picking the current text does not
                        // trigger the watcher again.
                        if (!tag.equals(questionTextView.getText().toString())) {
                            questionTextView.setText(tag);
                        }
                    }
                }).show(getChildFragmentManager(),"dialog");
            }
        });
        // Same color rule as the first watcher, applied to the second view.
        question2TextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String selectQuestion = YYApplication.getInstance().getResources()
                        .getString(AppResourceIds.StringResourceIds.rednquestions_q5_answer_select);
                if(selectQuestion.equals(s.toString())){
                    question2TextView.setTextColor(focColor);
                }else{
                    question2TextView.setTextColor(defColor);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        question2TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(helperQuestionResponse == null){
                    ToastUtil.showToast("没有找到问题数据");
                    return;
                }
                // Same guards and array caching as the first handler, using listQ2 and
                // question2Arr.
                ArrayList<String> listQ2 = helperQuestionResponse.getListQ2();
                if(listQ2 == null){
                    ToastUtil.showToast("没有找到问题数据");
                    return;
                }
                int size = listQ2.size();
                if(size == 0){
                    ToastUtil.showToast("没有找到问题数据");
                    return;
                }
                if(question2Arr == null || size > question2Arr.length){
                    question2Arr = listQ2.toArray(new String[size]);
                }
                CommonDiaLog.newInstance(14, question2Arr, new CommonDiaLog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(int id, String tag) {
                        if (!tag.equals(question2TextView.getText().toString())) {
                            question2TextView.setText(tag);
                        }
                    }
                }).show(getChildFragmentManager(), "dialog");
            }
        });
        Button okButton = (Button) rootView.findViewById(AppResourceIds.Id.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String answer = questionTextView.getText().toString();
                String question = question2TextView.getText().toString();
                // Both texts must be blank or equal to the please-select string to take this
                // branch. If only one is chosen, the else branch runs and sends the other view's
                // text, placeholder included, as it stands.
                if((StringUtils.isEmpty(answer) || YYApplication.getInstance().getResources()
                        .getString(AppResourceIds.StringResourceIds.setting_lover_woman_modify_please_select).equals(answer))
                        && (StringUtils.isEmpty(question) || YYApplication.getInstance().getResources()
                        .getString(AppResourceIds.StringResourceIds.setting_lover_woman_modify_please_select).equals(question))){
                    // Skips the QA save and only sends the disturb-state request, whose success
                    // ends the screen.
                    SetDisturbStateRequest request = new SetDisturbStateRequest(1, 1);
                    ApiClient.getInstance().setDisturbState(request, SetDisturbStateResponse.class, FemaleRegHelperFragment.this);
                }else{
                    SetHelperQuestionRequest request = new SetHelperQuestionRequest(answer, question);
                    ApiClient.getInstance().setHelperQuestion(request, SetHelperQuestionResponse.class, FemaleRegHelperFragment.this);
                }

            }
        });
    }

    @Override
    public void onResponeStart(String url) {
        // Each listed path shows a loading dialog with its message, and any other URL shows none.
        if("/setting/getQaTemplate".equals(url)){
            activity.showLoadingDialog("正在加载中...");
        }else if("/setting/setQA".equals(url)){
            activity.showLoadingDialog("正在提交中...");
        }else if("/setting/setDisturbState".equals(url)){
            activity.showLoadingDialog("正在加载中...");
        }else if("/setting/setHelperQuestion".equals(url)){
            activity.showLoadingDialog("正在加载中...");
        }else if("/setting/getHelperQuestion".equals(url)){
            activity.showLoadingDialog("正在加载中...");
        }
    }

    @Override
    public void onLoading(String url, long current, long total) {

    }

    @Override
    public void onSuccess(String url, Object object) {
        // Dismissed for every successful URL before the response type is checked.
        activity.dismissLoadingDialog();
        if("/setting/setDisturbState".equals(url)){
            if(object instanceof SetDisturbStateResponse){
                SetDisturbStateResponse resp = (SetDisturbStateResponse) object;
                // Only a result of 1 continues. Any other value ends silently, with the dialog
                // already dismissed.
                if(resp.getIsSucceed() == 1){
                    GetConfigInfoResponse configInfo = YYApplication.getInstance().getConfigInfo();
                    if (null != configInfo) {
                        DisturbCfg mCfg = configInfo.getDisturbCfg();
                        if(mCfg != null){
                            // Changes the cached DisturbCfg in place and stores it back, then
                            // posts RefreshMsgBoxEvent so subscribers can refresh. Nothing is
                            // changed when either the config or its DisturbCfg is null.
                            mCfg.setHelloLetter(1);
                            configInfo.setDisturbCfg(mCfg);
                            EventBusHelper.getInstance().post(new RefreshMsgBoxEvent());
                        }
                    }
                    // The analytics event is sent only when the host is FemaleRegHelpActivity.
                    if (getActivity() instanceof FemaleRegHelpActivity) {
                        UmsAgent.onEvent(YYApplication.getInstance(), "regSetHelp");
                    }
                    ToastUtil.showToast("保存成功");
                    // Leaves the screen by sending back to the host activity, if the fragment is
                    // still attached.
                    FragmentActivity onBackPressed = getActivity();
                    if(onBackPressed != null){
                        onBackPressed.onBackPressed();
                    }
                }
            }
        }else if("/setting/getHelperQuestion".equals(url)){
            if(object instanceof GetHelperQuestionResponse){
                // Stored for the dialogs; a response of another type leaves the field null.
                helperQuestionResponse = (GetHelperQuestionResponse) object;
            }
        }else if("/setting/setHelperQuestion".equals(url)){
            if(object instanceof SetHelperQuestionResponse){
                SetHelperQuestionResponse resp = (SetHelperQuestionResponse) object;
                if(resp.getIsSucceed() == 1){
                    // The texts are read again when the response arrives, not taken from the
                    // submitted request.
                    String answer = questionTextView.getText().toString();
                    String question = question2TextView.getText().toString();
                    //修改QA
                    QACfg qaCfg = YYApplication.getInstance().getConfigInfo().getQaCfg();
                    if(qaCfg != null){
                        qaCfg.setAnswer(answer);
                        qaCfg.setQuestion2(question);
                    }
                    YYApplication.getInstance().getConfigInfo().setQaCfg(qaCfg);
                    if (getActivity() instanceof FemaleRegHelpActivity) {
                        UmsAgent.onEvent(YYApplication.getInstance(), "regSetQa");
                    }
                    // Chains the disturb-state request. Its success branch above shows the success
                    // toast and closes the screen, so the QA path ends there too.
                    SetDisturbStateRequest request = new SetDisturbStateRequest(1, 1);
                    ApiClient.getInstance().setDisturbState(request, SetDisturbStateResponse.class, FemaleRegHelperFragment.this);
                }else{
                    // A failed save shows the server's message and keeps the user on the screen.
                    ToastUtil.showToast(resp.getMsg());
                }
            }
        }
    }

    @Override
    public void onFailure(String url, Throwable error, int errorNo, String strMsg) {
        // Failures on any URL only dismiss the dialog and show the message. If setHelperQuestion
        // succeeded and the chained setDisturbState fails, the QA cache is already updated but the
        // screen stays open.
        activity.dismissLoadingDialog();
        ToastUtil.showToast(strMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRecycled check and nulling the field prevent a second recycle of the same bitmap.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }
}
