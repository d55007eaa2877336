package com.amap.location.core;

import android.util.Log;

/**
 * Where the location core's own failures go. The two short codes name the place, a store and an
 * operation such as "dbs"/"gwd" or "lgd"/"dl"; either may be empty.
 */
public final class ErrorReporter2 {
    private static final String TAG = "LocationCore";

    public static void report(Throwable throwable, String module, String method) {
        Log.w(TAG, "error in " + module + "/" + method, throwable);
    }
}
