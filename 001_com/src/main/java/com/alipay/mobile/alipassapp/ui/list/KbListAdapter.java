/*
 * Wraps another RecyclerView adapter and adds footer views after its items, with room for header
 * views before them. Each position call subtracts the header count and forwards to the wrapped
 * adapter when the result falls inside its item count. Positions past that count map to the footer
 * view type -2. Data observers go on both adapters, so changes reported on the wrapped adapter
 * reach the list.
 */
package com.alipay.mobile.alipassapp.ui.list;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * @ClassName: KbListAdapter
 * @Description: 带header和footer的adapter
 */
final class KbListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Shared empty list used for the headers and, when no footers are given, for the footers.
     * headerViews is never reassigned after the constructor, so the header count is always zero.
     */
    final ArrayList<View> emptyList = new ArrayList<View>();

    private RecyclerView.Adapter wrappedAdapter;

    final KbRecyclerView recyclerView;

    private ArrayList<View> headerViews;
    private ArrayList<View> footerViews;
    /**
     * Index of the next header view to hand out; each header holder that is created moves it
     * forward by one.
     */
    private int headerIndex = 0;

    public KbListAdapter(KbRecyclerView recycler, ArrayList footer,
                RecyclerView.Adapter delegate) {
            recyclerView = recycler;
            wrappedAdapter = delegate;
            headerViews = emptyList;
            if (footer == null) {
                footerViews = emptyList;
            } else {
                footerViews = footer;
            }
        }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Observers go on both adapters, so a change the owner reports on the wrapped adapter
        // reaches the list. Positions match because headers stay empty and footers come last.
        super.registerAdapterDataObserver(observer);
        if (wrappedAdapter != null) {
            wrappedAdapter.registerAdapterDataObserver(observer);
        }
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        if (wrappedAdapter != null) {
            wrappedAdapter.unregisterAdapterDataObserver(observer);
        }
    }

    @Override
    public int getItemCount() {
        // Example: no headers, one footer and five wrapped items give a count of 6, and position 5
        // becomes the footer.
        return headerViews.size() +footerViews.size()+ (wrappedAdapter != null ? wrappedAdapter.getItemCount() : 0);
    }

    public long getItemId(int position) {
        int numHeaders = headerViews.size();
        if (wrappedAdapter != null && position >= numHeaders) {
            int adjPosition = position - numHeaders;
            int adapterCount = wrappedAdapter.getItemCount();
            if (adjPosition < adapterCount) {
                return wrappedAdapter.getItemId(adjPosition);
            }
        }
        // -1 is RecyclerView.NO_ID, returned for header and footer positions.
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        int numHeaders = headerViews.size();
        if (position < numHeaders) {
            // Header positions use INVALID_TYPE, which onCreateViewHolder turns into a
            // HeaderViewHolder.
            return RecyclerView.INVALID_TYPE;
        }

        int adjPosition = position - numHeaders;
        if (wrappedAdapter != null && adjPosition < wrappedAdapter.getItemCount()) {
            return wrappedAdapter.getItemViewType(adjPosition);
        }
        // -2 marks every position past the wrapped items; onCreateViewHolder maps it to the first
        // footer view.
        return -2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int numHeaders = headerViews.size();
        if (position < numHeaders) {
            // Header and footer views are fixed, so their positions need no binding; footer
            // positions also fall through below without binding.
            return;
        }
        int adjPosition = position - numHeaders;
        if (wrappedAdapter != null && adjPosition < wrappedAdapter.getItemCount()) {
            wrappedAdapter.onBindViewHolder(holder, adjPosition);
            return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RecyclerView.INVALID_TYPE) {
            return new HeaderViewHolder(this, headerViews.get(headerIndex++));
        }else if(viewType == -2){
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full span makes the footer stretch across every column of a
            // StaggeredGridLayoutManager.
            layoutParams.setFullSpan(true);
            footerViews.get(0).setLayoutParams(layoutParams);
            return new HeaderViewHolder(this, footerViews.get(0));
        }
        // All other types come from the wrapped adapter, so its view types must differ from
        // INVALID_TYPE and -2.
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }
}
