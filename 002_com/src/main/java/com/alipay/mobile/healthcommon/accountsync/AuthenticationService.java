/*
 * A bound service that gives the system the binder of the account authenticator. It creates the
 * Authenticator in onCreate so that onBind can return its binder, or null if no authenticator
 * exists.
 */
package com.alipay.mobile.healthcommon.accountsync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service for account sync
 */
public class AuthenticationService extends Service {

    private Authenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator != null ? authenticator.getIBinder() : null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        authenticator = new Authenticator(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Start requests are not redelivered after the process is killed; the service is used
        // through binding.
        return START_NOT_STICKY;
    }
}
