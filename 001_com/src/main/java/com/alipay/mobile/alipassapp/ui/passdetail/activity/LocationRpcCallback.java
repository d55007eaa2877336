/*
 * Bridges a location lookup to the activity's RPC: either outcome starts the request with the
 * stored forceRefresh flag, passing coordinates when a location arrives and nulls when it fails.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.alipassapp.ui.common.LocationCallback2;

final class LocationRpcCallback implements LocationCallback2 {
    final TelviLixActivity activity;
    final boolean forceRefresh;

    LocationRpcCallback(TelviLixActivity telviLixActivity, boolean forceRefresh) {
        this.activity = telviLixActivity;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void onLocationFailed() {
        LoggerFactory.getTraceLogger().debug(TelviLixActivity.TAG, "onLocationUpdate, location failed");
        // A failed lookup still runs the RPC, just without coordinates.
        this.activity.startRpc(this.forceRefresh, null, null);
    }

    @Override
    public final void onLocationReceived(LBSLocation location) {
        LoggerFactory.getTraceLogger().debug(TelviLixActivity.TAG, "onLocationUpdate, location:" + location);
        // Longitude goes before latitude, each as a decimal string, so 120.1 is sent as "120.1".
        this.activity.startRpc(this.forceRefresh, String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
    }
}
