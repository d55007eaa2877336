package com.alipay.android.phone.o2o.comment.dynamic.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds a row view (a template view) with nothing more to remember.
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
