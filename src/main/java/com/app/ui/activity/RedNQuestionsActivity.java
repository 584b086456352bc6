/*
 * Shows a five-question form for the matchmaker service and submits the answers to the server.
 * Taps, typed text and picker dialogs write each answer into the shared ContentHolder and post a
 * RedNAnswerEvent; while the activity is resumed it receives that event and enables the save
 * button once every required answer is present. Saving copies the holder into a
 * MatchmakerQaRequest sent through ApiClient, and the ResponseListener callbacks tell the submit
 * reply from the unsubscribe reply by URL. When started with the extra "from" set to
 * "settingActivity", the screen also offers unsubscribing, enables saving at once and prefills the
 * answers from the cached MatchmakerCfg.
 */
package com.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.event.EventMatchmakerService;
import com.app.event.RedNAnswerEvent;
import com.app.model.IdNamePair;
import com.app.model.MatchmakerCfg;
import com.app.model.User;
import com.app.model.request.MatchmakerQaRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.MatchmakerQaResponse;
import com.app.model.response.UnsubscribeServiceResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.dialog.ChangeInfomationV2Dialog;
import com.app.widget.dialog.ChangeResidenceV2Dialog;
import com.app.widget.dialog.CommonDiaLog;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;

/**
 * Acts as the click listener for every answer row and the save button, and as the network callback
 * for both requests it sends, so onClick and onSuccess dispatch on view id and URL.
 */
public class RedNQuestionsActivity extends YYBaseActivity implements
        OnClickListener, ResponseListener {

    /**
     * Single store of the current answers and of the views that show the current selection; the
     * answer methods, text watchers and dialog callbacks write it, and saveUserInfo and onSuccess
     * read it.
     */
    private ContentHolder holder = new ContentHolder();

    private RelativeLayout question1Answer1;
    private RelativeLayout question1Answer2;
    private RelativeLayout question1Answer3;
    private ImageView question1Answer1Icon;
    private ImageView question1Answer2Icon;
    private ImageView question1Answer3Icon;
    private TextView question1Answer1Text;
    private TextView question1Answer2Text;
    private TextView question1Answer3Text;

    private TextView question2Answer1;
    private TextView question2Answer2;
    private TextView question2Answer3;
    private TextView question2Answer4;
    private TextView question2Answer5;
    private TextView question2Answer6;
    private TextView question2Answer7;
    private TextView question2Answer8;
    private TextView question2Answer9;

    private TextView question3Answer1;
    private TextView question3Answer2;
    private TextView question3Answer3;
    private TextView question3Answer4;
    private TextView question3Answer5;
    private TextView question3Answer6;
    private TextView question3Answer7;
    private TextView question3Answer8;
    private TextView question3Answer9;

    private RelativeLayout question4Answer1;
    private RelativeLayout question4Answer2;
    private RelativeLayout question4Answer3;
    private RelativeLayout question4Answer4;
    private RelativeLayout question4Answer5;
    private RelativeLayout question4Answer6;
    private ImageView question4Answer1Icon;
    private ImageView question4Answer2Icon;
    private ImageView question4Answer3Icon;
    private ImageView question4Answer4Icon;
    private ImageView question4Answer5Icon;
    private ImageView question4Answer6Icon;
    private TextView question4Answer1Text;
    private TextView question4Answer2Text;
    private TextView question4Answer3Text;
    private TextView question4Answer4Text;
    private TextView question4Answer5Text;
    private TextView question4Answer6Text;

    private RelativeLayout question5Answer1;
    private RelativeLayout question5Answer2;
    private RelativeLayout question5Answer3;
    private RelativeLayout question5Answer4;
    private RelativeLayout question5Answer5;
    private EditText question5Answer1Text;
    private TextView question5Answer2Text;
    private TextView question5Answer3Text;
    private EditText question5Answer4Text;
    private TextView question5Answer5Text;

    /**
     * Kept so the job picker's completion listener can be set after the dialog is shown.
     */
    private ChangeInfomationV2Dialog changeInfomation;
    /**
     * Last region and job picks, passed back into the picker dialogs so a reopened dialog starts
     * from the previous choice; provinceIdPair, cityIdPair and areaIdPair serve the residence
     * answer, mIdNamePairWork the job answer.
     */
    private IdNamePair provinceIdPair, cityIdPair, areaIdPair, mIdNamePairWork;
    /**
     * Last province and city chosen for the native-place answer; kept apart from the residence
     * pairs so the two pickers do not overwrite each other.
     */
    private IdNamePair provinceOldHomeIdPair, cityOldHomeIdPair;
    /**
     * Read once when the activity is constructed; the job picker uses this copy, while the
     * unsubscribe button reads the user again at click time.
     */
    private User user = YYApplication.getInstance().getUser();

    /**
     * Starts disabled unless prefilled from settings; onEventMainThread turns it on but nothing in
     * this class turns it off again.
     */
    private Button saveBtn;

    /**
     * Values sent as the question id in the request and matched against the cached service
     * condition in initData, so answer N of question 4 is stored as N.
     */
    private static final int QUESTION4_ANSWER1_ID = 1;
    private static final int QUESTION4_ANSWER2_ID = 2;
    private static final int QUESTION4_ANSWER3_ID = 3;
    private static final int QUESTION4_ANSWER4_ID = 4;
    private static final int QUESTION4_ANSWER5_ID = 5;
    private static final int QUESTION4_ANSWER6_ID = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById call there reads this
        // layout.
        setContentView(R.layout.activity_rednquestions);

        intiActonBar();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means RedNAnswerEvent reaches
        // onEventMainThread only while the screen is in the foreground.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Sets the action bar title and a back button that logs the "btnBack" analytics event before
     * closing the screen.
     */
    private void intiActonBar() {
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(R.id.rednquestions_action_bar_fragment);
        actionBarFragment.setTitle(getResources().getString(
                R.string.redn_action_bar_title));
        actionBarFragment.hideStatusBarPadding();
        actionBarFragment.setLeftButton(R.drawable.btn_back_selector,
                new ActionBarFragment.LeftClickListener() {

                    @Override
                    public void onClick(View v) {
                        UmsAgent
                                .onEvent(mContext, "btnBack");

                        finish();
                    }
                });
    }

    /**
     * Binds all answer views and wires their handlers; questions 1 and 4 use a row with a check
     * icon, questions 2 and 3 use nine text chips each, and question 5 mixes typed fields with
     * picker rows.
     */
    private void initView() {
        question1Answer1 = (RelativeLayout) findViewById(R.id.rednquestions_q1_answner1);
        question1Answer2 = (RelativeLayout) findViewById(R.id.rednquestions_q1_answner2);
        question1Answer3 = (RelativeLayout) findViewById(R.id.rednquestions_q1_answner3);
        question1Answer1Icon = (ImageView) findViewById(R.id.rednquestions_q1_answner1_icon);
        question1Answer2Icon = (ImageView) findViewById(R.id.rednquestions_q1_answner2_icon);
        question1Answer3Icon = (ImageView) findViewById(R.id.rednquestions_q1_answner3_icon);
        question1Answer1Text = (TextView) findViewById(R.id.rednquestions_q1_answner1_text);
        question1Answer2Text = (TextView) findViewById(R.id.rednquestions_q1_answner2_text);
        question1Answer3Text = (TextView) findViewById(R.id.rednquestions_q1_answner3_text);

        // Each row forwards to onClick, which maps the view id back to its text and icon pair.
        question1Answer1.setOnClickListener(this);
        question1Answer2.setOnClickListener(this);
        question1Answer3.setOnClickListener(this);

        question2Answer1 = (TextView) findViewById(R.id.rednquestions_q2_answer_1);
        question2Answer2 = (TextView) findViewById(R.id.rednquestions_q2_answer_2);
        question2Answer3 = (TextView) findViewById(R.id.rednquestions_q2_answer_3);
        question2Answer4 = (TextView) findViewById(R.id.rednquestions_q2_answer_4);
        question2Answer5 = (TextView) findViewById(R.id.rednquestions_q2_answer_5);
        question2Answer6 = (TextView) findViewById(R.id.rednquestions_q2_answer_6);
        question2Answer7 = (TextView) findViewById(R.id.rednquestions_q2_answer_7);
        question2Answer8 = (TextView) findViewById(R.id.rednquestions_q2_answer_8);
        question2Answer9 = (TextView) findViewById(R.id.rednquestions_q2_answer_9);

        question2Answer1.setOnClickListener(this);
        question2Answer2.setOnClickListener(this);
        question2Answer3.setOnClickListener(this);
        question2Answer4.setOnClickListener(this);
        question2Answer5.setOnClickListener(this);
        question2Answer6.setOnClickListener(this);
        question2Answer7.setOnClickListener(this);
        question2Answer8.setOnClickListener(this);
        question2Answer9.setOnClickListener(this);

        question3Answer1 = (TextView) findViewById(R.id.rednquestions_q3_answer_1);
        question3Answer2 = (TextView) findViewById(R.id.rednquestions_q3_answer_2);
        question3Answer3 = (TextView) findViewById(R.id.rednquestions_q3_answer_3);
        question3Answer4 = (TextView) findViewById(R.id.rednquestions_q3_answer_4);
        question3Answer5 = (TextView) findViewById(R.id.rednquestions_q3_answer_5);
        question3Answer6 = (TextView) findViewById(R.id.rednquestions_q3_answer_6);
        question3Answer7 = (TextView) findViewById(R.id.rednquestions_q3_answer_7);
        question3Answer8 = (TextView) findViewById(R.id.rednquestions_q3_answer_8);
        question3Answer9 = (TextView) findViewById(R.id.rednquestions_q3_answer_9);

        question3Answer1.setOnClickListener(this);
        question3Answer2.setOnClickListener(this);
        question3Answer3.setOnClickListener(this);
        question3Answer4.setOnClickListener(this);
        question3Answer5.setOnClickListener(this);
        question3Answer6.setOnClickListener(this);
        question3Answer7.setOnClickListener(this);
        question3Answer8.setOnClickListener(this);
        question3Answer9.setOnClickListener(this);

        question4Answer1 = (RelativeLayout) findViewById(R.id.rednquestions_q4_answner1);
        question4Answer2 = (RelativeLayout) findViewById(R.id.rednquestions_q4_answner2);
        question4Answer3 = (RelativeLayout) findViewById(R.id.rednquestions_q4_answner3);
        question4Answer4 = (RelativeLayout) findViewById(R.id.rednquestions_q4_answner4);
        question4Answer5 = (RelativeLayout) findViewById(R.id.rednquestions_q4_answner5);
        question4Answer6 = (RelativeLayout) findViewById(R.id.rednquestions_q4_answner6);
        question4Answer1Icon = (ImageView) findViewById(R.id.rednquestions_q4_answner1_icon);
        question4Answer2Icon = (ImageView) findViewById(R.id.rednquestions_q4_answner2_icon);
        question4Answer3Icon = (ImageView) findViewById(R.id.rednquestions_q4_answner3_icon);
        question4Answer4Icon = (ImageView) findViewById(R.id.rednquestions_q4_answner4_icon);
        question4Answer5Icon = (ImageView) findViewById(R.id.rednquestions_q4_answner5_icon);
        question4Answer6Icon = (ImageView) findViewById(R.id.rednquestions_q4_answner6_icon);
        question4Answer1Text = (TextView) findViewById(R.id.rednquestions_q4_answner1_text);
        question4Answer2Text = (TextView) findViewById(R.id.rednquestions_q4_answner2_text);
        question4Answer3Text = (TextView) findViewById(R.id.rednquestions_q4_answner3_text);
        question4Answer4Text = (TextView) findViewById(R.id.rednquestions_q4_answner4_text);
        question4Answer5Text = (TextView) findViewById(R.id.rednquestions_q4_answner5_text);
        question4Answer6Text = (TextView) findViewById(R.id.rednquestions_q4_answner6_text);

        question4Answer1.setOnClickListener(this);
        question4Answer2.setOnClickListener(this);
        question4Answer3.setOnClickListener(this);
        question4Answer4.setOnClickListener(this);
        question4Answer5.setOnClickListener(this);
        question4Answer6.setOnClickListener(this);

        question5Answer1 = (RelativeLayout) findViewById(R.id.rednquestions_q5_answner1);
        question5Answer2 = (RelativeLayout) findViewById(R.id.rednquestions_q5_answner2);
        question5Answer3 = (RelativeLayout) findViewById(R.id.rednquestions_q5_answner3);
        question5Answer4 = (RelativeLayout) findViewById(R.id.rednquestions_q5_answner4);
        question5Answer5 = (RelativeLayout) findViewById(R.id.rednquestions_q5_answner5);
        // Name and company are typed directly into these two fields, so they get text watchers
        // rather than click handlers.
        question5Answer1Text = (EditText) findViewById(R.id.rednquestions_q5_answner1_icon);
        question5Answer2Text = (TextView) findViewById(R.id.rednquestions_q5_answner2_text);
        question5Answer3Text = (TextView) findViewById(R.id.rednquestions_q5_answner3_text);
        question5Answer4Text = (EditText) findViewById(R.id.rednquestions_q5_answner4_icon);
        question5Answer5Text = (TextView) findViewById(R.id.rednquestions_q5_answner5_text);

        // Keeps holder.firstName equal to the typed text on every edit and re-checks completeness,
        // so the save button can enable without a tap elsewhere.
        question5Answer1Text.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                holder.firstName = s.toString();
                EventBusHelper.getInstance().post(new RedNAnswerEvent());
            }
        });

        question5Answer4Text.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Company is stored as it is typed but is not among the required answers checked
                // by isAllMustComplete.
                holder.company = s.toString();
                EventBusHelper.getInstance().post(new RedNAnswerEvent());
            }
        });

        // Only native place, residence and job open pickers; the two typed fields take no click
        // listener.
        question5Answer2.setOnClickListener(this);
        question5Answer3.setOnClickListener(this);
        question5Answer5.setOnClickListener(this);

        saveBtn = (Button) findViewById(R.id.rednquestions_answner_save);
        saveBtn.setOnClickListener(this);

        // Opened from settings: offer unsubscribing and prefill the saved answers
        String from = getIntent().getStringExtra("from");
        // Entry from the settings screen means the user already answered once, so the unsubscribe
        // hint is shown and saved answers are loaded.
        if ("settingActivity".equals(from)) {
            findViewById(R.id.setting_userinfo_hint_layout).setVisibility(
                    View.VISIBLE);
            Button mUnsubscribeButton = (Button) findViewById(R.id.setting_lover_woman_unsubscribe_button);
            mUnsubscribeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the current user at click time; a null user makes the button do
                    // nothing.
                    User user = YYApplication.getInstance().getUser();
                    if (user != null) {
                        UmsAgent.onEvent(mContext,
                                "unsubscribeRedNServiceBtnClick");

                        // Only a user whose isVerifyIdentity is 1 sends the unsubscribe request
                        // directly; any other value shows a dialog whose confirm button opens
                        // IdentityAuthActivity.
                        if (user.getIsVerifyIdentity() == 1) {
                            ApiClient.getInstance().unsubscribeService(
                                    UnsubscribeServiceResponse.class,
                                    RedNQuestionsActivity.this);
                        } else {
                            // Five dialog strings are passed in order as CommonDiaLog expects
                            // them; the third slot is left as an empty string.
                            String title[] = {
                                    getResources()
                                            .getString(
                                                    R.string.setting_lover_woman_unsubscribe_dialog_title),
                                    getResources()
                                            .getString(
                                                    R.string.setting_lover_woman_quit_reminder),
                                    "",
                                    getResources()
                                            .getString(
                                                    R.string.setting_lover_woman_unsubscribe_dialog_yes),
                                    getResources()
                                            .getString(
                                                    R.string.setting_lover_woman_unsubscribe_dialog_no) };
                            CommonDiaLog
                                    .newInstance(1,
                                            title,
                                            new CommonDiaLog.OnDialogClickListener() {

                                                @Override
                                                public void onClickOk() {
                                                    Intent intent = new Intent(
                                                            getApplicationContext(),
                                                            IdentityAuthActivity.class);
                                                    startActivity(intent);
                                                }

                                                // Cancel only closes the dialog and leaves the
                                                // subscription unchanged.
                                                @Override
                                                public void onClickCancal() {

                                                }

                                            })
                                    .show(getSupportFragmentManager(), "dialog");
                        }
                    }
                }
            });

            // Saving is enabled before prefill runs, because initData does not fill question 1 and
            // so the required-answer check alone would keep the button off.
            saveBtn.setEnabled(true);

            // Runs in onCreate, before onResume registers for events, so answer events posted
            // during prefill are sent before this activity is registered.
            initData();
        }
    }

    /**
     * Prefills every answer from the cached matchmaker config. A null config skips all prefill.
     */
    private void initData() {
        // A missing config instance or a missing matchmaker section both leave every answer blank.
        YYApplication app = YYApplication.getInstance();
        GetConfigInfoResponse configInfo = app.getConfigInfo();
        MatchmakerCfg mMatchmakerCfg = configInfo != null ? configInfo.getMatchmakerCfg() : null;
        if (mMatchmakerCfg != null) {
            // The cached character value is matched against the question 2 chip strings, and the
            // cached quality value below against the question 3 strings; saveUserInfo and
            // onSuccess use the same pairing, so a saved answer comes back on the chip it was
            // saved from.
            String qualityStr = mMatchmakerCfg.getCharacter();
            // An empty value or one that matches no chip string leaves question 2 unselected.
            if (!StringUtils.isEmpty(qualityStr)) {
                if (qualityStr
                        .equals(getResources()
                                .getString(
                                        R.string.setting_lover_woman_modify_quality_tablelayout_1))) {
                    answerQuestion2(question2Answer1);
                } else if (qualityStr
                        .equals(getResources()
                                .getString(
                                        R.string.setting_lover_woman_modify_quality_tablelayout_2))) {
                    answerQuestion2(question2Answer2);
                } else if (qualityStr
                        .equals(getResources()
                                .getString(
                                        R.string.setting_lover_woman_modify_quality_tablelayout_3))) {
                    answerQuestion2(question2Answer3);
                } else if (qualityStr
                        .equals(getResources()
                                .getString(
                                        R.string.setting_lover_woman_modify_quality_tablelayout_4))) {
                    answerQuestion2(question2Answer4);
                } else if (qualityStr
                        .equals(getResources()
                                .getString(
                                        R.string.setting_lover_woman_modify_quality_tablelayout_5))) {
                    answerQuestion2(question2Answer5);
                } else if (qualityStr
                        .equals(getResources()
                                .getString(
                                        R.string.setting_lover_woman_modify_quality_tablelayout_6))) {
                    answerQuestion2(question2Answer6);
                } else if (qualityStr
                        .equals(getResources()
                                .getString(
                                        R.string.setting_lover_woman_modify_quality_tablelayout_7))) {
                    answerQuestion2(question2Answer7);
                } else if (qualityStr
                        .equals(getResources()
                                .getString(
                                        R.string.setting_lover_woman_modify_quality_tablelayout_8))) {
                    answerQuestion2(question2Answer8);
                } else if (qualityStr
                        .equals(getResources()
                                .getString(
                                        R.string.setting_lover_woman_modify_quality_tablelayout_9))) {
                    answerQuestion2(question2Answer9);
                }
            }

            // Same lookup for question 3: the text must equal one of the nine character strings
            // exactly, or no chip is selected.
            String characterStr = mMatchmakerCfg.getQuality();
            if (!StringUtils.isEmpty(characterStr)) {
                if (characterStr
                        .equals(getResources()
                                .getString(
                                        R.string.setting_lover_woman_modify_character_tablelayout_1))) {
                    answerQuestion3(question3Answer1);
                } else if (characterStr
                        .equals(getResources()
                                .getString(
                                        R.string.setting_lover_woman_modify_character_tablelayout_2))) {
                    answerQuestion3(question3Answer2);
                } else if (characterStr
                        .equals(getResources()
                                .getString(
                                        R.string.setting_lover_woman_modify_character_tablelayout_3))) {
                    answerQuestion3(question3Answer3);
                } else if (characterStr
                        .equals(getResources()
                                .getString(
                                        R.string.setting_lover_woman_modify_character_tablelayout_4))) {
                    answerQuestion3(question3Answer4);
                } else if (characterStr
                        .equals(getResources()
                                .getString(
                                        R.string.setting_lover_woman_modify_character_tablelayout_5))) {
                    answerQuestion3(question3Answer5);
                } else if (characterStr
                        .equals(getResources()
                                .getString(
                                        R.string.setting_lover_woman_modify_character_tablelayout_6))) {
                    answerQuestion3(question3Answer6);
                } else if (characterStr
                        .equals(getResources()
                                .getString(
                                        R.string.setting_lover_woman_modify_character_tablelayout_7))) {
                    answerQuestion3(question3Answer7);
                } else if (characterStr
                        .equals(getResources()
                                .getString(
                                        R.string.setting_lover_woman_modify_character_tablelayout_8))) {
                    answerQuestion3(question3Answer8);
                } else if (characterStr
                        .equals(getResources()
                                .getString(
                                        R.string.setting_lover_woman_modify_character_tablelayout_9))) {
                    answerQuestion3(question3Answer9);
                }
            }

            // Setting text on the two EditText fields also runs their text watchers, which copy
            // the value into the holder; the three TextView rows are copied into the holder only
            // when collectQuestion5Answer runs at save time.
            if (question5Answer1Text != null) {
                question5Answer1Text.setText(mMatchmakerCfg.getName());
            }
            if (question5Answer2Text != null) {
                question5Answer2Text.setText(mMatchmakerCfg.getNativePlace());
            }
            if (question5Answer3Text != null) {
                question5Answer3Text.setText(mMatchmakerCfg.getArea());
            }
            if (question5Answer4Text != null) {
                question5Answer4Text.setText(mMatchmakerCfg.getUnit());
            }
            if (question5Answer5Text != null) {
                question5Answer5Text.setText(mMatchmakerCfg.getWork());
            }

            // Maps the cached service condition to the question 4 row with the same constant, for
            // example condition 3 selects row 3 and stores id 3.
            switch (mMatchmakerCfg.getServiceCondition()) {
            case 1:
                answerQuestion4(question4Answer1Text, question4Answer1Icon,
                        QUESTION4_ANSWER1_ID);
                break;

            case 2:
                answerQuestion4(question4Answer2Text, question4Answer2Icon,
                        QUESTION4_ANSWER2_ID);
                break;

            case 3:
                answerQuestion4(question4Answer3Text, question4Answer3Icon,
                        QUESTION4_ANSWER3_ID);
                break;

            case 4:
                answerQuestion4(question4Answer4Text, question4Answer4Icon,
                        QUESTION4_ANSWER4_ID);
                break;
            case 5:
                answerQuestion4(question4Answer5Text, question4Answer5Icon,
                        QUESTION4_ANSWER5_ID);
                break;
            case 6:
                answerQuestion4(question4Answer6Text, question4Answer6Icon,
                        QUESTION4_ANSWER6_ID);
                break;
            // Any value outside 1 to 6, including 0, falls back to selecting the first row.
            default:
                answerQuestion4(question4Answer1Text, question4Answer1Icon,
                        QUESTION4_ANSWER1_ID);
                break;
            }

        }

    }

    @Override
    public void onClick(View v) {
        if (R.id.rednquestions_q1_answner1 == v.getId()) {
            answerQuestion1(question1Answer1Text, question1Answer1Icon);
        } else if (R.id.rednquestions_q1_answner2 == v.getId()) {
            answerQuestion1(question1Answer2Text, question1Answer2Icon);
        } else if (R.id.rednquestions_q1_answner3 == v.getId()) {
            answerQuestion1(question1Answer3Text, question1Answer3Icon);
        } else if (R.id.rednquestions_q2_answer_1 == v.getId()) {
            answerQuestion2(question2Answer1);
        } else if (R.id.rednquestions_q2_answer_2 == v.getId()) {
            answerQuestion2(question2Answer2);
        } else if (R.id.rednquestions_q2_answer_3 == v.getId()) {
            answerQuestion2(question2Answer3);
        } else if (R.id.rednquestions_q2_answer_4 == v.getId()) {
            answerQuestion2(question2Answer4);
        } else if (R.id.rednquestions_q2_answer_5 == v.getId()) {
            answerQuestion2(question2Answer5);
        } else if (R.id.rednquestions_q2_answer_6 == v.getId()) {
            answerQuestion2(question2Answer6);
        } else if (R.id.rednquestions_q2_answer_7 == v.getId()) {
            answerQuestion2(question2Answer7);
        } else if (R.id.rednquestions_q2_answer_8 == v.getId()) {
            answerQuestion2(question2Answer8);
        } else if (R.id.rednquestions_q2_answer_9 == v.getId()) {
            answerQuestion2(question2Answer9);
        } else if (R.id.rednquestions_q3_answer_1 == v.getId()) {
            answerQuestion3(question3Answer1);
        } else if (R.id.rednquestions_q3_answer_2 == v.getId()) {
            answerQuestion3(question3Answer2);
        } else if (R.id.rednquestions_q3_answer_3 == v.getId()) {
            answerQuestion3(question3Answer3);
        } else if (R.id.rednquestions_q3_answer_4 == v.getId()) {
            answerQuestion3(question3Answer4);
        } else if (R.id.rednquestions_q3_answer_5 == v.getId()) {
            answerQuestion3(question3Answer5);
        } else if (R.id.rednquestions_q3_answer_6 == v.getId()) {
            answerQuestion3(question3Answer6);
        } else if (R.id.rednquestions_q3_answer_7 == v.getId()) {
            answerQuestion3(question3Answer7);
        } else if (R.id.rednquestions_q3_answer_8 == v.getId()) {
            answerQuestion3(question3Answer8);
        } else if (R.id.rednquestions_q3_answer_9 == v.getId()) {
            answerQuestion3(question3Answer9);
        } else if (R.id.rednquestions_q4_answner1 == v.getId()) {
            answerQuestion4(question4Answer1Text, question4Answer1Icon,
                    QUESTION4_ANSWER1_ID);
        } else if (R.id.rednquestions_q4_answner2 == v.getId()) {
            answerQuestion4(question4Answer2Text, question4Answer2Icon,
                    QUESTION4_ANSWER2_ID);
        } else if (R.id.rednquestions_q4_answner3 == v.getId()) {
            answerQuestion4(question4Answer3Text, question4Answer3Icon,
                    QUESTION4_ANSWER3_ID);
        } else if (R.id.rednquestions_q4_answner4 == v.getId()) {
            answerQuestion4(question4Answer4Text, question4Answer4Icon,
                    QUESTION4_ANSWER4_ID);
        } else if (R.id.rednquestions_q4_answner5 == v.getId()) {
            answerQuestion4(question4Answer5Text, question4Answer5Icon,
                    QUESTION4_ANSWER5_ID);
        } else if (R.id.rednquestions_q4_answner6 == v.getId()) {
            answerQuestion4(question4Answer6Text, question4Answer6Icon,
                    QUESTION4_ANSWER6_ID);
        } else if (R.id.rednquestions_q5_answner2 == v.getId()) {
            showAnswerNativePlaceDialog();
        } else if (R.id.rednquestions_q5_answner3 == v.getId()) {
            showAnswerResidenceDialog();
        } else if (R.id.rednquestions_q5_answner5 == v.getId()) {
            showAnswerJobDialog();
        } else if (R.id.rednquestions_answner_save == v.getId()) {
            saveUserInfo();
        }
    }

    /**
     * Single-choice selection for question 1: the holder remembers the icon shown last, so
     * choosing a new row hides that icon before showing the new one.
     */
    private void answerQuestion1(TextView text, ImageView img) {
        if (holder.q1Icon != null) {
            holder.q1Icon.setVisibility(View.GONE);
        }
        holder.q1Icon = img;
        // With a null text view the new icon is still remembered but nothing is shown or recorded,
        // and the answer already held stays unchanged.
        if (text != null) {
            img.setVisibility(View.VISIBLE);
            holder.statureDemand = text.getText().toString();
        }
        // Posted on every call, so the save button is re-evaluated after each selection.
        EventBusHelper.getInstance().post(new RedNAnswerEvent());
    }

    @SuppressLint("ResourceAsColor")
    private void answerQuestion2(TextView textView) {
        if (holder.q2Bg != null) {
            holder.q2Bg
                    .setBackgroundResource(R.drawable.rednquestion_q2_item_bg_shape);
            holder.q2Bg
                    .setTextColor(getResources()
                            .getColor(
                                    R.color.rednquestions_q2_answer_text_color));
        }

        // A null argument clears the remembered chip, so the next call has nothing to reset.
        holder.q2Bg = textView;

        if (textView != null) {
            textView.setBackgroundResource(R.drawable.rednquestion_q2_item_foc_bg_shape);
            holder.q2Bg.setTextColor(getResources().getColor(
                    R.color.default_btn_text_color));

            holder.qualityDemand = textView.getText().toString();
        }
        EventBusHelper.getInstance().post(new RedNAnswerEvent());
    }

    /**
     * Same chip logic as question 2 with separate state, so question 2 and question 3 selections
     * do not affect each other.
     */
    private void answerQuestion3(TextView textView) {
        if (holder.q3Bg != null) {
            holder.q3Bg.setBackgroundResource(R.drawable.rednquestion_q2_item_bg_shape);
            holder.q3Bg
                    .setTextColor(getResources()
                            .getColor(
                                    R.color.rednquestions_q2_answer_text_color));
        }

        holder.q3Bg = textView;
        if (textView != null) {
            textView.setBackgroundResource(R.drawable.rednquestion_q2_item_foc_bg_shape);
            holder.q3Bg.setTextColor(getResources().getColor(
                    R.color.default_btn_text_color));

            holder.charcterDemand = textView.getText().toString();
        }
        EventBusHelper.getInstance().post(new RedNAnswerEvent());
    }

    /**
     * Single-choice selection for question 4 that records both the visible text, used by the
     * completeness check, and the numeric id, which is what gets submitted and cached.
     */
    private void answerQuestion4(TextView textView, ImageView img,
                                 int youWant2KonwId) {
        if (holder.q4Icon != null) {
            holder.q4Icon.setVisibility(View.GONE);
        }
        holder.q4Icon = img;
        // The id is stored even when the text view is null, so the id and the held text can then
        // refer to different rows.
        holder.youWant2KonwId = youWant2KonwId;
        if (textView != null) {
            img.setVisibility(View.VISIBLE);
            holder.youWant2Konw = textView.getText().toString();
        }
        EventBusHelper.getInstance().post(new RedNAnswerEvent());
    }

    /**
     * Refreshes the question 5 answers from their views first, because picker rows filled by
     * prefill never wrote the holder, then builds and sends the request.
     */
    private void saveUserInfo() {
        collectQuestion5Answer();

        MatchmakerQaRequest matchmakerQaRequest = new MatchmakerQaRequest();
        matchmakerQaRequest.setHeight(holder.statureDemand);
        // Question 2's answer goes out as the request's character and question 3's as its quality,
        // matching how initData reads them back.
        matchmakerQaRequest.setCharacter(holder.qualityDemand);
        matchmakerQaRequest.setQuality(holder.charcterDemand);
        matchmakerQaRequest.setQuestion(holder.youWant2KonwId);
        matchmakerQaRequest.setName(holder.firstName);
        matchmakerQaRequest.setNativePlace(holder.homeTown);
        matchmakerQaRequest.setArea(holder.address);
        matchmakerQaRequest.setUnit(holder.company);
        matchmakerQaRequest.setWork(holder.job);
        // The call is asynchronous; onResponeStart, onSuccess and onFailure of this activity
        // receive the outcome.
        ApiClient.getInstance().matchmakerQa(matchmakerQaRequest,
                MatchmakerQaResponse.class, this);
    }

    /**
     * Overwrites the holder's question 5 fields with the current view text; a view that was not
     * found leaves that field as it was.
     */
    private void collectQuestion5Answer() {
        if (question5Answer1Text != null) {
            holder.firstName = question5Answer1Text.getText().toString();
        }
        if (question5Answer2Text != null) {
            holder.homeTown = question5Answer2Text.getText().toString();
        }
        if (question5Answer3Text != null) {
            holder.address = question5Answer3Text.getText().toString();
        }
        if (question5Answer4Text != null) {
            holder.company = question5Answer4Text.getText().toString();
        }
        if (question5Answer5Text != null) {
            holder.job = question5Answer5Text.getText().toString();
        }
    }

    /**
     * Only enables the button and recolors its text; once enabled it stays enabled even if a
     * required answer is later cleared.
     */
    public void onEventMainThread(RedNAnswerEvent event) {
        if (holder.isAllMustComplete()) {
            saveBtn.setTextColor(getResources().getColor(
                    R.color.default_btn_text_color));
            saveBtn.setEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Opens the job picker seeded with the last pick and the user's current work value; with no
     * user captured at construction the tap does nothing.
     */
    private void showAnswerJobDialog() {
        if (user != null) {
            changeInfomation = ChangeInfomationV2Dialog.newInstance(
                    "change_work_flag", mIdNamePairWork, user.getWork());
            changeInfomation.show(getSupportFragmentManager(), "dialog");
            changeInfomation
                    .setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

                        @Override
                        public void onComplete(String flag, Object data) {
                            // Only a completion with the work flag and an IdNamePair payload
                            // updates the job; other results are ignored and leave the earlier
                            // pick in place.
                            if ("change_work_flag".equals(flag) && data != null
                                    && data instanceof IdNamePair) {
                                mIdNamePairWork = (IdNamePair) data;
                                if (mIdNamePairWork != null) {
                                    holder.job = mIdNamePairWork.getName();
                                    question5Answer5Text.setText(holder.job);
                                    EventBusHelper
                                            .getInstance()
                                            .post(new RedNAnswerEvent());
                                }

                            }
                        }
                    });
        }
    }

    /**
     * Opens the province, city and area picker for the residence answer and rebuilds the address
     * text from the remembered pairs when it completes.
     */
    private void showAnswerResidenceDialog() {
        ChangeResidenceV2Dialog changeResidenceV2Dialog = ChangeResidenceV2Dialog.newInstance(
                "change_home_range", provinceIdPair, cityIdPair, areaIdPair);
        changeResidenceV2Dialog.show(getSupportFragmentManager(), "dialog");
        changeResidenceV2Dialog
                .setOnResidenceChangeListener(new ChangeResidenceV2Dialog.ResidenceChangeListener() {
                    @Override
                    public void onComplete(Object province, Object city,
                            Object area) {
                        // Each level is updated only when the dialog returns an IdNamePair for it,
                        // so a level left out keeps its earlier pick.
                        if (province != null
                                && province instanceof IdNamePair) {
                            provinceIdPair = (IdNamePair) province;
                        }

                        if (city != null && city instanceof IdNamePair) {
                            cityIdPair = (IdNamePair) city;
                        }

                        if (area != null && area instanceof IdNamePair) {
                            areaIdPair = (IdNamePair) area;
                        }

                        // The address is set only once province and city are known; names are
                        // joined with no separator, for example province "P", city "C" and no area
                        // give "PC".
                        if (provinceIdPair != null && cityIdPair != null) {
                            String address = provinceIdPair.getName()
                                    + cityIdPair.getName()
                                    + (areaIdPair != null ? areaIdPair.getName() : "");
                            holder.address = address;
                            question5Answer3Text.setText(holder.address);
                            EventBusHelper.getInstance().post(
                                    new RedNAnswerEvent());
                        }
                    }
                });
    }

    /**
     * Province and city picker for the native-place answer; it passes no area pair, and any area
     * returned is ignored.
     */
    private void showAnswerNativePlaceDialog() {
        ChangeResidenceV2Dialog changeResidenceV2Dialog = ChangeResidenceV2Dialog.newInstance(
                "change_old_home_range", provinceOldHomeIdPair,
                cityOldHomeIdPair);
        changeResidenceV2Dialog.show(getSupportFragmentManager(), "dialog");
        changeResidenceV2Dialog
                .setOnResidenceChangeListener(new ChangeResidenceV2Dialog.ResidenceChangeListener() {
                    @Override
                    public void onComplete(Object province, Object city,
                            Object area) {
                        if (province != null
                                && province instanceof IdNamePair) {
                            provinceOldHomeIdPair = (IdNamePair) province;
                        }

                        if (city != null && city instanceof IdNamePair) {
                            cityOldHomeIdPair = (IdNamePair) city;
                        }

                        // Needs both a province and a city; the native place is their two names
                        // joined with no separator, for example "P" and "C" give "PC".
                        if (provinceOldHomeIdPair != null
                                && cityOldHomeIdPair != null) {
                            String address = provinceOldHomeIdPair.getName()
                                    + cityOldHomeIdPair.getName();
                            holder.homeTown = address;
                            question5Answer2Text.setText(holder.homeTown);
                            EventBusHelper.getInstance().post(
                                    new RedNAnswerEvent());
                        }
                    }
                });
    }

    @Override
    public void onResponeStart(String url) {
        showLoadingDialog("正在提交...");
    }

    @Override
    public void onLoading(String url, long count, long current) {

    }

    /**
     * Routes by request URL; a reply whose object is not of the expected response type is ignored
     * and leaves the loading dialog showing.
     */
    @Override
    public void onSuccess(String url, Object obj) {
        if ("/setting/matchmakerQa".equals(url)) {
            if (obj instanceof MatchmakerQaResponse) {
                MatchmakerQaResponse response = (MatchmakerQaResponse) obj;
                // Only isSucceed == 1 updates the cache and closes the screen. On other values the
                // loading dialog is dismissed and a failure message is shown.
                if (response.getIsSucceed() == 1) {
                    YYApplication app = YYApplication.getInstance();
                    if (app != null) {
                        GetConfigInfoResponse configInfo = app.getConfigInfo();
                        if (configInfo != null) {
                            MatchmakerCfg mMatchmakerCfg = configInfo
                                    .getMatchmakerCfg();
                            if (mMatchmakerCfg != null) {
                                // Writes the submitted answers into the cached config so that
                                // reopening the screen from settings prefills what was just saved,
                                // with the same character and quality pairing as the request.
                                mMatchmakerCfg.setIsMatchmakerQa(1);
                                mMatchmakerCfg.setQuality(holder.charcterDemand);
                                mMatchmakerCfg
                                        .setCharacter(holder.qualityDemand);
                                mMatchmakerCfg
                                        .setServiceCondition(holder.youWant2KonwId);
                                mMatchmakerCfg.setName(holder.firstName);
                                mMatchmakerCfg.setNativePlace(holder.homeTown);
                                mMatchmakerCfg.setArea(holder.address);
                                mMatchmakerCfg.setUnit(holder.company);
                                mMatchmakerCfg.setWork(holder.job);
                            }
                        }

                        // The success message, dismissal and finish run only when the application
                        // instance is non-null.
                        ToastUtil.showToast("提交成功");
                        dismissLoadingDialog();
                        finish();
                    }
                } else {
                    ToastUtil.showToast("提交失败");
                    dismissLoadingDialog();
                }
            }
        } else if ("/setting/unsubscribeService".equals(url)) {
            if (obj instanceof UnsubscribeServiceResponse) {
                UnsubscribeServiceResponse response = (UnsubscribeServiceResponse) obj;
                // Shows the server's message whatever the outcome, and closes the screen only when
                // isSucceed is 1.
                ToastUtil.showToast(response.getMsg());
                dismissLoadingDialog();
                if (response.getIsSucceed() == 1) {
                    User user = YYApplication.getInstance().getUser();
                    if (user != null) {
                        // Marks the cached user as no longer a matchmaker user and posts
                        // EventMatchmakerService(false) so other listeners can react before this
                        // screen closes.
                        user.setIsMatchmakerUser(0);
                    }
                    EventBusHelper.getInstance().post(
                            new EventMatchmakerService(false));
                    finish();
                }
            }
        }
    }

    @Override
    public void onFailure(String url, Throwable error, int statusCode,
                          String msg) {
        ToastUtil.showToast("提交失败");

        YYApplication app = YYApplication.getInstance();
        if (app != null) {
            GetConfigInfoResponse configInfo = app.getConfigInfo();
            if (configInfo != null) {
                MatchmakerCfg mMatchmakerCfg = configInfo.getMatchmakerCfg();
                if (mMatchmakerCfg != null) {
                    // Resets the answered flag to 0 even when the failed request was the
                    // unsubscribe call.
                    mMatchmakerCfg.setIsMatchmakerQa(0);
                }
            }
        }
        dismissLoadingDialog();
    }

    /**
     * Holds the answer values and the views currently shown as selected, and decides which answers
     * are required before saving.
     */
    private class ContentHolder {
        /**
         * Icon of the currently chosen question 1 row, hidden when another row is chosen.
         */
        ImageView q1Icon;

        String statureDemand; // 身高要求
        String qualityDemand; // 素质
        String charcterDemand; // 品格
        /**
         * Numeric question 4 answer that is submitted and cached; youWant2Konw below is its text,
         * used only by the completeness check.
         */
        int youWant2KonwId;
        String youWant2Konw; // 想了解

        /**
         * Question 5 answers; firstName and company follow the typed fields, while homeTown,
         * address and job follow the picker dialogs and are refreshed from the views before
         * saving.
         */
        String firstName;
        String homeTown;
        String address;
        String company;
        String job;

        /**
         * Currently highlighted chips of questions 2 and 3, restored to the normal look when
         * another chip is chosen.
         */
        TextView q2Bg;
        TextView q3Bg;

        ImageView q4Icon;

        /**
         * Each check counts an answer as present when StringUtils.isEmpty rejects it.
         */
        boolean hasStatureDemand() {
            return !StringUtils.isEmpty(statureDemand);
        }

        boolean hasQualityDemand() {
            return !StringUtils.isEmpty(qualityDemand);
        }

        boolean hasCharcterDemand() {
            return !StringUtils.isEmpty(charcterDemand);
        }

        boolean hasYouWant2Konw() {
            return !StringUtils.isEmpty(youWant2Konw);
        }

        boolean hasFirstName() {
            return !StringUtils.isEmpty(firstName);
        }

        boolean hasHomeTown() {
            return !StringUtils.isEmpty(homeTown);
        }

        boolean hasAddress() {
            return !StringUtils.isEmpty(address);
        }

        // must
        boolean isAllMustComplete() {
            // Seven answers are required; company and job may stay empty, and question 4 counts by
            // its text, not by its id.
            return hasStatureDemand() && hasQualityDemand()
                    && hasCharcterDemand() && hasYouWant2Konw()
                    && hasFirstName() && hasHomeTown() && hasAddress();
        }
    };

}
