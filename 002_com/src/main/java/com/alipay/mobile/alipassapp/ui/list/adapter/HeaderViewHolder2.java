/*
 * Holds the header row's frame layout, found by the view_stub id. HeaderDelegate resizes it or
 * fills it with a tip view depending on the list type.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APFrameLayout;

final class HeaderViewHolder2 extends RecyclerView.ViewHolder
{

    public APFrameLayout stubLayout;
    final HeaderDelegate owner;

    public HeaderViewHolder2(HeaderDelegate headerdelegate, View view)
    {
        super(view);
        owner = headerdelegate;
        stubLayout = (APFrameLayout)view.findViewById(R.id.view_stub);
    }
}
