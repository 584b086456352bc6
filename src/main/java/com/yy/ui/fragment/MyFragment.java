package com.yy.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.wbtech.ums.UmsAgent;

/**
 * 页面片段基类：宿主页面把返回键交给它处理时调用onBackPressed；
 * 页面对用户可见时（恢复、显示、翻到该页）调用onVisible，第一次可见时参数为true
 */
public class MyFragment extends Fragment {
    /** 还没有可见过 */
    private boolean firstVisible = true;
    /** 当前是否对用户可见 */
    private boolean userVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 不保存状态的页面重建时不恢复上次保存的状态（子页面等），由页面自己重新初始化
        super.onCreate(isSaveState() ? savedInstanceState : null);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUserVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        changeUserVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateUserVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateUserVisible();
    }

    private void updateUserVisible() {
        changeUserVisible(isResumed() && !isHidden() && getUserVisibleHint());
    }

    private void changeUserVisible(boolean visible) {
        if (visible == userVisible) {
            return;
        }
        userVisible = visible;
        if (visible) {
            if (isTrace()) {
                UmsAgent.onResume(getActivity(), this);
            }
            boolean first = firstVisible;
            firstVisible = false;
            onVisible(first);
        } else if (isTrace()) {
            UmsAgent.onPause(getActivity());
        }
    }

    /**
     * 页面对用户可见时调用
     *
     * @param isFirstVisible 是否第一次可见
     */
    protected void onVisible(boolean isFirstVisible) {
    }

    /**
     * 重建时是否恢复保存的状态，默认恢复
     */
    public boolean isSaveState() {
        return true;
    }

    /**
     * 是否统计页面的进入和离开，默认统计
     */
    protected boolean isTrace() {
        return true;
    }

    /**
     * 处理返回键，默认不做处理
     */
    public void onBackPressed() {
    }
}
