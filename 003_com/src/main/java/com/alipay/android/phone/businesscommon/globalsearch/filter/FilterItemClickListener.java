/*
 * Forwards a header click to the holder's listener with the holder's stored position, which the
 * click handler uses as an index into FilterBar.items.
 */
package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.view.View;

/**
 * Click on filter item header.
 */
final class FilterItemClickListener implements View.OnClickListener {
    final FilterItemHolder holder;

    FilterItemClickListener(FilterItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.listener.onItemClick(v, holder, holder.position);
    }
}
