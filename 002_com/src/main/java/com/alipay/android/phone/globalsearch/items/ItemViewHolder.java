/*
 * Plain RecyclerView holder that wraps a row view built by ItemAdapter and adds no fields.
 */
package com.alipay.android.phone.globalsearch.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
	public ItemViewHolder(final View itemView) {
		super(itemView);
	}
}
