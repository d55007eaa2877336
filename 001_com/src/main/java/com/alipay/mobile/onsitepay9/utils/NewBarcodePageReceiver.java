/*
 * Receives the new-page broadcast and asks its listener to finish the page that the listener
 * belongs to.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class NewBarcodePageReceiver extends BroadcastReceiver {

	 final MultiBarcodePageOpenManager manager;
	 final FinishListener callback;
	 
	 NewBarcodePageReceiver(MultiBarcodePageOpenManager manager, FinishListener callback) {
		super();
		this.manager = manager;
		this.callback = callback;
	 }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The action is checked again here, so only this action triggers finishSelf. A null
        // callback means the receiver does nothing.
        if ("FILTER_NEW_BARCODE_PAGE_OPEN".equals(action)) {
        	if (callback != null) {
        		callback.finishSelf();
        		LoggerFactory.getTraceLogger().debug("MultiBarcodePageOpenManager", "NEW_BARCODE_PAGE_OPEN finish self");
        	}
        }
    }

}
