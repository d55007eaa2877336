/*
 * Plain holder that only wraps the given view, with no fields or lookups of its own.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 通用的ViewHolder
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    public CommonViewHolder(View itemView) {
        super(itemView);
    }
}
