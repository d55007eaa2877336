/*
 * Delivers one location fix to a listener's onLocationUpdate when run, letting
 * notifyLocationUpdate hand the callback to a Handler's thread.
 */
package com.alipay.mobilelbs.biz.util;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.framework.service.OnLBSLocationListener;

final class LocationUpdateTask implements Runnable {
    final OnLBSLocationListener locationListener;
    final LBSLocation location;

    LocationUpdateTask(OnLBSLocationListener listener, LBSLocation location){
        locationListener = listener;
        this.location = location;
    }

    @Override
    public final void run() {
        locationListener.onLocationUpdate(location);
    }
}
