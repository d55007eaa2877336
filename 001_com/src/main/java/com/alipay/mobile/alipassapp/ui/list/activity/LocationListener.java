/*
 * Location callback for the list activity. Either outcome stores the coordinates on the activity,
 * or clears them, and then starts the list RPC with loading shown. It forwards the hasCache flag
 * that was fixed at construction.
 */
package com.alipay.mobile.alipassapp.ui.list.activity;

import com.alipay.mobile.alipassapp.ui.common.LocationCallback2;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class LocationListener implements LocationCallback2 {
    @Override
    public final void onLocationFailed() {
        // Clearing all three fields keeps values from an earlier fix from staying on the activity
        // when startRpc runs.
        activity.longitude = null;
        activity.latitude = null;
        activity.cityAdCode = null;
        activity.startRpc(true, hasCache);
        // Logged after startRpc, so the values printed are the nulls just set.
        LoggerFactory.getTraceLogger().debug(KbBaseListActivity.TAG, "onLocationFailed called, longitude:" + activity.longitude + ", latitude:" + activity.latitude + ", cityCode:"
                + activity.cityAdCode + ", hasCache:" + hasCache);
    }

    @Override
    public final void onLocationReceived(LBSLocation lbsLocation) {
        activity.longitude = String.valueOf(lbsLocation.getLongitude());
        activity.latitude = String.valueOf(lbsLocation.getLatitude());
        activity.cityAdCode = String.valueOf(lbsLocation.getAdCode());
        activity.startRpc(true, hasCache);
        LoggerFactory.getTraceLogger().debug(KbBaseListActivity.TAG, "onLocationUpdate called, longitude:" + activity.longitude + ", latitude:" + activity.latitude + ", hasCache:" + hasCache);
    }

    final KbBaseListActivity activity;
    final boolean hasCache;

    LocationListener(KbBaseListActivity activity, boolean hasCache) {
        this.activity = activity;
        this.hasCache = hasCache;
    }
}
