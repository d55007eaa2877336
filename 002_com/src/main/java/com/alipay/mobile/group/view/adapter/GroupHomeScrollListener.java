/*
 * Watches the feed list's scrolling to trigger paging and to fade a floating element. onScroll
 * records whether the end is visible and more data remains, and shows the no-more footer when the
 * end is reached with nothing left. onScrollStateChanged then starts a load by setting
 * isLoadingMore and calling resetFooter. The two booleans carry state between these callbacks, so
 * a load starts only after a scroll event has set both.
 */
package com.alipay.mobile.group.view.adapter;

import android.widget.AbsListView;

import com.alipay.mobile.group.view.widget.CardListViewFooter_;

final class GroupHomeScrollListener implements AbsListView.OnScrollListener {

    /**
     * 是否滚动到底端且还有更多数据
     */
    private boolean    loadMoreReady;

    /**
     * 是否发生过滚动
     */
    private boolean    hasScrolled;

    /**
     * outer ref
     */
    final GroupHomeMsgAdapter adapter;

    GroupHomeScrollListener(GroupHomeMsgAdapter adapter) {
        this.adapter = adapter;
        hasScrolled = false;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                               int totalItemCount) {
        hasScrolled = true;
        boolean reachedEnd;
        // The end counts as reached when the last visible row is the last item: for example, first
        // 8 plus 4 visible is at least 12 total. Lists of two or fewer items never count, so a
        // short list does not trigger paging.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount > 2) {
            reachedEnd = true;
        } else {
            reachedEnd = false;
        }
        boolean hasMore = adapter.hasMoreData();
        loadMoreReady = hasMore && reachedEnd;

        // The footer is cast to CardListViewFooter_, so the adapter's footerView must be that
        // type.
        if (reachedEnd && !hasMore && adapter.getCount() > 0) {
            ((CardListViewFooter_) adapter.footerView).showNoMore(adapter.activity.hasJoined);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // isLoadingMore keeps a second load from starting while one runs. If a load is already
        // running, the ready flag is cleared but hasScrolled stays true.
        if (hasScrolled && loadMoreReady) {
            loadMoreReady = false;
            if (!adapter.isLoadingMore) { // 未在加载中
                adapter.isLoadingMore = true;
                adapter.resetFooter();
                hasScrolled = false;
            }
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            loadMoreReady = false;
            hasScrolled = false;
        }

        // Idle restores full opacity and dragging halves it; a fling leaves the current alpha as
        // it is.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
                adapter.activity.setFloatAlpha(1f);
                break;
            }
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
                adapter.activity.setFloatAlpha(0.5f);
                break;
            }
        }
    }
}
