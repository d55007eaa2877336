/*
 * Supplies location to an offers screen before its list request. On a fix it stores longitude,
 * latitude and area code as strings on the activity; on failure it sets all three to null. Either
 * way it then calls startRpc(true), so the request runs with or without a position.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import com.alipay.mobile.alipassapp.ui.common.LocationCallback2;
import com.alipay.mobile.common.lbs.LBSLocation;

final class LocationUpdateListener implements LocationCallback2 {
    final BaseOffersListActivity activity;

    LocationUpdateListener(BaseOffersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationReceived(LBSLocation lbsLocation) {
        activity.mLogger.logDebug("onLocationUpdate:###");
        activity.mLongitude = String.valueOf(lbsLocation.getLongitude());
        activity.mLatitude = String.valueOf(lbsLocation.getLatitude());
        activity.mCityCode = String.valueOf(lbsLocation.getAdCode());
        activity.mLogger.logDebug("Update poi to:" + String.format("Lat:%s,Lon:%s,ADCode:%s", activity.mLatitude, activity.mLongitude, activity.mCityCode));
        activity.startRpc(true);
    }

    @Override
    public final void onLocationFailed() {
        activity.mLogger.logDebug("onLocationFailed:###");
        // The fields are cleared to null, so a failed lookup does not reuse a position from an
        // earlier fix.
        activity.mLatitude = null;
        activity.mLongitude = null;
        activity.mCityCode = null;
        activity.startRpc(true);
    }
}
