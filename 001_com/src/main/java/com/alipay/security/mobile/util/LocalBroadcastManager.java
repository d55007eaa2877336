package com.alipay.security.mobile.util;

import android.content.Context;
import android.content.Intent;

/**
 * The app-local broadcast bus of the authenticator code: the support library's
 * LocalBroadcastManager of the application, so receivers registered there get these intents.
 */
public class LocalBroadcastManager {

    private static LocalBroadcastManager sInstance;

    private final android.support.v4.content.LocalBroadcastManager mManager;

    private LocalBroadcastManager(Context context) {
        mManager = android.support.v4.content.LocalBroadcastManager.getInstance(context);
    }

    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (LocalBroadcastManager.class) {
            if (sInstance == null) {
                sInstance = new LocalBroadcastManager(context.getApplicationContext());
            }
            return sInstance;
        }
    }

    /**
     * Returns whether any receiver matched.
     */
    public boolean sendBroadcast(Intent intent) {
        return mManager.sendBroadcast(intent);
    }
}
