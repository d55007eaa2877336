/*
 * Starts a load-more from the list footer. The adapter's mIsLoading flag makes repeated taps
 * trigger one request until PublicItemListAdapter.updateFooter resets the flag.
 */
package com.alipay.mobile.publicadd.adapter;

import android.view.View;

import com.alipay.mobile.common.logging.LogCatLog;

/**
 * Listener implementation to footer click
 *
 */
final class FooterClickListener implements View.OnClickListener {
	
	final PublicItemListAdapter adapter;
	
	FooterClickListener(PublicItemListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View paramView) {
	    LogCatLog.d("SubscribeMarketActivity_TAG", "mfootViewOnClickListener.onClick() " + adapter.mIsLoading);
	    if (!adapter.mIsLoading) {
	        adapter.mIsLoading = true;
            adapter.onMore();
	        return;
        }
	}

}
