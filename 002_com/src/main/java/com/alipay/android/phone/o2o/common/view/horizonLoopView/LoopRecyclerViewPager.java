package com.alipay.android.phone.o2o.common.view.horizonLoopView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A pager whose pages repeat without end: the adapter is wrapped so it reports a very large count
 * and maps each virtual position onto a real one by modulo. Positions handed to listeners are the
 * virtual ones, so callers fold them back with % of their page count.
 */
public class LoopRecyclerViewPager extends RecyclerViewPager {

    public LoopRecyclerViewPager(Context context) {
        super(context);
    }

    public LoopRecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopRecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        setAdapter(adapter, 0);
    }

    /**
     * Starts on the given real page, placed in the middle of the virtual range so the user can
     * scroll either way.
     */
    public void setAdapter(RecyclerView.Adapter adapter, int position) {
        LoopAdapter loopAdapter = new LoopAdapter(adapter);
        super.setAdapter(loopAdapter);
        scrollToPosition(loopAdapter.middlePosition(position));
    }

    static class LoopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

        LoopAdapter(RecyclerView.Adapter adapter) {
            this.mAdapter = adapter;
            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        int actualCount() {
            return mAdapter.getItemCount();
        }

        int actualPosition(int position) {
            int count = actualCount();
            return count == 0 ? 0 : position % count;
        }

        int middlePosition(int actualPosition) {
            int count = actualCount();
            if (count <= 1) {
                return actualPosition;
            }
            int middle = Integer.MAX_VALUE / 2;
            return middle - middle % count + actualPosition;
        }

        @Override
        public int getItemCount() {
            int count = actualCount();
            return count <= 1 ? count : Integer.MAX_VALUE;
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(actualPosition(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            mAdapter.onBindViewHolder(holder, actualPosition(position));
        }
    }
}
