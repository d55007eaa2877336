/*
 * Receives a location fix for the card detail page, copies its coordinates into the activity's
 * request as strings and then starts the RPC.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListener;
import com.alipay.mobile.common.lbs.LBSLocation;

final class LocationListener implements LBSWrapListener {
    final CardDetailActivity activity;

    LocationListener(CardDetailActivity activity) {
        this.activity = activity;
    }

    public final void onLocationResult(boolean success, LBSLocation location) {
        activity.logger.debug("onLocationResult:###");
        // The success flag is not checked; a null location keeps the old coordinates, and
        // startRpc(false) runs in every case.
        if (location != null) {
            activity.request.latitude = String.valueOf(location.getLatitude());
            activity.request.longitude = String.valueOf(location.getLongitude());
            activity.logger.debug((new StringBuilder())
                    .append("Update lat = ").append(activity.request.latitude)
                    .append(",long=").append(activity.request.longitude)
                    .toString());
        }
        activity.startRpc(false);
    }
}
