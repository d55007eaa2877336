// Stand-in for the geofencing client of a phone maker's location SDK (outside SDK; the maker's
// geofence service is not on this device, so binding fails and is retried as the handler says).
package com.xiaomi.metoknlp.geofencing;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class GeofencingService {
    final Context context;
    Handler handler;
    volatile IGeoFencing geoFencing;
    int bindCount;
    boolean bound;

    public GeofencingService(Context context) {
        this.context = context;
        this.handler = new GeofencingHandler(this, Looper.getMainLooper());
    }

    /** Counts one more bind attempt. */
    static void access$7800(GeofencingService service) {
        service.bindCount++;
    }

    /** Binds the geofence service that answers IGeoFencing in this app, if there is one. */
    void tryBindService(Context context) {
        Intent intent = new Intent("com.xiaomi.metoknlp.geofencing.IGeoFencing");
        intent.setPackage(context.getPackageName());
        try {
            this.bound = context.bindService(intent, new GeofenceServiceConnection(this), Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            this.bound = false;
        }
    }

    /** Called once the service is connected. */
    void handleBound() {
        this.bound = this.geoFencing != null;
    }

    /** Called a minute after the service is connected. */
    void handleBoundDelayed() {
        this.bound = this.geoFencing != null;
    }
}
