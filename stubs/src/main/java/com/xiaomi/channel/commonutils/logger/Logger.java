/*
 * Stand-in for the logger of a phone maker's push SDK (outside SDK). It writes through
 * android.util.Log. Only the members the project calls.
 */
package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

public class Logger {
    private static final String TAG = "MiPush";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }
}
