/*
 * Defines the contract that DelegateAdapter forwards RecyclerView calls to. It covers count, view
 * type, holder creation and binding, plus rebuild, which refreshes the entries those calls read.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;

public interface ItemAdapter {
    public static final Class elementType = resolveElementType();

    int getItemCount();

    int getItemViewType(int i);

    void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i);

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i);

    void rebuild();

    static Class resolveElementType() {
        if (Boolean.TRUE) {
            return String.class;
        }
        return ClassVerifier.class;
    }
}
