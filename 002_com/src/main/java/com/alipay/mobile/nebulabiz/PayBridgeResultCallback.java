/*
 * Relays a pay result to the H5 bridge call. Only extendInfo, resultCode, callbackUrl, memo and
 * result are copied from the incoming object into a fresh JSON result.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

final class PayBridgeResultCallback implements PayResultCallback {
	PayBridgeResultCallback(H5PayPlugin plugin, H5BridgeContext bridgeContext) {
		this.plugin = plugin;
		this.bridgeContext = bridgeContext;
	}

	final H5BridgeContext bridgeContext;
	private final H5PayPlugin plugin;

	public final void onPayResult(JSONObject resultObj) {
		JSONObject result = new JSONObject();
		// resultObj must be non-null. extendInfo is passed on as stored, while the other keys are
		// read as strings through H5Utils.getString.
		H5Log.debug("H5PayPlugin", "extendInfo:" + resultObj.get("extendInfo"));
		result.put("extendInfo", resultObj.get("extendInfo"));
		result.put("resultCode", H5Utils.getString(resultObj, "resultCode"));
		result.put("callbackUrl", H5Utils.getString(resultObj, "callbackUrl"));
		result.put("memo", H5Utils.getString(resultObj, "memo"));
		result.put("result", H5Utils.getString(resultObj, "result"));
		bridgeContext.sendBridgeResult(result);
	}
}
