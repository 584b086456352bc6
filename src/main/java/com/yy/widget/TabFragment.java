package com.yy.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.ResourceIds;
import com.yy.tab.TabItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 底部标签栏和各标签的页面：点击标签切换页面（子Fragment显示/隐藏），可显示红点和数字标记。
 */
public class TabFragment extends Fragment {
    private static final long DOUBLE_CLICK_TIME = 500L;

    private final ArrayList<TabItem> tabs = new ArrayList<TabItem>();
    private final Map<Integer, BadgeView> badges = new HashMap<Integer, BadgeView>();
    private LinearLayout tabBar;
    private FragmentActivity activity;
    private OnFocusChangeListener focusChangeListener;
    private OnDoubleClickListener doubleClickListener;
    private int currentTabId = -1;
    private long lastClickTime;

    /**
     * 切换标签时回调
     */
    public interface OnFocusChangeListener {
        void OnFocusChange(int tabId, int fromTabId);
    }

    /**
     * 快速连续点击当前标签时回调
     */
    public interface OnDoubleClickListener {
        void onDoubleClick(int tabId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.LayoutRes.tab_layout, container, false);
        tabBar = (LinearLayout) view.findViewById(ResourceIds.IdRes.tabs_rg);
        if (!tabs.isEmpty()) {
            buildTabBar();
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // a tab that setupTabs already selected is still pending here: run it before looking for it
        getChildFragmentManager().executePendingTransactions();
        if (currentTabId != -1 && getChildFragmentManager().findFragmentByTag(tag(currentTabId)) == null) {
            int tabId = currentTabId;
            currentTabId = -1;
            selectTab(tabId);
        }
    }

    /**
     * 设置标签并选中初始的标签（TabItem.isSelected，没有时为第一个）
     */
    public void setupTabs(FragmentActivity activity, ArrayList<TabItem> items, OnFocusChangeListener listener) {
        this.activity = activity;
        this.focusChangeListener = listener;
        tabs.clear();
        tabs.addAll(items);
        if (tabBar != null) {
            buildTabBar();
        }
        TabItem initial = tabs.isEmpty() ? null : tabs.get(0);
        for (TabItem item : tabs) {
            if (item.isSelected()) {
                initial = item;
                break;
            }
        }
        if (initial != null) {
            selectTab(initial.getId());
        }
    }

    private void buildTabBar() {
        tabBar.removeAllViews();
        badges.clear();
        LayoutInflater inflater = LayoutInflater.from(activity != null ? activity : getActivity());
        for (final TabItem item : tabs) {
            View itemView = inflater.inflate(ResourceIds.LayoutRes.tab_item_layout, tabBar, false);
            bindItem(itemView, item);
            tabBar.addView(itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        updateSelection();
    }

    private void bindItem(View itemView, final TabItem item) {
        TextView label = (TextView) itemView.findViewById(ResourceIds.IdRes.tab_rb);
        label.setText(item.getTitle());
        label.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconRes(), 0, 0);
        if (item.getTextColorRes() != 0) {
            label.setTextColor(getResources().getColorStateList(item.getTextColorRes()));
        }
        itemView.setTag(item.getId());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(item.getId());
            }
        });
    }

    private void onTabClick(int tabId) {
        long now = System.currentTimeMillis();
        if (tabId == currentTabId) {
            if (now - lastClickTime < DOUBLE_CLICK_TIME && doubleClickListener != null) {
                doubleClickListener.onDoubleClick(tabId);
            }
        } else {
            selectTab(tabId);
        }
        lastClickTime = now;
    }

    private static String tag(int tabId) {
        return "tab_" + tabId;
    }

    private TabItem findTab(int tabId) {
        for (TabItem item : tabs) {
            if (item.getId() == tabId) {
                return item;
            }
        }
        return null;
    }

    /**
     * 选中标签并显示它的页面
     */
    public void selectTab(int tabId) {
        TabItem item = findTab(tabId);
        if (item == null || tabId == currentTabId) {
            return;
        }
        int fromTabId = currentTabId;
        currentTabId = tabId;
        updateSelection();
        if (isAdded() && item.getFragment() != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            for (TabItem other : tabs) {
                Fragment f = getChildFragmentManager().findFragmentByTag(tag(other.getId()));
                if (f != null && f != item.getFragment()) {
                    ft.hide(f);
                }
            }
            Fragment shown = getChildFragmentManager().findFragmentByTag(tag(tabId));
            // replaceTab换下的页面（移除尚未执行）仍在此标签下，新页面要加上
            if (shown == null || shown != item.getFragment() && item.getFragment().getFragmentManager() == null) {
                ft.add(ResourceIds.IdRes.tab_content_pager, item.getFragment(), tag(tabId));
            } else {
                ft.show(shown);
            }
            ft.commitAllowingStateLoss();
        }
        if (focusChangeListener != null) {
            focusChangeListener.OnFocusChange(tabId, fromTabId);
        }
    }

    private void updateSelection() {
        if (tabBar == null) {
            return;
        }
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            View child = tabBar.getChildAt(i);
            child.setSelected(Integer.valueOf(currentTabId).equals(child.getTag()));
            View label = child.findViewById(ResourceIds.IdRes.tab_rb);
            if (label != null) {
                label.setSelected(child.isSelected());
            }
        }
    }

    public int getCurrentTab() {
        return currentTabId;
    }

    /**
     * 替换第index个标签
     */
    public void replaceTab(int index, TabItem item) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        TabItem old = tabs.set(index, item);
        if (isAdded()) {
            Fragment f = getChildFragmentManager().findFragmentByTag(tag(old.getId()));
            if (f != null) {
                getChildFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
            }
        }
        if (tabBar != null && index < tabBar.getChildCount()) {
            bindItem(tabBar.getChildAt(index), item);
        }
        if (old.getId() == currentTabId) {
            currentTabId = -1;
            selectTab(item.getId());
        } else {
            updateSelection();
        }
    }

    private View tabView(int tabId) {
        if (tabBar == null) {
            return null;
        }
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            View child = tabBar.getChildAt(i);
            if (Integer.valueOf(tabId).equals(child.getTag())) {
                return child;
            }
        }
        return null;
    }

    /**
     * 显示或隐藏标签的红点
     */
    public void showRedDot(int tabId, boolean show) {
        View itemView = tabView(tabId);
        if (itemView != null) {
            View dot = itemView.findViewById(ResourceIds.IdRes.tab_index);
            if (dot != null) {
                dot.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 在标签上显示数字，count不大于0时隐藏
     *
     * @param textSize 文字大小(sp)
     */
    public void setTabBadge(int tabId, int count, int textSize) {
        View itemView = tabView(tabId);
        if (itemView == null) {
            return;
        }
        BadgeView badge = badges.get(tabId);
        if (badge == null) {
            badge = new BadgeView(itemView.getContext(), itemView.findViewById(ResourceIds.IdRes.tab_rb));
            badges.put(tabId, badge);
        }
        if (count > 0) {
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.show();
        } else {
            badge.hide();
        }
    }

    public void showBottomBar(boolean animate) {
        if (tabBar == null || tabBar.getVisibility() == View.VISIBLE) {
            return;
        }
        tabBar.setVisibility(View.VISIBLE);
        if (animate) {
            TranslateAnimation animation = new TranslateAnimation(0, 0, tabBar.getHeight(), 0);
            animation.setDuration(200);
            tabBar.startAnimation(animation);
        }
    }

    public void hideBottomBar(boolean animate) {
        if (tabBar == null || tabBar.getVisibility() != View.VISIBLE) {
            return;
        }
        if (animate) {
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, tabBar.getHeight());
            animation.setDuration(200);
            tabBar.startAnimation(animation);
        }
        tabBar.setVisibility(View.GONE);
    }

    public int getBottomBarHeight() {
        return tabBar == null ? 0 : tabBar.getHeight();
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.doubleClickListener = listener;
    }
}
