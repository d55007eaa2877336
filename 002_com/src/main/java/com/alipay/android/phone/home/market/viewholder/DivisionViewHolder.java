/*
 * Wraps a divider row view for the RecyclerView, with no binding or state of its own.
 */
package com.alipay.android.phone.home.market.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DivisionViewHolder extends RecyclerView.ViewHolder {
    public DivisionViewHolder(View itemView) {
        super(itemView);
    }
}
