/*
 * Fans out the list view's scroll callbacks to every listener in its scrollListenerList, in
 * iteration order, so several listeners can observe one AbsListView.
 */
package com.alipay.mobile.beehive.template.view;

import android.widget.AbsListView;

import java.util.Iterator;

/**
 * 监听Listview滚动
 */
final class ScrollListenerDispatcher implements AbsListView.OnScrollListener {
    final BosomPullRefreshListView listView;

    ScrollListenerDispatcher(BosomPullRefreshListView bosomPullRefreshListView) {
        this.listView = bosomPullRefreshListView;
    }

    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A null list means no listeners, and the event is dropped; the list is read on every
        // event, so later additions receive the next callback.
        if (this.listView.scrollListenerList != null) {
            Iterator it = this.listView.scrollListenerList.iterator();
            while (it.hasNext()) {
                ((AbsListView.OnScrollListener) it.next()).onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    }

    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Same null rule as onScroll, applied to scroll state changes.
        if (this.listView.scrollListenerList != null) {
            Iterator it = this.listView.scrollListenerList.iterator();
            while (it.hasNext()) {
                ((AbsListView.OnScrollListener) it.next()).onScrollStateChanged(absListView, scrollState);
            }
        }
    }
}
