package com.app.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.db.AccountDb;
import com.app.model.AccountInfo;
import com.app.model.User;
import com.app.model.request.GetRegVerifyCodeRequest;
import com.app.model.request.MobileRegRequest;
import com.app.model.response.GetVerifyCodeResponse;
import com.app.model.response.RegisterResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.RegisterFemaleV2Activity;
import com.app.util.ToastUtil;
import com.yy.util.date.DateUtils;
import com.yy.util.http.ResponseListener;

/**
 * Second step of the women's registration: the phone number and the code the server texts to it.
 * "获取验证码" asks for a code (again after 30 seconds); "下一步" registers with the number, the code
 * and the data of the first step, keeps the new account and goes on to the avatar step.
 */
public class MobileRegisterFragment extends android.support.v4.app.Fragment implements View.OnClickListener, ResponseListener {

    private static final int REGISTER_TYPE_NORMAL = 0;
    private static final int COUNT_DOWN = 30;

    private EditText phoneEdit;
    private EditText codeEdit;
    private Button obtainButton;
    private String random;
    private int countDown = COUNT_DOWN;
    private final Handler handler = new Handler();

    private final Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            countDown--;
            if (countDown > 0) {
                obtainButton.setText(countDown + "秒后可重发");
                handler.postDelayed(this, 1000);
            } else {
                countDown = COUNT_DOWN;
                obtainButton.setEnabled(true);
                obtainButton.setText("获取验证码");
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResourceIds.Layout.moblie_register_layout, container, false);
        phoneEdit = (EditText) view.findViewById(AppResourceIds.Id.id_edittext_phone);
        codeEdit = (EditText) view.findViewById(AppResourceIds.Id.id_edittext_verification);
        obtainButton = (Button) view.findViewById(AppResourceIds.Id.id_button_obtain);
        obtainButton.setOnClickListener(this);
        view.findViewById(AppResourceIds.Id.id_button_next).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        String phone = phoneEdit.getText().toString().trim();
        if (v.getId() == AppResourceIds.Id.id_button_obtain) {
            if (phone.length() < 11) {
                ToastUtil.showToast("请输入正确的手机号");
                return;
            }
            random = ToastUtil.generateRandomString(10);
            ApiClient.getInstance().regVerifyCode(new GetRegVerifyCodeRequest(phone, random), GetVerifyCodeResponse.class, this);
        } else if (v.getId() == AppResourceIds.Id.id_button_next) {
            String code = codeEdit.getText().toString().trim();
            if (phone.length() < 11) {
                ToastUtil.showToast("请输入正确的手机号");
            } else if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast("请输入验证码");
            } else if (getActivity() instanceof RegisterFemaleV2Activity) {
                RegisterFemaleV2Activity activity = (RegisterFemaleV2Activity) getActivity();
                MobileRegRequest request = activity.getRequest();
                if (request == null) {
                    request = new MobileRegRequest();
                }
                request.setRegType(REGISTER_TYPE_NORMAL);
                request.setMobile(phone);
                request.setVerifyCode(code);
                request.setRandom(random);
                activity.setRequest(request);
                ApiClient.getInstance().mobileReg(request, RegisterResponse.class, this);
            }
        }
    }

    @Override
    public void onResponeStart(String url) {
        if (getActivity() instanceof RegisterFemaleV2Activity) {
            ((RegisterFemaleV2Activity) getActivity()).showLoadingDialog("请稍候...");
        }
    }

    @Override
    public void onLoading(String url, long count, long current) {
    }

    @Override
    public void onSuccess(String url, Object result) {
        if (!(getActivity() instanceof RegisterFemaleV2Activity)) {
            return;
        }
        RegisterFemaleV2Activity activity = (RegisterFemaleV2Activity) getActivity();
        activity.dismissLoadingDialog();
        if (result instanceof GetVerifyCodeResponse) {
            GetVerifyCodeResponse response = (GetVerifyCodeResponse) result;
            ToastUtil.showToast(response.getMsg());
            if (response.getIsSucceed() == 1) {
                obtainButton.setEnabled(false);
                obtainButton.setText(countDown + "秒后可重发");
                handler.postDelayed(countDownRunnable, 1000);
            }
        } else if (result instanceof RegisterResponse) {
            RegisterResponse response = (RegisterResponse) result;
            User user = response.getUser();
            if (user == null) {
                ToastUtil.showToast("注册失败");
                return;
            }
            YYApplication app = YYApplication.getInstance();
            app.setUser(user);
            app.setVerified(true);
            app.setRecommendMembers(response.getListUser());
            if (!TextUtils.isEmpty(user.getAccount()) || !TextUtils.isEmpty(user.getPassword())) {
                AccountInfo accountInfo = new AccountInfo();
                accountInfo.setAccount(user.getAccount());
                accountInfo.setPassword(user.getPassword());
                accountInfo.setMemberId(user.getId());
                accountInfo.setTime(DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                AccountDb.getInstance(activity).saveAccount(accountInfo);
            }
            activity.setStepsFragment(RegisterFemaleV2Activity.FRAGMENT_TYPE_UPLOAD_IMG);
        }
    }

    @Override
    public void onFailure(String url, Throwable error, int errorType, String msg) {
        if (getActivity() instanceof RegisterFemaleV2Activity) {
            ((RegisterFemaleV2Activity) getActivity()).dismissLoadingDialog();
        }
        ToastUtil.showToast(TextUtils.isEmpty(msg) ? "加载失败" : msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(countDownRunnable);
    }
}
