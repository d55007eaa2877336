/*
 * Requests a page when the user scrolls to the end. onScroll notes that scrolling happened and
 * whether the last visible item reaches the total, with more than 2 items and hasMore. The next
 * scroll-state change uses up that flag and calls onLoadMore unless a load is running. For
 * example, first 10, visible 5, total 15 qualifies.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.widget.AbsListView;

/** 滑动到底部加载更多listener */
final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final HomeMsgListAdapter owner;
    private boolean scrolling;
    private boolean canLoadMore;

    LoadMoreScrollListener(HomeMsgListAdapter owner) {
        this.owner = owner;
        this.scrolling = false;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        scrolling = true;
        // 要满足滑动条件
        canLoadMore = owner.hasMore && firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount > 2;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrolling && canLoadMore) {
            // 开始加载，下次加载更多必须等下次滑动
            canLoadMore = false;
            if (!owner.loadingMore) {
                owner.loadingMore = true;
                owner.onLoadMore();
                scrolling = false;
            }
        } else if (scrollState == SCROLL_STATE_IDLE) {
            // Coming to rest without qualifying clears both flags.
            scrolling = false;
            canLoadMore = false;
        }
    }
}
