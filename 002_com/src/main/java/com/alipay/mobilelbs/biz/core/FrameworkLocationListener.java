/*
 * Receives the outcome of the background request queued by CacheRefreshTask and only writes the
 * error code or the location to the trace log. Neither callback passes anything on to a caller.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.OnLBSLocationListener;

final class FrameworkLocationListener implements OnLBSLocationListener {
	final CacheRefreshTask owner;

	FrameworkLocationListener(CacheRefreshTask cacheRefreshTask) {
		owner = cacheRefreshTask;
	}

	public final void onLocationFailed(int errorCode) {
		LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule",
				"lbs framework request, errorcode=" + errorCode);
	}

	public final void onLocationUpdate(LBSLocation lbsLocation) {
		LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule",
				"lbs framework request, location=" + lbsLocation);
	}
}
