/*
 * Passes list scroll-state changes to the owning SearchListFragment's onListScrollState; onScroll
 * callbacks, which arrive for each scroll position, have no action.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.widget.AbsListView;

final class ScrollStateListener implements AbsListView.OnScrollListener {

    final SearchListFragment fragment;

    ScrollStateListener(SearchListFragment searchListFragment) {
        this.fragment = searchListFragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        this.fragment.onListScrollState(absListView, i);
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }
}
