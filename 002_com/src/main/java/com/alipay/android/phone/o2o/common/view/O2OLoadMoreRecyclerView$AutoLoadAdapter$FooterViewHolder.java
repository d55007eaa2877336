/*
 * Holds the footer row that the wrapping adapter adds after the caller's items, keeping the label
 * the adapter fills with the owning list's load-more text.
 */
package com.alipay.android.phone.o2o.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.R;

public class O2OLoadMoreRecyclerView$AutoLoadAdapter$FooterViewHolder extends RecyclerView.ViewHolder {
    TextView loadingText;
    final O2OLoadMoreRecyclerView$AutoLoadAdapter owner;

    public O2OLoadMoreRecyclerView$AutoLoadAdapter$FooterViewHolder(O2OLoadMoreRecyclerView$AutoLoadAdapter owner
            , View itemView) {
        super(itemView);
        this.owner = owner;
        // The footer layout must hold a view with this id, since binding writes to it without a
        // null check.
        this.loadingText = (TextView)itemView.findViewById(R.id.loading_text);
    }
}
