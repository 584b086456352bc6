package com.app.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose pages cannot be switched by swiping: it takes no touch gestures, so the pages
 * of the profile form change only through its indicator (setCurrentItem).
 */
public class InterceptSwitchViewPager extends ViewPager {

    public InterceptSwitchViewPager(Context context) {
        super(context);
    }

    public InterceptSwitchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
