/*
 * Handler that turns fence messages into LocationService callbacks. 1000 passes the whole data
 * Bundle to dispatchFenceResult, 1001 passes the "geoFence" parcelable to dispatchFenceTrigger,
 * and 1002 passes the "location_errorcode" int to dispatchLocationError.
 */
package com.amap.location.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.fence.GeoFence;

final class FenceHandler extends Handler {
    final LocationService service;

    /**
     * Without a Looper argument, the handler binds to the calling thread's Looper.
     */
    public FenceHandler(LocationService locationService) {
        this.service = locationService;
    }

    public FenceHandler(LocationService locationService, Looper looper) {
        super(looper);
        this.service = locationService;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            LocationService locationService;
            Bundle data = message.getData();
            // Unknown codes are ignored and all exceptions are swallowed, so a bad message never
            // propagates to the Looper.
            switch (message.what) {
                case 1000:
                    locationService = service;
                    locationService.dispatchFenceResult(data);
                    return;
                case 1001:
                    try {
                        locationService = service;
                        GeoFence geoFence = (GeoFence) data.getParcelable("geoFence");
                        locationService.dispatchFenceTrigger(geoFence);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    return;
                case 1002:
                    try {
                        locationService = service;
                        locationService.dispatchLocationError(data.getInt("location_errorcode"));
                        return;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        return;
                    }
                default:
                    return;
            }
        } catch (Throwable th) {
        }
    }
}
