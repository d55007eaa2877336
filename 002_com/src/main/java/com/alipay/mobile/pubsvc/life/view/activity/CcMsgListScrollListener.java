/*
 * Requests more messages from scroll events; scroll-state changes are ignored.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.widget.AbsListView;

final class CcMsgListScrollListener implements AbsListView.OnScrollListener {
    final CcMsgListActivity activity;

    CcMsgListScrollListener(CcMsgListActivity ccMsgListActivity) {
        this.activity = ccMsgListActivity;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The last item is in view when the first index plus the visible count equals the total,
        // for example 10 + 5 == 15. Loading then starts only while the activity's loading flag is
        // true.
        if (firstVisibleItem + visibleItemCount == totalItemCount && this.activity.loading) {
            this.activity.loadMessages();
        }
    }
}
