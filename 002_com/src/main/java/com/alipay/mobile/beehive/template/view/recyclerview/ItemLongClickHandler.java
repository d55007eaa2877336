/*
 * Forwards a long press on a header or footer view to the host's long-click listener, passing the
 * inner adapter and the layout position minus the header count.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

import android.view.View;
import android.view.View.OnLongClickListener;

final class ItemLongClickHandler implements OnLongClickListener {
    final BosomPullRefreshRecyclerView.BaseViewHolder holder;
    final BosomPullRefreshRecyclerViewAdapter adapter;

    ItemLongClickHandler(BosomPullRefreshRecyclerViewAdapter adapter, BosomPullRefreshRecyclerView.BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The listener's result is returned, so true marks the long press as consumed and the
        // normal click is not performed.
        return this.adapter.recyclerView.getOnItemLongClickListener().onItemLongClick(this.adapter.wrappedAdapter, view, this.holder.getLayoutPosition() - this.adapter.recyclerView.getHeaderCount());
    }
}
