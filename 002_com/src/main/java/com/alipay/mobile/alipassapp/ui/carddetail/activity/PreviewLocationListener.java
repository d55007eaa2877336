package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListener;
import com.alipay.mobile.common.lbs.LBSLocation;

final class PreviewLocationListener implements LBSWrapListener {
    final RequestLocationRunnable runnable;

    PreviewLocationListener(RequestLocationRunnable requestLocationRunnable) {
        this.runnable = requestLocationRunnable;
    }

    /**
     * Coordinates are copied into the request, as strings, only when a location arrived.
     * startRpc runs either way, so the flow continues without coordinates when location
     * fails.
     */
    public final void onLocationResult(boolean finished, LBSLocation location) {
        if (location != null) {
            this.runnable.activity.cardPreviewRequest.longitude = String.valueOf(location.getLongitude());
            this.runnable.activity.cardPreviewRequest.latitude = String.valueOf(location.getLatitude());
        }
        this.runnable.activity.startRpc();
    }
}
