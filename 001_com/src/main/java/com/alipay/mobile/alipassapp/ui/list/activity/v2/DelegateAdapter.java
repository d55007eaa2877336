/*
 * Adapts an ItemAdapter to RecyclerView.Adapter by forwarding count, view type, holder creation
 * and binding unchanged to the delegate.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;

public final class DelegateAdapter extends RecyclerView.Adapter {
    /**
     * This field is public and non-final, so it can be swapped. This class never calls rebuild, so
     * the caller must rebuild the delegate before its counts reflect new data.
     */
    public ItemAdapter delegate;

    public DelegateAdapter(ItemAdapter itemAdapter) {
        this.delegate = itemAdapter;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final int getItemCount() {
        return this.delegate.getItemCount();
    }

    @Override
    public final int getItemViewType(int i) {
        return this.delegate.getItemViewType(i);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        this.delegate.onBindViewHolder(viewHolder, i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.delegate.onCreateViewHolder(viewGroup, i);
    }
}
