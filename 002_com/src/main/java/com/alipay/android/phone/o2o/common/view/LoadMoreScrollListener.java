/*
 * Forwards scroll events from the load-more list to its owner, which checks whether to load the
 * next page on every scroll that doesn't move back toward the top.
 */
package com.alipay.android.phone.o2o.common.view;

import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final O2OLoadMoreRecyclerView owner;

    LoadMoreScrollListener(O2OLoadMoreRecyclerView owner) {
        super();
        this.owner = owner;
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A negative dy means the content moved back toward the top, so only downward or
        // zero-distance scrolls trigger the check.
        if(dy >= 0) {
            this.owner.checkLoadMore();
        }

    }
}
