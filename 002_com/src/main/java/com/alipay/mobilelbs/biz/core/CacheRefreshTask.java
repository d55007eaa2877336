/*
 * Starts a background refresh for the owning module. The new request needs an address, copies the
 * owner's cache interval and biz type, uses a 60-second timeout and the
 * location-RPC-plus-regeo-RPC rule, and passes its outcome only to a logging listener.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.lbs.LBSRequestRule;

import java.util.concurrent.TimeUnit;

final class CacheRefreshTask implements Runnable {
	final LocationAndReGeoCodeModule owner;

	CacheRefreshTask(LocationAndReGeoCodeModule locationAndReGeoCodeModule) {
		owner = locationAndReGeoCodeModule;
	}

	public final void run() {
		LBSLocationRequest request = new LBSLocationRequest();
		request.setNeedAddress(true);
		request.setCacheTimeInterval(owner.request.getCacheTimeInterval());
		request.setTimeOut(TimeUnit.SECONDS.toMillis(60));
		request.setBizType(owner.request.getBizType());
		request.setRequestRule(LBSRequestRule.locationRpcAndReGeoRpc());
		FrameworkLocationListener listener = new FrameworkLocationListener(this);
		// Passing null as the regeocode listener and the current time as the start makes the new
		// module report only to the logging listener, with intervals measured from now.
		new LocationAndReGeoCodeModule(request, listener, null, System.currentTimeMillis()).startLocation();
	}
}
