/*
 * Screen for the message helper: it shows explanatory text, two interception questions prefilled
 * from the cached QA config, and a submit button whose action depends on whether the helper is
 * already open. onCreateView requests the question template, and its response fills
 * helperQuestionResponse, which both pickers need before they can open. Submit either sends a
 * disturb-state change or saves the chosen questions. This fragment is the ResponseListener for
 * all these calls and dispatches on the URL in onSuccess. After a successful save it updates the
 * cached config and finishes the activity, or it asks the host activity to switch to the QA
 * fragment.
 */
package com.app.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.net.ApiClient;
import com.app.event.RefreshMsgBoxEvent;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.db.MessageStore;
import com.app.model.DisturbCfg;
import com.app.model.QACfg;
import com.app.model.request.SetDisturbStateRequest;
import com.app.model.request.SetHelperQuestionRequest;
import com.app.model.response.FilterUnreadResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetHelperQuestionResponse;
import com.app.model.response.SetDisturbStateResponse;
import com.app.model.response.SetHelperQuestionResponse;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.DisdisturbHelperActivity;
import com.app.widget.dialog.CommonDiaLog;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;

/**
 * 小秘书界面
 * 
 */
public class DisdisturbHelperFragment extends Fragment implements ResponseListener {
    private View rootView;

    private TextView questionTextView;
    private TextView question2TextView;

    /**
     * Count shown in the record-choice dialog after unread letters are filtered.
     */
    private int unreadNum;
    /**
     * 是否显示拦截
     */
    private int isShowIntercept;

    /**
     * 问题及问题答案
     */
    private GetHelperQuestionResponse helperQuestionResponse;

    /**
     * Host cast in onCreate and used for the loading dialogs; a host that is not a YYBaseActivity
     * throws ClassCastException.
     */
    private YYBaseActivity activity;

    /**
     * Option arrays for the two picker dialogs, built lazily from the response lists on the first
     * click.
     */
    private String[] questionArr;
    private String[] question2Arr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (YYBaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_disdisturb_helper, container, false);

        // Sent before init, so its response can later fill helperQuestionResponse. Until it
        // arrives, tapping either question shows a no-data toast.
        ApiClient.getInstance().getHelperQuestion(GetHelperQuestionResponse.class, this);

        init();

        return rootView;
    }

    private void init() {
        Button okBtn = (Button) rootView.findViewById(R.id.ok);
        LinearLayout layout_question = (LinearLayout) rootView.findViewById(R.id.help_qa_layout);
        // The open state is read once and captured by the submit listener, so it stays fixed for
        // the life of this view.
        boolean result = ToastUtil.isHelloLetterOpen();
        TextView textHelperTitle = (TextView) rootView.findViewById(R.id.advertise_iv);
        if (!result) { // 关闭了小秘书
            textHelperTitle.setText(R.string.srt_disturb_letter_help_title);
            layout_question.setVisibility(View.GONE);
        } else { // 开启小秘书
            textHelperTitle.setText(R.string.disturb_QA_content_hint4);
            layout_question.setVisibility(View.VISIBLE);
            okBtn.setText(R.string.str_submit);
        }

        TextView textView2 = (TextView) rootView.findViewById(R.id.setting_userinfo_hint);
        // The drawable's resource id is embedded as the img src, and the ImageGetter parses it
        // back with Integer.parseInt to load that drawable. The remaining format arguments are
        // line breaks.
        String string2 = getString(R.string.disturb_QA_content_hint2, "<img src=\"" + R.drawable.hi_icon
                + "\" />", "<br>", "<br>", "<br>");
        CharSequence spanned = Html.fromHtml(string2, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                int id = Integer.parseInt(source);
                // 根据id从资源文件中获取图片对象
                Drawable d = getResources().getDrawable(id);
                // Html-rendered images need explicit bounds to be drawn at a visible size; the
                // intrinsic size is used.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                return d;
            }
        }, null);
        textView2.setText(spanned);

        final int focColor = getResources().getColor(R.color.color_f25e3d);
        final int defColor = getResources().getColor(R.color.color_646464);
        // 私信拦截问题
        questionTextView = (TextView) rootView.findViewById(R.id.QA_type_select_tv);
        question2TextView = (TextView) rootView.findViewById(R.id.QA_content_select_tv);
        // Prefill: the first label shows getAnswer() and the second getQuestion2(), and a label
        // equal to the other-question string gets the focus color. A non-null config also sets
        // isShowIntercept to 1, which later decides whether the QA screen is opened after
        // enabling.
        QACfg configInfo = YYApplication.getInstance().getConfigInfo().getQaCfg();
        if (configInfo != null) {
            String question = configInfo.getAnswer();
            if (!StringUtils.isEmpty(question)) {
                questionTextView.setText(question);

                if (getResources().getString(R.string.rednquestions_q5_answer_select).equals(question)) {// 其它问题
                    questionTextView.setTextColor(focColor);
                } else {
                    questionTextView.setTextColor(defColor);
                }
            }

            String question2 = configInfo.getQuestion2();
            if (!StringUtils.isEmpty(question2)) {
                question2TextView.setText(question2);

                if (getResources().getString(R.string.rednquestions_q5_answer_select).equals(question2)) {// 其它问题
                    question2TextView.setTextColor(focColor);
                } else {
                    question2TextView.setTextColor(defColor);
                }
            }
            isShowIntercept = 1;
        }

        // Color is recomputed on every text change, so picks from the dialog follow the same rule
        // as the prefill.
        questionTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 根据问题的不同，决定字体颜色。
                if (getResources().getString(R.string.rednquestions_q5_answer_select).equals(s.toString())) {// 其它问题
                    questionTextView.setTextColor(focColor);
                } else {
                    questionTextView.setTextColor(defColor);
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
            public void onClick(View arg0) {
                // No response yet, a null list or an empty list all end with the same toast and no
                // dialog.
                if (helperQuestionResponse == null) {
                    ToastUtil.showToast("没有找到问题数据");
                    return;
                }

                // 问题
                ArrayList<String> nnlist = helperQuestionResponse.getListQ1();
                if (nnlist == null) {
                    ToastUtil.showToast("没有找到问题数据");
                    return;
                }

                final int length = nnlist.size();
                if (length == 0) {
                    ToastUtil.showToast("没有找到问题数据");
                    return;
                }
                // The array is rebuilt only when it is missing or the list grew; otherwise the
                // earlier array is reused unchanged. For example, a first click with 5 items
                // builds a 5-slot array, and a later click with 5 items shows that same array.
                if (questionArr == null || length > questionArr.length) {
                    questionArr = new String[length];
                    questionArr = nnlist.toArray(questionArr);
                }

                CommonDiaLog dialog = CommonDiaLog.newInstance(13, questionArr, new CommonDiaLog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(int position, String selectedStr) {
                        // Setting text only when it differs keeps the TextWatcher from firing for
                        // an unchanged pick.
                        if (!selectedStr.equals(questionTextView.getText().toString())) {
                            questionTextView.setText(selectedStr);
                        }
                    }
                });
                dialog.show(getChildFragmentManager(), "dialog");
            }
        });

        question2TextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (getResources().getString(R.string.rednquestions_q5_answer_select).equals(s.toString())) {// 其它问题
                    question2TextView.setTextColor(focColor);
                } else {
                    question2TextView.setTextColor(defColor);
                }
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
            public void onClick(View arg0) {
                if (helperQuestionResponse == null) {
                    ToastUtil.showToast("没有找到问题数据");
                    return;
                }

                // 问题
                ArrayList<String> nnlist = helperQuestionResponse.getListQ2();
                if (nnlist == null) {
                    ToastUtil.showToast("没有找到问题数据");
                    return;
                }

                final int length = nnlist.size();
                if (length == 0) {
                    ToastUtil.showToast("没有找到问题数据");
                    return;
                }
                // Same lazy rule as the first picker, applied to the second list.
                if (question2Arr == null || length > question2Arr.length) {
                    question2Arr = new String[length];
                    question2Arr = nnlist.toArray(question2Arr);
                }

                CommonDiaLog dialog = CommonDiaLog.newInstance(14, question2Arr, new CommonDiaLog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(int position, String selectedStr) {
                        if (!selectedStr.equals(question2TextView.getText().toString())) {
                            question2TextView.setText(selectedStr);
                        }
                    }
                });
                dialog.show(getChildFragmentManager(), "dialog");
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // A question counts as unselected when its label is empty or equals the
                // please-select string. The branch below runs only when both are unselected.
                String question = questionTextView.getText().toString();
                String question2 = question2TextView.getText().toString();

                // 两个问题都未选择
                if (((StringUtils.isEmpty(question) || getResources().getString(R.string.setting_lover_woman_modify_please_select)
                        .equals(question)) && (StringUtils.isEmpty(question2) || getResources().getString(R.string.setting_lover_woman_modify_please_select)
                        .equals(question2)))) {

                    // When the helper is not open, sends setDisturbState with arguments 1 and 1.
                    // When it is open with nothing chosen, the user is asked to set a question.
                    if (!result) { // 小秘书未开启
                        ApiClient.getInstance().setDisturbState(new SetDisturbStateRequest(1, 1),
                                SetDisturbStateResponse.class, DisdisturbHelperFragment.this);
                    } else { // 小秘书已开启但未设置问题
                        ToastUtil.showToast("请设置一个问题");
                    }

                } else {
                    // Both labels are sent as they stand, so one may still be the please-select
                    // text.
                    SetHelperQuestionRequest request = new SetHelperQuestionRequest(question, question2);
                    ApiClient.getInstance().setHelperQuestion(request, SetHelperQuestionResponse.class,
                            DisdisturbHelperFragment.this);
                }
            }
        });
    }

    @Override
    public void onResponeStart(String url) {
        // Each endpoint gets its own loading text. An unlisted URL shows no dialog, while
        // onSuccess and onFailure always dismiss.
        if ("/setting/getQaTemplate".equals(url)) {
            activity.showLoadingDialog("正在加载中...");
        } else if ("/setting/setQA".equals(url)) {
            activity.showLoadingDialog("正在提交中...");
        } else if ("/setting/setDisturbState".equals(url)) {
            activity.showLoadingDialog("正在加载中...");
        } else if ("/setting/setHelperQuestion".equals(url)) {
            activity.showLoadingDialog("正在加载中...");
        } else if ("/setting/getHelperQuestion".equals(url)) {
            activity.showLoadingDialog("正在加载中...");
        }
    }

    @Override
    public void onLoading(String url, long total, long current) {

    }

    @Override
    public void onSuccess(String url, Object obj) {
        // Dismissed before the URL dispatch, so every response closes the dialog.
        activity.dismissLoadingDialog();
        if ("/msg/filterUnread".equals(url)) {
            if (obj instanceof FilterUnreadResponse) {
                FilterUnreadResponse response = (FilterUnreadResponse) obj;
                if (response.getIsSucceed() == 1) {
                    // After the local unread count query reports back, message lists are refreshed
                    // and the record-choice dialog is shown with type 1.
                    MessageStore.getInstance().queryUnreadCountByType(1, new MessageStore.FilterCallback() {
                        @Override
                        public void onFilterOk(int delNum) {
                            EventBusHelper.getInstance().post(new RefreshMsgBoxEvent());
                            showRecordSelectDialog(1, unreadNum);
                        }
                    });
                }
            }

        } else if ("/setting/setDisturbState".equals(url)) {
            if (obj instanceof SetDisturbStateResponse) {
                SetDisturbStateResponse r = (SetDisturbStateResponse) obj;
                if (r.getIsSucceed() == 1) {
                    // Sets the hello-letter flag to 1 in the cached disturb config and posts
                    // RefreshMsgBoxEvent so message views refresh.
                    GetConfigInfoResponse configInfoResponse = YYApplication.getInstance().getConfigInfo();
                    if (configInfoResponse != null) {
                        DisturbCfg mDisturbCfg = configInfoResponse.getDisturbCfg();
                        if (mDisturbCfg != null) {
                            mDisturbCfg.setHelloLetter(1);
                            configInfoResponse.setDisturbCfg(mDisturbCfg);

                            EventBusHelper.getInstance().post(new RefreshMsgBoxEvent());
                        }
                    }

                    // 统计自定义事件，插入小秘书
                    com.wbtech.ums.UmsAgent.onEvent(YYApplication.getInstance(), "msgSetHelp");

                    // Here either label being unset is enough, not both, but only when
                    // isShowIntercept is 1 from a prefilled config. For example, first set and
                    // second still please-select: the host switches to the QA fragment instead of
                    // finishing.
                    String question = questionTextView.getText().toString();
                    String question2 = question2TextView.getText().toString();

                    // 有未选择的问题时进入QA问题设置
                    if (isShowIntercept == 1
                            && ((StringUtils.isEmpty(question) || getResources().getString(R.string.setting_lover_woman_modify_please_select)
                                    .equals(question)) || (StringUtils.isEmpty(question2) || getResources().getString(
                                    R.string.setting_lover_woman_modify_please_select).equals(question2)))) {
                        // The switch happens only under DisdisturbHelperActivity. isShowIntercept
                        // is reset here and in the cached QA config, so a later success in this
                        // fragment takes the save branch.
                        if (getActivity() instanceof DisdisturbHelperActivity) {
                            DisdisturbHelperActivity at = (DisdisturbHelperActivity) getActivity();
                            at.setChangeTitle("QA问题设置");
                            at.setHelperQuestionResponse(helperQuestionResponse);
                            at.setContainer(DisdisturbHelperQaFragment.class);

                            isShowIntercept = 0;
                            configInfoResponse = YYApplication.getInstance().getConfigInfo();
                            if (configInfoResponse != null) {
                                QACfg qa = configInfoResponse.getQaCfg();
                                if (qa != null) {
                                    qa.setIsShowIntercept(0);
                                    configInfoResponse.setQaCfg(qa);
                                }
                            }
                        }
                    } else {
                        // When no question is pending, or the QA switch is not required, the save
                        // is confirmed and the screen closes.
                        ToastUtil.showToast("保存成功");

                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }
            }

        } else if ("/setting/getHelperQuestion".equals(url)) {
            if (obj instanceof GetHelperQuestionResponse) {
                // Stored for the two pickers; any other object type leaves the previous value.
                helperQuestionResponse = (GetHelperQuestionResponse) obj;
            }

        } else if ("/setting/setHelperQuestion".equals(url)) {
            if (obj instanceof SetHelperQuestionResponse) {
                SetHelperQuestionResponse response = (SetHelperQuestionResponse) obj;
                // The cached QA config is updated from the current labels before finishing, so the
                // next visit prefills them.
                if (response.getIsSucceed() == 1) {
                    String question = questionTextView.getText().toString();
                    String question2 = question2TextView.getText().toString();
                    QACfg qaCfg = YYApplication.getInstance().getConfigInfo().getQaCfg();
                    if (qaCfg != null) {
                        qaCfg.setAnswer(question);
                        qaCfg.setQuestion2(question2);
                    }
                    YYApplication.getInstance().getConfigInfo().setQaCfg(qaCfg);
                    ToastUtil.showToast("保存成功");

                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    // A failed save shows the server's message and keeps the screen open.
                    ToastUtil.showToast(response.getMsg());
                }
            }
        }
    }

    private void showRecordSelectDialog(final int questionType, int unReadNum) {
        // The array holds the title, a message with the count in HTML color, the question, and the
        // two button labels.
        CommonDiaLog.newInstance(9, new String[] { "友情提示", "已经帮你处理了<font color=\"#eea1c7\">" + unReadNum + "</font>封信！",
                "是否记录你的选择？", "记录当前选择", "不记录" }, new CommonDiaLog.OnDialogClickListener() {
            @Override
            public void onClickOk() {
                // Uses its own listener, so this request shows no loading dialog and ignores
                // failures; a success toasts and finishes the activity.
                ApiClient.getInstance().setDisturbState(new SetDisturbStateRequest(questionType, 1),
                        SetDisturbStateResponse.class, new ResponseListener() {
                            @Override
                            public void onResponeStart(String url) {
                            }

                            @Override
                            public void onLoading(String url, long total, long current) {
                            }

                            @Override
                            public void onSuccess(String url, Object obj) {
                                if (obj instanceof SetDisturbStateResponse) {
                                    SetDisturbStateResponse r = (SetDisturbStateResponse) obj;
                                    if (r.getIsSucceed() == 1) {
                                        ToastUtil.showToast("保存成功");
                                        FragmentActivity activity = getActivity();
                                        if (activity != null) {
                                            activity.finish();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String url, Throwable error, int statusCode, String content) {
                            }
                        });

                // The cached flag is set right after sending, before any response, so it changes
                // even if the request fails.
                GetConfigInfoResponse configInfoResponse = YYApplication.getInstance().getConfigInfo();
                if (configInfoResponse != null) {
                    DisturbCfg mDisturbCfg = configInfoResponse.getDisturbCfg();
                    if (mDisturbCfg != null) {
                        mDisturbCfg.setHelloLetter(1);
                        configInfoResponse.setDisturbCfg(mDisturbCfg);
                    }
                }
            }

            @Override
            public void onClickCancal() {
                // Cancel closes the screen without sending anything.
                getActivity().finish();
            }
        }).show(getChildFragmentManager());
    }

    @Override
    public void onFailure(String url, Throwable error, int statusCode, String content) {
        // Shows the server content as is, with no fallback text when it is empty.
        activity.dismissLoadingDialog();
        ToastUtil.showToast(content);
    }
}
