/*
 * Presents one list made of the host view's header views, the wrapped adapter's items, the footer
 * views and one trailing load-more row, in that order. Positions and view types are mapped between
 * the outer list and the inner adapter by subtracting the header count. Header, footer and
 * load-more rows are built and bound here, and all other rows are delegated to the inner adapter.
 * A ProxyDataObserver registered on the inner adapter turns its change events into outer
 * notifications, and on a GridLayoutManager a HeaderFooterSpanSizeLookup makes the extra rows full
 * width. setWrappedAdapter attaches and observes the inner adapter only while a host view is
 * present.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.GridLayoutManager.SpanSizeLookup;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.LayoutManager;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

/**
 * Wraps an inner adapter and adds header views, footer views and a trailing load-more item.
 * View types: headers from 100000, footers from 101001, load-more item 102001.
 */
final class BosomPullRefreshRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Host view that supplies the header and footer counts and views, the load-more holder, the
     * click listeners and autoLoadMore; the span lookup, click handlers and observer read it
     * directly.
     */
    BosomPullRefreshRecyclerView recyclerView;
    /**
     * Captured in the constructor and refreshed in setWrappedAdapter; it is only checked in
     * onCreateViewHolder, to give header and footer views full span on a staggered grid.
     */
    LayoutManager layoutManager;
    /**
     * Inner adapter whose items sit between the headers and the footers; when it is null, the
     * counting and mapping methods treat it as having no items.
     */
    Adapter wrappedAdapter;
    private Context context;
    /**
     * Created once per adapter so the same instance can be registered on, and unregistered from,
     * each inner adapter in turn.
     */
    private ProxyDataObserver dataObserver;

    BosomPullRefreshRecyclerViewAdapter(Context context, BosomPullRefreshRecyclerView recyclerView) {
        this.dataObserver = new ProxyDataObserver(this);
        this.context = context;
        this.recyclerView = recyclerView;
        // The span lookup is installed only if a GridLayoutManager is already set when this
        // adapter is built; a manager set later keeps its own lookup. The original lookup is kept
        // so that inner items keep their own span sizes.
        LayoutManager currentLayoutManager = ((RecyclerView)recyclerView).getLayoutManager();
        if(currentLayoutManager instanceof GridLayoutManager && recyclerView instanceof BosomPullRefreshRecyclerView) {
            BosomPullRefreshRecyclerView pullRefreshView = recyclerView;
            GridLayoutManager gridLayoutManager = (GridLayoutManager)currentLayoutManager;
            SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new HeaderFooterSpanSizeLookup(this, pullRefreshView, gridLayoutManager, originalLookup));
        }

        this.layoutManager = recyclerView.getLayoutManager();
    }

    final int getInnerItemCount() {
        int itemCount;
        if(this.wrappedAdapter != null) {
            itemCount = this.wrappedAdapter.getItemCount();
        } else {
            itemCount = 0;
        }

        return itemCount;
    }

    /**
     * Detaches and unregisters from the previous inner adapter first, so it stops pushing changes
     * into this one, then attaches the new one and re-reads the layout manager. When recyclerView
     * is null the new adapter is stored but neither attached nor observed.
     */
    final void setWrappedAdapter(Adapter wrappedAdapter) {
        if(this.wrappedAdapter != null) {
            if(this.recyclerView != null) {
                this.wrappedAdapter.onDetachedFromRecyclerView(this.recyclerView);
            }

            this.wrappedAdapter.unregisterAdapterDataObserver(this.dataObserver);
        }

        this.wrappedAdapter = wrappedAdapter;
        if(this.recyclerView != null) {
            this.wrappedAdapter.onAttachedToRecyclerView(this.recyclerView);
            this.layoutManager = this.recyclerView.getLayoutManager();
            this.wrappedAdapter.registerAdapterDataObserver(this.dataObserver);
        }

    }

    /**
     * Inner count plus headers, footers and one load-more row; for example 2 headers, 5 items and
     * 1 footer give 9. Without a host view only the inner count is returned.
     */
    @Override
    public final int getItemCount() {
        int itemCount = 0;
        if(this.wrappedAdapter != null) {
            itemCount = this.wrappedAdapter.getItemCount();
        }

        if(this.recyclerView != null) {
            itemCount += this.recyclerView.getHeaderCount() + this.recyclerView.getFooterCount();
            // the trailing load-more item
            ++itemCount;
        }

        return itemCount;
    }

    /**
     * A position resolves in this order: header (100000 + index), footer (101001 + index past the
     * inner items), the last position as load-more 102001, and otherwise the inner type at
     * position minus header count. With 2 headers, 5 items and 1 footer, position 1 gives 100001,
     * 7 gives 101001, 8 gives 102001, and 4 asks the inner adapter for position 2.
     */
    @Override
    public final int getItemViewType(int position) {
        int headerTypeBase = 100000;
        int innerCount = 0;
        int headerCount;
        if(this.recyclerView != null) {
            headerCount = this.recyclerView.getHeaderCount();
            if(position < headerCount) {
                return headerTypeBase + position;
            }

            if(this.wrappedAdapter != null) {
                innerCount = this.wrappedAdapter.getItemCount();
            }

            int footerIndex = position - innerCount;
            footerIndex -= headerCount;
            if(footerIndex >= 0 && footerIndex < this.recyclerView.getFooterCount()) {
                return 101001 + footerIndex;
            }

            if(position == innerCount + this.recyclerView.getHeaderCount() + this.recyclerView.getFooterCount()) {
                return 102001;
            }
        } else {
            headerCount = 0;
        }

        // Stays -1 when there is no inner adapter.
        int viewType = -1;
        if(this.wrappedAdapter != null) {
            viewType = this.wrappedAdapter.getItemViewType(position - headerCount);
        }

        // Inner types must stay below 100000 so they cannot collide with the reserved header,
        // footer and load-more ranges; a larger type fails at once.
        if(viewType < 100000) {
            return viewType;
        } else {
            throw new IllegalStateException("adapter data view type can\'t be over 100000");
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView view) {
        super.onAttachedToRecyclerView(view);
        if(this.wrappedAdapter != null) {
            this.wrappedAdapter.onAttachedToRecyclerView(view);
        }

    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        int offset = 0;
        if(this.recyclerView != null) {
            // Runs for every bound position, including headers, footers and the load-more row,
            // before any early return, so the host sees each position as it is bound.
            this.recyclerView.autoLoadMore(position);
        }

        int footerIndex;
        if(holder.getItemViewType() == 102001) {
            LoadMoreView loadMoreView;
            // The load-more row is filled only when its view carries a LoadMoreView tag and the
            // holder is a BaseViewHolder; otherwise it is left as created.
            boolean matches = LoadMoreView.class.isInstance(holder.itemView.getTag());
            if(matches) {
                matches = BosomPullRefreshRecyclerView.BaseViewHolder.class.isInstance(holder);
                if(matches) {
                    loadMoreView = (LoadMoreView)holder.itemView.getTag();
                    if(loadMoreView != null) {
                        loadMoreView.convert((BosomPullRefreshRecyclerView.BaseViewHolder)holder);
                    }
                }
            }
        } else {
            if(this.recyclerView != null) {
                int headerCount = this.recyclerView.getHeaderCount();
                // Header and footer views are supplied ready-made, so binding them does nothing.
                if(position >= 0 && position < headerCount) {
                    return;
                }

                if(this.wrappedAdapter != null) {
                    offset = this.wrappedAdapter.getItemCount();
                }

                footerIndex = position - this.recyclerView.getHeaderCount();
                footerIndex -= offset;
                if(footerIndex >= 0 && footerIndex < this.recyclerView.getFooterCount()) {
                    return;
                }

                // From here on, offset is the shift into inner positions, which is the header
                // count, or 0 when there is no host view.
                offset = headerCount;
            }

            // An exception from the inner adapter's bind is logged and swallowed, so one failing
            // row does not abort layout.
            try {
                if(this.wrappedAdapter != null) {
                    this.wrappedAdapter.onBindViewHolder(holder, position - offset);
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("BosomPullRefreshRecyclerViewAdapter", e);
            }
        }

    }

    /**
     * Header types index getHeaderView(), footer types index getFooterViews(), 102001 comes from
     * the host's load-more holder, and any other type is created by the inner adapter. A header or
     * footer index outside its list falls through to the inner adapter.
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int headerTypeBase = 100000;
        int footerTypeBase = 101001;
        ViewHolder holder = null;
        View headerOrFooterView = null;
        if(this.recyclerView != null) {
            if(viewType >= headerTypeBase && viewType < footerTypeBase) {
                List headerViews = this.recyclerView.getHeaderView();
                int headerIndex = viewType - headerTypeBase;
                if(headerIndex >= 0 && headerIndex < headerViews.size()) {
                    headerOrFooterView = (View)headerViews.get(headerIndex);
                }
            }

            if(viewType >= footerTypeBase) {
                List footerViews = this.recyclerView.getFooterViews();
                int footerIndex = viewType - 101001;
                if(footerIndex >= 0 && footerIndex < footerViews.size()) {
                    headerOrFooterView = (View)footerViews.get(footerIndex);
                }
            }

            if(viewType == 102001) {
                return this.recyclerView.getFooterLoadingViewHolder(parent);
            }

            if(headerOrFooterView != null) {
                // Staggered grids need their own LayoutParams type to set full span; any existing
                // width and height are kept, and otherwise the view gets match-parent width and
                // wrap-content height.
                if(this.layoutManager instanceof StaggeredGridLayoutManager) {
                    ViewGroup.LayoutParams layoutParams = headerOrFooterView.getLayoutParams();
                    StaggeredGridLayoutManager.LayoutParams params;
                    if(layoutParams != null) {
                        params = new StaggeredGridLayoutManager.LayoutParams(layoutParams.width, layoutParams.height);
                    } else {
                        params = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
                    }

                    // headers and footers span the whole row
                    params.setFullSpan(true);
                    headerOrFooterView.setLayoutParams(params);
                }

                BosomPullRefreshRecyclerView.BaseViewHolder baseHolder = new BosomPullRefreshRecyclerView.BaseViewHolder(headerOrFooterView);
                View itemView = baseHolder.itemView;
                // Click listeners are attached only if the host has them when the holder is
                // created; a listener set later does not reach holders that already exist.
                if(itemView != null && this.recyclerView != null) {
                    if(this.recyclerView.getOnItemClickListener() != null) {
                        itemView.setOnClickListener(new ItemClickHandler(this, baseHolder));
                    }

                    if(this.recyclerView.getOnItemLongClickListener() != null) {
                        itemView.setOnLongClickListener(new ItemLongClickHandler(this, baseHolder));
                    }
                }

                return baseHolder;
            }
        }

        if(this.wrappedAdapter != null) {
            holder = this.wrappedAdapter.onCreateViewHolder(parent, viewType);
        }

        // An empty placeholder view is used when there is no inner adapter or it returns null,
        // because RecyclerView needs a holder for every row.
        if(holder == null) {
            View emptyView = new View(this.context);
            holder = new BosomPullRefreshRecyclerView.BaseViewHolder(emptyView);
        }

        return holder;
    }

    /**
     * Unregistering the observer stops inner changes from reaching this adapter; only
     * setWrappedAdapter registers it, and onAttachedToRecyclerView does not.
     */
    @Override
    public final void onDetachedFromRecyclerView(RecyclerView view) {
        super.onDetachedFromRecyclerView(view);
        if(this.wrappedAdapter != null) {
            this.wrappedAdapter.unregisterAdapterDataObserver(this.dataObserver);
            this.wrappedAdapter.onDetachedFromRecyclerView(view);
        }

    }

    /**
     * This callback, onViewDetachedFromWindow and onViewRecycled reach the inner adapter only for
     * its own types below 100000, so the inner adapter never sees header, footer or load-more
     * holders.
     */
    @Override
    public final void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if(this.wrappedAdapter != null && this.recyclerView != null && holder.getItemViewType() < 100000) {
            this.wrappedAdapter.onViewAttachedToWindow(holder);
        }

    }

    @Override
    public final void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(this.wrappedAdapter != null && this.recyclerView != null && holder.getItemViewType() < 100000) {
            this.wrappedAdapter.onViewDetachedFromWindow(holder);
        }

    }

    @Override
    public final void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        if(this.wrappedAdapter != null && this.recyclerView != null && holder.getItemViewType() < 100000) {
            this.wrappedAdapter.onViewRecycled(holder);
        }

    }
}
