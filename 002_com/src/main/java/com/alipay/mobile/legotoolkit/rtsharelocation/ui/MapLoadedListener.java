/*
 * Marks the map as loaded and then draws the avatar points that updateMapView parked while the map
 * was loading. Once the flag is set, later updates draw directly; pendingPoints may still be null
 * here.
 */
package com.alipay.mobile.legotoolkit.rtsharelocation.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.APOnMapLoadedListener;

final class MapLoadedListener implements APOnMapLoadedListener {
    final ShareLocationActivity activity;
    
    MapLoadedListener(ShareLocationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onMapLoaded() {
        LoggerFactory.getTraceLogger().info(ShareLocationActivity.LOG_TAG, "---onMapLoaded ");
        activity.mapLoaded = true;
        activity.mapView.showPoints(activity.pendingPoints);
    }
}
