/*
 * Caches the exclusive-feedback row's child views: the flipper that pages through info entries,
 * the new marker, the logo and the clickable container. ExclusiveDelegate fills them on bind, and
 * ExclusiveClickListener reads the flipper's current page.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.widget.KbViewFlipper;
import com.alipay.mobile.commonui.widget.APImageView;

/**
 * Exclusive 专属回馈
 *
 */
final class ExclusiveHolder extends RecyclerView.ViewHolder {

    public KbViewFlipper flipper;//滚轴view

    /**
     * Looked up by id inside the inflated view, so it refers to the inner container and hides
     * RecyclerView.ViewHolder's own itemView field.
     */
    public View itemView;

    public View newIcon;//new 标识

    public APImageView logoImage;

    final ExclusiveDelegate owner;

    public ExclusiveHolder(ExclusiveDelegate owner, View view) {
        super(view);
        this.owner = owner;
        itemView = view.findViewById(R.id.list_exclusive_item);
        flipper = (KbViewFlipper) view.findViewById(R.id.view_flipper);
        newIcon = view.findViewById(R.id.new_icon);
        logoImage = (APImageView) view.findViewById(R.id.exclusive_logo);
    }

}
