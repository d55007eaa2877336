/*
 * Forwards a tap on a whole result row to the adapter's callback, using the ItemViewHolder set as
 * the row's tag to find the item. The tap is dropped when there is no callback, holder or holder
 * id. A position past the end of the list is only logged.
 */
package com.alipay.mobile.publicadd.adapter;

import android.view.View;

import com.alipay.mobile.common.utils.LogCatUtil;

/**
 * Listener implementation to item click
 *
 */
final class ItemClickListener implements View.OnClickListener {
	final PublicItemListAdapter adapter;
	
	ItemClickListener(PublicItemListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View paramView) {
		if(paramView != null && adapter.callback != null){
		    ItemViewHolder holder = (ItemViewHolder)paramView.getTag();
		    
		    if(holder != null && holder.publicId != null){
		        
		        if(holder.position >= adapter.getCount()){
		            LogCatUtil.error("PP_PublicItemListAdapter", "holder.position="+ holder.position +"; list size=" + adapter.getCount());
		        }else{
    		        CategoryResultWrapper item = (CategoryResultWrapper)adapter.getItem(holder.position);
    		        adapter.callback.onItemClick(item, holder.position);
		        }
		    }
		}
	}

}
