/*
 * RecyclerView holder for header and footer views, keeping a reference to the WrapperAdapter that
 * created it.
 */
package com.alipay.mobile.alipassapp.ui.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class WrapperViewHolder extends RecyclerView.ViewHolder {
    final WrapperAdapter adapter;

    public WrapperViewHolder(WrapperAdapter wrapperAdapter, View view) {
        super(view);
        this.adapter = wrapperAdapter;
    }
}
