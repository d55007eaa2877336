/*
 * Receives the result of the location-permission guide that onResume opens. Only status 2 starts
 * both timers and location updates; any other status leaves them unstarted for that resume.
 */
package com.alipay.mobile.legotoolkit.rtsharelocation.ui;

import com.alipay.mobile.commonbiz.locpermissionsetting.LocationPerSettingListener;

final class LocationSettingListener implements LocationPerSettingListener {
    final ShareLocationActivity activity;
    
    LocationSettingListener(ShareLocationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onLocationPerSettinged(int status) {
        if (status == 2) {
            activity.restartAutoCloseTimer();
            activity.restartLocatingTimeout();
            activity.startLocationUpdates();
        }
    }
}
