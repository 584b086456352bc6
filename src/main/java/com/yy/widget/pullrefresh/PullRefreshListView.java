package com.yy.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.ResourceIds;
import com.yy.util.date.DateUtils;

/**
 * 下拉刷新、上拉（滑到底部）加载更多的列表
 */
public class PullRefreshListView extends ListView implements AbsListView.OnScrollListener {
    private static final float PULL_RATIO = 1.8f;

    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;

    private OnRefreshListener refreshListener;
    private OnScrollListener scrollListener;

    private View headerView;
    private View headerContent;
    private TextView headerHintView;
    private TextView headerTimeView;
    private View headerProgress;
    private View headerArrow;
    private int headerHeight;

    private View footerView;
    private TextView footerHintView;
    private View footerProgress;
    private boolean footerAdded;

    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean loadFailed;
    private int headerState = STATE_NORMAL;
    private float lastY = -1;
    private String pullHint;

    /**
     * 刷新与加载更多的回调
     */
    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public PullRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public PullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        super.setOnScrollListener(this);
        LayoutInflater inflater = LayoutInflater.from(context);
        headerView = inflater.inflate(ResourceIds.LayoutRes.pull_refresh_header, this, false);
        headerContent = headerView.findViewById(ResourceIds.IdRes.header_content);
        headerHintView = (TextView) headerView.findViewById(ResourceIds.IdRes.header_hint_text);
        headerTimeView = (TextView) headerView.findViewById(ResourceIds.IdRes.header_hint_time);
        headerProgress = headerView.findViewById(ResourceIds.IdRes.header_progressbar);
        headerArrow = headerView.findViewById(ResourceIds.IdRes.header_arrow);
        addHeaderView(headerView, null, false);
        headerContent.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        headerHeight = Math.max(headerContent.getMeasuredHeight(), (int) (60 * getResources().getDisplayMetrics().density));
        setVisibleHeaderHeight(0);

        footerView = inflater.inflate(ResourceIds.LayoutRes.pull_refresh_footer, this, false);
        footerHintView = (TextView) footerView.findViewById(ResourceIds.IdRes.footer_hint_text);
        footerProgress = footerView.findViewById(ResourceIds.IdRes.footer_progressbar);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    public void setXListViewListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    // ------------------------------ 开关与文字 ------------------------------

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable) {
            setVisibleHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        setPullLoadFooterView(enable);
        if (enable) {
            loadFailed = false;
            updateFooter();
        }
    }

    /**
     * 是否显示底部的加载更多
     */
    public void setPullLoadFooterView(boolean show) {
        if (show && !footerAdded) {
            addFooterView(footerView, null, false);
            footerAdded = true;
        } else if (!show && footerAdded) {
            removeFooterView(footerView);
            footerAdded = false;
        }
    }

    public void setRefreshTime(String time) {
        headerTimeView.setText(getContext().getString(ResourceIds.StringRes.header_hint_refresh_time) + time);
    }

    /**
     * @param millis 上次刷新的时间，0为没有刷新过
     */
    public void setLastRefreshTime(long millis) {
        if (millis > 0) {
            setRefreshTime(DateUtils.format(millis, "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * 下拉时的提示文字
     */
    public void setPullRefreshHintText(String hint) {
        pullHint = hint;
        updateHeader();
    }

    // ------------------------------ 刷新 ------------------------------

    /**
     * 显示刷新中并回调onRefresh
     */
    public void startRefresh() {
        if (refreshing || refreshListener == null) {
            return;
        }
        refreshing = true;
        headerState = STATE_LOADING;
        updateHeader();
        setVisibleHeaderHeight(headerHeight);
        setSelection(0);
        refreshListener.onRefresh();
    }

    public void startRefresh(String time) {
        if (time != null && time.length() > 0) {
            setRefreshTime(time);
        }
        startRefresh();
    }

    public void startAutoRefresh() {
        startRefresh();
    }

    public void startAutoRefresh(long lastRefreshTime) {
        setLastRefreshTime(lastRefreshTime);
        startRefresh();
    }

    public void autoRefresh(long lastRefreshTime) {
        startAutoRefresh(lastRefreshTime);
    }

    public void continueAutoRefresh() {
        startRefresh();
    }

    public void resumeAutoRefresh() {
        startRefresh();
    }

    public void stopRefresh() {
        refreshing = false;
        headerState = STATE_NORMAL;
        updateHeader();
        setVisibleHeaderHeight(0);
    }

    // ------------------------------ 加载更多 ------------------------------

    private void startLoadMore() {
        if (!pullLoadEnable || loadingMore || refreshing || refreshListener == null) {
            return;
        }
        loadingMore = true;
        loadFailed = false;
        updateFooter();
        refreshListener.onLoadMore();
    }

    public void stopLoadMore() {
        loadingMore = false;
        updateFooter();
    }

    /**
     * 刷新和加载更多都结束
     */
    public void stopLoading() {
        stopRefresh();
        stopLoadMore();
    }

    public void cancelLoadMore() {
        stopLoadMore();
    }

    /**
     * 加载失败：底部显示点击重试
     */
    public void stopLoadMoreFailed() {
        loadingMore = false;
        loadFailed = true;
        updateFooter();
    }

    public void setLoadFailed() {
        stopLoadMoreFailed();
    }

    public void notifyLoadFailed() {
        stopLoadMoreFailed();
    }

    // ------------------------------ 显示 ------------------------------

    private void setVisibleHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerContent.getLayoutParams();
        if (params != null) {
            params.height = Math.max(0, height);
            headerContent.setLayoutParams(params);
        }
    }

    private int visibleHeaderHeight() {
        ViewGroup.LayoutParams params = headerContent.getLayoutParams();
        return params == null ? 0 : params.height;
    }

    private void updateHeader() {
        headerProgress.setVisibility(headerState == STATE_LOADING ? View.VISIBLE : View.GONE);
        if (headerArrow != null) {
            headerArrow.setVisibility(headerState == STATE_LOADING ? View.GONE : View.VISIBLE);
        }
        if (headerState == STATE_LOADING) {
            headerHintView.setText(ResourceIds.StringRes.header_hint_refresh_loading);
        } else if (headerState == STATE_READY) {
            headerHintView.setText(ResourceIds.StringRes.header_hint_refresh_ready);
        } else if (pullHint != null) {
            headerHintView.setText(pullHint);
        } else {
            headerHintView.setText(ResourceIds.StringRes.header_hint_refresh_normal);
        }
    }

    private void updateFooter() {
        footerProgress.setVisibility(loadingMore ? View.VISIBLE : View.GONE);
        footerHintView.setVisibility(loadingMore ? View.GONE : View.VISIBLE);
        footerHintView.setText(loadFailed ? ResourceIds.StringRes.footer_hint_load_failed
                : ResourceIds.StringRes.footer_hint_load_normal);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (visibleHeaderHeight() > 0 || deltaY > 0)) {
                    setVisibleHeaderHeight(visibleHeaderHeight() + (int) (deltaY / PULL_RATIO));
                    headerState = visibleHeaderHeight() > headerHeight ? STATE_READY : STATE_NORMAL;
                    updateHeader();
                    setSelection(0);
                    return true;
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0) {
                    if (headerState == STATE_READY) {
                        startRefresh();
                    } else {
                        setVisibleHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 滑到底部时自动加载更多（失败后需点击底部重试）
        if (footerAdded && !loadFailed && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
