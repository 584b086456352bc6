/*
 * Collects profile values over up to three pager pages and sends them in one completeUserInfo
 * request. The launch intent carries an isReg flag, an optional tag and a pageList. In pageList
 * the index picks the page (0 header upload, 1 and 2 the basic steps) and the value is that page's
 * status, where 0 drops the page. Values arrive through the public setters, and nextStep moves
 * from page to page. On the last page, or through the title-bar skip button, the collected values
 * are submitted. A success copies the non-empty values into the cached User, posts an event chosen
 * by isReg, and closes the screen.
 */
package com.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.CompleteInfoNewEvent;
import com.app.event.GetSuperMenuEvent;
import com.app.model.User;
import com.app.model.request.CompleteUserInfoRequest;
import com.app.model.response.CompleteUserInfoResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.CompleteInfoBasicStep1Fragment;
import com.app.ui.fragment.CompleteInfoBasicStep2Fragment;
import com.app.ui.fragment.CompleteInfoFragment;
import com.app.ui.fragment.CompleteInfoUploadHeaderFragment;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.Logger;
import com.yy.util.http.ResponseListener;
import com.yy.widget.CustomViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 完善用户信息
 */
public class CompleteInfoNewActivity extends YYBaseActivity implements ResponseListener {

    // 动作条
    private ActionBarFragment actionBarFragment;
    // 总页数
    private TextView totalPage;
    // 当前页数
    private TextView txtCurrentPage;
    // viewpager
    private CustomViewPager customViewPager;

    // 是否是注册时完善信息
    private boolean isReg;
    // 各页需要完善的状态，0 表示该页不显示
    private ArrayList<Integer> pageList;
    // 来源标识
    private String tag;

    /**
     * Values sent by completeUserInfo; any never set go into the request as null, and saveData
     * copies only the non-empty ones into the cached User.
     */
    private String nickname;
    private String birthday;
    private String valueHeight;
    private String valueWeight;
    private String diploma;
    private String income;
    private String houseStatus;

    /**
     * Starts the non-registration flow with no tag; pageList needs a non-zero entry in one of its
     * first three positions or the screen closes at once.
     */
    public static void startActivity(Context context, ArrayList<Integer> pageList) {
        startActivity(context, pageList, null);
    }

    public static void startActivity(Context context, ArrayList<Integer> pageList, String tag) {
        context.startActivity(getStartIntent(context, false, pageList, tag));
    }

    public static Intent getStartIntent(Context context, boolean isReg, ArrayList<Integer> pageList) {
        return getStartIntent(context, isReg, pageList, null);
    }

    /**
     * The extra keys isReg, tag and pageList must match the keys read back in initData.
     */
    public static Intent getStartIntent(Context context, boolean isReg, ArrayList<Integer> pageList, String tag) {
        Intent intent = new Intent(context, CompleteInfoNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isReg", isReg);
        bundle.putString("tag", tag);
        bundle.putIntegerArrayList("pageList", pageList);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onRestoreInstanceState(savedInstanceState);
        setContentView(AppResourceIds.Layout.activity_complete_user_info_new);
        // initView must run before initData, because initData uses the pager and text views that
        // initView looks up.
        initView();
        initData();
    }

    private void initView() {
        actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(AppResourceIds.Id.action_bar_fragment);
        actionBarFragment.setTitle("完善信息");
        // The skip button submits whatever has been collected so far; it starts hidden and is
        // shown only while the current page has status 2.
        actionBarFragment.setRightButton("跳过", new ActionBarFragment.RightClickListener() {

                    @Override
                    public void onClick(View v) {
                        completeUserInfo();
                    }
                });
        actionBarFragment.setRightVisibility(View.GONE);
        txtCurrentPage = (TextView) findViewById(AppResourceIds.Id.txt_current_page);
        totalPage = (TextView) findViewById(AppResourceIds.Id.txt_total_page);
        customViewPager = (CustomViewPager) findViewById(AppResourceIds.Id.tab_content_pager);
        // Pages change only through nextStep and setCurrentItem.
        customViewPager.setScanScroll(false);// 禁止滑动
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // A missing bundle, an empty pageList, or a list with no non-zero status among its first
        // three positions all close the screen before any adapter is set.
        if (bundle == null) {
            finish();
            return;
        }
        isReg = bundle.getBoolean("isReg");
        pageList = bundle.getIntegerArrayList("pageList");
        if (pageList == null || pageList.size() == 0) {
            finish();
            return;
        }
        tag = bundle.getString("tag");
        final List<CompleteInfoFragment> fragments = new ArrayList<CompleteInfoFragment>();
        // Example: pageList [0, 1, 2] drops the header page and yields two fragments, Step1 with
        // status 1 and Step2 with status 2; entries past index 2 fall to default and are ignored.
        for (int i = 0; i < pageList.size(); i++) {
            int status = pageList.get(i);
            if (status == 0)
                continue;

            CompleteInfoFragment fragment = null;
            // 最多三页
            switch (i) {
            case 0:
                fragment = new CompleteInfoUploadHeaderFragment();
                break;
            case 1:
                fragment = new CompleteInfoBasicStep1Fragment();
                break;
            case 2:
                fragment = new CompleteInfoBasicStep2Fragment();
                break;
            default:
                break;
            }
            if (fragment != null) {
                fragment.setStatus(status);
                fragments.add(fragment);
            }
        }
        if (fragments.size() == 0) {
            finish();
            return;
        }
        ((CompleteInfoFragment) fragments.get(fragments.size() - 1)).setIsLastPage(true);
        customViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object obj = super.instantiateItem(container, position);
                // 为恢复的 Fragment 状态设置 ClassLoader
                try {
                    // Reads the fragment's private saved-state bundle by reflection; if the field
                    // cannot be read, the error is only logged and the fragment is returned
                    // unchanged.
                    Field field = Fragment.class.getDeclaredField("mSavedFragmentState");
                    field.setAccessible(true);
                    Bundle bundle = (Bundle) field.get(obj);
                    if (bundle != null) {
                        bundle.setClassLoader(Fragment.class.getClassLoader());
                    }
                } catch (Exception e) {
                    Logger.log("CustomFragmentStatePagerAdapter", "Could not get mSavedFragmentState field: " + e);
                }
                return obj;
            }

        });

        customViewPager.setOnPageChangeListener(new CustomViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page numbers shown are one-based, so position 0 displays 1, the same text set
                // before the first selection.
                txtCurrentPage.setText((position + 1) + " ");
                // 当前页状态为 2 时显示右上角“跳过”按钮，其余的则隐藏
                actionBarFragment.setRightVisibility(fragments.get(position).getStatus() == 2 ? View.VISIBLE : View.GONE);
            }
        });
        txtCurrentPage.setText("1 ");
        totalPage.setText(fragments.size() + " ");
        customViewPager.setCurrentItem(0);
    }

    // 下一步
    public void nextStep() {
        // On the last index (count minus one) this submits instead of advancing; with two pages, a
        // call from index 0 moves to 1, and a call from index 1 submits.
        if (customViewPager.getCurrentItem() >= (customViewPager.getAdapter().getCount() - 1)) {
            // 已经是最后一页，提交信息
            completeUserInfo();
            return;
        }
        customViewPager.setCurrentItem(customViewPager.getCurrentItem() + 1);
    }

    private void completeUserInfo() {
        // Every field goes in as it stands, including nulls for pages that were dropped or never
        // filled.
        CompleteUserInfoRequest request = new CompleteUserInfoRequest(nickname, birthday, valueHeight, valueWeight, diploma, income, houseStatus);
        // This activity is the listener, so the result comes back through onResponeStart and then
        // onSuccess or onFailure.
        ApiClient.getInstance().completeUserInfo(request, CompleteUserInfoResponse.class, this);
    }

    @Override
    public void onResponeStart(String apiName) {
        showLoadingDialog("加载中...");
    }

    @Override
    public void onLoading(String apiName, long count, long current) {

    }

    @Override
    public void onSuccess(String apiName, Object content) {
        // A response that arrives once the activity is finishing is ignored, and the loading
        // dialog is left alone.
        if (isFinishing())
            return;
        dismissLoadingDialog();
        // Only this endpoint with a success flag of 1 closes the screen; any other flag shows a
        // failure toast and keeps the current page so the user can retry.
        if ("/user/completeUserInfo".equals(apiName) && content instanceof CompleteUserInfoResponse) {
            if (((CompleteUserInfoResponse) content).getIsSuccess() == 1) {
                ToastUtil.showToast("完善信息成功！");
                saveData();
                // After registration the super-menu event is posted; otherwise listeners get the
                // tag and pageList as text, for example "[1, 0, 2]".
                if (isReg) {
                    // 注册时完善信息
                    EventBusHelper.getInstance().post(new GetSuperMenuEvent());
                } else {
                    EventBusHelper.getInstance().post(new CompleteInfoNewEvent(tag, pageList.toString()));
                }
                finish();
            } else {
                ToastUtil.showToast("完善信息失败！");
            }
        }
    }

    private void saveData() {
        // Updates the cached User in place and keeps its old value for any field that is null or
        // empty.
        User user = YYApplication.getInstance().getUser();
        if (!TextUtils.isEmpty(nickname)) {
            user.setNickName(nickname);
        }
        if (!TextUtils.isEmpty(birthday)) {
            user.setBirthday(birthday);
        }
        if (!TextUtils.isEmpty(valueHeight)) {
            user.setHeight(valueHeight);
        }
        if (!TextUtils.isEmpty(valueWeight)) {
            user.setWeight(valueWeight);
        }
        if (!TextUtils.isEmpty(diploma)) {
            user.setDiploma(diploma);
        }
        if (!TextUtils.isEmpty(income)) {
            user.setIncome(income);
        }
        if (!TextUtils.isEmpty(houseStatus)) {
            user.setHouseStatus(houseStatus);
        }
    }

    @Override
    public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
        if (isFinishing())
            return;
        dismissLoadingDialog();
        // An empty failure message shows nothing; the page stays open for another try.
        if (!TextUtils.isEmpty(strMsg)) {
            ToastUtil.showToast(strMsg);
        }
    }

    @Override
    public void onBackPressed() {
        // During registration back is swallowed, so the screen closes only after a successful
        // submit.
        if (isReg)
            return;
        super.onBackPressed();
    }

    /**
     * The setters store page input for completeUserInfo and saveData and do no checking.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setValueHeight(String valueHeight) {
        this.valueHeight = valueHeight;
    }

    public void setValueWeight(String valueWeight) {
        this.valueWeight = valueWeight;
    }

    public void setDiploma(String diploma) {
        this.diploma = diploma;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }

}
