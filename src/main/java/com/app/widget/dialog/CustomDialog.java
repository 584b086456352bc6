package com.app.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.SendQuestionSucceedEvent;
import com.app.model.FemaleMsgBox;
import com.app.model.Image;
import com.app.model.MatchingSucceed;
import com.app.model.PayUrlCfg;
import com.app.model.UserBase;
import com.app.model.request.SendQuestionRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.SendQuestionResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.CompleteInfoActivity;
import com.app.ui.activity.CustomCallActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.IdentityAuthActivity;
import com.app.ui.activity.MemberCenterActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.activity.PhoneAuthActivity;
import com.app.ui.activity.TranscribeVoiceActivity;
import com.app.ui.activity.UpLoadVoiceActivity;
import com.app.ui.activity.WebViewActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.renmevo.yyhl.wxapi.WxShareHelper;
import com.renmevo.yyhl.wxapi.WxShareInfo;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.ImageListeners;
import com.yy.video.RecordVideoActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The app's prompt for the situations the server or a screen reports by number: say-hello limits
 * and reviews, member and pay offers, guides, verification requests, the SMS service, the girls'
 * questions and so on. Each type has its own text and its own OK action (mostly opening the
 * screen that solves the situation); the value given with obtainWithValue or obtainWithUser is
 * what the type works on (a pay address, a user, a question, ...).
 * <p>
 * Only one such prompt is pending at a time: getInstance gives it, and isPendingShow tells other
 * prompts to wait while it is up.
 */
public class CustomDialog extends DialogFragment {

    private static final String KEY_TYPE = "type";

    private static CustomDialog instance;

    private Object value;
    private int intValue;
    private UserBase user;
    private int flag;
    private ArrayList<String> questions;
    private String hint;
    private boolean pendingShow;

    public CustomDialog() {
    }

    public static CustomDialog obtain(int type) {
        CustomDialog dialog = new CustomDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        dialog.setArguments(args);
        instance = dialog;
        return dialog;
    }

    public static CustomDialog obtainWithValue(int type, Object value) {
        CustomDialog dialog = obtain(type);
        dialog.value = value;
        return dialog.keepInArguments();
    }

    /**
     * SMS dialogs: intValue is the SMS balance (38) or the place it is offered from (37), flag
     * whether the SMS service is open (38) or the place again (37).
     */
    public static CustomDialog obtainWithUser(int type, int intValue, UserBase user, int flag) {
        CustomDialog dialog = obtain(type);
        dialog.intValue = intValue;
        dialog.user = user;
        dialog.flag = flag;
        return dialog.keepInArguments();
    }

    /**
     * Question dialog of the girls' group chat: shows questions[index] for editing and sends it.
     *
     * @param pageType 1: the summon page, 2: the group chat
     */
    public static CustomDialog obtainWithTitle(int type, ArrayList<String> questions, int index, String hint, int pageType) {
        CustomDialog dialog = obtain(type);
        dialog.questions = questions;
        dialog.intValue = index;
        dialog.hint = hint;
        dialog.flag = pageType;
        return dialog.keepInArguments();
    }

    /**
     * Puts what the obtain methods gave into the arguments as well, which the system keeps for a
     * prompt it recreates (after rotation or a process restore); onCreate reads it back. A value
     * that is not Serializable (a share's WxShareInfo) can't be kept there.
     */
    private CustomDialog keepInArguments() {
        Bundle args = getArguments();
        if (value instanceof Serializable) {
            args.putSerializable("value", (Serializable) value);
        }
        args.putInt("intValue", intValue);
        args.putSerializable("user", user);
        args.putInt("flag", flag);
        args.putStringArrayList("questions", questions);
        args.putString("hint", hint);
        return this;
    }

    /** The prompt created last, or null once it has been closed. */
    public static CustomDialog getInstance() {
        return instance;
    }

    /** Whether this prompt is about to show or showing. */
    public boolean isPendingShow() {
        return pendingShow;
    }

    /**
     * Shows the prompt unless it is already added; a show after the host saved its state is
     * committed without the state check.
     */
    public void showIfNotAdded(FragmentManager manager) {
        if (isAdded() || manager == null) {
            return;
        }
        pendingShow = true;
        try {
            show(manager, "CustomDialog");
        } catch (IllegalStateException e) {
            manager.beginTransaction().add(this, "CustomDialog").commitAllowingStateLoss();
        }
    }

    private int getType() {
        return getArguments() != null ? getArguments().getInt(KEY_TYPE) : 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
        super.onCreate(savedInstanceState);
        // Only a recreated prompt, whose fields start empty, takes them from the arguments.
        if (savedInstanceState != null && getArguments() != null) {
            Bundle args = getArguments();
            value = args.getSerializable("value");
            intValue = args.getInt("intValue");
            user = (UserBase) args.getSerializable("user");
            flag = args.getInt("flag");
            questions = args.getStringArrayList("questions");
            hint = args.getString("hint");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResourceIds.Layout.custom_dialog_layout, container, false);
        TextView titleView = (TextView) view.findViewById(AppResourceIds.Id.dialog_title);
        TextView messageView = (TextView) view.findViewById(AppResourceIds.Id.dialog_message);
        ImageView iconView = (ImageView) view.findViewById(AppResourceIds.Id.dialog_icon);
        final EditText inputView = (EditText) view.findViewById(AppResourceIds.Id.et_input_dialog_content);
        Button okButton = (Button) view.findViewById(AppResourceIds.Id.btn_ok);
        Button cancelButton = (Button) view.findViewById(AppResourceIds.Id.btn_cancel);

        final int type = getType();
        String[] texts = texts(type);
        titleView.setText(texts[0]);
        messageView.setText(Html.fromHtml(texts[1]));
        okButton.setText(texts[2]);
        if (texts[3] == null) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setText(texts[3]);
        }
        iconView.setVisibility(View.GONE);
        String iconUrl = iconUrl(type);
        if (!TextUtils.isEmpty(iconUrl)) {
            iconView.setVisibility(View.VISIBLE);
            YYApplication.getInstance().getImageLoader().get(iconUrl, ImageListeners.createImageListener(iconView, null, null),
                    iconView.getWidth(), iconView.getHeight());
        }
        inputView.setVisibility(View.GONE);
        if (type == 19) {
            inputView.setVisibility(View.VISIBLE);
            inputView.setHint(hint);
            if (questions != null && intValue >= 0 && intValue < questions.size()) {
                inputView.setText(questions.get(intValue));
            }
        }
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOk(type, inputView.getText().toString());
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelButton(type);
            }
        });
        return view;
    }

    /**
     * {title, message, ok text, cancel text or null for a single button}.
     */
    private String[] texts(int type) {
        switch (type) {
            case 4:
                return new String[]{"提示", "你还没有设置打招呼内容，设置后才能打招呼", "去设置", "取消"};
            case 5:
                return new String[]{"提示", "今天的打招呼次数已经用完了，明天再来吧", "知道了", null};
            case 6:
                return new String[]{"提示", "开通会员，打招呼不限次数", "开通会员", "取消"};
            case 7:
                return new String[]{"提示", "你的打招呼内容正在审核中，通过后对方才能看到", "知道了", null};
            case 8:
                return new String[]{"提示", "你的打招呼内容没有通过审核，请重新设置", "去修改", "取消"};
            case 9:
                return new String[]{"提示", "你收到了一份礼物，去信箱看看吧", "去看看", "取消"};
            case 10:
                return new String[]{"恭喜", "资料已经全部完善，奖励已发放到你的账户", "知道了", null};
            case 11:
                return new String[]{"提示", "资料完善到100%就能领取奖励，确定要离开吗？", "继续完善", "离开"};
            case 13:
                return new String[]{"提示", "对方开启了防骚扰，暂时不能给TA打招呼", "知道了", null};
            case 14:
            case 15:
                return new String[]{"录制语音", "录一段语音介绍自己，让更多人认识你", "去录制", "以后再说"};
            case 19:
                return new String[]{"向大家提问", "", "发送", "取消"};
            case 21:
                return new String[]{"配对成功", nameOfMatch() + "你们互相喜欢，快去打个招呼吧", "去聊天", "稍后"};
            case 22:
                return new String[]{"提示", "设置你的问题和照片，让更多人来回答你", "去设置", "取消"};
            case 23:
                return new String[]{"提示", "购买服务后才能继续沟通", "立即购买", "取消"};
            case 24:
                return new String[]{"提示", "头像上传成功，审核通过后就会展示", "知道了", null};
            case 25:
                return new String[]{"提示", "完成新手任务后才能继续，快去完善资料吧", "去完成", "取消"};
            case 29:
                return new String[]{"提示", "开通会员后才能查看TA的资料", "开通会员", "取消"};
            case 30:
                return new String[]{"提示", "验证手机号后才能使用此功能", "去验证", "取消"};
            case 31:
                return new String[]{"大厅", "在大厅里可以看到同城正在找对象的人，快去打个招呼吧", "知道了", null};
            case 32:
                return new String[]{"相亲大会", "在这里向大家提问，回答你的人会出现在列表里", "知道了", null};
            case 33:
                return new String[]{"提示", "完成实名认证后才能点赞", "去认证", "取消"};
            case 34:
                return new String[]{"提示", "暂时还没有人给你写信，去看看新朋友吧", "知道了", null};
            case 35:
                return new String[]{"选择回答方式", "", "语音回答", "视频回答"};
            case 36:
                return new String[]{"分享", "分享给微信好友或朋友圈", "微信好友", "朋友圈"};
            case 37:
                return new String[]{"短信服务", "开通短信服务，TA不在线时也能在手机上收到你的信", "立即开通", "取消"};
            case 38:
                return new String[]{"短信服务", "短信余额：" + intValue + "条" + (flag == 1 ? "" : "（短信服务已关闭）"), "充值", "取消"};
            case 39:
                return new String[]{"提示", "今天给TA发的短信已达上限，明天再来吧", "知道了", null};
            case 40:
                return new String[]{"提示", "对方已经下线，TA上线后就能看到你的信", "知道了", null};
            default:
                return new String[]{"提示", "", "确定", null};
        }
    }

    private String nameOfMatch() {
        if (value instanceof MatchingSucceed) {
            MatchingSucceed succeed = (MatchingSucceed) value;
            if (succeed.getUserPraise() != null && succeed.getUserPraise().getUserBase() != null) {
                return succeed.getUserPraise().getUserBase().getNickName() + "，";
            }
        }
        return "";
    }

    private String iconUrl(int type) {
        Image image = null;
        if (type == 24 && value instanceof Image) {
            image = (Image) value;
        } else if (value instanceof UserBase) {
            image = ((UserBase) value).getImage();
        } else if (value instanceof FemaleMsgBox && ((FemaleMsgBox) value).getUserBase() != null) {
            image = ((FemaleMsgBox) value).getUserBase().getImage();
        } else if (user != null) {
            image = user.getImage();
        }
        return image != null ? image.getThumbnailUrl() : null;
    }

    private void onOk(int type, String input) {
        Activity activity = getActivity();
        // the question prompt closes in sendQuestion, once there is a question to send
        if (type != 19) {
            dismissAllowingStateLoss();
        }
        if (activity == null) {
            return;
        }
        switch (type) {
            case 4:
            case 8:
                start(activity, CustomCallActivity.class);
                break;
            case 6:
            case 29:
                start(activity, MemberCenterActivity.class);
                break;
            case 9: {
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.putExtra("from", "showMsgTab");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                break;
            }
            case 10:
                activity.finish();
                break;
            case 14:
            case 15:
                start(activity, TranscribeVoiceActivity.class);
                break;
            case 19:
                sendQuestion(input);
                break;
            case 21:
                if (value instanceof MatchingSucceed && ((MatchingSucceed) value).getUserPraise() != null) {
                    Intent intent = new Intent(activity, MessageContentActivity.class);
                    intent.putExtra("userBase", ((MatchingSucceed) value).getUserPraise().getUserBase());
                    activity.startActivity(intent);
                }
                break;
            case 22:
            case 25:
                start(activity, CompleteInfoActivity.class);
                break;
            case 23:
                if (value instanceof String && !TextUtils.isEmpty((String) value)) {
                    openWeb(activity, (String) value, "购买服务");
                }
                break;
            case 30:
                start(activity, PhoneAuthActivity.class);
                break;
            case 33:
                start(activity, IdentityAuthActivity.class);
                break;
            case 35:
                answerCheckIn(activity, UpLoadVoiceActivity.class);
                break;
            case 36:
                share(activity, true);
                break;
            case 37:
            case 38:
                openWeb(activity, buyServiceUrl(), "短信服务");
                break;
            default:
                break;
        }
    }

    private void onCancelButton(int type) {
        Activity activity = getActivity();
        dismissAllowingStateLoss();
        if (activity == null) {
            return;
        }
        switch (type) {
            case 11:
                activity.finish();
                break;
            case 19:
                // giving up the question ends this round of questions
                EventBusHelper.getInstance().post(new SendQuestionSucceedEvent(flag, -1));
                break;
            case 35:
                answerCheckIn(activity, RecordVideoActivity.class);
                break;
            case 36:
                share(activity, false);
                break;
            default:
                break;
        }
    }

    private void start(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }

    private void openWeb(Activity activity, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (activity instanceof YYBaseActivity) {
            ((YYBaseActivity) activity).showWebViewActivity(url, title);
        } else {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            activity.startActivity(intent);
        }
    }

    private String buyServiceUrl() {
        GetConfigInfoResponse configInfo = YYApplication.getInstance().getConfigInfo();
        PayUrlCfg payUrlCfg = configInfo != null ? configInfo.getPayUrlCfg() : null;
        return payUrlCfg != null ? payUrlCfg.getBuyServiceUrl() : null;
    }

    /**
     * Opens the voice or video answer of a check-in question; the value is the check-in id and
     * the "data" argument the question.
     */
    private void answerCheckIn(Activity activity, Class<?> screen) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra("msgId", value instanceof Long ? (Long) value : 0L);
        intent.putExtra("uid", "");
        intent.putExtra("data", getArguments() != null ? getArguments().getString("data") : "");
        intent.putExtra("from", CustomDialog.class.getSimpleName());
        activity.startActivity(intent);
    }

    private void share(Activity activity, boolean toFriend) {
        if (value instanceof WxShareInfo) {
            if (!WxShareHelper.shareWebpage(activity, (WxShareInfo) value, toFriend)) {
                ToastUtil.showToast("分享失败");
            }
        }
    }

    private void sendQuestion(final String question) {
        if (TextUtils.isEmpty(question)) {
            ToastUtil.showToast("请输入问题");
            return;
        }
        dismissAllowingStateLoss();
        final int pageType = flag;
        final int index = intValue;
        ApiClient.getInstance().sendQuestion(new SendQuestionRequest(question), SendQuestionResponse.class,
                new ResponseListener.RequestCallbackAdapter() {
                    @Override
                    public void onSuccess(String url, Object result) {
                        if (result instanceof SendQuestionResponse && ((SendQuestionResponse) result).getIsSucceed() == 1) {
                            AppPreferences.getInstance().setCurrQuestionIndex(index);
                            // the summon page opens the group chat on 0, the group chat starts the
                            // next round on a positive type
                            EventBusHelper.getInstance().post(new SendQuestionSucceedEvent(pageType, pageType == 1 ? 0 : index + 1));
                        } else {
                            ToastUtil.showToast("问题发送失败");
                            // a question that can't be sent ends the round, as giving it up does
                            EventBusHelper.getInstance().post(new SendQuestionSucceedEvent(pageType, -1));
                        }
                    }

                    @Override
                    public void onFailure(String url, Throwable error, int errorType, String msg) {
                        ToastUtil.showToast(TextUtils.isEmpty(msg) ? "问题发送失败" : msg);
                        EventBusHelper.getInstance().post(new SendQuestionSucceedEvent(pageType, -1));
                    }
                });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        pendingShow = false;
        if (instance == this) {
            instance = null;
        }
    }
}
