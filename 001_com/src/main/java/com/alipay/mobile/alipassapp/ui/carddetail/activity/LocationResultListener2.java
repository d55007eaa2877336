/*
 * Receives the result of a lazy location request and writes the coordinates as strings into the
 * activity's cardPreviewRequest before starting its RPC.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListener;
import com.alipay.mobile.common.lbs.LBSLocation;

final class LocationResultListener2 implements LBSWrapListener {
    final LocationTaskRunnable locationTask;

    LocationResultListener2(LocationTaskRunnable locationTaskRunnable) {
        this.locationTask = locationTaskRunnable;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onLocationResult(boolean success, LBSLocation location) {
        // Only a null location is checked; the success flag is not. A null location leaves
        // longitude and latitude as they were, and the RPC still starts, so the preview request
        // goes out even without a position.
        if (location != null) {
            this.locationTask.activity.cardPreviewRequest.longitude = String.valueOf(location.getLongitude());
            this.locationTask.activity.cardPreviewRequest.latitude = String.valueOf(location.getLatitude());
        }
        this.locationTask.activity.startRpc();
    }
}
