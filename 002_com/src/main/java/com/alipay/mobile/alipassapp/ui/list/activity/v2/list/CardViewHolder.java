/*
 * Holds one CardItem row view for a RecyclerView, together with the card list activity that owns
 * it.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.support.v7.widget.RecyclerView;

import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.CardItem;

final class CardViewHolder extends RecyclerView.ViewHolder {
	/**
	 * The same view handed to the superclass as itemView, kept here with its CardItem type.
	 */
	public CardItem cardItem;

	final BaseCardListActivity activity;
	
	public CardViewHolder(BaseCardListActivity activity, CardItem cardItem) {
		super(cardItem);
		this.activity = activity;
		this.cardItem = cardItem;
	}
}
