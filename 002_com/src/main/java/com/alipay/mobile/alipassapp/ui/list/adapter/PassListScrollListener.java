/*
 * After each scroll, works out whether the list sits at its very top and stores that flag on the
 * owner.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.support.v7.widget.RecyclerView;

final class PassListScrollListener extends RecyclerView.OnScrollListener {
    final PassListDelegate owner;

    PassListScrollListener(PassListDelegate delegate) {
        this.owner = delegate;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        boolean atTop = false;
        // The list counts as at the top only when item 0 is the first visible item and its view's
        // top equals the top padding, so a partly scrolled first row gives false.
        if (owner.layoutManager.findFirstVisibleItemPosition() == 0) {
            RecyclerView child0 = owner.recyclerView;
            if (child0.getChildAt(0).getTop() == owner.recyclerView.getPaddingTop()) {
                atTop = true;
            }
        }
        owner.scrolledToTop = atTop;
    }
}
