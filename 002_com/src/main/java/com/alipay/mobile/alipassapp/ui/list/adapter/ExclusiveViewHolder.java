/*
 * Holds the exclusive-offer row's views, each found by id once: the clickable item area, the
 * flipper that cycles through offers, the new badge and the logo.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.widget.KbViewFlipper;
import com.alipay.mobile.commonui.widget.APImageView;

final class ExclusiveViewHolder extends RecyclerView.ViewHolder
{

    /**
     * Shadows ViewHolder.itemView and refers to the inner list_exclusive_item view, which receives
     * the click listener.
     */
    public View itemView;
    public KbViewFlipper flipper;
    public View newIcon;
    public APImageView logoImage;
    final ExclusiveDelegate owner;

    public ExclusiveViewHolder(ExclusiveDelegate exclusivedelegate, View view)
    {
        super(view);
        owner = exclusivedelegate;
        itemView = view.findViewById(R.id.list_exclusive_item);
        flipper = (KbViewFlipper)view.findViewById(R.id.view_flipper);
        newIcon = view.findViewById(R.id.new_icon);
        logoImage = (APImageView)view.findViewById(R.id.exclusive_logo);
    }
}
