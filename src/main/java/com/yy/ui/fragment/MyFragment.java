package com.yy.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * 页面片段基类：宿主页面把返回键交给它处理时调用onBackPressed
 */
public class MyFragment extends Fragment {

    /**
     * 处理返回键，默认不做处理
     */
    public void onBackPressed() {
    }
}
