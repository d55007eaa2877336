/*
 * Handles a location lookup: it stores any new coordinates on the activity and then always
 * requests the voucher, so a failed lookup still loads the pass with the last known position.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListener;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.common.lbs.LBSLocation;

final class LocationResultListener implements LBSWrapListener {
    final PassDetailActivity activity;
    final boolean refresh;

    LocationResultListener(PassDetailActivity pda, boolean z) {
        this.activity = pda;
        this.refresh = z;
    }

    public final void onLocationResult(boolean success, LBSLocation location) {
        this.activity.log.debug("onLocationResult:###");
        // The success flag is not checked; only a null location keeps the previous latitude and
        // longitude.
        if (location != null) {
            // Coordinates are kept as strings, for example 30.25 becomes "30.25", because that is
            // the form requestVoucher takes.
            this.activity.latitude = String.valueOf(location.getLatitude());
            this.activity.longitude = String.valueOf(location.getLongitude());
            TagLogger tagLogger = this.activity.log;
            StringBuilder append = new StringBuilder("Update lat = ").append(this.activity.latitude).append(",long=");
            String str = this.activity.longitude;
            tagLogger.debug(append.append(str).toString());
        }
        // Runs even when no location was received, so the request may carry empty or stale
        // coordinates.
        this.activity.requestVoucher(this.refresh, this.activity.latitude, this.activity.longitude);
    }
}
