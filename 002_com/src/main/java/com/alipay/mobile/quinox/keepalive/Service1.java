package com.alipay.mobile.quinox.keepalive;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that holds one keep-alive process up; it asks to be restarted when killed.
 */
public class Service1 extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
