/*
 * Adapts a location-wrapper listener to LocationCallback2.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListener;
import com.alipay.mobile.common.lbs.LBSLocation;

final class LocationListenerAdapter implements LBSWrapListener {
    final LocationCallback2 callback;
    final LocationHelper requester;

    LocationListenerAdapter(LocationHelper locationHelper, LocationCallback2 locationCallback2) {
        this.requester = locationHelper;
        this.callback = locationCallback2;
    }

    public final void onLocationResult(boolean success, LBSLocation location) {
        // The success flag is not consulted. Any non-null location counts as received, and a null
        // location is reported as a failure even when success is true.
        if (location != null) {
            this.callback.onLocationReceived(location);
        } else {
            this.callback.onLocationFailed();
        }
    }
}
