package com.alipay.mobile.android.mvp.scene.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Draws one view type of a RecyclerView list: it says which items it draws, makes their view
 * holders and binds them.
 */
public abstract class AdapterDelegate<T> {
    protected final int viewType;

    public AdapterDelegate(int viewType) {
        this.viewType = viewType;
    }

    public int getItemViewType() {
        return viewType;
    }

    public abstract boolean isForViewType(T items, int position);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder);
}
