/*
 * RecyclerView holder that adds nothing to the base class; it only wraps the given item view.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    public CommonViewHolder(View view) {
        super(view);
    }
}
