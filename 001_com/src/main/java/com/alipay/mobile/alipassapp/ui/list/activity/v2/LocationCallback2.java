/*
 * Feeds a location result back into OffersEntryActivity. On success it stores longitude, latitude
 * and ad code as strings on the activity, and on failure it sets all three to null. In both cases
 * it then calls startRpc(true, mHasDataShowing), so the request follows every location attempt,
 * with or without coordinates.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import com.alipay.android.hackbyte.ClassVerifier;

import com.alipay.mobile.common.lbs.LBSLocation;

final class LocationCallback2 implements com.alipay.mobile.alipassapp.ui.common.LocationCallback2 {
    final OffersEntryActivity activity;

    LocationCallback2(OffersEntryActivity offersEntryActivity) {
        this.activity = offersEntryActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onLocationFailed() {
        this.activity.mLogger.logDebug("onLocationFailed:###");
        // All three are cleared together, so no value from an earlier fix is left beside the
        // others.
        this.activity.mLatitude = null;
        this.activity.mLongitude = null;
        this.activity.mCityCode = null;
        this.activity.startRpc(true, this.activity.mHasDataShowing);
    }

    @Override
    public final void onLocationReceived(LBSLocation location) {
        this.activity.mLogger.logDebug("onLocationUpdate:###");
        // String.valueOf turns the numeric coordinates into decimal text before they are stored.
        this.activity.mLongitude = String.valueOf(location.getLongitude());
        this.activity.mLatitude = String.valueOf(location.getLatitude());
        this.activity.mCityCode = String.valueOf(location.getAdCode());
        StringBuilder stringBuilder = new StringBuilder("Update poi to:");
        this.activity.mLogger.logDebug(stringBuilder.append(String.format("Lat:%s,Lon:%s,ADCode:%s", new Object[]{this.activity.mLatitude, this.activity.mLongitude, this.activity.mCityCode})).toString());
        this.activity.startRpc(true, this.activity.mHasDataShowing);
    }
}
