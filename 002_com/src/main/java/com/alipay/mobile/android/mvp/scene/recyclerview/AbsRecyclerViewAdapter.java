package com.alipay.mobile.android.mvp.scene.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mItems whose rows are made and bound by the delegates that subclasses add
 * to mDelegatesManager, one per view type. A long-click listener, when given, hears long clicks
 * on every row.
 */
public abstract class AbsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemLongClickListener {
        void onItemLongClick(View itemView, int position);
    }

    protected AdapterDelegatesManager mDelegatesManager = new AdapterDelegatesManager();
    protected List mItems = new ArrayList();
    private final OnItemLongClickListener mOnItemLongClickListener;

    public AbsRecyclerViewAdapter() {
        this(null);
    }

    public AbsRecyclerViewAdapter(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return mDelegatesManager.getItemViewType(mItems, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = mDelegatesManager.onCreateViewHolder(parent, viewType);
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition());
                    return true;
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mDelegatesManager.onBindViewHolder(mItems, position, holder);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }
}
