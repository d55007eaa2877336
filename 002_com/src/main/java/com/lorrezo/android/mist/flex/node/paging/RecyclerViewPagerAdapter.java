/*
 * Wraps another RecyclerView.Adapter and passes each adapter call on to it, so the pager's
 * RecyclerView shows the wrapped adapter's item count, ids, view types and view holders unchanged.
 * Lifecycle callbacks, observer registration and stable-id changes go to the superclass first and
 * then to the wrapped adapter, so both adapters keep the same state.
 */
package com.lorrezo.android.mist.flex.node.paging;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class RecyclerViewPagerAdapter extends RecyclerView.Adapter {

    private final RecyclerViewPager recyclerViewPager;

    RecyclerView.Adapter mAdapter;

    public RecyclerViewPagerAdapter(RecyclerViewPager recyclerViewPager, RecyclerView.Adapter adapter) {

        mAdapter = adapter;
        this.recyclerViewPager = recyclerViewPager;

        // mAdapter must be assigned before this call, because the overridden setHasStableIds below
        // also calls it; copying the wrapped adapter's flag here gives this adapter the same
        // stable-id setting.
        setHasStableIds(mAdapter.hasStableIds());

    }

    @Override
    public int getItemCount() {

        // RecyclerView.Adapter API
        return mAdapter.getItemCount();
    }

    @Override
    public long getItemId(
            int position) {

        // RecyclerView.Adapter API
        return mAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(
            int position) {

        // RecyclerView.Adapter API
        return mAdapter.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(
            RecyclerView recyclerView) {

        // RecyclerView.Adapter API
        super.onAttachedToRecyclerView(recyclerView);
        // The superclass is told first, then the wrapped adapter, so it can keep its own reference
        // to the RecyclerView.
        mAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder,
            int position) {

        // RecyclerView.Adapter API
        mAdapter.onBindViewHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {

        // RecyclerView.Adapter API
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(
            RecyclerView recyclerView) {

        // RecyclerView.Adapter API
        super.onDetachedFromRecyclerView(recyclerView);
        mAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public boolean onFailedToRecycleView(
            RecyclerView.ViewHolder viewHolder) {

        // RecyclerView.Adapter API
        return mAdapter.onFailedToRecycleView(viewHolder);
    }

    @Override
    public void onViewAttachedToWindow(
            RecyclerView.ViewHolder viewHolder) {

        // RecyclerView.Adapter API
        super.onViewAttachedToWindow(viewHolder);
        mAdapter.onViewAttachedToWindow(viewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(
            RecyclerView.ViewHolder viewHolder) {

        // RecyclerView.Adapter API
        super.onViewDetachedFromWindow(viewHolder);
        mAdapter.onViewDetachedFromWindow(viewHolder);
    }

    @Override
    public void onViewRecycled(
            RecyclerView.ViewHolder viewHolder) {

        // RecyclerView.Adapter API
        super.onViewRecycled(viewHolder);
        mAdapter.onViewRecycled(viewHolder);
    }

    @Override
    public void registerAdapterDataObserver(
            RecyclerView.AdapterDataObserver observer) {

        // RecyclerView.Adapter API
        super.registerAdapterDataObserver(observer);
        // The observer is also registered on the wrapped adapter, so notify calls made directly on
        // mAdapter reach the RecyclerView without going through this wrapper.
        mAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void setHasStableIds(
            boolean hasStableIds) {

        // RecyclerView.Adapter API
        super.setHasStableIds(hasStableIds);
        // RecyclerView rejects a stable-id change while observers are registered; since super runs
        // first, such a failure is thrown before mAdapter is changed.
        mAdapter.setHasStableIds(hasStableIds);
    }

    @Override
    public void unregisterAdapterDataObserver(
            RecyclerView.AdapterDataObserver observer) {

        // RecyclerView.Adapter API
        super.unregisterAdapterDataObserver(observer);
        // Removing the observer from both adapters mirrors registerAdapterDataObserver, so the
        // wrapped adapter stops notifying the RecyclerView.
        mAdapter.unregisterAdapterDataObserver(observer);
    }
}
