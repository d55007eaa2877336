package com.alipay.mobile.common.transport.utils;

import android.content.Context;

/**
 * Holds the application context that the network layer works with, set once by whoever starts it
 * (the push process sets its own).
 */
public class TransportEnvUtil {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }
}
