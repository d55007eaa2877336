/*
 * Bridges LBSLocationWrap results to a LocationCallback2, choosing received or failed by whether a
 * location object arrived.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListener;
import com.alipay.mobile.common.lbs.LBSLocation;

/**
 * Listener for location.
 * 
 */
final class LocationResultListener implements LBSWrapListener {

    // param
    final LocationCallback2 callback;
    final LocationHelper owner;

    LocationResultListener(LocationHelper owner, LocationCallback2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onLocationResult(boolean isSuccess, LBSLocation location) {
        // isSuccess is not consulted: a non-null location counts as received, and null counts as
        // failed.
        if (null != location) {
        	callback.onLocationReceived(location);
        } else {
        	callback.onLocationFailed();
        }
    }

}
