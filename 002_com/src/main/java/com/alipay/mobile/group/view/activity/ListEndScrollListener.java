package com.alipay.mobile.group.view.activity;

import android.widget.AbsListView;

/**
 * Asks for the next page once the list has come to rest on its last row and the last response
 * said there is more.
 */
final class ListEndScrollListener implements AbsListView.OnScrollListener {
    final OptionUserListActivity activity;

    ListEndScrollListener(OptionUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && this.activity.hasMore
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            this.activity.loadUserList();
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
