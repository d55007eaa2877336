/*
 * Forwards a click on a header or footer view to the host's item click listener, passing the inner
 * adapter and a position counted from the first inner item, which is the layout position minus the
 * header count.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

import android.view.View;
import android.view.View.OnClickListener;

final class ItemClickHandler implements OnClickListener {
    final BosomPullRefreshRecyclerView.BaseViewHolder holder;
    final BosomPullRefreshRecyclerViewAdapter adapter;

    ItemClickHandler(BosomPullRefreshRecyclerViewAdapter adapter, BosomPullRefreshRecyclerView.BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The listener is looked up at click time; with 2 headers, a click on the first header
        // reports position -2.
        this.adapter.recyclerView.getOnItemClickListener().onItemClick(this.adapter.wrappedAdapter, view, this.holder.getLayoutPosition() - this.adapter.recyclerView.getHeaderCount());
    }
}
