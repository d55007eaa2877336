/*
 * Receives the lazy location result for CardDetailLocationTask. When a location arrives, it copies
 * longitude and latitude as strings into the detail activity's req. It starts the detail request
 * in every case, so a null location still proceeds, only without updated coordinates.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListener;
import com.alipay.mobile.common.lbs.LBSLocation;

final class LocationResultListener implements LBSWrapListener {

    final CardDetailLocationTask locationTask;

    LocationResultListener(CardDetailLocationTask locationTask){
        this.locationTask = locationTask;
    }

    @Override
    public final void onLocationResult(boolean success, LBSLocation location) {
        if (location != null) {
            locationTask.activity.req.longitude = String.valueOf(location.getLongitude());
            locationTask.activity.req.latitude = String.valueOf(location.getLatitude());
        }
        locationTask.activity.startRpc();
    }
}
