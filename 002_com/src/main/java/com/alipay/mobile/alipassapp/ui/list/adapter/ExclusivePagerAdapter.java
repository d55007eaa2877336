/*
 * Supplies the pages of the exclusive-offer marquee, one for each ExclusiveInfoDTO. Each page is
 * inflated with the delegate's inflater and cached by position, so later requests for the same
 * position return the same view.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.view.View;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ExclusiveInfoDTO;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.widget.MarqueeAdapter;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.HashMap;
import java.util.List;

final class ExclusivePagerAdapter extends MarqueeAdapter {
	
	private List exclusivePasses;
	/**
	 * Keys are Integer positions boxed in getView, and values are the inflated page views.
	 */
	private HashMap viewCache = new HashMap();
    final ExclusiveDelegate owner;
	
	public ExclusivePagerAdapter(ExclusiveDelegate exclusivedelegate, List<ExclusiveInfoDTO> exclusivePassses){
        owner = exclusivedelegate;
		this.exclusivePasses = exclusivePassses;
	}

	@Override
	public int getItemCount() {
		// A null list reports zero pages.
		return exclusivePasses!= null? exclusivePasses.size() : 0;
	}

	@Override
	public View getView(int position) {
		
		// Build and cache the page view for this position on first use
		if (viewCache.size() > position && viewCache.get(position) != null ||  exclusivePasses.get(position) == null){  
        } else {  
        	ExclusiveInfoDTO exclusiveInfo =(ExclusiveInfoDTO)exclusivePasses.get(position);
    		SingleInfoHolder singleInfoHolder = new SingleInfoHolder(this, (byte) 0);
        	// Inflated with a null parent, so layout params from the page layout's root element
        	// are not applied.
        	singleInfoHolder.view = owner.inflater.inflate(R.layout.kb_list_exclusive_single_info, null );
        	singleInfoHolder.passNameText = (APTextView)singleInfoHolder.view.findViewById(R.id.pass_name);
        	singleInfoHolder.shopNameText = (APTextView)singleInfoHolder.view.findViewById(R.id.shop_name);
        	singleInfoHolder.distanceText = (APTextView)singleInfoHolder.view.findViewById(R.id.distance);
        	singleInfoHolder.passNameText.setText(exclusiveInfo.passName);
        	singleInfoHolder.shopNameText.setText(exclusiveInfo.shopName);
        	singleInfoHolder.distanceText.setText(exclusiveInfo.distance);
        	viewCache.put(position, singleInfoHolder.view);
        }
		// If nothing is cached and the element at this position is null, the map lookup returns
		// null and the caller receives a null view.
		return (View) viewCache.get(position);
	}
}
