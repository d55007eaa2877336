/*
 * Scroll listener for the list of page-config fragments. It hides the soft keyboard when the user
 * touch-scrolls or flings, and starts paging when scrolling stops at the end of the list.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.widget.AbsListView;

final class ScrollHandler implements AbsListView.OnScrollListener {
    final SearchListFragment page;

    ScrollHandler(SearchListFragment page) {
        this.page = page;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // Only when some adapter item lies past the last visible position. For example, 20
                // items with position 9 visible hides the keyboard, but position 20 does not.
                if (page.adapter != null && page.adapter.getCount() > page.listView.getLastVisiblePosition()) {
                    page.controller.getDataSource().hideSoftInput();
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // load more once the last item is reached, at most once per second
                if (System.currentTimeMillis() - page.lastScrollTime > 1000 && view.getCount() != 0 && view.getLastVisiblePosition() >= view.getCount() - 1
                        && page.loaded && page.canLoadMore()) {
                    page.onLoadMore();
                    // Stamped after onLoadMore, so the one-second window starts from the request.
                    page.lastScrollTime = System.currentTimeMillis();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
