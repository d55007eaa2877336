/*
 * Wraps the caller's adapter so the list can show one extra footer row after its items. Counts,
 * view types, holder creation and binding all pass through to the inner adapter. The exception is
 * the last position while the owner's footerEnable flag is on, where view type -1 marks the
 * footer. The footer holder is inflated here and given the owner's loadMoreText when that text
 * isn't empty.
 */
package com.alipay.android.phone.o2o.common.view;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.o2ocommon.R;

public class O2OLoadMoreRecyclerView$AutoLoadAdapter extends RecyclerView.Adapter {
    private RecyclerView.Adapter internalAdapter;
    final O2OLoadMoreRecyclerView owner;

    public O2OLoadMoreRecyclerView$AutoLoadAdapter(O2OLoadMoreRecyclerView owner, RecyclerView
            .Adapter internalAdapter) {
        this.owner = owner;
        this.internalAdapter = internalAdapter;
    }

    public RecyclerView.Adapter getInternalAdapter() {
        return this.internalAdapter;
    }

    public int getItemCount() {
        // A null inner adapter counts as zero items, so with the footer on the count is 1 and the
        // only row is the footer.
        int count = this.internalAdapter == null?0:this.internalAdapter.getItemCount();
        if(this.owner.footerEnable) {
            ++count;
        }

        return count;
    }

    public int getItemViewType(int position) {
        // Example: an inner adapter with 5 items and the footer on gives a count of 6, so position
        // 5 is type -1 and positions 0 to 4 use the inner types.
        return this.getItemCount() - 1 == position && this.owner.footerEnable?-1:(this
                 .internalAdapter !=null?this.internalAdapter.getItemViewType(position):0);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(-1 == this.getItemViewType(position)) {
            // An empty text leaves whatever label the footer layout already shows.
            if(!TextUtils.isEmpty(this.owner.loadMoreText)) {
                ((O2OLoadMoreRecyclerView$AutoLoadAdapter$FooterViewHolder)holder).loadingText.setText
                        (this.owner.loadMoreText);
            }
        } else if(this.internalAdapter != null) {
            this.internalAdapter.onBindViewHolder(holder, position);
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null when the type isn't the footer and there is no inner adapter.
        Object holder = null;
        if(-1 == viewType) {
            // attachToRoot false lets the RecyclerView add the row itself while still using the
            // parent's layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_foot_loading, parent, false);
            holder = new O2OLoadMoreRecyclerView$AutoLoadAdapter$FooterViewHolder(this, view);
        } else if(this.internalAdapter != null) {
            holder = this.internalAdapter.onCreateViewHolder(parent, viewType);
        }

        return (RecyclerView.ViewHolder)holder;
    }
}
