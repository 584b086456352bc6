package com.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab row above the pages of the profile form. It makes one tab per page of the ViewPager, each
 * with the page title (primary title) and a line under it for the progress of the page
 * (secondary title), and underlines the current tab. A tap on a tab does not switch by itself:
 * it asks the OnSwitchListener, which switches with setCurrentState when the page may be opened.
 */
public class IndicatorLinearLayout extends LinearLayout {

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private OnSwitchListener onSwitchListener;
    private int currentItem = 0;

    public IndicatorLinearLayout(Context context) {
        super(context);
        init();
    }

    public IndicatorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        indicatorPaint.setColor(Color.parseColor("#f25e3d"));
        setWillNotDraw(false);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addView(createTab(i, adapter.getPageTitle(i)));
        }
        setCurrentState(pager.getCurrentItem());
    }

    private View createTab(final int position, CharSequence title) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        tab.setPadding(0, padding, 0, padding);
        TextView primary = new TextView(getContext());
        primary.setText(title);
        primary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        primary.setTextColor(Color.parseColor("#999999"));
        primary.setGravity(Gravity.CENTER);
        TextView secondary = new TextView(getContext());
        secondary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        secondary.setTextColor(Color.parseColor("#cccccc"));
        secondary.setGravity(Gravity.CENTER);
        tab.addView(primary);
        tab.addView(secondary);
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSwitchListener != null) {
                    onSwitchListener.onSwitch(position);
                }
            }
        });
        return tab;
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.onSwitchListener = listener;
    }

    /**
     * Makes the page at position current, in the pager and in the tab row.
     */
    public void setCurrentState(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        currentItem = position;
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public TextView getPrimaryTitle(int position) {
        return (TextView) ((LinearLayout) getChildAt(position)).getChildAt(0);
    }

    public TextView getSecondaryTitle(int position) {
        return (TextView) ((LinearLayout) getChildAt(position)).getChildAt(1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(currentItem);
        if (tab != null) {
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    public interface OnSwitchListener {
        void onSwitch(int position);
    }
}
