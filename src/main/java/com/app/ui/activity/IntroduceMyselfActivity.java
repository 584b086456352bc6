/*
 * Shows a one-line introduction or mood editor and posts its text as a leave message. The "from"
 * extra sets the title and description in init, and it sets the request type at send time. When
 * nothing is typed, the application's leave template, shown as the hint, is sent instead. The
 * click handler records in isTemplate whether the sent text equals that template, and onSuccess
 * reads it to choose the success toast before finishing. A refused or failed send keeps the screen
 * open.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.net.ApiClient;
import com.app.model.User;
import com.app.model.request.SendLeaveMsgRequest;
import com.app.model.response.SendLeaveMsgResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.ToastUtil;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;

/**
 * 自我介绍
 */
public class IntroduceMyselfActivity extends YYBaseActivity implements
        ResponseListener {

    /**
     * Holds the "from" extra. The value "fromrRegister" changes the title, the request type and
     * what onDestroy does on close.
     */
    private String fromTag = null;
    /**
     * Set to 1 just before each send when the text equals the template, otherwise 0. onSuccess
     * reads it once the reply arrives.
     */
    private int isTemplate = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.introduce_myself_layout);

        init();
    }

    private void init() {
        // A missing extra gives null, which takes the else branch below.
        fromTag = getIntent().getStringExtra("from");

        String title = null;
        String describe = null;
        if ("fromrRegister".equals(fromTag)) {
            title = "自我介绍";
            describe = "一句话介绍自己，快速结识新朋友";
        } else {
            title = "心情签到";
            describe = "选心情     写心情     交朋友";
        }
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(R.id.introduce_myself_action_bar);
        actionBarFragment.setTitle(title);
        actionBarFragment.setLeftButton(R.drawable.btn_back_selector,
                new ActionBarFragment.LeftClickListener() {

                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        TextView describeTextView = (TextView) findViewById(R.id.introduce_myself_describe);
        describeTextView.setText(describe);
        final EditText contentView = (EditText) findViewById(R.id.introduce_myself_content);
        final YYApplication application = YYApplication.getInstance();
        // Read once here. The click handler compares the sent text against this same value.
        final String content = application.getLeaveTemplate();
        contentView.setHint(content);

        Button button = (Button) findViewById(R.id.interceptwomaninfo_step1_fragment_button);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = contentView.getText().toString();
                // 如果没有输入，取内容模板
                if (StringUtils.isEmpty(text)) {
                    // The hint is trimmed, so a template made only of spaces still fails the empty
                    // check below.
                    text = contentView.getHint().toString().trim();
                }
                if (StringUtils.isEmpty(text)) {
                    ToastUtil.showToast("请输入内容");
                    return;
                }
                int type = 0;
                // Registration sends type 1, and every other entry sends type 2.
                if ("fromrRegister".equals(fromTag)) {
                    type = 1;
                } else {
                    type = 2;
                }

                User userBase = application.getUser();
                // Without a logged-in user the tap does nothing and shows no message.
                if (userBase == null) {
                    return;
                }

                // Typed text that matches the template character for character also gives 1, for
                // example text equal to content.
                isTemplate = text.equals(content) ? 1 : 0;
                SendLeaveMsgRequest request = new SendLeaveMsgRequest(type,
                        userBase.getId(), text, isTemplate);
                ApiClient.getInstance().sendLeaveMsg(request,
                        SendLeaveMsgResponse.class, IntroduceMyselfActivity.this);
            }
        });
    }

    @Override
    public void onResponeStart(String apiName) {
        // Only the send call shows a dialog. A refused reply or onFailure dismisses it.
        if ("/nearby/sendLeaveMsg".equals(apiName)) {
            showLoadingDialog("正在发送");
        }
    }

    @Override
    public void onLoading(String apiName, long count, long current) {
    }

    @Override
    public void onSuccess(String apiName, Object object) {
        if ("/nearby/sendLeaveMsg".equals(apiName)) {
            if (object instanceof SendLeaveMsgResponse) {
                SendLeaveMsgResponse response = (SendLeaveMsgResponse) object;
                // A zero flag means the server refused the message. The screen stays open so the
                // user can edit and send again.
                if (response.getIsSucceed() == 0) {
                    dismissLoadingDialog();
                    ToastUtil.showToast(getString(R.string.send_error));
                } else {
                    if (isTemplate == 1) {
                        ToastUtil.showToast(getString(R.string.lmsg_template_success));
                    } else {
                        ToastUtil.showToast(getString(R.string.lmsg_success));
                    }
                    finish();
                }
            }
        }
    }

    @Override
    public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
        // Shows the failure text from the network layer for any API, then closes the dialog.
        ToastUtil.showToast(strMsg);
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        // Outside registration, closing this screen opens the service screen for users with gender
        // 1 when the app flag is on. Only a finishing screen opens it, not one the system destroys
        // to recreate.
        if (!"fromrRegister".equals(fromTag) && isFinishing()) {
            YYApplication application = YYApplication.getInstance();
            if (application != null) {
                User user = application.getUser();
                if (user != null && user.getGender() == 1
                        && application.getIsShowService() == 1) {
                    Intent intent = new Intent(
                            IntroduceMyselfActivity.this,
                            RedNServiceActivity.class);
                    startActivity(intent);
                }
            }
        }

        super.onDestroy();
    }

}
