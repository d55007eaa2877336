/*
 * Requests the next page once per scroll that reaches the end of the list. onScroll records
 * whether the end is in view, and the next scroll state change starts the load if none is running.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.adapter;

import android.widget.AbsListView;

/**
 * 滑动到列表底部时触发加载更多
 */
final class ScrollLoadListener implements AbsListView.OnScrollListener {
    final CardListAdapter adapter;
    private boolean scrolling;
    private boolean nearBottom;

    ScrollLoadListener(CardListAdapter adapter) {
        this.adapter = adapter;
        scrolling = false;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        scrolling = true;
        // Example: first 8, visible 4 and total 12 give 12 >= 12, so the list is near the bottom;
        // a list of two or fewer items never counts.
        nearBottom = adapter.hasMore && firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount > 2;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrolling && nearBottom) {
            nearBottom = false;
            if (!adapter.loadingMore) {
                adapter.loadingMore = true;
                adapter.triggerLoadMore();
                scrolling = false;
            }
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            nearBottom = false;
            scrolling = false;
        }
    }
}
