/*
 * Lets a newly registered female user choose two helper questions and then turns on the disturb
 * setting before moving on to the registration success screen. When the view is created, the
 * fragment requests the question lists. The first entry of each list prefills the two question
 * fields, and tapping a field opens a picker whose result comes back through onActivityResult.
 * Pressing OK either saves the questions and then sets the disturb state, or sets the disturb
 * state directly. The fragment is the ResponseListener for every request, so onSuccess tells the
 * calls apart by URL, and the disturb-state success path updates the cached config and finishes
 * the host activity.
 */
package com.app.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.app.ui.activity.AssistantQuestionActivity;
import com.app.ui.activity.FemaleRegHelpActivity;
import com.app.ui.activity.FemaleRegSuccessActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.wbtech.ums.UmsAgent;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;

/**
 * 注册信息强化(女生注册)
 */
public class FemaleRegHelperV2Fragment extends Fragment implements
        ResponseListener {
    /**
     * Root view inflated in onCreateView; init looks up every child view through it.
     */
    private View v;
    /**
     * Last non-empty result from the first picker (request code 1). It is set only in
     * onActivityResult, not by prefilling, so it stays null until the user picks.
     */
    private String questionText;
    private String question2Text;
    /**
     * 完成
     */
    private Button mOk;
    /**
     * 跳过
     */
    private TextView skip;
    private String[] questionArr;//第一个问题数组
    private String[] question2Arr;//第二个问题数组
    private TextView question2TextView;//第二个问题
    private TextView questionTextView;//第一个问题
    private boolean isSettingText;
    private Bitmap mBitmap;
    private YYBaseActivity activity;
    /**
     * Stays null until getHelperQuestion succeeds; both field click handlers refuse to open the
     * picker while it is null.
     */
    private GetHelperQuestionResponse helperQuestionResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a YYBaseActivity, because the cast fails otherwise; it is kept for
        // showing and dismissing the loading dialogs in the response callbacks.
        activity = (YYBaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(
                AppResourceIds.Layout.female_reg_help_v2_layout,
                container, false);
        // The request starts before init() runs, but its result is delivered later through
        // onSuccess, which writes into views that init() has already looked up.
        ApiClient.getInstance().getHelperQuestion(GetHelperQuestionResponse.class, this);
        init();

        return v;
    }


    /**
     * 初始化
     */
    private void init() {
        mOk = (Button) v.findViewById(AppResourceIds.Id.ok);
        mOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Both texts are read from the views rather than from questionText/question2Text,
                // so prefilled values count as selections too.
                String questionTextViewStr = questionTextView.getText().toString();
                String question2TextViewStr = question2TextView.getText().toString();
                // 至少选了一个问题时提交问题，否则只设置免打扰状态
                if ((!StringUtils.isEmpty(questionTextViewStr) && !YYApplication.getInstance().getResources().getString(AppResourceIds.StringResourceIds.setting_lover_woman_modify_please_select).equals(questionTextViewStr))
                        || (!StringUtils.isEmpty(question2TextViewStr) && !YYApplication.getInstance().getResources().getString(AppResourceIds.StringResourceIds.setting_lover_woman_modify_please_select).equals(question2TextViewStr))) {
                    SetHelperQuestionRequest setHelperQuestionRequest = new SetHelperQuestionRequest(questionTextViewStr, question2TextViewStr);
                    ApiClient.getInstance().setHelperQuestion(setHelperQuestionRequest, SetHelperQuestionResponse.class, FemaleRegHelperV2Fragment.this);
                } else {
                    // With nothing chosen, questions are skipped and the flow goes straight to the
                    // same disturb-state call that a successful question save also ends with.
                    ApiClient.getInstance().setDisturbState(new SetDisturbStateRequest(1, 1), SetDisturbStateResponse.class, FemaleRegHelperV2Fragment.this);
                }

            }
        });


        questionTextView = (TextView) v.findViewById(AppResourceIds.Id.QA_type_select_tv);
        question2TextView = (TextView) v.findViewById(AppResourceIds.Id.QA_content_select_tv);


        // getConfigInfo() is dereferenced without a null check here, unlike in onSuccess.
        QACfg qaCfg = YYApplication.getInstance().getConfigInfo().getQaCfg();
        if (qaCfg != null) {
            String answer = qaCfg.getAnswer();
            if (!StringUtils.isEmpty(answer)) {
                // setQuestion ignores empty arguments, so passing "" leaves the second field
                // untouched.
                setQuestion(answer, "");
                isSettingText = true;
            } else {
                isSettingText = false;
            }
            String question2 = qaCfg.getQuestion2();
            if (!StringUtils.isEmpty(question2)) {
                setQuestion("", question2);
                // This assignment overwrites the flag set for the answer, so OK gets enabled here
                // only when question2 is non-empty.
                isSettingText = true;
            } else {
                isSettingText = false;
            }
            if (isSettingText) {
                mOk.setEnabled(true);
            }

        }

        questionTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first field switches to the dark text color only when it gets non-empty
                // text, whereas the second field's watcher recolors on every change.
                if (s.length() > 0) {
                    questionTextView.setTextColor(Color.parseColor("#434c53"));

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        questionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helperQuestionResponse == null) {
                    ToastUtil.showToast("没有找到问题数据");
                    return;
                }
                ArrayList<String> listQ1 = helperQuestionResponse.getListQ1();
                if (listQ1 == null) {
                    ToastUtil.showToast("没有找到问题数据");
                    return;
                }
                if (listQ1.size() == 0) {
                    ToastUtil.showToast("没有找到问题数据");
                    return;
                }
                // The list travels inside a nested Bundle stored under the "Assistant" extra, with
                // the list itself also keyed "Assistant" inside that Bundle. Request code 1 routes
                // the chosen value back to the first field in onActivityResult.
                Intent intent1 = new Intent(getActivity(), AssistantQuestionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("Assistant", listQ1);

                intent1.putExtra("Assistant", bundle);

                startActivityForResult(intent1, 1);
            }
        });
        question2TextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                question2TextView.setTextColor(Color.parseColor("#434c53"));

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        question2TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helperQuestionResponse == null) {
                    ToastUtil.showToast("没有找到问题数据");
                    return;
                }
                ArrayList<String> listQ2 = helperQuestionResponse.getListQ2();
                if (listQ2 == null) {
                    ToastUtil.showToast("没有找到问题数据");
                    return;
                }
                if (listQ2.size() == 0) {
                    ToastUtil.showToast("没有找到问题数据");
                    return;
                }
                Intent intent1 = new Intent(getActivity(), AssistantQuestionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("Assistant", listQ2);
                intent1.putExtra("Assistant", bundle);

                // Request code 2 routes the result to the second field.
                startActivityForResult(intent1, 2);
            }
        });


    }


    /**
     * 显示问题文本，非空的才设置
     */
    private void setQuestion(String question, String question2) {
        // Only non-empty arguments are applied, which lets callers update one field by passing ""
        // for the other.
        if (questionTextView != null) {
            if (!StringUtils.isEmpty(question)) {
                questionTextView.setText(question);
                // getLineCount() is only meaningful after layout, so the check is posted to run
                // after the new text has been measured; wrapped text is then left-aligned.
                this.questionTextView.post(new Runnable() {

                    @Override
                    public void run() {
                        if (questionTextView.getLineCount() > 1) {
                            questionTextView.setGravity(Gravity.LEFT);
                        }

                    }
                });
                questionTextView.setTextColor(Color.parseColor("#434c53"));
            }
        }
        if (question2TextView != null) {
            if (!StringUtils.isEmpty(question2)) {

                question2TextView.setText(question2);
                this.question2TextView.post(new Runnable() {

                    @Override
                    public void run() {
                        if (question2TextView.getLineCount() > 1) {
                            question2TextView.setGravity(Gravity.LEFT);
                        }

                    }

                });
                question2TextView.setTextColor(Color.parseColor("#434c53"));
            }
        }
    }

    @Override
    public void onResponeStart(String url) {
        // Each known URL shows a loading dialog except setDisturbState. That call runs with no
        // dialog of its own, including when it is chained after setHelperQuestion, whose dialog
        // onSuccess has already dismissed.
        if ("/setting/getQaTemplate".equals(url)) {
            activity.showLoadingDialog("正在加载中...");
        } else if ("/setting/setQA".equals(url)) {
            activity.showLoadingDialog("正在提交中...");
        } else if ("/setting/setDisturbState".equals(url)) {
        } else if ("/setting/setHelperQuestion".equals(url)) {
            activity.showLoadingDialog("正在加载中...");
        } else if ("/setting/getHelperQuestion".equals(url)) {
            activity.showLoadingDialog("正在加载中...");
        }
    }

    @Override
    public void onLoading(String url, long loaded, long total) {

    }

    @Override
    public void onSuccess(String url, Object object) {
        // Dismissed before the URL is examined, so any success, even one with an unexpected
        // response type, closes the dialog.
        activity.dismissLoadingDialog();
        if ("/setting/setDisturbState"
                .equals(url)) {
            if (object instanceof SetDisturbStateResponse) {
                SetDisturbStateResponse setDisturbStateResponse = (SetDisturbStateResponse) object;
                // Only isSucceed == 1 continues; any other value falls through silently, with no
                // toast and no navigation.
                if (setDisturbStateResponse.getIsSucceed() == 1) {
                    GetConfigInfoResponse configInfo = YYApplication.getInstance().getConfigInfo();
                    if (configInfo != null) {
                        DisturbCfg disturbCfg = configInfo.getDisturbCfg();
                        if (disturbCfg != null) {
                            // The local copy of the disturb config is marked with helloLetter = 1
                            // to match the server. The refresh event is posted only when a
                            // DisturbCfg object already exists.
                            disturbCfg.setHelloLetter(1);
                            configInfo.setDisturbCfg(disturbCfg);
                            EventBusHelper.getInstance().post(new RefreshMsgBoxEvent());
                        }
                    }
                    // The stats event fires only when this fragment is hosted by
                    // FemaleRegHelpActivity.
                    if (getActivity() instanceof FemaleRegHelpActivity) {

                        UmsAgent.onEvent(YYApplication.getInstance(), "regSetHelp");
                    }


                    ToastUtil.showToast("保存成功");
                    // This local variable shadows the activity field; getActivity() can be null if
                    // the fragment has been detached by the time the response arrives, so
                    // navigation is skipped in that case.
                    FragmentActivity activity = this.getActivity();
                    if (activity != null) {
                        // Starts the success screen and finishes the host, so this fragment's
                        // screen ends here.
                        Intent intent = new Intent(YYApplication.getInstance(), FemaleRegSuccessActivity.class);
                        startActivity(intent);
                        activity.finish();
                    }

                }
            }

        } else if ("/setting/getHelperQuestion".equals(url)) {
            if (object instanceof GetHelperQuestionResponse) {
                helperQuestionResponse = (GetHelperQuestionResponse) object;
                if (helperQuestionResponse != null) {
                    // Each list's first entry, when present, becomes that field's default text.
                    // For example, listQ1 = ["A","B"] and an empty listQ2 prefill only the first
                    // field with "A".
                    if (helperQuestionResponse.getListQ1() != null) {
                        ArrayList<String> listQ1 = helperQuestionResponse.getListQ1();
                        if(listQ1 != null) {
                            if(listQ1.size() > 0) {
                                String s = listQ1.get(0);
                                setQuestion(s, "");
                            }
                        }
                    }
                    if (helperQuestionResponse.getListQ2() != null) {
                        ArrayList<String> listQ2 = helperQuestionResponse.getListQ2();
                        if(listQ2 != null) {
                            if(listQ2.size() > 0) {
                                String s = listQ2.get(0);
                                setQuestion("", s);
                            }
                        }
                    }
                    // OK is enabled whenever the question data arrives, even if both lists are
                    // empty.
                    if (mOk != null) {
                        mOk.setEnabled(true);
                    }
                }
            }

        } else if ("/setting/setHelperQuestion".equals(url)) {

            if (object instanceof SetHelperQuestionResponse) {
                SetHelperQuestionResponse setHelperQuestionResponse = (SetHelperQuestionResponse) object;
                if (setHelperQuestionResponse.getIsSucceed() == 1) {
                    // The displayed texts, not the picker fields, are cached as the answer and
                    // question2 in the local QaCfg.
                    String question = questionTextView.getText().toString();
                    String question2 = question2TextView.getText().toString();
                    QACfg qaCfg = YYApplication.getInstance().getConfigInfo().getQaCfg();
                    if (qaCfg != null) {
                        qaCfg.setAnswer(question);
                        qaCfg.setQuestion2(question2);
                    }
                    // setQaCfg runs even when qaCfg was null, writing null back into the config.
                    YYApplication.getInstance().getConfigInfo().setQaCfg(qaCfg);
                    if (getActivity() instanceof FemaleRegHelpActivity) {
                        UmsAgent.onEvent(YYApplication.getInstance(), "regSetQa");
                    }
                    // Saving the questions chains into the disturb-state call, which on success
                    // leads to the success screen.
                    ApiClient.getInstance().setDisturbState(new SetDisturbStateRequest(1, 1), SetDisturbStateResponse.class, this);
                } else {
                    ToastUtil.showToast(setHelperQuestionResponse.getMsg());
                }
            }
        }

    }

    @Override
    public void onFailure(String url, Throwable error, int status, String msg) {
        // Every failure, whatever the URL, closes the dialog and shows the message passed in by
        // the client.
        activity.dismissLoadingDialog();
        ToastUtil.showToast(msg);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 comes from the first field's picker and code 2 from the second's; a null Intent,
        // as on cancel, leaves everything unchanged.
        if (requestCode == 1) {
            if (data != null) {
                questionText = data.getStringExtra("result");
                if (!StringUtils.isEmpty(questionText)) {


                    if (questionTextView != null) {
                        questionTextView.setText(questionText);

                    }

                    // OK is enabled only when the other picker has also returned a value in this
                    // session. For example, picking only the first question leaves OK in whatever
                    // state the prefill or question load gave it.
                    if (StringUtils.isEmpty(question2Text)) {

                    } else {
                        mOk.setEnabled(true);
                    }
                    if (questionTextView != null) {
                        // As in setQuestion, the alignment check waits for layout so that the line
                        // count reflects the new text.
                        questionTextView.post(new Runnable() {

                            @Override
                            public void run() {
                                if (questionTextView.getLineCount() > 1) {
                                    questionTextView.setGravity(Gravity.LEFT);
                                }

                            }
                        });
                    }

                }
            }
        } else if (requestCode == 2) {
            if (data != null) {
                // The same flow as code 1, mirrored for the second field; the text is set here
                // directly, so the second field's watcher recolors it.
                question2Text = data.getStringExtra("result");
                if (!StringUtils.isEmpty(question2Text)) {


                    if (question2TextView != null) {
                        question2TextView.setText(question2Text);

                    }
                    if (StringUtils.isEmpty(questionText)) {

                    } else {
                        mOk.setEnabled(true);
                    }
                    if (question2TextView != null) {
                        question2TextView.post(new Runnable() {

                            @Override
                            public void run() {
                                if (question2TextView.getLineCount() > 1) {
                                    question2TextView.setGravity(Gravity.LEFT);
                                }

                            }
                        });
                    }

                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The bitmap is recycled only when one is held and has not already been recycled, and the
        // field is cleared afterward.
        if (mBitmap != null) {
            if (!mBitmap.isRecycled()) {
                mBitmap.recycle();
                mBitmap = null;
            }
        }
    }

}
