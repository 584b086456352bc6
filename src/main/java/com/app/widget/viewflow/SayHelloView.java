package com.app.widget.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.model.UserBase;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.SayHelloResponse;
import com.app.net.ApiClient;
import com.yy.ui.BaseActivity;
import com.app.util.ToastUtil;
import com.yy.util.http.ResponseListener;

/**
 * Say-hello button of a user row. It shows "打招呼" for a user not greeted yet and a disabled
 * "已打招呼" after. A tap sends the greeting with the say-hello type of the screen; when the
 * server accepts it the user is marked as greeted and the OnCompleteListener gets the row
 * position and the user.
 */
public class SayHelloView extends LinearLayout implements View.OnClickListener, ResponseListener {

    private TextView textView;
    private int position;
    private UserBase user;
    private BaseActivity activity;
    private int sayHelloType;
    private OnCompleteListener onCompleteListener;

    public SayHelloView(Context context) {
        super(context);
        init(context);
    }

    public SayHelloView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(AppResourceIds.Layout.say_hello_button, this);
        textView = (TextView) findViewById(AppResourceIds.Id.sayhello);
        setOnClickListener(this);
    }

    public void setUserData(int position, UserBase user, BaseActivity activity, int sayHelloType) {
        this.position = position;
        this.user = user;
        this.activity = activity;
        this.sayHelloType = sayHelloType;
        refresh();
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
    }

    private void refresh() {
        boolean greeted = user != null && user.isSayHello();
        textView.setText(greeted ? "已打招呼" : "打招呼");
        setEnabled(!greeted);
    }

    @Override
    public void onClick(View v) {
        if (user == null || user.isSayHello()) {
            return;
        }
        // the button is locked until the server answers, so one tap sends one greeting
        setEnabled(false);
        ApiClient.getInstance().sayHello(new SayHelloRequest(user.getId(), sayHelloType), SayHelloResponse.class, this);
    }

    @Override
    public void onResponeStart(String url) {
        if (activity != null) {
            activity.showLoadingDialog("正在打招呼...");
        }
    }

    @Override
    public void onLoading(String url, long count, long current) {
    }

    @Override
    public void onSuccess(String url, Object result) {
        if (activity != null) {
            activity.dismissLoadingDialog();
        }
        if (result instanceof SayHelloResponse) {
            SayHelloResponse response = (SayHelloResponse) result;
            if (response.getIsSucceed() == 1) {
                user.setSayHello(true);
                refresh();
                if (onCompleteListener != null) {
                    onCompleteListener.onSuccess(position, user);
                }
                return;
            }
            ToastUtil.showToast(response.getMsg());
        }
        refresh();
    }

    @Override
    public void onFailure(String url, Throwable error, int errorType, String msg) {
        if (activity != null) {
            activity.dismissLoadingDialog();
        }
        ToastUtil.showToast(msg);
        refresh();
    }

    public interface OnCompleteListener {
        void onSuccess(int position, UserBase user);
    }
}
