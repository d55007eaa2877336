package com.xiaomi.metoknlp.geofencing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class GeofencingHandler extends Handler {
    final GeofencingService service;

    public GeofencingHandler(GeofencingService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message message) {
        // What 1 retries binding every 10 s. It stops once bound, when the handler is gone, or
        // after 10 attempts. Messages 2 and 3 are posted by the service connection.
        switch (message.what) {
            case 1:
                GeofencingService.access$7800(this.service);
                this.service.tryBindService(this.service.context);
                new StringBuilder("Try bindService count=").append(this.service.bindCount).append(",mBinded=").append(this.service.bound);
                if (!(this.service.bound || this.service.handler == null || this.service.bindCount >= 10)) {
                    this.service.handler.sendEmptyMessageDelayed(1, 10000);
                    return;
                }
                return;
            case 2:
                this.service.handleBoundDelayed();
                return;
            case 3:
                this.service.handleBound();
                return;
            default:
                return;
        }
    }
}
