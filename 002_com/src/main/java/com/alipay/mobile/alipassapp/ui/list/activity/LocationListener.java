/*
 * Feeds the outcome of a location request into the list activity. Both the success and the failure
 * path write the activity's longitude, latitude and city ad code fields, then call startRpc(true,
 * hasCache), so a request is started after every location attempt.
 */
package com.alipay.mobile.alipassapp.ui.list.activity;

import com.alipay.mobile.alipassapp.ui.common.LocationCallback2;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

final class LocationListener implements LocationCallback2 {
    final KbBaseListActivity activity;
    /**
     * Passed unchanged as the second startRpc argument and logged on both paths.
     */
    final boolean hasCache;

    LocationListener(KbBaseListActivity activity, boolean z) {
        this.activity = activity;
        this.hasCache = z;
    }

    public final void onLocationFailed() {
        // The fields are cleared before startRpc runs, so no position from an earlier fix remains
        // in them when the request starts.
        this.activity.longitude = null;
        this.activity.latitude = null;
        this.activity.cityAdCode = null;
        this.activity.startRpc(true, this.hasCache);
        String str = KbBaseListActivity.TAG;
        StringBuilder append = new StringBuilder("onLocationFailed called, longitude:").append(this.activity.longitude).append(", latitude:").append(this.activity.latitude).append(", cityCode:").append(this.activity.cityAdCode).append(", hasCache:");
        LoggerFactory.getTraceLogger().debug(str, append.append(this.hasCache).toString());
    }

    public final void onLocationReceived(LBSLocation lBSLocation) {
        TraceLogger traceLogger;
        // Each value is turned into a string with String.valueOf, so a longitude of 120.1 is
        // stored as "120.1".
        this.activity.longitude = String.valueOf(lBSLocation.getLongitude());
        this.activity.latitude = String.valueOf(lBSLocation.getLatitude());
        this.activity.cityAdCode = String.valueOf(lBSLocation.getAdCode());
        this.activity.startRpc(true, this.hasCache);
        traceLogger = LoggerFactory.getTraceLogger();
        traceLogger.debug(KbBaseListActivity.TAG, "onLocationUpdate called, longitude:" + this.activity.longitude + ", latitude:" + this.activity.latitude + ", hasCache:" + this.hasCache);
    }
}
