/*
 * Supplies grid span sizes for the wrapping adapter: header, footer and load-more rows fill the
 * whole row, and inner items get the size that the grid's original lookup gives for their inner
 * position.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.GridLayoutManager.SpanSizeLookup;

final class HeaderFooterSpanSizeLookup extends SpanSizeLookup {
    final BosomPullRefreshRecyclerView recyclerView;
    final GridLayoutManager gridLayoutManager;
    /**
     * The lookup the grid had before wrapping, kept so that inner items keep their earlier span
     * sizes.
     */
    final SpanSizeLookup originalLookup;
    final BosomPullRefreshRecyclerViewAdapter adapter;

    HeaderFooterSpanSizeLookup(BosomPullRefreshRecyclerViewAdapter adapter, BosomPullRefreshRecyclerView recyclerView, GridLayoutManager gridLayoutManager, SpanSizeLookup originalLookup) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.gridLayoutManager = gridLayoutManager;
        this.originalLookup = originalLookup;
    }

    /**
     * With a span count of 3 and 1 header, position 0 returns 3 and position 1 returns the
     * original lookup's size for inner position 0. Without an original lookup or host view, an
     * inner item takes 1 span.
     */
    @Override
    public final int getSpanSize(int position) {
        boolean isFooter = false;
        int innerPosition = 0;
        int viewType = this.adapter.getItemViewType(position);
        boolean isHeader;
        if(position >= 0 && position < this.recyclerView.getHeaderCount()) {
            isHeader = true;
        } else {
            isHeader = false;
        }

        int innerCount = 0;
        if(this.adapter.wrappedAdapter != null) {
            innerCount = this.adapter.wrappedAdapter.getItemCount();
        }

        int footerIndex = position - innerCount;
        footerIndex -= this.recyclerView.getHeaderCount();
        if(footerIndex >= 0 && footerIndex < this.recyclerView.getFooterCount()) {
            isFooter = true;
        }

        // headers, footers and the load-more item take the whole row
        if(!isHeader && !isFooter && viewType != 102001) {
            if(this.adapter.recyclerView != null && this.originalLookup != null) {
                innerPosition = position - this.adapter.recyclerView.getHeaderCount();
                position = this.originalLookup.getSpanSize(innerPosition);
                return position;
            }

            position = 1;
        } else {
            position = this.gridLayoutManager.getSpanCount();
        }

        return position;
    }
}
