/*
 * Receives a pay result, takes its callbackUrl and resultCode as strings, and posts a
 * PayRedirectRunnable to the main thread. That runnable reads the plugin and event fields kept
 * here.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.util.H5Utils;

final class PayRedirectCallback implements PayResultCallback {
	PayRedirectCallback(H5PayPlugin plugin, H5Event event) {
		this.plugin = plugin;
		this.event = event;
	}

	final H5PayPlugin plugin;
	final H5Event event;

	public final void onPayResult(JSONObject param) {
		String url = H5Utils.getString(param, "callbackUrl");
		String resultCode = H5Utils.getString(param, "resultCode");
		H5Utils.runOnMain(new PayRedirectRunnable(this, url, resultCode));
	}
}
