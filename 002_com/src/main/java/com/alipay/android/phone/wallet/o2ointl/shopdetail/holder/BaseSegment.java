/*
 * Base RecyclerView holder: one constructor inflates layoutId against parent without attaching it,
 * the other wraps an existing view.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseSegment extends RecyclerView.ViewHolder {

    public BaseSegment(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater.inflate(layoutId, parent, false));
    }

    public BaseSegment(View itemView) {
        super(itemView);
    }
}
