/*
 * Receives location results for the entry activity. It writes the coordinates and area code into
 * the activity's fields as strings, or clears them when locating fails. In both cases it then
 * starts the activity's RPC with the same arguments, so the request goes out with or without a
 * location.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import com.alipay.mobile.alipassapp.ui.common.LocationCallback2;
import com.alipay.mobile.common.lbs.LBSLocation;

final class LocationUpdateListener implements LocationCallback2 {
    /** 外部类的this*/
    final OffersEntryActivity activity;
    LocationUpdateListener(OffersEntryActivity offersEntryActivity) {
        activity = offersEntryActivity;
    }

    @Override
    public final void onLocationReceived(LBSLocation lastLocation) {
        activity.mLogger.logDebug("onLocationUpdate:###");
        // These strings are built from the numeric location values and the area code, and each
        // overwrites whatever value the activity held before.
        activity.mLongitude = String.valueOf(lastLocation.getLongitude());
        activity.mLatitude = String.valueOf(lastLocation.getLatitude());
        activity.mCityCode = String.valueOf(lastLocation.getAdCode());
        activity.mLogger.logDebug("Update poi to:" + String.format("Lat:%s,Lon:%s,ADCode:%s", activity.mLatitude, activity.mLongitude, activity.mCityCode));
        // The RPC starts only after the fields are set, so the request sees the new values.
        activity.startRpc(true, activity.mHasDataShowing);
    }

    @Override
    public final void onLocationFailed() {
        activity.mLogger.logDebug("onLocationFailed:###");
        // The fields are cleared, so a stale earlier location is not sent with the request.
        activity.mLongitude = null;
        activity.mLatitude = null;
        activity.mCityCode = null;
        activity.startRpc(true, activity.mHasDataShowing);
    }
}
