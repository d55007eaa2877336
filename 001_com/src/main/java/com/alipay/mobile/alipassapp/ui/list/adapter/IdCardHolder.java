/*
 * Caches the id-card row's title, subtitle and clickable container views, found by id once at
 * creation. IdCardDelegate writes the texts and attaches the click listener to the container.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APTextView;

final class IdCardHolder extends RecyclerView.ViewHolder {

    APTextView titleText;

    APTextView subtitleText;

    /**
     * Shadows RecyclerView.ViewHolder's itemView with the inner container view.
     */
    View itemView;

    final IdCardDelegate owner;

    public IdCardHolder(IdCardDelegate owner, View view) {
        super(view);
        this.owner = owner;
        itemView = view.findViewById(R.id.list_idcard_item);
        titleText = (APTextView) view.findViewById(R.id.title);
        subtitleText= (APTextView) view.findViewById(R.id.subtitle);
    }

}
