/*
 * Handler that maps message codes 0 to 13 onto LocationService operations, run on the Looper
 * passed in. The fence-adding, enable, remove and start cases read their arguments from the
 * message's data Bundle.
 */
package com.amap.location.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MainHandler extends Handler {
    final LocationService service;

    public MainHandler(LocationService locationService, Looper looper) {
        super(looper);
        this.service = locationService;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            // Codes 5 to 8 are the ones ServiceLocationListener sends through sendWorkerMessage.
            // Unlisted codes are dropped and exceptions are swallowed.
            switch (message.what) {
                case 0:
                    service.addRoundFence(message.getData());
                    return;
                case 1:
                    service.addPolygonFence(message.getData());
                    return;
                case 2:
                    service.addKeywordFence(message.getData());
                    return;
                case 3:
                    service.addNearbyFence(message.getData());
                    return;
                case 4:
                    service.addDistrictFence(message.getData());
                    return;
                case 5:
                    service.handleLocationSuccess();
                    return;
                case 6:
                    // Reads lastLocation when the message is handled, not when it was sent, so any
                    // newer fix stored in between is the one used.
                    service.handleLocation(service.lastLocation);
                    return;
                case 7:
                    service.stopLocation();
                    return;
                case 8:
                    service.startLocation(message.getData());
                    return;
                case 9:
                    service.addCustomFence(message.getData());
                    return;
                case 10:
                    service.removeAllFences();
                    return;
                case 11:
                    service.setFenceEnabled(message.getData());
                    return;
                case 12:
                    service.removeFence(message.getData());
                    return;
                case 13:
                    service.resumeFences();
                    return;
                default:
                    return;
            }
        } catch (Throwable th) {
        }
    }
}
