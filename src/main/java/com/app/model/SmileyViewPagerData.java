package com.app.model;

import com.app.ui.fragment.SmileyViewPagerFragment;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 表情页的数据
 */
public class SmileyViewPagerData implements Serializable {
    private ArrayList<Expression> expressions;
    private SmileyViewPagerFragment fragment;
    private int indicatorIconResId;

    public ArrayList<Expression> getExpressions() {
        return expressions;
    }

    public void setExpressions(ArrayList<Expression> expressions) {
        this.expressions = expressions;
    }

    public SmileyViewPagerFragment getFragment() {
        return fragment;
    }

    public void setFragment(SmileyViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    public int getIndicatorIconResId() {
        return indicatorIconResId;
    }

    public void setIndicatorIconResId(int indicatorIconResId) {
        this.indicatorIconResId = indicatorIconResId;
    }
}
