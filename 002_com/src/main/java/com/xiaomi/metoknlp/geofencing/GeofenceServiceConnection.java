package com.xiaomi.metoknlp.geofencing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class GeofenceServiceConnection implements ServiceConnection {
    final GeofencingService service;

    GeofenceServiceConnection(GeofencingService geofencingService) {
        service = geofencingService;
    }

    /**
     * Message 3 runs handleBound at once, and message 2 runs handleBoundDelayed 60 s later. Both
     * are skipped when the handler is null.
     */
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        service.geoFencing = IGeoFencingStub.asInterface(iBinder);
        if (service.handler != null) {
            service.handler.sendEmptyMessage(3);
            service.handler.sendEmptyMessageDelayed(2, 60000);
        }
    }

    /**
     * geoFencing becomes null on disconnect, so users must check it before each call.
     */
    public final void onServiceDisconnected(ComponentName componentName) {
        service.geoFencing = null;
    }
}
