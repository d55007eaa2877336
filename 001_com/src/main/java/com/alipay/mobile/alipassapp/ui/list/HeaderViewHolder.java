/*
 * Wraps a header or footer view in a RecyclerView holder and keeps the adapter that created it; it
 * does no binding of its own.
 */
package com.alipay.mobile.alipassapp.ui.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @ClassName: HeaderViewHolder
 * @Description: header view的holder
 */
final class HeaderViewHolder extends RecyclerView.ViewHolder {
    final KbListAdapter adapter;
    public HeaderViewHolder(KbListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
