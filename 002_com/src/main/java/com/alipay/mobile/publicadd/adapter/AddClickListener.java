/*
 * Handles taps on a row's add button. It reads the ItemViewHolder stored as the button's tag and
 * reports the item at holder.position to the adapter's callback. It then marks that publicId
 * pending, so a rebound row shows the processing state.
 */
package com.alipay.mobile.publicadd.adapter;

import android.view.View;

/**
 * Listener implementation to add click
 *
 */
final class AddClickListener implements View.OnClickListener {
	
	final PublicItemListAdapter adapter;
	
	AddClickListener(PublicItemListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View paramView) {
		if(paramView != null && adapter.callback != null)
        {
            ItemViewHolder holder = (ItemViewHolder)paramView.getTag();
            if(holder != null && holder.publicId != null)
            {
                CategoryResultWrapper item = (CategoryResultWrapper)adapter.getItem(holder.position);
                adapter.callback.onAddClick(item, holder.position);
                
                adapter.pendingIds.add(holder.publicId);
            }
        }
	}

}
