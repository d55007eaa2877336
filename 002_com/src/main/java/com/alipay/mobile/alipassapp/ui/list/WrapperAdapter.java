/*
 * Wraps an inner RecyclerView adapter so that list positions run headers first, then the inner
 * items, then footers. Headers and footers get the reserved view types -1 and -2 and are shown
 * through WrapperViewHolder. Every other position is mapped to an inner index by subtracting the
 * header count and handed to the inner adapter. With no inner adapter, only headers and footers
 * are counted.
 */
package com.alipay.mobile.alipassapp.ui.list;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

final class WrapperAdapter extends RecyclerView.Adapter {
    final ArrayList emptyList = new ArrayList<Object>();
    final KbRecyclerView recyclerView;
    private RecyclerView.Adapter innerAdapter;
    private int headerIndex = 0;
    private ArrayList headerViews, footerViews;

    public WrapperAdapter(KbRecyclerView kbRecyclerView, ArrayList footViews, RecyclerView.Adapter originalAdapter) {
        super();
        this.recyclerView = kbRecyclerView;
        this.innerAdapter = originalAdapter;
        this.headerViews = emptyList;
        // The caller's footer list is kept by reference, so items it adds later change
        // getItemCount; null falls back to the empty list, which headerViews also starts as.
        if (footViews == null) {
            this.footerViews = emptyList;
        } else {
            this.footerViews = footViews;
        }
    }

    @Override
    public int getItemCount() {
        if (innerAdapter != null) {
            return headerViews.size() + footerViews.size() + innerAdapter.getItemCount();
        } else {
            return headerViews.size() + footerViews.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        final int size = headerViews.size();
        if (position < size) {
            return -1;
        }

        // Example: no headers, 5 inner items and 1 footer give 6 items; position 5 maps to index
        // 5, past the inner items, so it gets -2. Inner view types must avoid -1 and -2, or those
        // rows would be taken for headers or footers.
        final int i = position - size;
        if (innerAdapter != null && i < innerAdapter.getItemCount()) {
            return innerAdapter.getItemViewType(i);
        }
        return -2;
    }

    @Override
    public long getItemId(int position) {
        final int size = headerViews.size();
        if (innerAdapter != null && position >= size) {
            final int i = position - size;
            if (i < innerAdapter.getItemCount()) {
                return innerAdapter.getItemId(i);
            }
        }
        // Headers and footers share the id -1.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == -1) {
            // Each header holder takes the next view in headerViews, and headerIndex advances once
            // per holder created.
            View view = (View) headerViews.get(headerIndex++);
            holder = new WrapperViewHolder(this, view);
        } else if (viewType == -2) {
            // The footer holder wraps the first footer view and sets full-span params, so a
            // StaggeredGridLayoutManager stretches it across every column.
            StaggeredGridLayoutManager.LayoutParams footerParams = new StaggeredGridLayoutManager.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            footerParams.setFullSpan(true);

            View footerView = (View) footerViews.get(0);
            footerView.setLayoutParams(footerParams);
            holder = new WrapperViewHolder(this, footerView);
        } else {
            holder = innerAdapter.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only inner positions are bound, shifted back by the header count; header and footer
        // holders keep the views they were created with.
        final int numberOfHeaders = headerViews.size();
        if (position >= numberOfHeaders) { // current pos has been after headerViews
            final int i = position - numberOfHeaders;
            if (innerAdapter == null || i >= innerAdapter.getItemCount()) {
                // nothing to do with Footer
            } else {
                innerAdapter.onBindViewHolder(holder, i);
            }
        }
    }
}
