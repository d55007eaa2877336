/*
 * Starts the store request for SuitableStoresActivity once a location attempt ends. A received fix
 * first copies latitude, longitude and city into the activity, while a failure requests without
 * updating them. Both paths request the activity's current page, so the request reads whatever
 * position fields the activity already holds.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.ui.common.LocationCallback2;
import com.alipay.mobile.common.lbs.LBSLocation;

final class SuitableStoresLocationListener implements LocationCallback2 {
    final SuitableStoresActivity activity;

    SuitableStoresLocationListener(SuitableStoresActivity aactivity) {
        super();
        this.activity = aactivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onLocationFailed() {
        this.activity.requestData(this.activity.currentPage);
    }

    @Override
    public final void onLocationReceived(LBSLocation lbs) {
        this.activity.latitude = lbs.getLatitude();
        this.activity.longitude = lbs.getLongitude();
        this.activity.curCityName = lbs.getCity();
        this.activity.requestData(this.activity.currentPage);
    }
}
