/*
 * Shows a frameless popup for the VoiceUser passed in the arguments. It displays an avatar, a
 * nickname, a match button that is visible only when the user has matching questions, and a
 * say-hello button. Say-hello sends a request through ApiClient with this dialog as the
 * ResponseListener. On success it hides the host PlayVoiceActivity's loading dialog, toasts the
 * server message and posts a delayed handler message that closes the dialog and finishes the host.
 * The show and dismiss overrides fall back to transactions that allow state loss, and a touch
 * outside the root's first child dismisses the popup.
 */
package com.app.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.net.ApiClient;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.VoiceUser;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.SayHelloResponse;
import com.app.ui.activity.MatchQauestionActivity;
import com.app.ui.activity.PlayVoiceActivity;
import com.app.util.ToastUtil;
import com.yy.util.image.ImageListeners;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;

public class PlayVoiceDialog extends DialogFragment implements
        ResponseListener {

    /**
     * Host activity, set in onCreate; used for the loading dialog, for finishing the screen, and
     * checked for null before the delayed close finishes it.
     */
    private PlayVoiceActivity mActivity;

    private Button matchingBtn;

    private Button sayhelloBtn;

    private VoiceUser mVoiceUser;
    private ImageView dialogHead;
    private TextView  nickName;

    /**
     * The key "mVoiceUser" must match the one onCreate reads back.
     */
    public static PlayVoiceDialog newInstance(VoiceUser mVoiceUser) {
        PlayVoiceDialog mPlayVoiceDialog = new PlayVoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mVoiceUser", mVoiceUser);
        mPlayVoiceDialog.setArguments(bundle);
        return mPlayVoiceDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The style is set before super.onCreate so it is in place before the dialog window is
        // built.
        setStyle(DialogFragment.STYLE_NO_FRAME,R.style.AgePickerTheme);
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if the dialog is hosted by any activity other than
        // PlayVoiceActivity.
        mActivity = (PlayVoiceActivity) getActivity();
        mVoiceUser = (VoiceUser) getArguments().getSerializable(
                                                        "mVoiceUser");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.dialog_play_voice_show, null);
        if (rootView != null) {
            initView(rootView);
        }

        return rootView;
    }

    private void initView(View rootView) {

        dialogHead = (ImageView) rootView.findViewById(R.id.dialog_head);
        nickName = (TextView) rootView.findViewById(R.id.nick_name);
        matchingBtn = (Button) rootView.findViewById(R.id.matching_btn);
        sayhelloBtn = (Button) rootView.findViewById(R.id.say_hello_btn);

        // Without a VoiceUser the views stay blank and neither button gets a listener, but the
        // outside-touch dismissal below is still installed.
        if(mVoiceUser != null){

            final User user = mVoiceUser.getUser();
            // 大于0时显示匹配按钮，否则隐藏
            if(mVoiceUser.getMatchQaNum() > 0){
                matchingBtn.setVisibility(View.VISIBLE);
            }else{
                matchingBtn.setVisibility(View.GONE);
            }

            // The URL starts null, so the first branch takes the full image URL and the second
            // then overwrites it with the thumbnail URL; with no Image the URL stays null.
            Image image = user.getImage();
            String thumbnailCoverUrl = null;
            if(StringUtils.isEmpty(thumbnailCoverUrl) && image != null){
                thumbnailCoverUrl = image.getImageUrl();
            }

            if(image != null){
                thumbnailCoverUrl = image.getThumbnailUrl();
            }

            YYApplication.getInstance().getImageLoader()
                    .get(thumbnailCoverUrl, ImageListeners.getImageListener(dialogHead), 80,80,true,60);
            nickName.setText(user.getNickName());

            matchingBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getActivity(),MatchQauestionActivity.class);
                    intent.putExtra("user",user);
                    getActivity().startActivity(intent);
                    // Both the popup and the host activity close, so leaving the question screen
                    // does not come back to this one.
                    dismiss();
                    mActivity.finish();
                }
            });

            sayhelloBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The reply comes back through onResponeStart, onSuccess or onFailure on this
                    // dialog.
                    requestSayHello(user.getId());
                }
            });
        }

        setViewListener(rootView);
    }

    // 打招呼请求
    private void requestSayHello(String inboxUserId){

        int FROM_TYPE = 22;
        SayHelloRequest request = new SayHelloRequest(inboxUserId, FROM_TYPE);
        // This dialog is passed as the listener, so the callbacks below drive the loading dialog
        // and the delayed close.
        ApiClient.getInstance().sayHello(request, SayHelloResponse.class, this);
    }

    private void setViewListener(View rootView) {

        // Child bounds are in the root's coordinates, the same frame as the event, so they compare
        // directly: with a child spanning x 40..680, a touch at x 20 falls outside and dismisses
        // the popup.
        rootView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v instanceof ViewGroup) {
                    // 拿到第一个子布局，点击其外部时关闭
                    View layoutView = ((ViewGroup) v).getChildAt(0);
                    if (layoutView != null) {
                        float y = event.getY();
                        float x = event.getX();
                        Rect rect = new Rect(layoutView.getLeft(),
                                layoutView.getTop(), layoutView.getRight(),
                                layoutView.getBottom());
                        if (!rect.contains((int)x, (int)y)) {
                            PlayVoiceDialog.this.dismiss();
                        }

                        rect.setEmpty();
                    }
                }
                // Returning false leaves the event unconsumed by this listener.
                return false;
            }
        });
    }

    /**
     * The what code of the delayed close message posted by sayHelloSuccess.
     */
    private final int CLOSE_DIALOG = 1;

    /**
     * Pending close messages are removed first, so a manual dismiss within the 1.5 s window does
     * not trigger a second dismiss and a finish of the host. Dismissing with state loss avoids the
     * IllegalStateException thrown after the state is saved; any other exception falls back to the
     * plain dismiss.
     */
    @Override
    public void dismiss() {

        try {
            if (mHandler != null) {
                mHandler.removeMessages(CLOSE_DIALOG);
            }

            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }

    }

    /**
     * The handler is created with the fragment on the thread that builds it. On CLOSE_DIALOG it
     * dismisses the popup and then finishes the host if one is attached.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CLOSE_DIALOG:
                    PlayVoiceDialog.this.dismiss();
                    if (mActivity != null) {
                        mActivity.finish();
                    }
                    break;
            }
        }

    };

    /**
     * 修改fragment显示的方法，防止出现java.lang.IllegalStateException: Can not perform this action
     * after onSaveInstanceState异常
     */
    @Override
    public void show(FragmentManager manager, String tag) {

        // If the normal show throws because the state is already saved, the dialog is added
        // through its own transaction that is committed with state loss allowed.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction ft = manager.beginTransaction();

            ft.add(this, tag);

            try {
                ft.commitAllowingStateLoss();
            } catch (Exception e2) {
                e2.printStackTrace();

            }
        }
    }

    /**
     * 通过事务显示，出现IllegalStateException时返回-1
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Returns the commit id from super.show, or -1 when the transaction threw
        // IllegalStateException.
        int showId = -1;
        try {
            showId = super.show(transaction, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return showId;
    }

    /**
     * 网络请求
     */
    @Override
    public void onResponeStart(String apiName) {
        // The loading dialog opened here is closed either in onFailure or in sayHelloSuccess.
        mActivity.showLoadingDialog("加载中...");
    }

    @Override
    public void onLoading(String apiName, long count, long current) {

    }

    @Override
    public void onSuccess(String apiName, Object bean) {
        // Only the say-hello API is handled; responses for other API names are ignored.
        if ("/msg/sayHello".equals(apiName)) {
            SayHelloResponse sayHelloResponse = (SayHelloResponse)bean;
            if(sayHelloResponse != null){
                sayHelloSuccess(sayHelloResponse);
            }
        }
    }

    @Override
    public void onFailure(String apiName, Throwable t, int errorNo,
                          String strMsg) {
        // The failure path shows the server message, hides the loading dialog and cancels the task
        // registered for this listener under that API name.
        ToastUtil.showToast(strMsg);
        mActivity.dismissLoadingDialog();
        ApiClient.getInstance().forceCancelTask(this, apiName);
    }

    private void sayHelloSuccess(SayHelloResponse sayHelloResponse){

        sayHelloResponse.getIsSucceed();
        // The toast and the scheduled close happen whatever the success flag says.
        String msg = sayHelloResponse.getMsg();
        mActivity.dismissLoadingDialog();
        ToastUtil.showToast(msg);
        // After 1500 ms CLOSE_DIALOG dismisses the popup and finishes the host, which gives the
        // toast time to be seen.
        mHandler.sendEmptyMessageDelayed(CLOSE_DIALOG, 1500);
    }
}
