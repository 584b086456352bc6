/*
 * Hosts the three steps of female registration (base info, phone registration, avatar upload),
 * each as a fragment swapped into fragment_container. setStepsFragment switches the fragment,
 * updates the step indicator, and records mCurrentType, and the fragments move the flow forward by
 * calling it. Data collected along the way is kept in mRequest, which fragments read and write
 * through getRequest and setRequest. onBackPressed uses mCurrentType to decide whether back is
 * allowed.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.model.request.MobileRegRequest;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.FemaleBaseInfoFragment;
import com.app.ui.fragment.MobileRegisterFragment;
import com.app.ui.fragment.RegisterUploadImageFragment;
import com.app.util.ToastUtil;
import com.yy.util.image.BitmapUtils;

/**
 * @Desc 女性注册页
 * 1. 基本信息填写
 * 2. 手机号注册
 * 3. 头像上传
 */
public class RegisterFemaleV2Activity extends YYBaseActivity {

    // 基本信息Fragment
    public static final int FRAGMENT_TYPE_BASE_INFO = 0;
    // 手机号注册Fragment
    public static final int FRAGMENT_TYPE_PHONE_REGISTER = 1;
    // 头像认证Fragment
    public static final int FRAGMENT_TYPE_UPLOAD_IMG = 2;

    // 当前页面类型
    private int mCurrentType = FRAGMENT_TYPE_BASE_INFO;

    /**
     * Taken from the "userGender" extra, defaulting to 0.
     */
    private int mGender;

    /**
     * Its children are matched by position to views with ids indicator_0, indicator_1 and so on.
     */
    private LinearLayout indicatorLayout;

    // 注册信息Entity
    private MobileRegRequest mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_female_v2_layout);

        //隐藏软键盘
        ToastUtil.hideSoftInput(this);

        mGender = getIntent().getIntExtra("userGender", 0);

        // 背景图
        FrameLayout mainLayout = (FrameLayout) findViewById(R.id.main_layout);
        Drawable bgDrawable = BitmapUtils.loadDrawable(mContext, R.drawable.timeyl_photograph_bg);
        mainLayout.setBackgroundDrawable(bgDrawable);


        // 步骤提示
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);

        // Always starts at the base info step.
        setStepsFragment(mCurrentType);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored during the phone step. During the image step it only acts when
        // isSkipUploadImgV2 is 0, going to home first.
        if (mCurrentType == FRAGMENT_TYPE_UPLOAD_IMG) {
            // 还没有进行任何操作
            if (YYApplication.getInstance().getIsSkipUploadImgV2() == 0) {
                // 直接跳到首页
                startHomeActivity();
                // startHomeActivity does not finish this activity; this super call does.
                super.onBackPressed();
            }
        } else if (mCurrentType == FRAGMENT_TYPE_BASE_INFO) {
            super.onBackPressed();
        }
    }

    /**
     * The fragment must have a public no-argument constructor. commitAllowingStateLoss lets the
     * swap run even after state has been saved, at the cost of losing it if the activity is
     * restored.
     */
    public void setContainer(Class aClass) {
        Fragment newFragment = null;
        try {
            Class classz = Class.forName(aClass.getName());
            newFragment = (Fragment) classz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.setCustomAnimations(R.anim.intercepterwomaninfo_fragment_in_right, R.anim.intercepterwomaninfo_fragment_out_lift);
        transaction.replace(R.id.fragment_container, newFragment).commitAllowingStateLoss();


    }

    public void setStepsFragment(int type) {
        setStepsFragment(type, null);
    }

    /**
     * A null request keeps the previous mRequest, so a step can move forward without resending the
     * data.
     */
    public void setStepsFragment(int type, MobileRegRequest request) {

        // 注册信息
        if (request != null) {
            mRequest = request;
        }


        // indicator 位置更新
        if (indicatorLayout != null) {
            // Enables only the indicator whose index equals type. For example, type 1 with three
            // children enables indicator_1 and disables indicator_0 and indicator_2.
            int count = indicatorLayout.getChildCount();

            for (int i = 0; i < count; i ++) {
                String id = "indicator_" + i;
                TextView tv = (TextView) findViewById(getResources().getIdentifier(id, "id", getPackageName()));
                if (type == i) {
                    tv.setEnabled(true);
                } else {
                    tv.setEnabled(false);
                }
            }
        }

        if (type == FRAGMENT_TYPE_BASE_INFO) {
            setContainer(FemaleBaseInfoFragment.class);
        } else if (type == FRAGMENT_TYPE_PHONE_REGISTER) {
            setContainer(MobileRegisterFragment.class);
        } else if (type == FRAGMENT_TYPE_UPLOAD_IMG) {
            setContainer(RegisterUploadImageFragment.class);
        } else{
            // An unknown type has already disabled every indicator, but the fragment and
            // mCurrentType stay unchanged.
            return;
        }

        // Set last, so that onBackPressed sees the step that is now displayed.
        mCurrentType = type;
    }


    /**
     * 获取注册用户注册信息
     */
    public MobileRegRequest getRequest() {
        return mRequest;
    }

    public void setRequest(MobileRegRequest request) {
        this.mRequest = request;
    }

    public int getCurrentType() {
        return mCurrentType;
    }

    public int getGender() {
        return mGender;
    }


    /**
     * 开启首页
     */
    private void startHomeActivity() {
        // Uses the application context. The broadcast closes any RegisterActivity still open,
        // while this activity is finished by its caller.
        Intent intent = new Intent(YYApplication.getInstance(), HomeActivity.class);
        intent.putExtra("from", "ask4info");
        startActivity(intent);
        dismissLoadingDialog();
        sendBroadcast(new Intent("com.renmevo.CLOSE_ACTIVITY"));
    }
}
