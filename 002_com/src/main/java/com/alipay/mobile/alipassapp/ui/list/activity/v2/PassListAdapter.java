/*
 * RecyclerView adapter that forwards the count, view types, holder creation and binding to one
 * ListDelegate. It never calls rebuildItems, so callers must rebuild the delegate's entries before
 * notifying the adapter of changes.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 通用的RecycleView.Adapter
 */
public final class PassListAdapter extends RecyclerView.Adapter {
    /** 业务委托人*/
    public ListDelegate delegate;

    public PassListAdapter(ListDelegate delegate2) {
        delegate = delegate2;
    }

    /**
     * The count reflects whatever entry list the delegate last built.
     */
    public final int getItemCount() {
        return delegate.getItemCount();
    }

    public final int getItemViewType(int index) {
        return delegate.getItemViewType(index);
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        this.delegate.bindViewHolder(viewHolder, i);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.delegate.createViewHolder(parent, viewType);
    }
}
