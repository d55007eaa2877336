/*
 * Receives the result of the add-card flow. On success it shows a loading dialog and fetches the
 * pay channels again in the background, passing the new card's signId on to FetchDoneCallback.
 */
package com.alipay.mobile.onsitepay.payer.barcode;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.card.NewExpressCardCallbackV2;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class ExpressCardCallback implements NewExpressCardCallbackV2{
	
	final ChannelSelectorActivity activity;
	
	ExpressCardCallback(ChannelSelectorActivity activity){
		this.activity = activity;
	}
	
	public final void callback(boolean success, String signId) {
		LoggerFactory.getTraceLogger().debug(ChannelSelectorActivity.LOG_TAG, "bind card result " + success + " " + signId);
		// On failure nothing happens and the selector stays open unchanged.
		if(success){
			String nowloading = activity.getString(StringIds.nowloading);
			activity.showProgressDialog(nowloading);
			ConfigUtilBiz.fetchPayChannlesAtBackground(new FetchDoneCallback(this, signId));
		}
	}
}
