package com.app.widget.indicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of page icons under a ViewPager, one icon per page taken from the adapter (an
 * IconPagerAdapter); the icon of the current page is selected. A tap on an icon goes to the
 * OnIconClickListener when one is set, otherwise it turns to that page.
 */
public class IconPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnIconClickListener onIconClickListener;
    private int selectedIndex;
    private int margin;

    public IconPageIndicator(Context context) {
        super(context);
        init();
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Space in pixels on each side of an icon. */
    public void setMargin(int margin) {
        this.margin = margin;
        notifyDataSetChanged();
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager == pager) {
            return;
        }
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(null);
        }
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = pager;
        pager.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * Builds the icons again from the adapter, after its pages changed.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (!(adapter instanceof IconPagerAdapter)) {
            return;
        }
        IconPagerAdapter iconAdapter = (IconPagerAdapter) adapter;
        int count = iconAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView view = new ImageView(getContext());
            view.setImageResource(iconAdapter.getIconResId(i));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = margin;
            params.rightMargin = margin;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onIconClickListener != null) {
                        onIconClickListener.onIconClick(index);
                    } else if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    }
                }
            });
            addView(view, params);
        }
        if (selectedIndex >= count) {
            selectedIndex = Math.max(0, count - 1);
        }
        setCurrentItem(count > 0 ? viewPager.getCurrentItem() : 0);
    }

    public void setCurrentItem(int item) {
        if (viewPager == null) {
            selectedIndex = item;
            return;
        }
        if (viewPager.getCurrentItem() != item) {
            viewPager.setCurrentItem(item);
        }
        selectedIndex = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == item);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setOnIconClickListener(OnIconClickListener listener) {
        this.onIconClickListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    public interface OnIconClickListener {
        void onIconClick(int index);
    }
}
