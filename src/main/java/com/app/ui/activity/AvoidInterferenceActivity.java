/*
 * Shows the switches for five numbered disturb options (types 1 to 5) and an SMS-receipt switch,
 * plus two question pickers that appear only when the QA config is enabled. onCreate loads the
 * layout, asks the server for the question lists when QA is shown, and then calls init, which
 * binds views, seeds each switch from the shared config on YYApplication and attaches listeners.
 * Each listener sends a request through ApiClient with this activity as the ResponseListener, and
 * onSuccess tells the replies apart by response class or apiName. On success it writes the current
 * switch and picker state back into that shared config. The isSetDisturb flag is set by a
 * successful disturb change and read in onDestroy.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.event.ChangeInfoEvent;
import com.app.event.RefreshMsgBoxAdvertEvent;
import com.app.event.RefreshMsgBoxEvent;
import com.app.model.DisturbCfg;
import com.app.model.Image;
import com.app.model.QACfg;
import com.app.model.ShortMsgCfg;
import com.app.model.User;
import com.app.model.request.OpenSMSPayRequest;
import com.app.model.request.SetDisturbStateRequest;
import com.app.model.request.SetHelperQuestionRequest;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.GetHelperQuestionResponse;
import com.app.model.response.OpenSMSResponse;
import com.app.model.response.SetDisturbStateResponse;
import com.app.model.response.SetHelperQuestionResponse;
import com.app.model.response.UploadImgResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.SwitchView;
import com.app.widget.dialog.CommonDiaLog;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.widget.InsertPictureDialog;
import com.yy.widget.LoadingDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every request made here reports back to this class's callbacks, except the image upload in
 * readLocationImageDialog, which has its own listener.
 */
public class AvoidInterferenceActivity extends YYBaseActivity implements ResponseListener {
    /**
     * Each disturb switch maps to a SetDisturbStateRequest type: helloLetter 1, noHeadImg 2,
     * diffProvinces 3, noConformAge 4 and noVerifyIdentity 5. receiverSMS goes through openSMS
     * instead.
     */
    private SwitchView helloLetter; // 打招呼信
    private SwitchView noHeadImg;    // 没有头像
    private SwitchView diffProvinces; // 不同省份
    private SwitchView noConformAge; // 年龄不符
    private SwitchView noVerifyIdentity; // 没有完成身份验证
    private SwitchView receiverSMS; // 是否接收短信

    /**
     * These three views and the three divide lines are always shown or hidden together by
     * setQALayoutIsVisible.
     */
    private LinearLayout disturbQAContentHintLayout; // 生活问题回答内容
    private TextView disturbQAHintLayout; // 生活问题提示
    private LinearLayout disturbQATypeHintLayout; // 生活问题回答内容选择提示



    /**
     * Last saved values of the two pickers. onCreate sets both to the "please select" string, init
     * replaces them with non-empty config values, and a successful setHelperQuestion replaces them
     * again. A pick equal to the saved value sends no request.
     */
    private String beforeQ1 = null;
    private String beforeQ2 = null;
    /**
     * Filled from helperQuestionResponse on the first click of the matching picker and reused on
     * later clicks.
     */
    private String[] questionArr; // 生活问题的第一个问题数组
    private String[] question2Arr; // 生活问题的第二个问题数组
    private int currTypePosition;

    private TextView questionTextView;
    private TextView question2TextView;
    /**
     * Stays null until getHelperQuestion succeeds, which happens only when isShowQA is true. Until
     * then, clicking either picker only shows the "no question data" toast.
     */
    private GetHelperQuestionResponse helperQuestionResponse; // 获取生活问题的接口返回实体

    /**
     * Cached lazily by isShowQA.
     */
    private QACfg mQaCfg;
    /**
     * Set to true only by a successful SetDisturbStateResponse and read in onDestroy.
     */
    private boolean isSetDisturb = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.avoid_interference_layout);

        // Both placeholders start as the "please select" string. Until init finds saved answers,
        // picking that same string counts as no change.
        beforeQ1 = getResources().getString(R.string.setting_lover_woman_modify_please_select);
        beforeQ2 = getResources().getString(R.string.setting_lover_woman_modify_please_select);
        /*初始化头部*/
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.action_bar_fragment);
        actionBarFragment.setLeftButton(R.drawable.btn_back_selector, new ActionBarFragment.LeftClickListener() {
            @Override
            public void onClick(View view) {
                AvoidInterferenceActivity.this.finish();
            }
        });
        actionBarFragment.setTitle(R.string.setting_avodi_interference);

        // The reply comes back asynchronously in onSuccess under "/setting/getHelperQuestion".
        // When QA is off, no request is made and the pickers can never open a list.
        if (isShowQA()) { // 根据是否需要回答生活问题，如果需要，则请求生活问题的数据
            ApiClient.getInstance().getHelperQuestion(GetHelperQuestionResponse.class, this);
        }

        // init must run after setContentView, because it looks up every view by id.
        init();
    }

    // 设置问题的可见性
    private void setQALayoutIsVisible(boolean visible) {
        if (isShowQA()) {
            if (visible) {
                disturbQAHintLayout.setVisibility(View.VISIBLE);
                disturbQATypeHintLayout.setVisibility(View.VISIBLE);
                disturbQAContentHintLayout.setVisibility(View.VISIBLE);
                // The divide lines are looked up by id on each call rather than held in fields.
                findViewById(R.id.divide_line_1).setVisibility(View.VISIBLE);
                findViewById(R.id.divide_line_2).setVisibility(View.VISIBLE);
                findViewById(R.id.divide_line_3).setVisibility(View.VISIBLE);
                return;
            }
        }
        disturbQAHintLayout.setVisibility(View.GONE);
        disturbQATypeHintLayout.setVisibility(View.GONE);
        disturbQAContentHintLayout.setVisibility(View.GONE);
        findViewById(R.id.divide_line_1).setVisibility(View.GONE);
        findViewById(R.id.divide_line_2).setVisibility(View.GONE);
        findViewById(R.id.divide_line_3).setVisibility(View.GONE);
    }

    // 是否显示生活问题的配置
    private boolean isShowQA() {
        if (mQaCfg == null) {
            mQaCfg = YYApplication.getInstance().getConfigInfo().getQaCfg();
        }
        if (mQaCfg != null && mQaCfg.getIsShowQA() == 1) {
            return true;
        }
        return false;
    }

    /**
     * 初始化界面
     */
    private void init() {
        helloLetter = (SwitchView) findViewById(R.id.avoid_interference_sv_1); // 打招呼信
        noHeadImg = (SwitchView) findViewById(R.id.avoid_interference_sv_2);    // 没有头像
        diffProvinces = (SwitchView) findViewById(R.id.avoid_interference_sv_3); // 不同省份
        noConformAge = (SwitchView) findViewById(R.id.avoid_interference_sv_4); // 年龄不符
        noVerifyIdentity = (SwitchView) findViewById(R.id.avoid_interference_sv_5); // 没有完成身份验证
        receiverSMS = (SwitchView) findViewById(R.id.avoid_interference_sms); // 是否接收短信

        disturbQAHintLayout = (TextView) findViewById(R.id.disturb_QA_hint_layout); // 生活问题提示
        disturbQATypeHintLayout = (LinearLayout) findViewById(R.id.disturb_QA_type_hint_layout); // 生活影响问题选择界面
        questionTextView = (TextView) findViewById(R.id.QA_type_select_tv);
        disturbQAContentHintLayout = (LinearLayout) findViewById(R.id.disturb_QA_content_hint_layout); // 生活影响问题填写界面
        question2TextView = (TextView) findViewById(R.id.QA_content_select_tv);


        // focColor marks text equal to the q5_answer_select string; every other text gets defColor
        // and is left-aligned.
        final int focColor = this.getResources().getColor(R.color.color_f25e3d);
        final int defColor = this.getResources().getColor(R.color.color_646464);

        // isShowQA() returning true guarantees mQaCfg is non-null in this block.
        if (isShowQA()) { // 如果有问题的配置的话
            String mdQuestion1 = mQaCfg.getAnswer();
            // An empty saved answer leaves the layout's placeholder text and keeps beforeQ1 as the
            // "please select" string.
            if (!StringUtils.isEmpty(mdQuestion1)) {
                beforeQ1 = mdQuestion1;
                questionTextView.setText(mdQuestion1);
                // Gravity changes only on the non-highlighted branch. Highlighted text keeps the
                // layout's own gravity.
                if (getResources().getString(R.string.rednquestions_q5_answer_select).equals(mdQuestion1)) {
                    questionTextView.setTextColor(focColor);
                } else {
                    questionTextView.setTextColor(defColor);
                    questionTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
            }
            String userQuestion2 = mQaCfg.getQuestion2();
            if (!StringUtils.isEmpty(userQuestion2)) {
                beforeQ2 = userQuestion2;
                question2TextView.setText(userQuestion2);
                if (getResources().getString(R.string.rednquestions_q5_answer_select).equals(userQuestion2)) {
                    question2TextView.setTextColor(focColor);
                } else {
                    question2TextView.setTextColor(defColor);
                    question2TextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
            }
        }


        // 生活问题选择的界面的修改监听
        questionTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (getResources().getString(R.string.rednquestions_q5_answer_select).equals(s.toString())) {
                    questionTextView.setTextColor(focColor);
                } else {
                    questionTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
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
        // 选择生活问题

        questionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing response, a null list and an empty list all end in the same toast.
                if (helperQuestionResponse != null) {
                    ArrayList<String> questionList = helperQuestionResponse.getListQ1();
                    if (questionList != null) {
                        int arrLen = questionList.size();
                        if (arrLen != 0) {
                            // The array is rebuilt only when none exists yet or the list has more
                            // entries than the cached array.
                            if (questionArr == null || arrLen > questionArr.length) {
                                questionArr = new String[arrLen];
                                questionArr = questionList.toArray(questionArr);
                            }
                            CommonDiaLog dialog = CommonDiaLog.newInstance(13,
                                    questionArr, new CommonDiaLog.OnItemClickListener() {

                                        @Override
                                        public void onItemClickListener(int which, String value) {
                                            // Skipping setText when the text is unchanged avoids
                                            // firing the TextWatcher for nothing.
                                            if (!value.equals(questionTextView.getText().toString())) {
                                                questionTextView.setText(value);
                                            }


                                            // The view is updated before this guard, but a request
                                            // is sent only for a real change. Example: beforeQ1 is
                                            // "A". Picking "A" sends nothing, while picking "B"
                                            // sends ("B", second picker's text).
                                            if (StringUtils.isEmpty(value) || value.equals(beforeQ1) || getResources().getString(R.string.setting_lover_woman_modify_please_select).equals(value)) {
                                                return;
                                            }

                                            String oldQuestionSelect = question2TextView.getText().toString();
                                            // The request always carries both answers. The other
                                            // picker's text is read from its view, and the
                                            // placeholder string is sent as "". beforeQ1 changes
                                            // only when the server confirms, in onSuccess.
                                            SetHelperQuestionRequest request = new SetHelperQuestionRequest(value, getResources().getString(R.string.setting_lover_woman_modify_please_select).equals(oldQuestionSelect) ? "" : oldQuestionSelect);
                                            ApiClient.getInstance().setHelperQuestion(request, SetHelperQuestionResponse.class, AvoidInterferenceActivity.this);
                                        }
                                    });

                            dialog.show(AvoidInterferenceActivity.this.getSupportFragmentManager(), "dialog");
                        } else {
                            ToastUtil.showToast("没有找到问题数据");
                        }
                    } else {
                        ToastUtil.showToast("没有找到问题数据");
                    }
                } else {
                    ToastUtil.showToast("没有找到问题数据");
                }
            }
        });

        // 监听生活影响的问题选择后的填写界面
        question2TextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (getResources().getString(R.string.rednquestions_q5_answer_select).equals(s.toString())) {
                    question2TextView.setTextColor(focColor);
                } else {
                    question2TextView.setTextColor(defColor);
                    question2TextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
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
            public void onClick(View v) {
                if (helperQuestionResponse != null) {

                    // Mirrors the first picker, using the second list, the second cached array and
                    // beforeQ2.
                    ArrayList<String> questionList = helperQuestionResponse.getListQ2();
                    if (questionList != null) {
                        int arrLen = questionList.size();
                        if (arrLen != 0) {
                            if (question2Arr == null || arrLen > question2Arr.length) {

                                question2Arr = new String[arrLen];
                                question2Arr = questionList.toArray(question2Arr);
                            }
                            CommonDiaLog dialog = CommonDiaLog.newInstance(14,
                                    question2Arr, new CommonDiaLog.OnItemClickListener() {

                                        @Override
                                        public void onItemClickListener(int which, String value) {
                                            if (!value.equals(question2TextView.getText().toString())) {
                                                question2TextView.setText(value);
                                            }


                                            if (StringUtils.isEmpty(value) || value.equals(beforeQ2) || getResources().getString(R.string.setting_lover_woman_modify_please_select).equals(value)) {
                                                return;
                                            }

                                            String oldQuestionSelect = questionTextView.getText().toString();
                                            // Argument order is (first picker, second picker).
                                            // Here the first value comes from questionTextView,
                                            // with its placeholder mapped to "".
                                            SetHelperQuestionRequest request = new SetHelperQuestionRequest(getResources().getString(R.string.setting_lover_woman_modify_please_select).equals(oldQuestionSelect) ? "" : oldQuestionSelect, value);
                                            ApiClient.getInstance().setHelperQuestion(request, SetHelperQuestionResponse.class, AvoidInterferenceActivity.this);
                                        }
                                    });

                            dialog.show(AvoidInterferenceActivity.this.getSupportFragmentManager(), "dialog");
                        } else {
                            ToastUtil.showToast("没有找到问题数据");
                        }
                    } else {
                        ToastUtil.showToast("没有找到问题数据");
                    }
                } else {
                    ToastUtil.showToast("没有找到问题数据");
                }
            }
        });


        // Without a DisturbCfg, the five switches keep their layout defaults and the QA area's
        // visibility is not set here. The hello-letter state comes from
        // ToastUtil.isHelloLetterEnabled, not from DisturbCfg.
        DisturbCfg disturbCfg = YYApplication.getInstance().getConfigInfo().getDisturbCfg(); // 免打扰总配置
        if (disturbCfg != null) {
            boolean helloLetterStatus = ToastUtil.isHelloLetterEnabled();
            helloLetter.setSwitchStatus(helloLetterStatus);
            noHeadImg.setSwitchStatus(disturbCfg.getNoHeadImg() == 1);
            diffProvinces.setSwitchStatus(disturbCfg.getDiffProvinces() == 1);
            noConformAge.setSwitchStatus(disturbCfg.getNoConformAge() == 1);
            noVerifyIdentity.setSwitchStatus(disturbCfg.getNoVerifyIdentity() == 1);

            // The QA area follows the hello-letter switch, and onSuccess reapplies this after each
            // disturb change.
            setQALayoutIsVisible(helloLetterStatus);
        }
        // The SMS switch is seeded independently; with no ShortMsgCfg it keeps its layout default.
        ShortMsgCfg shortMsgCfg = YYApplication.getInstance().getConfigInfo().getShortMsgCfg();// 是否接收短信的总配置
        if (shortMsgCfg != null) {
            receiverSMS.setSwitchStatus(shortMsgCfg.getIsOpenSMS() == 1);
        }


        helloLetter.setOnSwitchChangeListener(new SwitchView.OnSwitchChangeListener() { // 打招呼信

            @Override
            public void onSwitchChanged(boolean open) {
                // The listener runs after the switch has already moved. Turning it off requires a
                // verified identity, so an unverified user gets the verification dialog, the
                // switch is forced back on, and nothing is sent. A null user skips this check.
                if (!open) {
                    // 验证我是否已经身份验证
                    User user = YYApplication.getInstance().getUser();
                    if (user != null) {
                        if (user.getIsVerifyIdentity() == 0) { // 没有身份验证，则弹出提示框提示身份验证
                            showIdentityAuthDialog(user);
                            helloLetter.setSwitchStatus(true);
                            return;
                        }
                    }
                    // If this was the last disturb switch still on, the confirmation dialog takes
                    // over and sends the request only on OK.
                    if (showAllCancelDialog(helloLetter)) return;

                    ApiClient.getInstance().setDisturbState(new SetDisturbStateRequest(1, 0), SetDisturbStateResponse.class, AvoidInterferenceActivity.this);
                } else {
                    ApiClient.getInstance().setDisturbState(new SetDisturbStateRequest(1, 1), SetDisturbStateResponse.class, AvoidInterferenceActivity.this);
                }
            }
        });
        // Turning this on requires at least three images in the user's list. For example, a user
        // with 2 images gets the upload prompt and the switch is reset to off. With a null user,
        // nothing is sent and the switch stays on.
        noHeadImg.setOnSwitchChangeListener(new SwitchView.OnSwitchChangeListener() {  // 没有头像

            @Override
            public void onSwitchChanged(boolean open) {
                if (!open) {
                    if (showAllCancelDialog(noHeadImg)) return;
                    ApiClient.getInstance().setDisturbState(new SetDisturbStateRequest(2, 0), SetDisturbStateResponse.class, AvoidInterferenceActivity.this);
                } else {
                    User user = YYApplication.getInstance().getUser();
                    if (user != null) {
                        if (user.getListImage() == null || user.getListImage().size() < 3) {
                            readLocationImageDialog(user);
                            noHeadImg.setSwitchStatus(false);
                            return;
                        }
                        ApiClient.getInstance().setDisturbState(new SetDisturbStateRequest(2, 1), SetDisturbStateResponse.class, AvoidInterferenceActivity.this);
                    }
                }
            }
        });
        // No precondition for this type in either direction, apart from the all-off confirmation
        // when turning off.
        diffProvinces.setOnSwitchChangeListener(new SwitchView.OnSwitchChangeListener() { // 不同省份的

            @Override
            public void onSwitchChanged(boolean open) {
                if (!open) {
                    if (showAllCancelDialog(diffProvinces)) return;
                    ApiClient.getInstance().setDisturbState(new SetDisturbStateRequest(3, 0), SetDisturbStateResponse.class, AvoidInterferenceActivity.this);
                } else {
                    ApiClient.getInstance().setDisturbState(new SetDisturbStateRequest(3, 1), SetDisturbStateResponse.class, AvoidInterferenceActivity.this);
                }
            }
        });
        noConformAge.setOnSwitchChangeListener(new SwitchView.OnSwitchChangeListener() { // 年龄不符的

            @Override
            public void onSwitchChanged(boolean open) {
                if (!open) {
                    if (showAllCancelDialog(noConformAge)) return;
                    ApiClient.getInstance().setDisturbState(new SetDisturbStateRequest(4, 0), SetDisturbStateResponse.class, AvoidInterferenceActivity.this);
                } else {
                    ApiClient.getInstance().setDisturbState(new SetDisturbStateRequest(4, 1), SetDisturbStateResponse.class, AvoidInterferenceActivity.this);
                }
            }
        });
        // Opening mirrors the hello-letter check in reverse. An unverified user is sent to the
        // verification dialog and the switch is reset to off before any request.
        noVerifyIdentity.setOnSwitchChangeListener(new SwitchView.OnSwitchChangeListener() { // 是否需要身份验证

            @Override
            public void onSwitchChanged(boolean open) {
                if (!open) {

                    if (showAllCancelDialog(noVerifyIdentity)) return;
                    ApiClient.getInstance().setDisturbState(new SetDisturbStateRequest(5, 0), SetDisturbStateResponse.class, AvoidInterferenceActivity.this);
                } else {
                    User user = YYApplication.getInstance().getUser();
                    if (user != null) {

                        if (user.getIsVerifyIdentity() == 0) { // 没有身份验证，则弹出提示框提示身份验证
                            showIdentityAuthDialog(user);
                            noVerifyIdentity.setSwitchStatus(false);
                            return;
                        }

                    }
                    ApiClient.getInstance().setDisturbState(new SetDisturbStateRequest(5, 1), SetDisturbStateResponse.class, AvoidInterferenceActivity.this);
                }
            }
        });

        // The SMS switch is not counted by showAllCancelDialog and sends openSMS with 1 for on and
        // 0 for off.
        receiverSMS.setOnSwitchChangeListener(new SwitchView.OnSwitchChangeListener() { // 是否接收短信

            @Override
            public void onSwitchChanged(boolean open) {
                if (!open) {
                    ApiClient.getInstance().openSMS(new OpenSMSPayRequest(0), OpenSMSResponse.class, AvoidInterferenceActivity.this);
                } else {
                    ApiClient.getInstance().openSMS(new OpenSMSPayRequest(1), OpenSMSResponse.class, AvoidInterferenceActivity.this);
                }
            }
        });
    }

    // 提示输入头像的dialog
    private void readLocationImageDialog(final User userInfo) {

        String messageTxt = getResources().getString(R.string.avoid_interference_item_2_dialog_text);
        String buttonTxt1 = getResources().getString(R.string.avoid_interference_upload_image_yes);
        String buttonTxt2 = getResources().getString(R.string.avoid_interference_upload_image_no);

        String titleStr = getResources().getString(R.string.str_renmevo_dialog_title);
        CommonDiaLog dialog = CommonDiaLog.newInstance(1, new String[]{
                titleStr,
                messageTxt, "", buttonTxt1, buttonTxt2}, new CommonDiaLog.OnDialogClickListener() {
            @Override
            public void onClickOk() {
                showInsertSinglePictureDialog(new InsertPictureDialog.OnAddImageListener() {
                    @Override
                    public void onAddImageFinish(String path, Bitmap bitmap) {

                        // A cancelled pick (empty path) or a null user does nothing.
                        if (!StringUtils.isEmpty(path)) {
                            if (userInfo != null) {

                                String fileName = FileUtils.getFileName(path);
                                try {
                                    // If the file cannot be opened, the exception is only printed.
                                    // No upload starts and no toast is shown.
                                    FileInputStream fileInputStream = new FileInputStream(new File(path));
                                    UploadImgRequest uploadImgRequest = new UploadImgRequest(2, fileInputStream, fileName);
                                    ApiClient.getInstance().uploadImg(uploadImgRequest, UploadImgResponse.class, new ResponseListener() {
                                        @Override
                                        public void onResponeStart(String apiName) {
                                            showLoadingDialog("正在加载中...");
                                        }

                                        @Override
                                        public void onLoading(String apiName, long total, long current) {
                                        }

                                        @Override
                                        public void onSuccess(String apiName, Object object) {
                                            if (object != null) {
                                                if (object instanceof UploadImgResponse) {
                                                    UploadImgResponse imgResponse = (UploadImgResponse) object;
                                                    if (imgResponse != null && imgResponse.getImage() != null) {
                                                        Image image = imgResponse.getImage();
                                                        if (image != null) {
                                                            User user = YYApplication.getInstance().getUser();

                                                            if (user != null) {
                                                                Image oldImage = user.getImage();
                                                                // The new image becomes the main image only when
                                                                // there is none or its thumbnail URL fails
                                                                // ToastUtil.isValidUrl. Otherwise it is only added
                                                                // to the list.
                                                                if (oldImage == null || !ToastUtil.isValidUrl(oldImage.getThumbnailUrl())) {
                                                                    user.setImage(image);

                                                                }
                                                                List<Image> imageList = user.getListImage();
                                                                if (imageList != null) {
                                                                    // The new image goes to the front of the list. When
                                                                    // there is no list, a one-element list is created.
                                                                    imageList.add(0, image);
                                                                    YYApplication.getInstance().getUser().setListImage(imageList);
                                                                } else {
                                                                    List<Image> listImage = new ArrayList<Image>();
                                                                    listImage.add(0, image);
                                                                    YYApplication.getInstance().getUser().setListImage(listImage);
                                                                }
                                                            }
                                                            ToastUtil.showToast("上传成功");
                                                            // Posted after every upload that returns an image,
                                                            // whether or not a user was present.
                                                            EventBusHelper.getInstance().post(new ChangeInfoEvent(true, false));


                                                        } else {
                                                            ToastUtil.showToast("上传失败");
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached on every success path, so the loading dialog
                                            // closes even when the response has no image.
                                            dismissLoadingDialog();
                                        }

                                        @Override
                                        public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
                                            if (!StringUtils.isEmpty(strMsg)) {
                                                ToastUtil.showToast(strMsg);
                                            } else {
                                                ToastUtil.showToast("加载失败");
                                            }
                                            dismissLoadingDialog();
                                        }
                                    });
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onClickCancal() {

            }
        });
        dialog.show(AvoidInterferenceActivity.this.getSupportFragmentManager(), "dialog"); // 弹框

    }

    /**
     * 全部都关闭提示信息
     */
    private boolean showAllCancelDialog(final SwitchView currectSwitchView) {
        if (!(helloLetter.getSwitchStatus() || noHeadImg.getSwitchStatus() || diffProvinces.getSwitchStatus() || noConformAge.getSwitchStatus() || noVerifyIdentity.getSwitchStatus())) {

            String messageTxt = getResources().getString(R.string.avoid_interference_all_cancel_dialog_text);
            String titleStr = getResources().getString(R.string.str_renmevo_dialog_title);
            // 显示全部都取消的dialog
            CommonDiaLog dialog = CommonDiaLog.newInstance(2, new String[]{titleStr, messageTxt},
                    new CommonDiaLog.OnDialogClickListener() {
                        @Override
                        public void onClickOk() {
                            // Maps the switch to the same type number its own listener uses.
                            if (currectSwitchView == noConformAge) {
                                ApiClient.getInstance().setDisturbState(new SetDisturbStateRequest(4, 0), SetDisturbStateResponse.class, AvoidInterferenceActivity.this);
                            } else if (currectSwitchView == diffProvinces) {
                                ApiClient.getInstance().setDisturbState(new SetDisturbStateRequest(3, 0), SetDisturbStateResponse.class, AvoidInterferenceActivity.this);
                            } else if (currectSwitchView == noVerifyIdentity) {
                                ApiClient.getInstance().setDisturbState(new SetDisturbStateRequest(5, 0), SetDisturbStateResponse.class, AvoidInterferenceActivity.this);
                            } else if (currectSwitchView == helloLetter) {
                                ApiClient.getInstance().setDisturbState(new SetDisturbStateRequest(1, 0), SetDisturbStateResponse.class, AvoidInterferenceActivity.this);
                            } else if (currectSwitchView == noHeadImg) {
                                ApiClient.getInstance().setDisturbState(new SetDisturbStateRequest(2, 0), SetDisturbStateResponse.class, AvoidInterferenceActivity.this);
                            }
                        }

                        @Override
                        public void onClickCancal() {
                            currectSwitchView.setSwitchStatus(true);
                        }
                    });
            dialog.show(AvoidInterferenceActivity.this.getSupportFragmentManager(), "dialog");
            return true;
        }
        return false;
    }

    // 显示提示身份验证的dialog
    private void showIdentityAuthDialog(User user) {
        String messageTxt = getResources().getString(R.string.avoid_interference_item_1_dialog_text);
        String buttonTxt1 = getResources().getString(R.string.avoid_interference_verification_dialog_yes);
        String buttonTxt2 = getResources().getString(R.string.str_cancel);
        String titleStr = getResources().getString(R.string.str_renmevo_dialog_title);
        CommonDiaLog dialog = CommonDiaLog.newInstance(1,
                new String[]{titleStr, messageTxt, "", buttonTxt1, buttonTxt2}, new CommonDiaLog.OnDialogClickListener() {
                    @Override
                    public void onClickOk() {
                        Intent intent = new Intent(AvoidInterferenceActivity.this.getApplicationContext(),
                                IdentityAuthActivity.class);
                        AvoidInterferenceActivity.this.startActivity(intent);
                    }

                    @Override
                    public void onClickCancal() {

                    }
                });
        dialog.show(AvoidInterferenceActivity.this.getSupportFragmentManager(), "dialog");
    }


    @Override
    public void onResponeStart(final String apiName) {
        if ("/setting/setDisturbState".equals(apiName)) {
            showLoadingDialog("请稍后");
        }

        LoadingDialog loadingDialog = getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {
                @Override
                public void onBackCancel(DialogInterface dialog) {
                    if ("/setting/setDisturbState".equals(apiName)) {
                        ApiClient.getInstance().forceCancelTask(AvoidInterferenceActivity.this, apiName);
                    }
                }
            });
        }
    }

    @Override
    public void onLoading(String apiName, long total, long current) {

    }

    @Override
    public void onSuccess(String apiName, Object object) {
        dismissLoadingDialog();
        if (object instanceof SetDisturbStateResponse) {
            SetDisturbStateResponse resp = (SetDisturbStateResponse) object;
            // The server message is shown whether or not the change succeeded.
            com.app.util.ToastUtil.showToast(resp.getMsg());
            if (resp.getIsSucceed() == 1) {
                DisturbCfg disturbCfg = YYApplication.getInstance().getConfigInfo().getDisturbCfg();
                if (disturbCfg == null) {
                    disturbCfg = new DisturbCfg();
                }

                // The saved config is rebuilt from all five current switch positions, not just the
                // one changed. Example: switches on, off, on, off, off are stored as 1, 0, 1, 0,
                // 0. A new DisturbCfg is created when none existed.
                setQALayoutIsVisible(helloLetter.getSwitchStatus());
                disturbCfg.setHelloLetter(helloLetter.getSwitchStatus() ? 1 : 0);
                disturbCfg.setNoHeadImg(noHeadImg.getSwitchStatus() ? 1 : 0);
                disturbCfg.setDiffProvinces(diffProvinces.getSwitchStatus() ? 1 : 0);
                disturbCfg.setNoConformAge(noConformAge.getSwitchStatus() ? 1 : 0);
                disturbCfg.setNoVerifyIdentity(noVerifyIdentity.getSwitchStatus() ? 1 : 0);
                YYApplication.getInstance().getConfigInfo().setDisturbCfg(disturbCfg);
                // Follow-up work happens only when an option was opened. Type 1 posts
                // RefreshMsgBoxEvent, types 2 to 5 ask MessageStore for that type's unread count
                // with a null callback, and a close triggers none of these.
                if (resp.getRequest().getType() == 1 && resp.getRequest().getIsOpen() == 1) {// 打招呼的
                    EventBusHelper.getInstance().post(new RefreshMsgBoxEvent());
                } else if (resp.getRequest().getType() == 2 && resp.getRequest().getIsOpen() == 1) { // 没有头像
                    MessageStore.getInstance().queryUnreadCountByType(2, null);
                } else if (resp.getRequest().getType() == 3 && resp.getRequest().getIsOpen() == 1) { // 不同省份
                    MessageStore.getInstance().queryUnreadCountByType(3, null);
                } else if (resp.getRequest().getType() == 4 && resp.getRequest().getIsOpen() == 1) { // 年龄不符
                    MessageStore.getInstance().queryUnreadCountByType(4, null);
                } else if (resp.getRequest().getType() == 5 && resp.getRequest().getIsOpen() == 1) { // 没有完成身份验证
                    MessageStore.getInstance().queryUnreadCountByType(5, null);
                }
                isSetDisturb = true;
            }
        } else {

            if ("/setting/getHelperQuestion".equals(apiName)) {
                if (object instanceof GetHelperQuestionResponse) {
                    // Any later picker click reads its lists from this stored response.
                    helperQuestionResponse = (GetHelperQuestionResponse) object;


                }
            } else if ("/setting/setHelperQuestion".equals(apiName)) {
                if (object instanceof SetHelperQuestionResponse) {
                    SetHelperQuestionResponse resp = (SetHelperQuestionResponse) object;
                    // On success, both saved values and the QA config take the pickers' current
                    // texts. On failure nothing changes, and the pickers keep showing the new
                    // pick.
                    if (resp.getIsSucceed() == 1) {
                        String newAllAnswer = questionTextView.getText().toString();
                        String newAllQuestion2 = question2TextView.getText().toString();

                        beforeQ1 = newAllAnswer;
                        beforeQ2 = newAllQuestion2;
                        QACfg qaCfg = YYApplication.getInstance().getConfigInfo().getQaCfg();
                        if (qaCfg != null) {
                            qaCfg.setAnswer(newAllAnswer);
                            qaCfg.setQuestion2(newAllQuestion2);
                        }
                        YYApplication.getInstance().getConfigInfo().setQaCfg(qaCfg);

                    }
                }
            } else if ("/setting/openSMS".equals(apiName)) {
                if (object instanceof OpenSMSResponse) {
                    OpenSMSResponse resp = (OpenSMSResponse) object;
                    // On success the stored SMS flag follows the switch's current position. On
                    // failure only the message is shown and the config is left as it was.
                    if (resp.getIsSucceed() == 1) {
                        ShortMsgCfg shortMsgCfg = YYApplication.getInstance().getConfigInfo().getShortMsgCfg();
                        if (shortMsgCfg == null) {
                            shortMsgCfg = new ShortMsgCfg();
                        }
                        shortMsgCfg.setIsOpenSMS(receiverSMS.getSwitchStatus() ? 1 : 0);
                        YYApplication.getInstance().getConfigInfo().setShortMsgCfg(shortMsgCfg);
                    } else {
                        ToastUtil.showToast(resp.getMsg());
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
        dismissLoadingDialog();
        com.app.util.ToastUtil.showToast(strMsg);
    }


    @Override
    protected boolean canShowHeadMenu() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 从广告进入并设置过免打扰时，通知刷新消息盒子
        if ("advert".equals(getIntent().getStringExtra("from")) && isSetDisturb) {
            EventBusHelper.getInstance().post(new RefreshMsgBoxAdvertEvent());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
