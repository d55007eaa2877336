/*
 * Receives the location result, copies longitude and latitude as strings into the detail
 * activity's cardInfoRequest, and then starts the card info RPC.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListener;
import com.alipay.mobile.common.lbs.LBSLocation;

final class LocationResultListener implements LBSWrapListener {

    final LocationStartTask task;

    LocationResultListener(LocationStartTask locationStartTask) {
        this.task = locationStartTask;
    }

    @Override
    public final void onLocationResult(boolean success, LBSLocation location) {
        // When the location is null, the request keeps whatever coordinates it already had.
        if (location != null) {
            this.task.activity.cardInfoRequest.longitude = String.valueOf(location.getLongitude());
            this.task.activity.cardInfoRequest.latitude = String.valueOf(location.getLatitude());
        }
        // The card info is requested whether or not a location was found
        KbCardDetailActivity.startCardInfoRpc(this.task.activity);
    }
}
