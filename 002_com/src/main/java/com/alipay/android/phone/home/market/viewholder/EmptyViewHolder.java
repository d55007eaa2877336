/*
 * Holds a spacer view found by id and lets the adapter set its minimum height, so an empty row
 * takes up the vertical space it is given.
 */
package com.alipay.android.phone.home.market.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.android.phone.openplatform.R;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    private View emptyView;

    public EmptyViewHolder(View itemView) {
        super(itemView);
        emptyView = itemView.findViewById(R.id.empty_vw);
    }

    public final void setEmptyHeight(final int height) {
        emptyView.setMinimumHeight(height);
    }
}
