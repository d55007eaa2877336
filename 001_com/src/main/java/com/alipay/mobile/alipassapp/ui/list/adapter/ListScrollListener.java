package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * List scroll listener.
 */
final class ListScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Pass list delegate
     */
    final PassListDelegate owner;

    ListScrollListener(PassListDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // check view list scroll to top, used for judge
        boolean scrolledToTop = false;

        // If the first item is visible and offset to the top is 0.
        if (owner.layoutManager.findFirstVisibleItemPosition() == 0) {
            scrolledToTop = owner.recyclerView.getChildAt(0).getTop() == owner.recyclerView.getPaddingTop();
        }

        // Stays false until the first scroll event.
        owner.scrolledToTop = scrolledToTop;
    }
}
