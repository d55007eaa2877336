package com.alipay.mobile.common.amnet.api;

import android.content.Context;

/**
 * Holds the application context of the process that runs the network link, set by whoever starts
 * the link (the push process sets its own).
 */
public class AmnetEnvHelper {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
