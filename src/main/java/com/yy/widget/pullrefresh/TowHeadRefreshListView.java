package com.yy.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可再加一个列表头（addHeaderView）的下拉刷新列表，刷新头始终在最上面
 */
public class TowHeadRefreshListView extends PullRefreshListView {

    /**
     * 刷新与加载更多的回调
     */
    public interface RefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public TowHeadRefreshListView(Context context) {
        super(context);
    }

    public TowHeadRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TowHeadRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setXListViewListener(final RefreshListener listener) {
        setXListViewListener(listener == null ? null : new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }

            @Override
            public void onLoadMore() {
                listener.onLoadMore();
            }
        });
    }

    /**
     * 底部恢复为可加载更多
     */
    public void resetFooter() {
        stopLoadMore();
        setPullLoadEnable(true);
    }
}
