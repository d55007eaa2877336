/*
 * Relays change events from the inner adapter to the wrapping adapter, shifting every position by
 * the current header count so it lands on the same item in the outer list. An event is not
 * forwarded at all while the host is computing layout, because RecyclerView rejects notifications
 * then. Any exception from notifying is logged rather than thrown. The wrapping adapter registers
 * this observer in setWrappedAdapter and unregisters it in setWrappedAdapter and
 * onDetachedFromRecyclerView.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

import android.support.v7.widget.RecyclerView.AdapterDataObserver;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Forwards change notifications of the inner adapter to the wrapping adapter, shifted by the header count.
 */
final class ProxyDataObserver extends AdapterDataObserver {
    /**
     * Its recyclerView is read at each event, so the header count used is the one current at that
     * moment.
     */
    final BosomPullRefreshRecyclerViewAdapter adapter;

    ProxyDataObserver(BosomPullRefreshRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * A whole-data change becomes a full refresh of the outer list, headers and footers included.
     */
    @Override
    public final void onChanged() {
        BosomPullRefreshRecyclerViewAdapter outer = this.adapter;

        try {
            if(outer.recyclerView != null) {
                if(!outer.recyclerView.isComputingLayout()) {
                    outer.notifyDataSetChanged();
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("BosomPullRefreshRecyclerViewAdapter", e);
        }

    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        BosomPullRefreshRecyclerViewAdapter outer = this.adapter;

        try {
            if(outer.recyclerView != null) {
                if(!outer.recyclerView.isComputingLayout()) {
                    // With 2 headers, a change to inner items 3 to 5 becomes outer range 5 to 7. A
                    // count of 1 or less goes to notifyItemChanged at the shifted start.
                    if(itemCount > 1) {
                        outer.notifyItemRangeChanged(outer.recyclerView.getHeaderCount() + positionStart, itemCount);
                    } else {
                        outer.notifyItemChanged(outer.recyclerView.getHeaderCount() + positionStart);
                    }
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("BosomPullRefreshRecyclerViewAdapter", e);
        }

    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        BosomPullRefreshRecyclerViewAdapter outer = this.adapter;

        try {
            if(outer.recyclerView != null) {
                if(!outer.recyclerView.isComputingLayout()) {
                    if(itemCount > 1) {
                        outer.notifyItemRangeChanged(outer.recyclerView.getHeaderCount() + positionStart, itemCount, payload);
                    } else if(itemCount == 1) {
                        outer.notifyItemChanged(outer.recyclerView.getHeaderCount() + positionStart, payload);
                    }
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("BosomPullRefreshRecyclerViewAdapter", e);
        }

    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        BosomPullRefreshRecyclerViewAdapter outer = this.adapter;

        try {
            if(outer.recyclerView != null) {
                // With 2 headers, an insert at inner position 3 is reported at outer position 5,
                // which also moves the footers and the load-more row down.
                if(!outer.recyclerView.isComputingLayout()) {
                    if(itemCount > 1) {
                        outer.notifyItemRangeInserted(outer.recyclerView.getHeaderCount() + positionStart, itemCount);
                    } else if(itemCount == 1) {
                        outer.notifyItemInserted(outer.recyclerView.getHeaderCount() + positionStart);
                    }
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("BosomPullRefreshRecyclerViewAdapter", e);
        }

    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        BosomPullRefreshRecyclerViewAdapter outer = this.adapter;

        try {
            if(outer.recyclerView != null) {
                if(!outer.recyclerView.isComputingLayout()) {
                    // Both ends are shifted by the same header count; itemCount is not used, so a
                    // single move is reported.
                    outer.notifyItemMoved(outer.recyclerView.getHeaderCount() + fromPosition, outer.recyclerView.getHeaderCount() + toPosition);
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("BosomPullRefreshRecyclerViewAdapter", e);
        }

    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        BosomPullRefreshRecyclerViewAdapter outer = this.adapter;

        try {
            if(outer.recyclerView != null) {
                if(!outer.recyclerView.isComputingLayout()) {
                    // Removal follows the insertion pattern: shifted start, a range call for
                    // counts above 1, a single call for exactly 1, and nothing for 0.
                    if(itemCount > 1) {
                        outer.notifyItemRangeRemoved(outer.recyclerView.getHeaderCount() + positionStart, itemCount);
                    } else if(itemCount == 1) {
                        outer.notifyItemRemoved(outer.recyclerView.getHeaderCount() + positionStart);
                    }
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("BosomPullRefreshRecyclerViewAdapter", e);
        }

    }
}
