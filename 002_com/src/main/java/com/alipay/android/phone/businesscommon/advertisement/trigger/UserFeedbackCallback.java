/*
 * Reports the outcome of a space-code feedback call to the page as a JSON object with one success
 * flag, using the bridge context it was built with.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdFeedbackCallBack;
import com.alipay.mobile.h5container.api.H5BridgeContext;

final class UserFeedbackCallback implements IAdFeedbackCallBack {
	final AdH5Plugin plugin;
	final H5BridgeContext context;
	@Override
	public void onFinished(boolean success) {
		JSONObject json = new JSONObject();
		json.put("success", success);
		context.sendBridgeResult(json);
		
	}

	UserFeedbackCallback(AdH5Plugin plugin, H5BridgeContext context) {
		this.plugin = plugin;
		this.context = context; 
	}
}
