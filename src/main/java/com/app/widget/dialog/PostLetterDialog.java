/*
 * Comment-letter input dialog for a Tweet passed in through the arguments. The send control stays
 * disabled until the text is non-empty. Sending posts a CommentTweetRequest with this fragment as
 * the ResponseListener. onSuccess branches on the request URL: "/ugc2/comment" replies map errType
 * codes to real-name prompts, broadcasts, a profile-completion screen, a recharge dialog or a
 * toast. "/msg/commentDynamic" replies only choose between recharge and a toast. The host
 * activity's loading dialog is shown when a request starts and hidden after a success or failure
 * callback.
 */
package com.app.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.constants.Constants;
import com.app.model.Tweet;
import com.app.model.request.CommentTweetRequest;
import com.app.model.response.CommentDynamicResponse;
import com.app.model.response.CommentTweetResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.CompleteInfoActivity;
import com.app.util.ToastUtil;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;

/**
 * <p>方法描述：发送评论信的输入对话框 </p>
 */
public class PostLetterDialog extends DialogFragment implements ResponseListener{

    //弹窗布局
    private View rootView;

    /**
     * Input field; it is cleared only after the server confirms success, so a failed send keeps
     * the typed text.
     */
    private EditText editText;
    private TextView sendButton;

    /**
     * Tweet being commented on, taken from the arguments in onCreate. Sending does nothing when it
     * or its author is null.
     */
    private Tweet tweet;

    /**
     * The tweet travels in the arguments bundle, so it is available again when the fragment is
     * recreated.
     */
    public static PostLetterDialog newInstance(Tweet tweet) {
        PostLetterDialog dialog = new PostLetterDialog();
        Bundle args = new Bundle();
        args.putSerializable("tweet", tweet);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        this.setStyle(DialogFragment.STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
        tweet = (Tweet) getArguments().getSerializable("tweet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResourceIds.Layout.post_letter_input_dialog_layout, container, false);
        initViews();
        return rootView;
    }

    public void initViews() {
        //点击灰色区域关闭
        RelativeLayout wholeView = (RelativeLayout) rootView.findViewById(AppResourceIds.Id.whole_view);
        // A tap anywhere on the root layout closes the dialog without sending.
        wholeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        editText = (EditText) rootView.findViewById(AppResourceIds.Id.edit_text);
        sendButton = (TextView) rootView.findViewById(AppResourceIds.Id.send_btn);
        // Disabled from the start; only the text watcher below enables it.
        sendButton.setEnabled(false);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text enables sending and swaps in the selector background. Clearing
                // the text disables it again with the disabled-look drawable.
                if(!StringUtils.isEmpty(s)) {
                    sendButton.setEnabled(true);
                    sendButton.setBackgroundDrawable(YYApplication.getInstance().getResources().getDrawable(
                            AppResourceIds.Drawable2.send_btn_selector));
                } else  {
                    sendButton.setEnabled(false);
                    sendButton.setBackgroundDrawable(YYApplication.getInstance().getResources().getDrawable(
                            AppResourceIds.Drawable2.send_btn_enabled));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tweet author's id is passed as both the first and the last request argument,
                // with the tweet id and the raw text in between.
                if (tweet != null && tweet.getUserBase() != null) {
                    String content = editText.getText().toString();
                    String userId = tweet.getUserBase().getId();
                    CommentTweetRequest request = new CommentTweetRequest(userId,tweet.getId(),content,userId);
                    ApiClient.getInstance().commentTweet(request, CommentTweetResponse.class, PostLetterDialog.this);

                }
            }
        });

    }

    @Override
    public void onResponeStart(String url) {
        // The cast sits inside the try, so a host that is not a YYBaseActivity, or a detached
        // fragment, only prints the exception.
        try {
            ((YYBaseActivity) getActivity()).showLoadingDialog("正在发送...");
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onLoading(String url, long bytesWritten, long totalSize) {

    }

    @Override
    public void onSuccess(String url, Object obj) {

        // Replies are routed by request URL. A URL matching neither branch still reaches the
        // loading-dialog cleanup at the end.
        if("/msg/commentDynamic".equals(url)) {
            if (obj instanceof CommentDynamicResponse) {
                CommentDynamicResponse response = (CommentDynamicResponse) obj;
                //状态码为1时，表明发送成功
                if (1 == response.getIsSucceed()) {
                    editText.setText("");
                    ToastUtil.show("评论信发送成功，请等待回复");
                } else {
                    //发送信件失败

                    String errorMessage = response.getMsg();
                    String payUrl = response.getPayUrl();
                    // A non-empty pay URL opens CustomDialog type 23 in place of the error toast,
                    // and only if it is not already added.
                    if (!StringUtils.isEmpty(payUrl)) {// 提示充值
                        CustomDialog.obtainWithValue(23, payUrl).showIfNotAdded(getChildFragmentManager());
                    } else {
                        ToastUtil.show(errorMessage);
                    }
                }
            }
        } else if("/ugc2/comment".equals(url)) {
            if (obj instanceof CommentTweetResponse) {
                CommentTweetResponse response = (CommentTweetResponse) obj;
                if (1 == response.getIsSucceed()) {
                    editText.setText("");
                    ToastUtil.hideKeyboard(editText);
                    ToastUtil.show("评论信发送成功，请等待回复");
                } else {
                    String errorMessage = response.getMsg();
                    String payUrl = response.getPayUrl();
                    int errType = response.getErrType();
                    // errType is checked before the pay URL, so codes 9, 15, 11 and 50 win even
                    // when a pay URL is present. Code 9 goes to real-name verification, 15 sends a
                    // SHOW_SAYHELLO_ERROR broadcast with errorCode -21, 11 opens profile
                    // completion with the cached user, and 50 shows the real-name hint.
                    if (errType == 9) { //未验证
                        showRealNameVerifyDialog(errorMessage);

                    } else if (errType == 15) {
                        Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
                        intent.putExtra("errorCode", -21);
                        intent.putExtra("errorMsg", errorMessage);
                        YYApplication.getInstance().sendBroadcast(intent);
                    } else if(errType == 11) {
                        //个人资料不完整
                        Intent intent = new Intent(YYApplication.getInstance(), CompleteInfoActivity.class);
                        intent.putExtra("userBase", YYApplication.getInstance().getUser());
                        startActivity(intent);
                    } else if(errType == 50) {
                        showRealNameHintDialog(errorMessage);
                    } else if (!StringUtils.isEmpty(payUrl)) {// 提示充值
                        CustomDialog.obtainWithValue(23, payUrl).showIfNotAdded(getChildFragmentManager());
                    } else {
                        ToastUtil.show(errorMessage);
                    }
                }
            }
        }

        // Hides the loading dialog after every success callback, whichever branch ran.
        try {
            ((YYBaseActivity)getActivity()).dismissLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When real-name checks are off, it sends the SHOW_SAYHELLO_ERROR broadcast with errorCode -6
     * at once. Otherwise it shows a confirm dialog with the title and hint text 2, and OK sends
     * that same broadcast. Cancel does nothing.
     */
    private void showRealNameVerifyDialog(final String message) {
        if (!ToastUtil.isRealNameRequired()) {
            //不需要实名认证,不弹实名认证弹窗
            Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
            intent.putExtra("errorCode", -6);
            intent.putExtra("errorMsg", message);
            YYApplication.getInstance().sendBroadcast(intent);
            return ;
        }
        String[] hintContent = new String[2];
        hintContent[0] = getActivity().getResources().getString(AppResourceIds.StringResourceIds.real_name_identification_title_2);
        hintContent[1] = getActivity().getResources().getString(AppResourceIds.StringResourceIds.real_name_identification_hint_2);

        CommonDiaLog commonDiaLog = CommonDiaLog.newInstance(Constants.FLAG_REAL_NAME_IDENTIFICATION, hintContent,
                new CommonDiaLog.OnDialogClickListener() {
                    @Override
                    public void onClickOk() {
                        Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
                        intent.putExtra("errorCode", -6);
                        intent.putExtra("errorMsg", message);
                        YYApplication.getInstance().sendBroadcast(intent);
                    }
                    @Override
                    public void onClickCancal() {}
                });
        commonDiaLog.show(getChildFragmentManager());
    }


    /**
     * Unlike the verify dialog, it does nothing when real-name checks are off. When they are on,
     * it shows the title with hint text 1, and OK sends the -6 broadcast.
     */
    private void showRealNameHintDialog(final String message) {
        if (!ToastUtil.isRealNameRequired()) {
            //不需要实名认证,不弹实名认证弹窗
            return ;
        }
        String[] hintContent = new String[2];
        hintContent[0] = getActivity().getResources().getString(AppResourceIds.StringResourceIds.real_name_identification_title_2);
        hintContent[1] = getActivity().getResources().getString(AppResourceIds.StringResourceIds.real_name_identification_hint_1);

        CommonDiaLog commonDiaLog = CommonDiaLog.newInstance(Constants.FLAG_REAL_NAME_IDENTIFICATION, hintContent,
                new CommonDiaLog.OnDialogClickListener() {
                    @Override
                    public void onClickOk() {
                        Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
                        intent.putExtra("errorCode", -6);
                        intent.putExtra("errorMsg", message);
                        YYApplication.getInstance().sendBroadcast(intent);
                    }
                    @Override
                    public void onClickCancal() {}
                });
        commonDiaLog.show(getChildFragmentManager());
    }




    /**
     * Toasts the failure message as it arrives, then hides the loading dialog. The input is not
     * cleared, so the user can retry.
     */
    @Override
    public void onFailure(String url, Throwable error, int statusCode, String strMsg) {
        ToastUtil.show(strMsg);
        try {
            ((YYBaseActivity)getActivity()).dismissLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


}
