package com.yy.tab;

import android.support.v4.app.Fragment;

/**
 * 底部标签栏的一项：标识、图标、文字、文字颜色和对应的页面
 */
public class TabItem {
    private final int id;
    private final int iconRes;
    private final String title;
    private final int textColorRes;
    private final Fragment fragment;
    private final boolean selected;

    /**
     * @param selected 是否为初始选中的标签
     */
    public TabItem(int id, int iconRes, String title, int textColorRes, Fragment fragment, boolean selected) {
        this.id = id;
        this.iconRes = iconRes;
        this.title = title;
        this.textColorRes = textColorRes;
        this.fragment = fragment;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getTextColorRes() {
        return textColorRes;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public boolean isSelected() {
        return selected;
    }
}
