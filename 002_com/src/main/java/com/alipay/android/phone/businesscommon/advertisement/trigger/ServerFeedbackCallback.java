/*
 * Sends the result of a server feedback call back to the page as a JSON object with one success
 * flag, using the bridge context captured at construction.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdFeedbackCallBack;
import com.alipay.mobile.h5container.api.H5BridgeContext;

final class ServerFeedbackCallback implements IAdFeedbackCallBack {
	final AdH5Plugin plugin;
	final H5BridgeContext context;
	@Override
	public void onFinished(boolean success) {
		JSONObject json = new JSONObject();
		json.put("success", success);
		context.sendBridgeResult(json);
		
	}

	ServerFeedbackCallback(AdH5Plugin plugin, H5BridgeContext context) {
		this.plugin = plugin;
		this.context = context; 
	}
}
