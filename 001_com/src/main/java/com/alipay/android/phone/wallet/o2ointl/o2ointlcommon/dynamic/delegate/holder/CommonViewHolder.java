/*
 * Wraps an inflated row view in a ViewHolder that adds no fields or lookups.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.delegate.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    public CommonViewHolder(View itemView) {
        super(itemView);
    }
}
