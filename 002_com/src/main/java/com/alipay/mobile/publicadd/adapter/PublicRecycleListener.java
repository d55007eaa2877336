/*
 * Removes a row's holder from the adapter's holderMap when the list moves the row to its scrap
 * heap. Status updates for that publicId then stop changing a view that may be rebound to another
 * item.
 */
package com.alipay.mobile.publicadd.adapter;

import android.view.View;
import android.widget.AbsListView;

import com.alipay.mobile.common.utils.StringUtils;

/**
 * <code>RecyclerListener</code> implementation. When {@link AbsListView}
 * views are being recycled, clear the necessary resources
 */
final class PublicRecycleListener implements AbsListView.RecyclerListener {
	
	final PublicItemListAdapter adapter;
	
	PublicRecycleListener (PublicItemListAdapter adapter) {
		this.adapter = adapter;
	}
	
	public void onMovedToScrapHeap(View view) {
		Object tag = view.getTag();
		if (tag instanceof ItemViewHolder) {
			ItemViewHolder viewHolder = (ItemViewHolder)tag;
			if (StringUtils.isNotBlank(viewHolder.publicId)) {
				adapter.holderMap.remove(viewHolder.publicId);
			}			
		}
	}
	

}
