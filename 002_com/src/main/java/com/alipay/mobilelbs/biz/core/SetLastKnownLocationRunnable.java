/*
 * Finishes handling a good continuous fix away from the callback thread; ContinueLocationListener
 * starts one of these on a new thread per fix.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

final class SetLastKnownLocationRunnable implements Runnable {
    final LBSLocation location;
    final ContinueLocationListener owner;

    SetLastKnownLocationRunnable(ContinueLocationListener owner, LBSLocation location) {
        this.owner = owner;
        this.location = location;
    }

    /**
     * Stores the fix as the owner's lastLocation, which destroy() later caches, forwards it with
     * the owner's enabled flag to LBSLocationManager, and appends a trail entry such as
     * "30.1~120.2~25.0|" for latitude 30.1, longitude 120.2 and accuracy 25.0.
     */
    public final void run() {
        if (this.location != null) {
            this.owner.lastLocation = this.location;
            LBSLocationManager.getInstance().continueLocation(this.location, this.owner.enabled);
            if (this.owner.locationList != null) {
                this.owner.locationList.add(this.location.getLatitude() + "~" + this.location.getLongitude() + "~" + this.location.getAccuracy() + "|");
            }
            TraceLogger rHLog = LoggerFactory.getTraceLogger();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("onAMapLocationSuccessWithCorrectValue, Latitude=").append(this.location.getLatitude()).append(",Longitude=").append(this.location.getLongitude()).append(",Accuracy=").append(this.location.getAccuracy()).append(",Speed=").append(this.location.getSpeed());
            rHLog.info("LBSContinueLocation", stringBuilder.toString());
        }
    }
}
