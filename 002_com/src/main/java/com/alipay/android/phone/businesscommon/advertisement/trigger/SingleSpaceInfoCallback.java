/*
 * Returns one space lookup to the page: onSuccess converts the SpaceInfo to JSON with fastjson,
 * and onFail sends null. The immediately field, which AdH5Plugin fills from its multiCallback
 * flag, makes both outcomes use sendBridgeResultWithCallbackKept instead of sendBridgeResult.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.h5container.api.H5BridgeContext;

final class SingleSpaceInfoCallback implements IAdGetSingleSpaceInfoCallBack {
	final AdH5Plugin plugin;
	final boolean immediately;
	final H5BridgeContext context;

	@Override
	public void onSuccess(SpaceInfo result) {
		if(!immediately)
		context.sendBridgeResult((JSONObject) JSON.toJSON(result));
		else{
			context.sendBridgeResultWithCallbackKept((JSONObject) JSON.toJSON(result));
		}
	}

	@Override
	public void onFail() {
		if(!immediately)
		context.sendBridgeResult(null);
		else{
			context.sendBridgeResultWithCallbackKept(null);
		}
	}

	SingleSpaceInfoCallback(AdH5Plugin plugin, boolean immediately, H5BridgeContext context) {
		this.plugin = plugin;
		this.immediately = immediately;
		this.context = context;
	}
}
