/*
 * Holds a card row's CardItem view and the owning activity, so binding code can reach the typed
 * view without casting itemView.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.support.v7.widget.RecyclerView;

import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.CardItem;

final class CardViewHolder extends RecyclerView.ViewHolder {
    public CardItem cardItem;
    final BaseCardListActivity activity;

    public CardViewHolder(BaseCardListActivity activity, CardItem view) {
        super(view);
        this.activity = activity;
        cardItem = view;
    }
}
